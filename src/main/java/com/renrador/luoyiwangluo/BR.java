/*
 * Integer ids for bindable variables: _all is 0, and the five named variables take 1 to 5.
 */
package com.renrador.luoyiwangluo;

public class BR {
  public static final int _all = 0;

  public static final int activityViewModel = 1;

  public static final int commentEvent = 2;

  public static final int commentViewModel = 3;

  public static final int event = 4;

  public static final int viewModel = 5;
}
