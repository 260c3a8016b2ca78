/*
 * Holds a single history map reference, fixed at construction and returned unchanged by the
 * getter.
 */
package org.valnoria.media.event;

import org.valnoria.media.domain.map.HistoryMap;

public class HistoryMapSelectedEvent {

    private final HistoryMap historyMap;

    public HistoryMapSelectedEvent(HistoryMap historyMap) {
        this.historyMap = historyMap;
    }

    public HistoryMap getHistoryMap() {
        return historyMap;
    }
}
