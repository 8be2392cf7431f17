/*
 * Multiplies dp by the display density, so 16 dp at density 2.0 gives 32 px.
 */
package ru.vellavio.starbucks.helpers;

import android.content.Context;

public class SizeHelper {

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
