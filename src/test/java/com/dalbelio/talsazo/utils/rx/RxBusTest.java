/*
 * Checks RxManager. A post that carries only an event reaches a subscriber added under the empty
 * tag, even when posted through a different RxManager instance. clear disposes a Disposable that
 * was added before any event was posted.
 */
package com.dalbelio.talsazo.utils.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalbelio.talsazo.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class RxBusTest extends AppTestBase {

    @Test
    public void onePartPostReachesTheEmptyTag() {
        List<Object> got = new ArrayList<>();
        // The post below goes through a second manager, so delivery must pass through state the
        // instances share.
        new RxManager().add("", got::add);
        new RxManager().post("hello");
        // idleFor(0) runs the queued delivery before the list is checked.
        idleFor(0);
        assertEquals(List.of("hello"), got);
    }

    @Test
    public void clearDisposesWhatWasAddedBeforeAnEvent() {
        RxManager manager = new RxManager();
        Disposable first = Observable.never().subscribe();
        manager.add(first);
        manager.add("USER_INFO", o -> {});
        manager.clear();
        assertTrue(first.isDisposed());
    }
}
