package org.valnoria.mobile.media.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.valnoria.mobile.media.dagger.internal.LDSMobileMediaInjector;
import org.valnoria.mobile.media.helper.ExternalDisplayHelper;

/**
 * Written from its callers (the media component injects it; ExternalDisplayHelper keeps the
 * state): receives the system's HDMI plug broadcast and records whether an external display is
 * connected, which notifies the helper's listeners.
 */
public class HdmiConnectionReceiver extends BroadcastReceiver {
    public static final String ACTION_HDMI_PLUGGED = "android.intent.action.HDMI_PLUGGED";
    public static final String EXTRA_HDMI_PLUGGED_STATE = "state";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions return before any injection happens.
        if (!ACTION_HDMI_PLUGGED.equals(intent.getAction())) {
            return;
        }

        Application application = (Application) context.getApplicationContext();
        // The component is initialised on every broadcast before inject, so it exists even when
        // this receiver is the first media code to run.
        LDSMobileMediaInjector.init(application);
        LDSMobileMediaInjector.get().inject(this);

        // A broadcast without the state extra counts as unplugged.
        boolean connected = intent.getBooleanExtra(EXTRA_HDMI_PLUGGED_STATE, false);
        ExternalDisplayHelper.getInstance(application).setExternalDisplayConnected(connected);
    }
}
