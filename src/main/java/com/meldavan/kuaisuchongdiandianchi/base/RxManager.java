package com.meldavan.kuaisuchongdiandianchi.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Named events shared by every screen: post(name, value) reaches each on(name, ...) of every
 * RxManager, in any activity. Each screen holds one and clears it when it is destroyed.
 */
public class RxManager {
    private static final Subject<Object[]> bus = PublishSubject.<Object[]>create().toSerialized();

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void on(final String eventName, final Consumer<Object> consumer) {
        disposables.add(bus.filter(new Predicate<Object[]>() {
            @Override
            public boolean test(Object[] event) {
                return eventName.equals(event[0]);
            }
        }).subscribe(new Consumer<Object[]>() {
            @Override
            public void accept(Object[] event) throws Exception {
                consumer.accept(event[1]);
            }
        }));
    }

    public void post(String eventName, Object value) {
        bus.onNext(new Object[]{eventName, value});
    }

    public void clear() {
        disposables.clear();
    }
}
