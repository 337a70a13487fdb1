/*
 * Parses the day-month-year text into a LocalDate and prints it back in the same form; after
 * compares two such dates.
 */
package com.sellevia.flexlm.lictext;

import java.time.DateTimeException;
import java.time.LocalDate;

/**
 * A date on a license line, such as 1-jan-2025: the day, the month by its three letters in any
 * case, and the year.
 */
public class FlexlmDate
{
    private static final String MONTHS[] = {
        "jan", "feb", "mar", "apr", "may", "jun",
        "jul", "aug", "sep", "oct", "nov", "dec",
    };

    private LocalDate date;

    /**
     * Throws IllegalArgumentException when text is not such a date.
     */
    public FlexlmDate(String text)
    {
        String parts[] = text.split("-");
        if (parts.length != 3)
            throw new IllegalArgumentException("not a date: " + text);
        int month = 0;
        // A month not in the table leaves month at 0, which LocalDate.of rejects, so the date ends
        // up in the catch below.
        for (int i = 0; i < MONTHS.length; i++)
            if (MONTHS[i].equalsIgnoreCase(parts[1]))
                month = i + 1;
        try
        {
            // A day or year that is not a number throws NumberFormatException, itself an
            // IllegalArgumentException, past the catch.
            date = LocalDate.of(Integer.parseInt(parts[2]), month,
                                Integer.parseInt(parts[0]));
        }
        catch (DateTimeException e)
        {
            throw new IllegalArgumentException("not a date: " + text);
        }
    }

    public boolean after(FlexlmDate d)
    {
        // Strictly later: the same day gives false.
        return date.isAfter(d.date);
    }

    public String toString()
    {
        // Prints the day without a leading zero and the month in lower case, so "01-JAN-2025"
        // prints as "1-jan-2025".
        return date.getDayOfMonth() + "-" + MONTHS[date.getMonthValue() - 1]
            + "-" + date.getYear();
    }
}
