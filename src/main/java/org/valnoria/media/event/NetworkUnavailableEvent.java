/*
 * Has no state; its type alone is what it conveys.
 */
package org.valnoria.media.event;

public class NetworkUnavailableEvent {

    public NetworkUnavailableEvent() {
    }

}
