/*
 * Records a chosen playlist popup menu entry and, optionally, the item it targets.
 */
package org.valnoria.media.event;

import javax.annotation.Nullable;

public class PlayListPopupItemSelectedEvent {

    /**
     * Boxed Long so that the absence of an item can be given as null.
     */
    private final Long itemId;
    private final int menuItemId;

    public PlayListPopupItemSelectedEvent(Long itemId, int menuItemId) {
        this.itemId = itemId;
        this.menuItemId = menuItemId;
    }

    @Nullable
    public Long getItemId() {
        return itemId;
    }

    public int getMenuItemId() {
        return menuItemId;
    }
}
