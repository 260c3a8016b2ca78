/*
 * Base class for one-shot background work. execute wraps run in an Observable, runs it on the io
 * scheduler, and delivers its single result to onResult on the Android main thread. Errors go to
 * onSubscribeError, which logs them, and completion unsubscribes. Subclasses can override the two
 * scheduler getters and the error and completion hooks.
 */
package org.valnoria.mobile.task;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public abstract class RxTask<T> {

    //////////////////////////////////////////////////////////////////////////////////////////
    // Instance Data
    //////////////////////////////////////////////////////////////////////////////////////////

    private Subscription subscription;

    //////////////////////////////////////////////////////////////////////////////////////////
    // Abstract Methods
    //////////////////////////////////////////////////////////////////////////////////////////

    protected abstract void onResult(T result);
    /**
     * Called on the subscribe scheduler and must not touch views under the default io scheduler.
     */
    protected abstract T run();

    //////////////////////////////////////////////////////////////////////////////////////////
    // Helper Methods
    //////////////////////////////////////////////////////////////////////////////////////////

    public Subscription execute() {
        // Each call replaces the stored subscription, so unSubscribe afterwards affects only the
        // latest run.
        subscription = createObservable()
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObservableScheduler())
                .subscribe(createSubscription());

        return subscription;
    }

    public void unSubscribe() {
        // Guards against a call before execute and against unsubscribing twice.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Observable<T> createObservable() {
        // fromCallable defers run until subscription and routes any exception it throws to
        // onError. A null result, as from a Void task, is still delivered to onResult.
        return Observable.fromCallable(new Func0<T>() {
            @Override
            public T call() {
                return run();
            }
        });
    }

    private Subscriber<T> createSubscription() {
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {
                onSubscribeCompleted();
            }

            @Override
            public void onError(Throwable e) {
                onSubscribeError(e);
            }

            @Override
            public void onNext(T result) {
                // Runs on the observe scheduler, which is the main thread by default.
                onResult(result);
            }
        };
    }

    protected Scheduler getSubscribeScheduler() {
        // Work runs on the io scheduler unless a subclass overrides this.
        return Schedulers.io();
    }

    protected Scheduler getObservableScheduler() {
        return AndroidSchedulers.mainThread();
    }

    protected void onSubscribeError(Throwable ex) {
        Timber.e(ex, ex.getLocalizedMessage());
    }

    protected void onSubscribeCompleted() {
        // Only the completion path calls unSubscribe. onSubscribeError does not.
        unSubscribe();
    }
}
