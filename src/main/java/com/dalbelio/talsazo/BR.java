/*
 * Integer ids for binding variables, mirrored by name in DataBinderMapperImpl.
 */
package com.dalbelio.talsazo;

public class BR {
    public static final int _all = 0;

    public static final int dialog = 1;

    public static final int act = 2;

    public static final int fm = 3;
}
