/*
 * Data binding ids for this module, used to set layout variables such as viewModel.
 */
package com.welrorix.mine;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
