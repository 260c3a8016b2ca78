package org.valnoria.media.domain.types;

/**
 * LayerType static class. Layers define the type of content being seen in the view.
 */
public enum LayerType {
    /**
     * Kind of content a view shows.
     */
    COLLECTION,
    PLAY_LIST,
    ITEM,
    HISTORY;
}
