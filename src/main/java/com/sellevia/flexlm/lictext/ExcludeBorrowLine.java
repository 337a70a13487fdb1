/*
 * Represents an EXCLUDE_BORROW options line whose feature, type and whom tokens are parsed and
 * checked by FeatureTypeWhoLine.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class ExcludeBorrowLine
    extends FeatureTypeWhoLine
{
    public ExcludeBorrowLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "EXCLUDE_BORROW " + super.toString();
    }
}
