/*
 * A TextView that, in each of its constructors, sets its typeface to an ultra-light font obtained
 * from FontCache.
 */
package ru.vellavio.starbucks.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ru.vellavio.starbucks.modules.common.FontCache;

public class LightTextView extends AppCompatTextView {

    public LightTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public LightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public LightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        String path = "fonts/AvenirNextCyr-UltraLight.otf";
        Typeface customFont = FontCache.getTypeface(path, context);
        // This runs after the super constructor, so it replaces any typeface that the XML
        // attributes or style applied.
        setTypeface(customFont);
    }
}
