/*
 * Contract for mapping a text line to an int type code and naming the type.
 */
package com.sellevia.flexlm.lictext;

public interface LineType {
	public int getLineType(String line);

	public String typeString();
}
