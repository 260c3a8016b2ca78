/*
 * Static checks that sort item types into audio or video, counting each live-stream variant
 * together with its plain type, plus a video check on integer media types.
 */
package org.valnoria.media.util;

import org.valnoria.media.domain.types.ItemType;

public class ItemTypeUtil {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private ItemTypeUtil() {
    }

    public static boolean isAudio(ItemType itemType) {
        return itemType == ItemType.AUDIO || itemType == ItemType.AUDIO_LIVE_STREAM;
    }

    public static boolean isVideo(ItemType itemType) {
        return itemType == ItemType.VIDEO || itemType == ItemType.VIDEO_LIVE_STREAM;
    }

    // media types 2 and 3 are the video ones
    public static boolean isVideo(int mediaType) {
        return mediaType == 2 || mediaType == 3;
    }

}
