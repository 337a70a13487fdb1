/*
 * Builds an options element from exactly two positional values; the second is an event type that
 * must be in, out, denied or queued, in any letter case, and toString gives NOLOG followed by that
 * value.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	NoLogLine
**********************************************************************/

public class NoLogLine extends OptionsElement {
	/*
	 * public constructors
	 */

	public NoLogLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
		if (positionalParameters.size() != 2)
			throwSyntaxException(4075);
		eventType = (String) positionalParameters.elementAt(1);
		// The event type keeps its original case, so an input of DENIED is stored and printed as
		// DENIED.
		if (!eventTypeOk(eventType))
			throwSyntaxException(4076);
		isDirty = false;
	}

	public static boolean eventTypeOk(String type) {
		for (int i = 0; i < EVENT_TYPES.length; i++) {
			// A null type throws NullPointerException here rather than returning false.
			if (type.equalsIgnoreCase(EVENT_TYPES[i]))
				return true;
		}
		return false;
	}
	

	/*
	 * public methods
	 */

	public String getEventType() {
		return eventType;
	}

	public String toString() {
		return "NOLOG " + getEventType();
	}


	/*
	 * 
	 * Members
	 * 
	 */
	private String eventType;
	private static final String[] EVENT_TYPES = { "in", "out", "denied", "queued" };
}
