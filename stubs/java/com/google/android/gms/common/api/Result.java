// Stand-in for Google Play services (a service that is not rebuilt here): the result of a request,
// carrying its status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
