package pl.quaralia.aol.mobile.android.news;

import java.util.List;

import pl.quaralia.aol.mobile.or.News;

/**
 * Manager interface responsible for News handling.
 */
public interface NewsManager {

	/**
	 * Retrieves array of all News for the user.
	 * @return all News for the user
	 */
	List<News> getNews();

	/**
	 * Returns News for given ID or null, if not found in the database.
	 * @param newsId given News ID
	 * @return News for given ID or null / if not found
	 */
	News getNews(Integer newsId);

}
