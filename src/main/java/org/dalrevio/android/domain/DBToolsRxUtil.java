package org.dalrevio.android.domain;

import rx.Observable;
import rx.functions.Func0;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls.
 */
public final class DBToolsRxUtil {
    private DBToolsRxUtil() {
    }

    /** An Observable that runs the query when subscribed to (on the subscriber's scheduler) and emits its one result. */
    public static <T> Observable<T> just(final Func0<T> query) {
        // defer postpones the query until each subscription, so every subscriber runs it again and
        // gets fresh rows.
        return Observable.defer(() -> Observable.just(query.call()));
    }
}
