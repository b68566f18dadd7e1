/*
 * Holder class nesting an empty marker interface and PhoneImpl, which extends it.
 */
package com.dalbelio.talsazo.mvp.impl;

public class OtherImpl {

    public interface OtherBaseImpl {

    }

    public interface PhoneImpl extends OtherBaseImpl {
        void onPhone(String phone);
    }
}
