package com.fenmelor;

/**
 * Binding variable ids of the app module: the ids its mapper names in convertBrIdToString, numbered
 * from 0 in alphabetical order after _all. The binding classes pass these numbers to
 * notifyPropertyChanged and accept them in setVariable (bean is 1, friendBean 3).
 */
public class BR {
  public static final int _all = 0;

  public static final int bean = 1;

  public static final int code = 2;

  public static final int friendBean = 3;

  public static final int model = 4;

  public static final int nickName = 5;

  public static final int phoneCode = 6;

  public static final int phoneNum = 7;

  public static final int res = 8;

  public static final int statusModel = 9;

  public static final int uiHandler = 10;

  public static final int viewHolder = 11;
}
