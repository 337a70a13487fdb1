/*
 * Gives license files LicenseLine's reading under public names; hasContent and getType only
 * forward to LicenseLine. A caller builds one instance per logical line from a shared reader, as
 * Example's loop does, until hasContent is false.
 */
package com.sellevia.flexlm.lictext;

import java.io.IOException;
import java.io.LineNumberReader;

/***********************************************************************
 *
 * Name:	 	TokenizedLicenseLine
**********************************************************************/

public class TokenizedLicenseLine extends LicenseLine {
	/**
	 * Reads the next logical line of a license file: a keyword line with its continued lines
	 * joined, or a lone comment or blank line.
	 */
	public TokenizedLicenseLine(LineNumberReader data, String filename) throws IOException {
		super(data, filename);
	}

	/* false once the end of the file was reached */
	public boolean hasContent() {
		return super.hasContent();
	}

	/* 4 for a FEATURE or INCREMENT line, 8 for a comment, 0 for a blank or unknown line */
	public int getType() {
		return super.getType();
	}
}
