package org.valnoria.media.event;

/**
 * Asks the App to show a toast: either a text or, when the text is null, a string resource.
 */
public class ToastEvent {

    private final String message;
    private final int stringId;
    private final boolean lengthShort;

    public ToastEvent(String message, boolean lengthShort) {
        this.message = message;
        // Zero means "no resource"; Android never assigns zero as a resource id.
        this.stringId = 0;
        this.lengthShort = lengthShort;
    }

    public ToastEvent(int stringId, boolean lengthShort) {
        // The null message is what tells the receiver to use stringId instead.
        this.message = null;
        this.stringId = stringId;
        this.lengthShort = lengthShort;
    }

    public String getMessage() {
        return message;
    }

    public int getStringId() {
        return stringId;
    }

    public boolean isLengthShort() {
        return lengthShort;
    }
}
