/*
 * Options line handled entirely by the FeatureNumLine base: getNLicenses returns the base's number
 * unchanged, and toString puts MAX_OVERDRAFT before the base's text.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	MaxOverdraftLine
**********************************************************************/

public class MaxOverdraftLine extends FeatureNumLine {
	/*
	 * public constructors
	 */

	public MaxOverdraftLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
	}


	/*
	 * public methods
	 */

	public int getNLicenses() {
		// The value is not range-checked here.
		return super.getNumber();
	}

	
	public String toString() {
		return "MAX_OVERDRAFT " + super.toString();
	}


}
