/*
 * Turns the first occurrence of a phrase in a TextView's text into a tappable span that calls a
 * ClickSpan listener.
 */
package ru.vellavio.starbucks.modules.register.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

public class LinkHelper {
    public static void applyLink(TextView view, String linkText, ClickSpan.OnClickListener listener) {
        CharSequence text = view.getText();
        String str = text.toString();
        ClickSpan clickSpan = new ClickSpan(listener);
        int start = str.indexOf(linkText);
        int end = start + linkText.length();
        // Returns before changing anything when the phrase is absent. For the text "Accept terms"
        // and the phrase "terms", start is 7 and end is 12.
        if (start == -1) return;
        // Spannable text is marked in place; other text is copied into a SpannableString, and that
        // copy is set back on the view.
        if (text instanceof Spannable) {
            ((Spannable) text).setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            SpannableString s = SpannableString.valueOf(text);
            s.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(s);
        }
        MovementMethod m = view.getMovementMethod();
        // Without LinkMovementMethod the TextView does not dispatch taps to clickable spans.
        if (!(m instanceof LinkMovementMethod)) {
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
