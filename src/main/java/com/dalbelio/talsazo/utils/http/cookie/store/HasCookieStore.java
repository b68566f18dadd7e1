/*
 * Lets an object expose the CookieStore it works with.
 */
package com.dalbelio.talsazo.utils.http.cookie.store;

public interface HasCookieStore {
    CookieStore getCookieStore();
}
