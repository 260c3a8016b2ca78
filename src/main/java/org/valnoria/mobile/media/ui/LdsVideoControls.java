/*
 * Video controls that also listen for cast session events through an optional cast helper. The
 * listener is registered when the view is attached to a window and unregistered when it is
 * detached. When a cast device connects, the inherited progress poller is stopped. The helper must
 * be supplied through the two-argument constructor or setLdsCast before attachment, or no listener
 * is registered for that attachment.
 */
package org.valnoria.mobile.media.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile;

import org.valnoria.mobile.media.cast.LdsCast;
import org.valnoria.mobile.media.cast.LdsCastSessionListener;

public class LdsVideoControls extends VideoControlsMobile {

    /**
     * Created once in init by every constructor, so the same instance is registered and
     * unregistered.
     */
    protected CastSessionCallbacks castSessionCallbacks;
    /**
     * May stay null; all cast handling is then skipped.
     */
    protected LdsCast ldsCast;

    public LdsVideoControls(Context context) {
        super(context);
        init();
    }

    public LdsVideoControls(Context context, LdsCast ldsCast) {
        super(context);
        this.ldsCast = ldsCast;
        init();
    }

    public LdsVideoControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LdsVideoControls(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public LdsVideoControls(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init() {
        castSessionCallbacks = new CastSessionCallbacks();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers with whichever helper is set at attach time.
        if (ldsCast != null) {
            ldsCast.registerCastSessionListener(castSessionCallbacks);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (ldsCast != null) {
            ldsCast.unregisterCastSessionListener(castSessionCallbacks);
        }
    }

    /**
     * Takes effect at the next attach. If this is called while attached, the next detach
     * unregisters from the new helper rather than the one registered earlier.
     */
    public void setLdsCast(LdsCast ldsCast) {
        this.ldsCast = ldsCast;
    }

    protected class CastSessionCallbacks extends LdsCastSessionListener {

        @Override
        public void onCastDeviceConnected(boolean resumed) {
            // The resumed flag is not checked, so fresh and resumed sessions both stop the poller.
            progressPollRepeater.stop();
        }

    }

}
