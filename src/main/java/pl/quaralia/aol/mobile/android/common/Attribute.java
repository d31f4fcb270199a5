package pl.quaralia.aol.mobile.android.common;

/**
 * A label and its value, shown as one row of an attributes table.
 */
public class Attribute {

	private final String label;

	private final String value;

	public Attribute(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

}
