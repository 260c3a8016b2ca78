/*
 * Callback interface with two notifications: close a cursor, and report that a swap has finished.
 */
package org.valnoria.media.api;

public interface SwapListener {
    void closeCursor ();

    void swapComplete ();
}
