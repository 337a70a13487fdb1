/*
 * Represents an INCLUDE_BORROW options line whose feature, type and whom tokens are parsed and
 * checked by FeatureTypeWhoLine.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class IncludeBorrowLine
    extends FeatureTypeWhoLine
{
    public IncludeBorrowLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "INCLUDE_BORROW " + super.toString();
    }
}
