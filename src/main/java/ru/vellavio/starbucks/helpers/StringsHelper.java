/*
 * Renders HTML markup as styled text and takes the last four characters of a masked card number. A
 * string of four or fewer characters comes back whole.
 */
package ru.vellavio.starbucks.helpers;

import androidx.core.text.HtmlCompat;

public class StringsHelper {

    public static CharSequence getBlockedText(String text) {
        return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * "2131231****3213" gives "3213".
     */
    public static String getLastOctetCard(String maskNumber) {
        return maskNumber.length() <= 4 ? maskNumber : maskNumber.substring(maskNumber.length() - 4);
    }
}
