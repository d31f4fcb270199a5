/*
 * Shared base for handlers that move one order to the archive. It sends the order id as "id" and
 * reads back only "updateTimestamp", wrapped in MoveToArchiveSummary. This class does not
 * implement getFunctionName, so subclasses name the call.
 */
package pl.quaralia.aol.api.orders;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import pl.quaralia.aol.api.json.JsonException;
import pl.quaralia.aol.api.json.JsonFunctionHandler;
import pl.quaralia.aol.api.json.JsonObjectWrapper;

public abstract class ApiAbstractOrderToArchiveHandler extends JsonFunctionHandler<ApiAbstractOrderToArchiveHandler.MoveToArchiveSummary> {

	private static final String ID = "id";
	private static final String UPDATE_TIMESTAMP = "updateTimestamp";
	private Integer orderId;


	public ApiAbstractOrderToArchiveHandler( Integer orderId ) {
		this.orderId = orderId;
	}

	@Override
	public Map<String, String> getFunctionParams() {
		Map<String, String> param = new HashMap<String, String>();
		// orderId must be non-null by now, since toString on null throws NullPointerException.
		param.put( ID, orderId.toString() );

		return param;
	}

	@Override
	protected MoveToArchiveSummary handleResponse( JsonObjectWrapper jsonData ) throws JsonException {
		// Uses the Opt getter, unlike the required getters the list handlers use.
		Timestamp updateTimestamp = jsonData.getOptTimestamp( UPDATE_TIMESTAMP );
		MoveToArchiveSummary summary = new MoveToArchiveSummary( updateTimestamp );
		return summary;
	}

	/**
	 * Carries the update timestamp from the reply back to the caller; it has no setter.
	 */
	public static class MoveToArchiveSummary {
		private Timestamp updateTimestamp;


		public MoveToArchiveSummary( Timestamp updateTimestamp ) {
			this.updateTimestamp = updateTimestamp;
		}

		public Timestamp getUpdateTimestamp() {
			return updateTimestamp;
		}
	}
}
