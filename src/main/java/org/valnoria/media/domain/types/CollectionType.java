/*
 * Groups item types into the collections the library shows. getType folds both live-stream types
 * into LIVE and anything unmatched into UNKNOWN, while toItemType maps back the other way.
 */
package org.valnoria.media.domain.types;

/**
 * Media types shown as a Collection by the media library
 */
public enum CollectionType {
    UNKNOWN,
    // possible collection types
    FEATURE,
    AUDIO,
    VIDEO,
    LIVE, // default: AUDIO_LIVE_STREAM AND VIDEO_LIVE_STREAM
    TEXT,
    IMAGE,
    EVENT,
    // possible non-collection types
    PRODUCT,
    SETTINGS;

    public static CollectionType getType(ItemType itemType) {
        // No item type yields FEATURE, and a null itemType throws NullPointerException at the
        // switch.
        switch (itemType) {
            case AUDIO:
                return AUDIO;
            case VIDEO:
                return VIDEO;

            case AUDIO_LIVE_STREAM:
            case VIDEO_LIVE_STREAM:
                return LIVE;

            case TEXT:
                return TEXT;
            case IMAGE:
                return IMAGE;
            case EVENT:
                return EVENT;

            // more
            case PRODUCT:
                return PRODUCT;
            case SETTINGS:
                return SETTINGS;
        }

        return UNKNOWN;
    }

    public ItemType toItemType() {
        // LIVE and FEATURE have no case, so both map to ItemType.UNKNOWN, and LIVE does not map
        // back to either live-stream type.
        switch (this) {

            case AUDIO:
                return ItemType.AUDIO;
            case VIDEO:
                return ItemType.VIDEO;

            case TEXT:
                return ItemType.TEXT;
            case IMAGE:
                return ItemType.IMAGE;
            case EVENT:
                return ItemType.EVENT;

            // more
            case PRODUCT:
                return ItemType.PRODUCT;
            case SETTINGS:
                return ItemType.SETTINGS;
        }

        return ItemType.UNKNOWN;
    }

}
