/*
 * Validates and stores an options line of exactly five positional values: a leading value not read
 * here, a license count, a feature, a type from the base's list and a whom value. Every failed
 * check goes through throwSyntaxException, which always throws, so a constructed object has all
 * four fields set.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	NumFeatureTypeWhoLine
**********************************************************************/

public class NumFeatureTypeWhoLine extends OptionsElement {
	/*
	 * constructors
	 */

	protected NumFeatureTypeWhoLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
		int nPos = positionalParameters.size();
		if (nPos != 5)
			super.throwSyntaxException(4077);
		try {
			// parseInt rejects decimals, empty text and values beyond int range, e.g. 3.5, raising
			// 4078.
			numLicenses = Integer.parseInt((String) positionalParameters.elementAt(1));
		} catch (NumberFormatException e) {
			super.throwSyntaxException(4078);
		}
		feature = (String) positionalParameters.elementAt(2);
		type = (String) positionalParameters.elementAt(3);
		// Matching is case-insensitive, but the type is stored as written.
		if (!typeOk(type))
			super.throwSyntaxException(4079);
		whom = (String) positionalParameters.elementAt(4);
		isDirty = false;
	}

	/*
	 * public methods
	 */

	public int getNLicenses() {
		return numLicenses;
	}


	public String getFeature() {
		return feature;
	}

	public String getType() {
		return type;
	}

	public String getWhom() {
		return whom;
	}

	public String toString() {
		return "" + getNLicenses() + " " + getFeature() + " " + getType() + " " + getWhom();
	}


	/*
	 * 
	 * Members
	 * 
	 */
	private int numLicenses;
	private String feature;
	private String type;
	private String whom;

}
