/*
 * Lists news headlines for the mobile tag. news.heads is called with tagFilter set to "mobile",
 * and handleResponse walks the "news" array of the reply. Each element becomes an ApiNews with id,
 * publication date, title and update timestamp, in array order.
 */
package pl.quaralia.aol.api.news;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectArrayWrapper;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class NewsHeadsHandler extends JsonFunctionHandler<List<ApiNews>> {

	private static final String DATE = "date";
	private static final String FUNCTION_NAME = "news.heads";
	private static final String ID = "id";
	/**
	 * Public, unlike the other keys, so code outside the class can use the filter value.
	 */
	public static final String MOBILE_TAG_FILTER = "mobile";
	private static final String NEWS = "news";
	private static final String TAG_FILTER_PARAM = "tagFilter";
	private static final String TITLE = "title";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";


	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		return MapUtil.asMap( TAG_FILTER_PARAM, MOBILE_TAG_FILTER );
	}

	@Override
	protected List<ApiNews> handleResponse( JsonObjectWrapper jsonData ) throws JsonException {
		List<ApiNews> news = new ArrayList<ApiNews>();
		// Every field is read with a non-Opt getter, so each array element is expected to carry
		// all four keys; an empty array gives an empty list.
		JsonObjectArrayWrapper array = jsonData.getJsonObjectArrayWrapper( NEWS );
		for ( JsonObjectWrapper jsonNews : array ) {
			ApiNews oneNews = new ApiNews();
			oneNews.setId( jsonNews.getInteger( ID ) );
			oneNews.setPublicationDate( jsonNews.getDate( DATE ) );
			oneNews.setTitle( jsonNews.getString( TITLE ) );
			oneNews.setUpdateTimestamp( jsonNews.getTimestamp( UPDATE_TIMESTAMP ) );
			news.add( oneNews );
		}
		return news;
	}

}
