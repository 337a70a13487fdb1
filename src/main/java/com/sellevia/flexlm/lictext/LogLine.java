/*
 * Extracts a log path and an append flag from an options line's positional parameters, which the
 * OptionsElement base has already split out; two spellings of append are accepted.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	LogLine
**********************************************************************/

public class LogLine extends OptionsElement {
	/*
	 * constructors
	 */

	protected LogLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
		int nPos = positionalParameters.size();
		// Index 0 is never read here; the count must be 2 or 3, and throwSyntaxException always
		// throws, so nothing below runs on a bad count.
		if (nPos < 2 || nPos > 3)
			super.throwSyntaxException(4074);
		if (nPos == 2) {
			logPath = (String) positionalParameters.elementAt(1);
			// Example: +/var/x.log yields path /var/x.log with append true; a path without the
			// leading + is kept as is.
			if (logPath.startsWith(APPEND)) {
				logPath = logPath.substring(APPEND.length());
				append = true;
			} else
				append = false;
		} else if (nPos == 3) {
			// The three-value form needs exactly + as the middle value, followed by the path.
			if (!APPEND.equals(positionalParameters.elementAt(1)))
				super.throwSyntaxException(4074);
			append = true;
			logPath = (String) positionalParameters.elementAt(2);
		}
		isDirty = false;
	}


	/*
	 * public methods
	 */

	public String getLogPath() {
		return logPath;
	}


	public boolean isAppend() {
		return append;
	}

	
	public String toString() {
		// Both input forms print as the joined form, e.g. +/var/x.log.
		return (isAppend() ? APPEND : "") + getLogPath();
	}

	/*
	 * 
	 * Members
	 * 
	 */
	private String logPath;
	private boolean append;
	private static final String APPEND = "+";
}
