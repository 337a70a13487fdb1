/*
 * Represents an INCLUDE options line whose feature, type and whom tokens are parsed and checked by
 * FeatureTypeWhoLine.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class IncludeLine
    extends FeatureTypeWhoLine
{
    public IncludeLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);
    }

    public String toString()
    {
        return "INCLUDE " + super.toString();
    }
}
