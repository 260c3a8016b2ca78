package org.valnoria.media.util;

import android.util.Patterns;

/**
 * String helpers of the program: emptiness checks, digit check, e-mail check and the
 * selection-argument arrays that the database managers pass with their "?" placeholders.
 */
public class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when the text is null, empty or only whitespace.
     */
    public static boolean isBlank(String text) {
        // trim() removes only characters up to the space character, so a non-breaking space counts
        // as content.
        return text == null || text.trim().length() == 0;
    }

    /**
     * True only for a non-empty run of the digits 0-9 (so the text can be given to Long.parseLong).
     */
    public static boolean isDigitsOnly(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only the ASCII digits pass; digits from other scripts make this false.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmailValid(String email) {
        return !isBlank(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * One string per value, in order, for the "?" placeholders of a selection.
     */
    public static String[] getQueryArgs(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // A null value becomes the text "null", not an SQL NULL. No values give an empty
            // array.
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }
}
