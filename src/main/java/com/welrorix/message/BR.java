package com.welrorix.message;

/**
 * Binding variable ids: 0 is "_all" and 1 is "viewModel", the same numbers that InnerBrLookup in
 * DataBinderMapperImpl maps back to their names.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
