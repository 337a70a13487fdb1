package com.sellevia.flexlm.lictext;

/***********************************************************************
 *
 * Name:	 	OptionsClassSelector
**********************************************************************/

public interface OptionsClassSelector {
	/**
	 * Answers whether name belongs to the implementing class.
	 */
	public boolean isMyClass(Object name);
}
