/*
 * Callback with a single boolean method, showNewApk, whose flag the implementer acts on.
 */
package com.dalbelio.talsazo.mvp.impl;

public interface ApkImpl {
    void showNewApk(boolean isShow);
}
