/*
 * Checked error for JSON that lacks a required field or has the wrong type or format.
 */
package pl.quaralia.aol.api.json;

public class JsonException extends Exception {
	public JsonException(String s) {
		super(s);
	}
}
