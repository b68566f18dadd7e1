package com.dalbelio.talsazo.mvp.controller;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * A listener of the controllers' callback interfaces that writes down the calls it gets, in
 * order: the name, with a boolean argument in brackets; the last single argument is kept.
 */
class Recorder {
    final List<String> calls = new ArrayList<>();
    Object lastArg;

    <T> T as(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Object arg = args == null ? null : args[0];
            calls.add(method.getName() + (arg instanceof Boolean ? "(" + arg + ")" : ""));
            if (arg != null) {
                lastArg = arg;
            }
            return null;
        }));
    }

    /** Empties the record and returns what it held. */
    String take() {
        String taken = String.join(",", calls);
        calls.clear();
        return taken;
    }
}
