// Stand-in for Google Play services (a service that is not rebuilt here): a request whose result is
// already known; the callback gets it as soon as it is set.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        // Calls back inside this call; Play services post the result to the main looper.
        callback.onResult(result);
    }
}
