/*
 * Parses options lines with exactly two positional values, the second being an int that subclasses
 * read through the protected getNumber.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	NumLine
**********************************************************************/

public class NumLine extends OptionsElement {
	/*
	 * constructors
	 */

	protected NumLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
		int nPos = positionalParameters.size();
		if (nPos != 2)
			super.throwSyntaxException(4080);
		try {
			// A leading minus sign is accepted, so negative numbers pass; non-numeric or
			// out-of-range text raises 4081.
			number = Integer.parseInt((String) positionalParameters.elementAt(1));
		} catch (NumberFormatException e) {
			super.throwSyntaxException(4081);
		}
		isDirty = false;
	}


	/*
	 * methods
	 */

	protected int getNumber() {
		return number;
	}

	
	public String toString() {
		return "" + getNumber();
	}


	/*
	 * 
	 * Members
	 * 
	 */
	private int number;
}
