// Stand-in for Google Play services (a service that is not rebuilt here): receives the result of a
// request.
package com.google.android.gms.common.api;

import android.support.annotation.NonNull;

public interface ResultCallback<R extends Result> {
    void onResult(@NonNull R result);
}
