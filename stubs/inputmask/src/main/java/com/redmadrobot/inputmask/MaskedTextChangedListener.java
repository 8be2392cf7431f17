// Stand-in for the input-mask library (com.redmadrobot.inputmask 3.x), which is not served: formats an
// EditText by a mask such as "+7 ([000]) [000]-[00]-[00]". Inside [] 0 is a digit, 9 an optional digit,
// A a letter, a an optional letter; other characters are fixed text, shown but not extracted.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private static final char SLOT = '\u0000';
    private final StringBuilder pattern = new StringBuilder(); // SLOT marks an input place
    private final StringBuilder kinds = new StringBuilder();   // its kind (0, 9, A, a), else ' '
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean formatting;
    private boolean deleting;
    private int caretInput;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        boolean inSlot = false;
        for (char c : format.toCharArray()) {
            if (c == '[') inSlot = true;
            else if (c == ']') inSlot = false;
            else {
                pattern.append(inSlot ? SLOT : c);
                kinds.append(inSlot ? c : ' ');
            }
        }
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    /** The mask with each input place shown as 0 (digits) or a (letters). */
    public String placeholder() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char k = kinds.charAt(i);
            sb.append(pattern.charAt(i) != SLOT ? pattern.charAt(i) : (k == '0' || k == '9') ? '0' : 'a');
        }
        return sb.toString();
    }

    private boolean accepts(char kind, char c) {
        return (kind == '0' || kind == '9') ? Character.isDigit(c) : Character.isLetter(c);
    }

    /** Result: [0] text shown, [1] extracted value, [2] "1" when every required place is filled, [3] caret. */
    private String[] apply(String input, int caret, boolean complete) {
        StringBuilder shown = new StringBuilder(), value = new StringBuilder();
        int in = 0, newCaret = -1, i = 0;
        for (; i < pattern.length(); i++) {
            if (in >= input.length()) break;
            if (newCaret < 0 && in >= caret) newCaret = shown.length();
            char p = pattern.charAt(i);
            if (p != SLOT) {
                shown.append(p);
                if (input.charAt(in) == p) in++;
                continue;
            }
            while (in < input.length() && !accepts(kinds.charAt(i), input.charAt(in))) in++;
            if (in >= input.length()) break;
            shown.append(input.charAt(in));
            value.append(input.charAt(in++));
        }
        // With autocomplete, fixed text up to the next input place is written ahead.
        for (int j = i; complete && j < pattern.length() && pattern.charAt(j) != SLOT; j++) {
            shown.append(pattern.charAt(j));
        }
        if (newCaret < 0) newCaret = shown.length();
        boolean filled = true;
        for (int k = i; k < pattern.length(); k++) {
            if (kinds.charAt(k) == '0' || kinds.charAt(k) == 'A') filled = false;
        }
        return new String[]{shown.toString(), value.toString(), filled ? "1" : "", String.valueOf(newCaret)};
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!formatting && listener != null) listener.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (formatting) return;
        deleting = before > 0 && count == 0;
        caretInput = start + count;
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String input = s.toString();
        String[] r = apply(input, deleting ? caretInput : (caretInput >= input.length() ? Integer.MAX_VALUE : caretInput),
                autocomplete && !deleting);
        if (!r[0].equals(input)) {
            formatting = true;
            field.setText(r[0]);
            field.setSelection(Math.min(Integer.parseInt(r[3]), r[0].length()));
            formatting = false;
        }
        if (listener != null) listener.afterTextChanged(field.getText());
        if (valueListener != null) valueListener.onTextChanged(!r[2].isEmpty(), r[1]);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && autocomplete && field.getText().length() == 0) {
            String[] r = apply("", 0, true);
            String prefix = r[0];
            if (!prefix.isEmpty()) {
                field.setText(prefix);
                field.setSelection(prefix.length());
            }
        }
    }
}
