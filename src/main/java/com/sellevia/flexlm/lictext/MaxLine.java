/*
 * Adds only a MAX prefix to NumFeatureTypeWhoLine, which checks the five positional values; for
 * count 3, feature f1, type user and whom bob, toString gives MAX 3 f1 user bob.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	MaxLine
**********************************************************************/

public class MaxLine extends NumFeatureTypeWhoLine {
	/*
	 * public constructors
	 */

	public MaxLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
	}


	/*
	 * public methods
	 */
	
	public String toString() {
		return "MAX " + super.toString();
	}


}
