/*
 * Binding variable ids for the login module: 0 is _all, 1 is viewModel.
 */
package com.welrorix.login;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
