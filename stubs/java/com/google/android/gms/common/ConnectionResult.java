// Stand-in for Google Play services (a service that is not rebuilt here): only the result code
// this app compares against.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
