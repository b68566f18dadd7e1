/*
 * Tracks one owner's bus subscriptions so they can be released together. add registers a subject
 * under an event name, subscribes the action on the Android main thread, and records both the
 * subscription and the subject. clear disposes the subscriptions, unregisters each subject and
 * nulls the fields, so a later add starts over.
 */
package com.dalbelio.talsazo.utils.rx;

import androidx.collection.ArrayMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class RxManager {
    public RxBus mRxBus;
    private ArrayMap<Observable<?>, String> observables;
    private CompositeDisposable disposables;

    public RxManager() {}

    public <T> void add(String eventName, Consumer<T> action) {
        // The fields are null before the first add and after clear, so this rebuilds them lazily;
        // an existing disposables container made by add(Disposable) is kept.
        if (observables == null||mRxBus==null) {
            observables = new ArrayMap<>();
            mRxBus = RxBus.get();
            if (disposables == null) disposables = new CompositeDisposable();
        }
        Observable<T> observable = mRxBus.register(eventName);
        // Keyed by observable, so clear() unregisters each one, also several under the same name.
        observables.put(observable, eventName);
        disposables.add(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }
    /**
     * Lets outside subscriptions be disposed by the same clear call.
     */
    public <T> void add(Disposable disposable) {
        if(disposables==null){
            disposables=new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clear() {
        if (disposables != null) {
            // Disposing first stops the actions before their subjects are removed from the bus.
            disposables.clear();
        }
        if (observables != null) {
            for (Map.Entry<Observable<?>, String> entry : observables.entrySet()) {
                mRxBus.unregister(entry.getValue(), entry.getKey());
            }
            observables.clear();
        }
        observables=null;
        mRxBus=null;
        disposables=null;
    }

    public void post(Object tag, Object content) {
        if(mRxBus==null){
            mRxBus=RxBus.get();
        }
        mRxBus.post(tag, content);
    }
    public void post(Object tag) {
        if(mRxBus==null){
            mRxBus=RxBus.get();
        }
        // With one argument this resolves to RxBus.post(content), so the tag itself is sent as the
        // content under the bus's default tag.
        mRxBus.post(tag);
    }

}
