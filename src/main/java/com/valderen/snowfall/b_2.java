package com.valderen.snowfall;

/**
 * Styleable attribute indices for SnowfallView.
 */
public final class b_2 {
  /**
   * Each constant is the position of its attribute in the SnowfallView array below. Values from
   * obtainStyledAttributes come back in that order, so the constants and the array must change
   * together.
   */
  public static final int SnowfallView_snowflakeAlphaMax = 0;

  public static final int SnowfallView_snowflakeAlphaMin = 1;

  public static final int SnowfallView_snowflakeAngleMax = 2;

  public static final int SnowfallView_snowflakeImage = 3;

  public static final int SnowfallView_snowflakeSizeMax = 4;

  public static final int SnowfallView_snowflakeSizeMin = 5;

  public static final int SnowfallView_snowflakeSpeedMax = 6;

  public static final int SnowfallView_snowflakeSpeedMin = 7;

  public static final int SnowfallView_snowflakesAlreadyFalling = 8;

  public static final int SnowfallView_snowflakesFadingEnabled = 9;

  public static final int SnowfallView_snowflakesNum = 10;

  /**
   * Entry i must be the attribute whose index constant is i, or a read returns a different
   * attribute's value.
   */
  public static final int[] SnowfallView = {
    R.attr.snowflakeAlphaMax, R.attr.snowflakeAlphaMin, R.attr.snowflakeAngleMax, R.attr.snowflakeImage,
    R.attr.snowflakeSizeMax, R.attr.snowflakeSizeMin, R.attr.snowflakeSpeedMax, R.attr.snowflakeSpeedMin,
    R.attr.snowflakesAlreadyFalling, R.attr.snowflakesFadingEnabled, R.attr.snowflakesNum
  };
}
