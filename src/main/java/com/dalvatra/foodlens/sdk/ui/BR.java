package com.dalvatra.foodlens.sdk.ui;

/**
 * Ids of the binding variables. The numbers match InnerBrLookup in DataBinderMapperImpl; _all (0)
 * stands for a change of the whole object.
 */
public class BR {
  public static final int _all = 0;

  public static final int dialog = 1;

  public static final int dot = 2;

  public static final int input = 3;

  public static final int isModify = 4;

  public static final int isNumber = 5;

  public static final int model = 6;

  public static final int nutritionType = 7;

  public static final int required = 8;

  public static final int view = 9;

  public static final int viewModel = 10;
}
