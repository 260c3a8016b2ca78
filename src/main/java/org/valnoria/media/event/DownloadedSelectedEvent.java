/*
 * Wraps one download map, set once in the constructor and handed back by its only getter.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.map.DownloadMap;

public class DownloadedSelectedEvent {

    private final DownloadMap downloadMap;

    public DownloadedSelectedEvent(DownloadMap downloadMap) {
        this.downloadMap = downloadMap;
    }

    public DownloadMap getDownloadMap() {
        return downloadMap;
    }

}
