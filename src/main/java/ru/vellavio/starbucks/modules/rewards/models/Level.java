/*
 * Plain holder for one loyalty level, filled through setters; levelLimit can be set but has no
 * getter, so only id, name and levelUrl can be read back.
 */
package ru.vellavio.starbucks.modules.rewards.models;

/**
 * One level of BonusGroup/GetLevelsInfo. levelUrl holds the level colour (hex, no '#').
 */
public class Level {
    private String levelId;
    private String levelName;
    private String levelUrl;
    /**
     * Stays 0 until setLevelLimit is called.
     */
    private int levelLimit;

    public Level() {
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public void setLevelLimit(int levelLimit) {
        this.levelLimit = levelLimit;
    }
}
