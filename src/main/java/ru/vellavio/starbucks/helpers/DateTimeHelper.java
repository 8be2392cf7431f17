/*
 * Converts date strings between SimpleDateFormat patterns in the default locale, reading with
 * inputFormat and writing with the day/month/year format by default. Every method builds a new
 * formatter on each call. The two public pattern fields are not final, so reassigning them changes
 * what the other methods parse and produce.
 */
package ru.vellavio.starbucks.helpers;

import io.reactivex.annotations.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class DateTimeHelper {

    public static String format = "dd/MM/yyyy";
    public static String inputFormat = "yyyy-MM-dd'T'HH:mm:ss";

    public static String formatDate(String inputDate) {
        return format(inputDate, inputFormat, format);
    }

    public static Date parseDate(String input) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(inputFormat, java.util.Locale.getDefault());
        try {
            // parse(String) may stop before the end of the text, so anything after the seconds is
            // ignored; a ParseException leaves the result null.
            date = format.parse(input);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The output pattern comes before the input pattern here, which is the reverse of format's
     * parameter order.
     */
    public static String formatDate(@Nullable String inputDate, String out, String input) {
        if (inputDate == null) return "--/--/---";
        return format(inputDate, input, out);
    }

    @NotNull
    private static String format(String inputDate, String input, String out) {
        DateFormat inputDateFormat = new SimpleDateFormat(input, java.util.Locale.getDefault());
        Date resultDate;
        String result = "--/--/---";
        try {
            resultDate = inputDateFormat.parse(inputDate);
            SimpleDateFormat formatter = new SimpleDateFormat(out, java.util.Locale.getDefault());
            result = formatter.format(resultDate);

        } catch (Exception ex) {
            result = "--/--/---";
        }
        return result;
    }

    public static long getMillisDate(String inputDate) {
        long date;
        DateFormat inputDateFormat = new SimpleDateFormat(inputFormat, java.util.Locale.getDefault());
        try {
            date = inputDateFormat.parse(inputDate).getTime();
        } catch (Exception ex) {
            // -1 signals any failure, including a null input.
            date = -1;
        }
        return date;
    }
}
