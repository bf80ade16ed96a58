/*
 * Assigns integer ids to binding variable names: 0 for _all and 1 for viewModel.
 */
package com.welrorix.dynamics;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
