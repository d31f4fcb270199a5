/*
 * Serves news straight from a NewsDAO that it gets once from the DaoManager at construction. Both
 * lookups hand the call to the DAO unchanged, with no caching or ordering here, so callers such as
 * NewsFragment sort the full list themselves, newest first.
 */
package pl.quaralia.aol.mobile.android.news;

import android.content.Context;

import java.util.List;

import pl.quaralia.aol.mobile.android.app.AppController;
import pl.quaralia.aol.mobile.android.or.DaoManager;
import pl.quaralia.aol.mobile.or.News;
import pl.quaralia.aol.mobile.or.NewsDAO;

public class NewsManagerImpl implements NewsManager {
	
	private NewsDAO newsDao;
	
	public NewsManagerImpl(Context context) {
		DaoManager daoManager = AppController.getManager(DaoManager.class);
		newsDao = daoManager.getDao(NewsDAO.class);
	}

	/* (non-Javadoc)
	 * @see pl.quaralia.aol.mobile.android.news.NewsManager#getNews()
	 */
	@Override
	public List<News> getNews() {
		return newsDao.getNewsList();
	}
	
	/* (non-Javadoc)
	 * @see pl.quaralia.aol.mobile.android.news.NewsManager#getNews(java.lang.Integer)
	 */
	@Override
	public News getNews(Integer newsId) {
		return newsDao.getByPK(newsId);
	}
}
