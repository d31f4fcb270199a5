/*
 * Brings the local news table in line with the server's list of news heads. Heads updated after
 * the last stored sync timestamp have their content fetched in batches, and each one is inserted
 * or updated by primary key. Every local news whose id is missing from the heads is then deleted.
 * The server's response timestamp is stored last, so if an earlier step throws, the old timestamp
 * is kept and the next run picks up the same changes again.
 */
package pl.quaralia.aol.mobile.android.news;

import android.content.Context;
import android.util.SparseArray;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.ApiClient;
import pl.quaralia.aol.api.ApiData;
import pl.quaralia.aol.api.news.ApiNews;
import pl.quaralia.aol.api.news.ApiNewsContent;
import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.android.sync.SyncTimestampManager;
import pl.quaralia.aol.mobile.or.News;
import pl.quaralia.aol.mobile.or.NewsDAO;

public class NewsSyncManagerImpl implements NewsSyncManager {

    /**
     * Caps the ids per content request; for example, 250 modified ids become sublists of 100, 100
     * and 50, which means three calls to newsContent.
     */
    private static final int MAX_NEWS_PER_REQUEST = 100;
    private DaoManager daoManager;
    private SyncTimestampManager syncTimestampManager;
    private NewsDAO newsDAO;

    public NewsSyncManagerImpl(Context context) {
        daoManager = AppController.getManager(DaoManager.class);
        syncTimestampManager = AppController.getManager(SyncTimestampManager.class);
        
        newsDAO = daoManager.getDao(NewsDAO.class);
    }

    @Override
    public void synchronizeNews(ApiClient client) {
        // A head counts as modified only when its update timestamp is strictly after this value.
        final Timestamp lastModificationDate = syncTimestampManager.getNewsLastSyncTimestmap();

        ApiData<List<ApiNews>> apiData = client.newsHeads();
        List<ApiNews> news = apiData.getData();
        
        // Indexes heads by id so each content entry can be paired with its head and the deletion
        // pass can test membership; a duplicate id keeps the later head.
        SparseArray<ApiNews> idsToNews = new SparseArray<ApiNews>();
        for (ApiNews oneNews : news) {
            idsToNews.put(oneNews.getId(), oneNews);
        }

        Predicate<ApiNews> isModified = new Predicate<ApiNews>() {
            public boolean apply(ApiNews news) {
                return news.getUpdateTimestamp().after(lastModificationDate);
            }
        };

        // Guava returns a live filtered view here, so the predicate is evaluated again each time
        // the collection is iterated.
        Collection<ApiNews> modifiedNews = Collections2.filter(news, isModified);

        if (!modifiedNews.isEmpty()) {
            List<Integer> modifiedNewsIds = new ArrayList<Integer>();
            for (ApiNews oneNews : modifiedNews) {
                modifiedNewsIds.add(oneNews.getId());
            }
            
            for (List<Integer> newsIdsPart : Lists.partition(modifiedNewsIds, MAX_NEWS_PER_REQUEST)) {
                Map<Integer, ApiNewsContent> idsToNewsContent = client.newsContent(newsIdsPart).getData();
    
                // Only ids present in the returned map are stored, so a requested id the server
                // leaves out is skipped in this run.
                for (Integer id : idsToNewsContent.keySet()) {
                    ApiNews apiNews = idsToNews.get(id);
                    ApiNewsContent newsContent = idsToNewsContent.get(id);
    
                    News oneNews = new News();
                    oneNews.setId(apiNews.getId());
                    oneNews.setTitle(apiNews.getTitle());
                    oneNews.setPublicationDate(apiNews.getPublicationDate());
                    oneNews.setUpdateTimestamp(apiNews.getUpdateTimestamp());
    
                    oneNews.setContent(newsContent.getContent());
                    oneNews.setSummary(newsContent.getSummary());
    
                    // The primary key lookup decides between insert and update, so a head seen for
                    // the first time is inserted.
                    News localNews = newsDAO.getByPK(oneNews.getId());
                    if (localNews == null) {
                        newsDAO.insert(oneNews);
                    } else {
                        newsDAO.update(oneNews);
                    }
                }
            }
        }

        // The deletion pass runs even when nothing was modified, so news removed on the server is
        // still removed locally.
        List<News> localNews = newsDAO.getNewsList();

        for (News oneLocalNews : localNews) {
            if (idsToNews.get(oneLocalNews.getId()) != null) {
                continue;
            }

            newsDAO.delete(oneLocalNews);
        }

        // Uses the timestamp from the heads response, not the device clock, for the next run's
        // comparison.
        syncTimestampManager.setNewsLastSyncTimestamp(apiData.getTimestamp());
    }

}
