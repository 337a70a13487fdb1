/*
 * Reads options files through LicenseLine, one physical line per instance, and re-tokenizes each
 * type-0 line so that quoted members stay whole. getLineText is for matching keywords; the tokens
 * keep quoted text.
 */
package com.sellevia.flexlm.lictext;

import java.io.IOException;
import java.io.LineNumberReader;

/***********************************************************************
 *
 * Name:	 	TokenizedOptionsLine
**********************************************************************/

public class TokenizedOptionsLine extends LicenseLine {
	/**
	 * Reads the next line of an options file. LicenseLine reads it as type 0 and leaves it
	 * whole, so it is tokenized here; a quoted member stays one token.
	 */
	public TokenizedOptionsLine(LineNumberReader data, String filename) throws IOException {
		super(data, filename);
		// getLine is null at the end of the file; a line of any other type keeps the tokens
		// LicenseLine set.
		if (getLine() != null && getType() == 0)
			tokens = tokenizeLine(getLine());
	}

	/* the line's text with each run of white space made one space; null at the end of the file */
	public String getLineText() {
		// The runs are collapsed inside quotes as well, so "MAX\t5  f1" gives "MAX 5 f1".
		return getLine() == null ? null : LicenseElement.normalizeWhitespace(getLine(), true);
	}

	/* the line as it stood in the file, less the white space at its ends */
	public String getRawLineText() {
		return getLine();
	}
}
