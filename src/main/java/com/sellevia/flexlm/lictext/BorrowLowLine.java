/*
 * Represents a BORROW_LOWWATER options line, whose feature and number are parsed by
 * FeatureNumLine; getNLicenses makes the protected number public.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class BorrowLowLine
    extends FeatureNumLine
{
    public BorrowLowLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public int getNLicenses()
    {
        return super.getNumber();
    }

    public String toString()
    {
        return "BORROW_LOWWATER " + super.toString();
    }
}
