/*
 * Holds a single color as a raw int, fixed at construction.
 */
package org.valnoria.media.event;

public class ToolbarColorChangeEvent {

    private final int color;

    public ToolbarColorChangeEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

}
