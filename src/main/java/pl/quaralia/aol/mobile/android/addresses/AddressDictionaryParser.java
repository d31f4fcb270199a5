package pl.quaralia.aol.mobile.android.addresses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the option values of a select element, such as the cities or regions of a postal code,
 * in document order.
 */
public class AddressDictionaryParser {
	/**
	 * A null namespace makes require accept the element in any namespace.
	 */
	private static final String ns = null;

	private XmlPullParser parser;

	public AddressDictionaryParser(XmlPullParser parser) {
		this.parser = parser;
	}

	public List<String> parse() throws IOException, XmlPullParserException {
		List<String> values = new ArrayList<String>();
		parser.require(XmlPullParser.START_TAG, ns, "select");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (parser.getName().equals("option")) {
				values.add(readOption());
			} else {
				skip();
			}
		}
		return values;
	}

	private String readOption() throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "option");
		String value = parser.getAttributeValue(null, "value");
		// Consumes the option's text and end tag, so the loop in parse goes on with the next option.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				skip();
			}
		}
		return value;
	}

	private void skip() throws XmlPullParserException, IOException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}
}
