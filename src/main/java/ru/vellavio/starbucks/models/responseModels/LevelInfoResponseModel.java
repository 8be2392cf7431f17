/*
 * Gson target for one level's id, name and colour string.
 */
package ru.vellavio.starbucks.models.responseModels;

import com.google.gson.annotations.SerializedName;

public class LevelInfoResponseModel {

    @SerializedName("LevelId")
    private String levelId;
    @SerializedName("LevelName")
    private String levelName;
    /**
     * The level colour as hex digits without '#'.
     */
    @SerializedName("LevelUrl")
    private String levelUrl;

    public String getLevelId() {
        return levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    /**
     * Returns the digits as received, so a colour parser that expects '#' needs it added in front.
     */
    public String getLevelUrl() {
        return levelUrl;
    }
}
