/*
 * Replacement for the unserved PlaylistCore 1.x library (com.devbrackets.android.playlistcore):
 * only the members this app calls, written from the callers' needs.
 */
package com.devbrackets.android.playlistcore.api;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * An audio player the service owns: it is given the item's URI and prepared by the service.
 */
public interface AudioPlayerApi extends MediaPlayerApi {
    void setAudioStreamType(int streamType);

    void setWakeMode(@NonNull Context context, int mode);

    void setDataSource(@NonNull Context context, @NonNull Uri uri);

    void prepareAsync();
}
