/*
 * Common base for options-file elements. The constructor copies the source line's file name, line
 * number, texts and type, asks the line to split itself with no keyword names, and keeps the
 * resulting positional list. Subclasses read positionalParameters in their own constructors,
 * report bad input through throwSyntaxException, and end by clearing isDirty; typeOk checks a type
 * name against a fixed list.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmConstants;
import com.sellevia.flexlm.FlexlmLicenseElementException;
import com.sellevia.flexlm.misc.FlexlmInternalConstants;

import java.util.Vector;

/***********************************************************************
 *
 * Name:	 	OptionsElement
**********************************************************************/

public class OptionsElement implements FlexlmConstants, FlexlmInternalConstants {
	/*
	 * constructors
	 */

	protected OptionsElement(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		filename = licLine.getFilename();
		lineNumber = licLine.getLineNumber();
		lineText = licLine.getLineText();
		rawLineText = licLine.getRawLineText();
		elementType = licLine.getType();
		licLine.findPositionalsAndKeywordValues(null);
		positionalParameters = licLine.getPositionalParameters();
		// A missing positional list is reported as error 4066 with code -42, before any subclass
		// can index into it.
		if (positionalParameters == null)
			throw new FlexlmLicenseElementException(-42, 
					4066,
					filename, lineNumber, lineText, null);
		isDirty = false;
	}

	/*
	 * No-arg constructor
	 */
	OptionsElement() {
	}



	/*
	 * protected methods
	 */

	protected void throwSyntaxException(int errId) throws FlexlmLicenseElementException {
		// Always throws, with code -529, the caller's id and this element's stored file, line and
		// text, so callers never continue past a failed check.
		throw new FlexlmLicenseElementException(
				-529,
				errId,
				filename,
				lineNumber,
				lineText,
				null);
	}

	
	public static boolean typeOk(String type) {
		boolean ok = false;
		for (int i = 0; i < validTypes.length; i++) {
			// Comparison ignores case, e.g. HOST_GROUP matches host_group; a null type throws
			// NullPointerException.
			if (type.equalsIgnoreCase(validTypes[i])) {
				ok = true;
				break;
			}
		}
		return ok;
	}


	/*
	 * public methods
	 */

	public int getElementType() {
		return elementType;
	}


	public String getRawLineText() {
		return rawLineText;
	}


	public boolean isDirty() {
		return isDirty;
	}


	/*
	 * 
	 * Members
	 * 
	 */

	// note many of these re needed by subtypes, so don't make private
	protected String filename;
	protected int lineNumber;
	protected String lineText;
	protected String rawLineText;
	boolean isDirty;

	protected Vector positionalParameters;
	protected int elementType;
	/**
	 * The no-arg constructor sets none of these fields, so they keep their defaults of null, 0 and
	 * false.
	 */
	private static final String[] validTypes =
	{ "user", "host", "display", "internet", "project", "group", "host_group" };
}
