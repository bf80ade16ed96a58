/*
 * Integer ids for data binding variables, which DataBinderMapperImpl maps back to their names.
 */
package com.welrorix.common;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
