/*
 * Fetches the bodies of chosen news items. The constructor fixes the ids, and getFunctionParams
 * sends them as one comma-separated "id" parameter of news.content. handleResponse then looks each
 * id up as a key of the reply object and builds a map from id to content and summary.
 */
package pl.quaralia.aol.api.news;

import com.google.common.base.Joiner;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;
import pl.quaralia.aol.api.util.MapUtil;

public class NewsContentHandler extends JsonFunctionHandler<Map<Integer, ApiNewsContent>> {

	private static final String CONTENT = "content";
	private static final String FUNCTION_NAME = "news.content";
	private static final String ID = "id";
	private static final String SUMMARY = "summary";
	/**
	 * The same collection drives both the request and the parsing, so changing it between the two
	 * calls makes them disagree.
	 */
	private final Collection<Integer> newsIds;


	public NewsContentHandler( Collection<Integer> newsIds ) {
		this.newsIds = newsIds;
	}

	@Override
	public String getFunctionName() {
		return FUNCTION_NAME;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		// Guava's Joiner turns ids 3 and 7 into "3,7"; an empty collection gives "", and a null id
		// makes join throw.
		return MapUtil.asMap( ID, Joiner.on( "," ).join( newsIds ) );
	}

	@Override
	protected Map<Integer, ApiNewsContent> handleResponse( JsonObjectWrapper jsonData ) throws JsonException {
		Map<Integer, ApiNewsContent> result = new HashMap<Integer, ApiNewsContent>();
		for ( Integer id : newsIds ) {
			JsonObjectWrapper jsonNews = jsonData.getOptJsonObjectWrapper( id.toString() );
			// Ids with no object in the reply are skipped, so the map can hold fewer entries than
			// newsIds.
			if ( jsonNews != null ) {
				ApiNewsContent content = new ApiNewsContent();
				content.setContent( jsonNews.getString( CONTENT ) );
				content.setSummary( jsonNews.getString( SUMMARY ) );
				result.put( id, content );
			}
		}
		return result;
	}

}
