/*
 * Provides a process-wide event bus keyed by arbitrary tag objects. Each register call creates a
 * new ReplaySubject and appends it to the list kept under its tag. post pushes a value into every
 * subject under the tag. unregister removes one subject and drops the tag once its list is empty.
 */
package com.dalbelio.talsazo.utils.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RxBus {

    private static RxBus bus;
    private ConcurrentHashMap<Object, Object> subjectMap = new ConcurrentHashMap<>();

    private RxBus() {
    }

    /**
     * Lazily creates the one shared instance with double-checked locking.
     */
    public static RxBus get() {
        if (bus == null) {
            synchronized (RxBus.class) {
                if (bus == null) {
                    bus = new RxBus();
                }
            }
        }
        return bus;
    }

    /**
     * 维持一个Map
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Observable<?>> observables = (List<Observable<?>>) subjectMap.get(tag);
        if (observables == null) {
            observables = new ArrayList<>();
            subjectMap.put(tag, observables);
        }
        // Because each call makes a fresh subject, two registrations under one tag each receive
        // every later post. As a ReplaySubject it also replays earlier values to anyone who
        // subscribes after they were posted.
        Subject<T> subject = ReplaySubject.create();
        observables.add(subject);
        return subject;
    }

    /**
     * 解绑
     */
    @SuppressWarnings("unchecked")
    public void unregister(Object tag, Observable observable) {
        List<Observable<?>> observables = (List<Observable<?>>) subjectMap.get(tag);
        if (observables != null) {
            if (observable != null && observables.contains(observable)) {
                observables.remove(observable);
            }
            // Removing the emptied list lets the next register call for this tag start a new one.
            if (isEmpty(observables)) {
                subjectMap.remove(tag);
            }
        }
    }

    /**
     * 发送消息
     */
    public void post(Object content) {
        // Sends content under a fixed default tag, so it reaches only subjects registered with
        // that same tag.
        post("", content);
    }


    //触发
    public void post(Object tag, Object content) {
        // With no subjects under the tag the post is dropped; nothing is buffered for later
        // registrants.
        List<Subject<Object>> subjectList = (List<Subject<Object>>) subjectMap.get(tag);
        if (!isEmpty(subjectList)) {
            for (Subject<Object> subject : subjectList) {
                subject.onNext(content);
            }
        }
    }


    private boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
