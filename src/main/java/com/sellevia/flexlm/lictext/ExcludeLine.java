/*
 * Represents an EXCLUDE options line whose feature, type and whom tokens are parsed and checked by
 * FeatureTypeWhoLine.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class ExcludeLine
    extends FeatureTypeWhoLine
{
    public ExcludeLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "EXCLUDE " + super.toString();
    }
}
