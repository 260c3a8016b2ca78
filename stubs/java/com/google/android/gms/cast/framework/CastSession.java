// Stand-in for the Google Cast SDK (a service that is not rebuilt here): no cast device is ever
// connected, so no session is ever made and none has a media client.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    CastSession() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return null;
    }
}
