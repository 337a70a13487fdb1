/*
 * Options line handled entirely by the FeatureNumLine base: getNHours returns the base's number
 * unchanged, and toString puts MAX_BORROW_HOURS before the base's text.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

/***********************************************************************
 *
 * Name:	 	MaxBorrowHoursLine
**********************************************************************/

public class MaxBorrowHoursLine extends FeatureNumLine {
	/*
	 * public constructors
	 */

	public MaxBorrowHoursLine(TokenizedOptionsLine licLine) throws FlexlmLicenseElementException {
		super(licLine);
	}


	/*
	 * public methods
	 */

	public int getNHours() {
		// Hours is only this accessor's name; no conversion applies.
		return super.getNumber();
	}

	
	public String toString() {
		return "MAX_BORROW_HOURS " + super.toString();
	}


}
