package com.cn.elbevik;

/**
  * A utility class for Data Binding.
  *
  * This class contains the IDs of variables used in Data Binding.
  */
public class BR {
  /**
   * Field id 0 means every property changed. onChangeBar compares against it.
   */
  public static final int _all = 0;
}
