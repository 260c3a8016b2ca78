/*
 * Treats the location_stack table as a stack ordered by layer. peek reads the row with the highest
 * layer, pop reads that row and deletes it, and each push method inserts a new row one layer above
 * it. The push variants differ only in which ids, media type and LayerType they store.
 */
package org.valnoria.media.domain.udata.locationstack;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.domain.types.LayerType;
import org.valnoria.media.util.StringUtil;

@Singleton
public class LocationStackManager extends LocationStackBaseManager {

    @Inject
    public LocationStackManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    public LocationStack findByLayer(long layer) {
        return findBySelection(LocationStackConst.C_LAYER + "=?", StringUtil.getQueryArgs(Long.valueOf(layer)), null);
    }

    public LocationStack peek() {
        // No filter is applied; ordering by layer descending puts the top of the stack first.
        return findBySelection(null, null, LocationStackConst.C_LAYER + " DESC");
    }

    public LocationStack pop() {
        LocationStack top = peek();
        if (top != null) {
            // Peek and delete are separate calls, so the returned record is the one just removed;
            // on an empty table nothing is deleted and null is returned.
            delete(top);
        }
        return top;
    }

    public long pushItem(long itemId, ItemType itemType) {
        return push(itemId, null, itemType, LayerType.ITEM);
    }

    public long pushItem(long itemId, long collectionId, ItemType itemType) {
        return push(itemId, collectionId, itemType, LayerType.ITEM);
    }

    public long pushCollection(long collectionId, ItemType itemType) {
        return push(collectionId, null, itemType, LayerType.COLLECTION);
    }

    public long pushPlayList(long playListId) {
        return push(playListId, null, null, LayerType.PLAY_LIST);
    }

    public long pushHistory() {
        return push(null, null, null, LayerType.HISTORY);
    }

    private long push(Long stackId, Long secondaryStackId, ItemType itemType, LayerType layerType) {
        // Starts at 0 for an empty table; with layers 0 to 2 stored, the top is 2 and the new row
        // gets layer 3.
        long layer = 0;

        LocationStack top = peek();
        if (top != null) {
            layer = top.getLayer() + 1;
        }

        LocationStack currentLayer = new LocationStack();
        currentLayer.setStackId(stackId);
        currentLayer.setSecondaryStackId(secondaryStackId);
        // the record stores the media type by ordinal, so it must not be null
        currentLayer.setMediaType(itemType != null ? itemType : ItemType.UNKNOWN);
        currentLayer.setLayerType(layerType);
        currentLayer.setLayer(layer);
        save(currentLayer);

        return currentLayer.getLayer();
    }

}
