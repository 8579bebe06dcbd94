/*
 * Carries one level's values exactly as they were given, for code that shows or checks them.
 * Nothing changes them after construction, and all are kept as strings. Callers therefore compare
 * the status with "1" or "0" and parse the score themselves.
 */
package com.syvino.mathspuzzly;

/**
 * One row of the score table, in its column order: levelno, text, iscompleted ("1" open, "0"
 * locked), score and category; the category only selects the rows.
 */
public class Level {
    private String levelNo;
    private String levelText;
    private String status;
    private String score;

    public Level(String levelNo, String levelText, String status, String score, String category) {
        this.levelNo = levelNo;
        this.levelText = levelText;
        this.status = status;
        this.score = score;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public String getLevelText() {
        return levelText;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }
}
