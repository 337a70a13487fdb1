/*
 * Options line handled entirely by the FeatureNumLine base: getNSeconds returns the base's number
 * unchanged, and toString puts LINGER before the base's text.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	LingerLine
**********************************************************************/

public class LingerLine extends FeatureNumLine {
	/*
	 * public constructors
	 */

	public LingerLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
	}


	/*
	 * public methods
	 */

	public int getNSeconds() {
		// Seconds is only this accessor's name; no unit conversion happens.
		return super.getNumber();
	}

	
	public String toString() {
		return "LINGER " + super.toString();
	}

}
