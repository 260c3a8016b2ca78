/*
 * Lists item types along with the catalog item_type table that stores them. The numeric id
 * constants and the seed rows in CREATE_TABLE tie each stored type to an enum value, and static
 * lookups convert between enum, id and display name. getType and getId translate through the id
 * constants rather than the ordinal. The name map and list are filled once in the static block.
 * ABOUT, ACKNOWLEDGEMENTS and OTHER_APPS exist only in code, with no id constant, row or name.
 */
package org.valnoria.media.domain.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.valnoria.media.R;

/**
 * ItemType static class. (typically, only use or map actual media types, not Virtual Item Types)
 */
public enum ItemType {
    // table data
    UNKNOWN,
    AUDIO,
    VIDEO,
    AUDIO_LIVE_STREAM,
    VIDEO_LIVE_STREAM,
    TEXT,
    IMAGE,
    EVENT,
    PRODUCT,
    SETTINGS,

    // Virtual Item Types (before/after table static data)
    ABOUT,
    ACKNOWLEDGEMENTS,
    OTHER_APPS;

    /***************************************************************************
        Table static data
     ***************************************************************************/

    public static final String DATABASE = "catalog";

    public static final String TABLE = "item_type";
    public static final String FULL_TABLE = DATABASE + "." + TABLE;

    public static final String PRIMARY_KEY_COLUMN = "_id";

    // Columns
    public static final String C_ID = "_id";
    public static final String C_NAME = "NAME";

    // qualified/full columns
    public static final String FULL_C_ID = TABLE + "." + C_ID;
    public static final String FULL_C_NAME = TABLE + "." + C_NAME;

    // special case, don't iterate this enum and get the id. use consts (same ordinal, but use this to be explicit)
    public static final long UNKNOWN_ID                 = 0;
    /**
     * These ids match the enum ordinals from UNKNOWN to SETTINGS, but the lookups go through the
     * constants, so reordering the enum does not change the stored ids.
     */
    public static final long AUDIO_ID                   = 1;
    public static final long VIDEO_ID                   = 2;
    public static final long AUDIO_LIVE_STREAM_ID       = 3;
    public static final long VIDEO_LIVE_STREAM_ID       = 4;
    public static final long TEXT_ID                    = 5;
    public static final long IMAGE_ID                   = 6;
    public static final long EVENT_ID                   = 7;
    public static final long PRODUCT_ID                 = 8;
    public static final long SETTINGS_ID                = 9;

    /**
     * One string holds the table creation and ten seed inserts with explicit ids, so stored rows
     * carry the same ids as the constants above; UNIQUE on NAME rejects a second row with the same
     * name.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
            + C_ID + " INTEGER PRIMARY KEY  AUTOINCREMENT,"
            + C_NAME + " TEXT NOT NULL,"

            + "UNIQUE(" + C_NAME + ")"    // no duplicate names
            + ");"

            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + UNKNOWN_ID + ", 'Unknown');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + AUDIO_ID + ", 'Audio');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + VIDEO_ID + ", 'Video');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + AUDIO_LIVE_STREAM_ID + ", 'Audio Live Stream');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + VIDEO_LIVE_STREAM_ID + ", 'Video Live Stream');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + TEXT_ID + ", 'Text');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + IMAGE_ID + ", 'Image');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + EVENT_ID + ", 'Event');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + PRODUCT_ID + ", 'Product');"
            + "INSERT INTO " + TABLE + " (" + C_ID + ", " + C_NAME + ") VALUES (" + SETTINGS_ID + ", 'Settings');"
            ;

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE + ";";

    /***************************************************************************
     Static data
     ***************************************************************************/

    // NOTE: table static data lists must be in the same order and only contain the same valid values as above list
    private static Map<ItemType, String> enumStringMap = new EnumMap<ItemType, String>(ItemType.class);
    /**
     * Filled in the same order as the ids, so each name's list index equals its id: index 0 is
     * Unknown and index 9 is Settings.
     */
    private static List<String> stringList = new ArrayList<String>();
    static {
        // ITEM TYPE
        enumStringMap.put(ItemType.UNKNOWN, "Unknown");
        stringList.add("Unknown");
        enumStringMap.put(ItemType.AUDIO, "Audio");
        stringList.add("Audio");
        enumStringMap.put(ItemType.VIDEO, "Video");
        stringList.add("Video");
        enumStringMap.put(ItemType.AUDIO_LIVE_STREAM, "Audio Live Stream");
        stringList.add("Audio Live Stream");
        enumStringMap.put(ItemType.VIDEO_LIVE_STREAM, "Video Live Stream");
        stringList.add("Video Live Stream");
        enumStringMap.put(ItemType.TEXT, "Text");
        stringList.add("Text");
        enumStringMap.put(ItemType.IMAGE, "Image");
        stringList.add("Image");
        enumStringMap.put(ItemType.EVENT, "Event");
        stringList.add("Event");
        enumStringMap.put(ItemType.PRODUCT, "Product");
        stringList.add("Product");
        enumStringMap.put(ItemType.SETTINGS, "Settings");
        stringList.add("Settings");
    }

    /***************************************************************************
     Utility methods
     ***************************************************************************/

    public static List<String> getList() {
        // Wraps the list in a read-only view, so callers see the names in id order but cannot add
        // or remove entries.
        return Collections.unmodifiableList(stringList);
    }

    public static long getId(ItemType mediaType) {
        // UNKNOWN and the virtual types fall to the default branch and give 0, so
        // getType(getId(ABOUT)) is UNKNOWN, not ABOUT; a null argument throws NullPointerException
        // at the switch.
        switch (mediaType) {
            case AUDIO: return AUDIO_ID;
            case VIDEO: return VIDEO_ID;
            case AUDIO_LIVE_STREAM: return AUDIO_LIVE_STREAM_ID;
            case VIDEO_LIVE_STREAM: return VIDEO_LIVE_STREAM_ID;
            case TEXT: return TEXT_ID;
            case IMAGE: return IMAGE_ID;
            case EVENT: return EVENT_ID;
            case PRODUCT: return PRODUCT_ID;
            case SETTINGS: return SETTINGS_ID;

            case UNKNOWN:
            default:
                return UNKNOWN_ID;
        }
    }

    public static ItemType getType(long id) {
        // The cast keeps only the low 32 bits, so 4294967297 becomes 1 and returns AUDIO; negative
        // or unknown ids return UNKNOWN.
        switch ((int)id) {
            case (int) AUDIO_ID: return AUDIO;
            case (int) VIDEO_ID: return VIDEO;
            case (int) AUDIO_LIVE_STREAM_ID: return AUDIO_LIVE_STREAM;
            case (int) VIDEO_LIVE_STREAM_ID: return VIDEO_LIVE_STREAM;
            case (int) TEXT_ID: return TEXT;
            case (int) IMAGE_ID: return IMAGE;
            case (int) EVENT_ID: return EVENT;
            case (int) PRODUCT_ID: return PRODUCT;
            case (int) SETTINGS_ID: return SETTINGS;

            case (int) UNKNOWN_ID:
            default:
                return UNKNOWN;
        }
    }

    public static String getString(ItemType key) {
        // EnumMap returns null for a type with no entry, so ABOUT, ACKNOWLEDGEMENTS and OTHER_APPS
        // give null.
        return enumStringMap.get(key);
    }

    public static String getString(long id) {
        // Goes through getType, so any id it does not know yields Unknown rather than null.
        return getString(ItemType.getType(id));
    }

    /**
     * Returns a drawable id: the round type icon when showTypeRoundIcon is true and the plain
     * media icon otherwise. Live streams share the audio or video icons, SETTINGS ignores the
     * flag, and UNKNOWN and the virtual types return 0.
     */
    public int getMediaIconResource(boolean showTypeRoundIcon) {
        switch (this) {
            case AUDIO:
            case AUDIO_LIVE_STREAM:
                return showTypeRoundIcon ? R.drawable.ic_media_type_audio : R.drawable.ic_media_audio;

            case VIDEO:
            case VIDEO_LIVE_STREAM:
                return showTypeRoundIcon ? R.drawable.ic_media_type_video : R.drawable.ic_media_video;

            case TEXT:
                return showTypeRoundIcon ? R.drawable.ic_media_type_article : R.drawable.ic_media_article;

            case IMAGE:
                return showTypeRoundIcon ? R.drawable.ic_media_type_image : R.drawable.ic_media_image;

            case EVENT:
                return showTypeRoundIcon ? R.drawable.ic_media_type_events : R.drawable.ic_media_events;

            case PRODUCT:
                return showTypeRoundIcon ? R.drawable.ic_media_type_shop : R.drawable.ic_media_shop;

            case SETTINGS:
                return R.drawable.ic_action_info;

            case UNKNOWN:
            default:
                return 0;
        }
    }

}
