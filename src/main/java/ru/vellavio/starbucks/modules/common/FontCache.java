/*
 * Loads each asset font once and hands back the same Typeface for later requests with the same
 * path.
 */
package ru.vellavio.starbucks.modules.common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Класс для получения шрифта из assets. Осуществляет кеширование.
 */
public class FontCache {
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String path, Context context) {
        Typeface typeface = fontCache.get(path);
        // A path that fails to load returns null and is not stored, so the next call tries the
        // asset again.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), path);
            } catch (Exception e) {
                return null;
            }
            fontCache.put(path, typeface);
        }
        return typeface;
    }
}
