package com.selnotia.sysequsol;

/**
 * Resource ids used by data binding.
 */
public class BR {
  /**
   * Id 0 is the wildcard entry meaning every bindable property.
   */
  public static final int _all = 0;

}
