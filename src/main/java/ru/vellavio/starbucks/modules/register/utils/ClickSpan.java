/*
 * A ClickableSpan that forwards taps to a no-argument callback and ignores them when the callback
 * is null. Its constructor is package-private, so LinkHelper creates the instances.
 */
package ru.vellavio.starbucks.modules.register.utils;

import android.text.style.ClickableSpan;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public class ClickSpan extends ClickableSpan {

    private OnClickListener mListener;

    ClickSpan(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(@NotNull View widget) {
        if (mListener != null) mListener.onClick();
    }

    public interface OnClickListener {
        void onClick();
    }
}
