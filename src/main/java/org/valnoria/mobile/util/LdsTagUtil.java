package org.valnoria.mobile.util;

/**
 * Written from its callers: log/fragment tags made of a prefix and a class name, cut to the 23
 * characters that Android allows for a log tag.
 */
public final class LdsTagUtil {
    public static final int MAX_TAG_LENGTH = 23;

    private LdsTagUtil() {
    }

    public static String createTag(String prefix, Class<?> c) {
        String tag = prefix + c.getSimpleName();
        if (tag.length() > MAX_TAG_LENGTH) {
            // The cut keeps the first 23 characters. For example, "Lds" plus
            // "StreamingServiceActivity" (27 characters) becomes "LdsStreamingServiceActi".
            tag = tag.substring(0, MAX_TAG_LENGTH);
        }
        return tag;
    }
}
