/*
 * Parses a version once into a whole part and a fraction scaled to nine digits, so compareTo is
 * two int comparisons; the text is kept only for printing, and 1.5 and 1.50 compare equal yet
 * print differently.
 */
package com.sellevia.flexlm.lictext;

/**
 * The version of a license line: a decimal number such as 1.5. Versions compare as decimal
 * numbers, so 1.5 equals 1.50 and 1.10 is below 1.9.
 */
public class FlexlmVersion
    implements Comparable<FlexlmVersion>
{
    // the fraction is held as this many decimal digits, so 1.5 holds 500000000
    private static final int FRACTION_DIGITS = 9;

    private String text;
    private int whole;
    private int fraction;

    /**
     * Throws NumberFormatException unless text is a whole number, or one with a point and
     * digits after it, of no more than nine significant decimals.
     */
    public FlexlmVersion(String text)
    {
        // A leading or trailing point, a sign or white space all fail here, for example ".5", "1."
        // or "-1".
        if (!text.matches("[0-9]+(\\.[0-9]+)?"))
            throw new NumberFormatException("not a version: " + text);
        int point = text.indexOf('.');
        // A whole part beyond Integer.MAX_VALUE also makes parseInt throw NumberFormatException.
        whole = Integer.parseInt(point == -1 ? text : text.substring(0, point));
        // Trailing zeros add no value: "1.50" keeps "5" and "2.000" keeps "".
        String digits = (point == -1 ? "" : text.substring(point + 1)).replaceAll("0+$", "");
        if (digits.length() > FRACTION_DIGITS)
            throw new NumberFormatException("too many decimals: " + text);
        // Pads on the right to nine places: "5" becomes "500000000" and "05" becomes "050000000",
        // so 1.05 sorts below 1.5.
        while (digits.length() < FRACTION_DIGITS)
            digits += "0";
        fraction = Integer.parseInt(digits);
        this.text = text;
    }

    public int getWhole()
    {
        return whole;
    }

    public int getFraction()
    {
        return fraction;
    }

    public int compareTo(FlexlmVersion v)
    {
        if (whole != v.whole)
            return whole < v.whole ? -1 : 1;
        if (fraction != v.fraction)
            return fraction < v.fraction ? -1 : 1;
        return 0;
    }

    /**
     * Gives the version as it was written.
     */
    public String toString()
    {
        return text;
    }
}
