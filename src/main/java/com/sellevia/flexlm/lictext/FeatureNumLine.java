/*
 * Parses an options line of exactly three tokens: keyword, feature name and an integer. toString
 * writes the last two back, and subclasses add the keyword and decide how the number is exposed.
 */
package com.sellevia.flexlm.lictext;

import com.sellevia.flexlm.FlexlmLicenseElementException;

public class FeatureNumLine
    extends OptionsElement
{
    private String feature;
    private int number;

    protected FeatureNumLine(TokenizedOptionsLine line)
        throws FlexlmLicenseElementException
    {
        super(line);

        if(positionalParameters.size() != 3)
            throwSyntaxException(4068);

        feature = (String)positionalParameters.elementAt(1);

        try
        {
            // A third token that is not a number, or is outside int range, gives a
            // NumberFormatException, which is reported as syntax error 4069.
            number = Integer.parseInt((String)positionalParameters.elementAt(2));
        }
        catch(NumberFormatException ne)
        {
            throwSyntaxException(4069);
        }

        isDirty = false;
    }

    public String getFeature()
    {
        return feature;
    }

    protected int getNumber()
    {
        return number;
    }

    public String toString()
    {
        return getFeature() +" "+ getNumber();
    }
}
