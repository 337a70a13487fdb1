/*
 * Parses an options line of exactly four tokens: keyword, feature, type and whom. The type must
 * pass the inherited typeOk check, and toString writes the last three tokens separated by spaces.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class FeatureTypeWhoLine
    extends OptionsElement
{
    private String feature;
    private String type;
    private String whom;

    protected FeatureTypeWhoLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);

        if(positionalParameters.size() != 4)
            throwSyntaxException(4070);

        feature = (String)positionalParameters.elementAt(1);
        type = (String)positionalParameters.elementAt(2);
        // Only the type token is checked; feature and whom are stored as given.
        if(!typeOk(type))
            throwSyntaxException(4071);

        whom = (String)positionalParameters.elementAt(3);

        isDirty = false;
    }

    public String getFeature()
    {
        return feature;
    }

    public String getType()
    {
        return type;
    }

    public String getWhom()
    {
        return whom;
    }

    public String toString()
    {
        return getFeature() +" "+ getType() +" "+ getWhom();
    }
}
