/*
 * Reads a select element of option children from an XML pull parser and turns each option's value
 * attribute into a State by looking it up through the StateDAO. parse must be called with the
 * parser positioned on the select start tag; it collects every code first, then resolves them in
 * document order. Child elements other than option are skipped along with their contents.
 */
package pl.quaralia.aol.mobile.android.addresses;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import pl.quaralia.aol.mobile.or.State;
import pl.quaralia.aol.mobile.or.StateDAO;

public class AddressDictionaryStateParser {
	 /**
	  * With a null namespace, require checks only the event type and tag name.
	  */
	 private static final String ns = null;
	 
	 private StateDAO stateDAO;
	 private XmlPullParser parser;
	 
	 public AddressDictionaryStateParser(XmlPullParser parser, StateDAO stateDAO) {
		 this.parser = parser;
		 this.stateDAO = stateDAO;
	 }
	 
	 public List<State> parse() throws IOException, XmlPullParserException {
        List<String> stateCodes = new ArrayList<String>();
        // Throws XmlPullParserException unless the current event is the select start tag.
        parser.require(XmlPullParser.START_TAG, ns, "select");
        // The loop stops at the first end tag at this level, which is select's own, because
        // readOption and skip fully consume each nested element; text events are passed over.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            String name = parser.getName();
            if (name.equals("option")) {
                stateCodes.add(readOption(parser));
            } else {
                skip(parser);
            }
        }
        
        List<State> states = new ArrayList<State>();
        for (String stateCode : stateCodes) {
        	// One entry per option, in order, duplicates included; whatever getByCode returns for
        	// an unknown code goes into the list as is.
        	states.add(stateDAO.getByCode(stateCode));
        }
        
        return states;
    }
	 
	 private String readOption(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, ns, "option");
        // Yields null if the option has no value attribute.
        String stateCode = parser.getAttributeValue(null, "value");
        skip(parser); // consume the state name and the option's end tag
        return stateCode;
    }
	 
	  /**
	   * Advances to the end tag matching the current start tag by tracking nesting depth: for
	   * <a><b/></a> the depth goes 1, 2, 1, 0. It throws IllegalStateException if called off a
	   * start tag.
	   */
	  private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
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
