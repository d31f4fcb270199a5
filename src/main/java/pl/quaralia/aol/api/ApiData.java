/*
 * Pairs a Timestamp with a typed payload. Both are set once in the constructor and have no
 * setters.
 */
package pl.quaralia.aol.api;

import java.sql.Timestamp;

public class ApiData<Data> {
	private Timestamp timestamp;
	private Data data;

	public ApiData(Timestamp timestamp, Data data) {
		this.timestamp = timestamp;
		this.data = data;
	}

	public Timestamp getTimestamp() {
		return timestamp;
	}

	public Data getData() {
		return data;
	}

}
