/*
 * Exposes its outcome through a public final field rather than a getter.
 */
package org.valnoria.media.event;

public class SubscribeResultEvent {
    public final boolean successful;

    public SubscribeResultEvent(boolean successful) {
        this.successful = successful;
    }
}
