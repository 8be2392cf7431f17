/*
 * Three string keys; only CARD_KEY is final, the others reassignable.
 */
package ru.vellavio.starbucks.helpers;

public class CacheHelper {

    public static final String CARD_KEY = "card_key";
    public static String WEB_CONTENT_KEY = "web_content_key";
    public static String LEVELS_KEY = "levels_key";
}
