/*
 * Empty class whose only member is a public no-argument constructor.
 */
package com.dalbelio.talsazo;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
