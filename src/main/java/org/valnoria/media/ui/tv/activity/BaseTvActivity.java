/*
 * Base TV activity that fills the event bus and intent helper in onCreate and keeps itself
 * registered on the bus only between onStart and onStop. When a catalog update event arrives, it
 * shows a dialog that cannot be canceled. The dialog's positive button relaunches the startup
 * activity and finishes this one.
 */
package org.valnoria.media.ui.tv.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.event.CatalogUpdateAvailableEvent;
import org.valnoria.media.ui.tv.dialog.TvMessageDialog;

import pocketbus.Bus;
import pocketbus.Subscribe;

public class BaseTvActivity extends FragmentActivity {

    private static final String DIALOG_TAG = "DIALOG_TAG";

    @Inject Bus bus;
    @Inject InternalIntents internalIntents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before onStart, because onStart calls register on bus.
        Injector.get().inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        bus.register(this);
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop matches the registration in onStart, so a stopped
        // activity gets no events.
        bus.unregister(this);

        super.onStop();
    }

    @Subscribe
    public void handle(CatalogUpdateAvailableEvent event) {
        // consume the sticky update event
        bus.removeSticky(CatalogUpdateAvailableEvent.class);
        
        TvMessageDialog dialog = new TvMessageDialog.Builder(R.string.app_name, event.getMessage())
                .setPositiveButton(R.string.update_now)
                .setNegativeButton(R.string.not_now)
                .build();
        // Back cannot dismiss the dialog, so only its buttons close it, and only the positive
        // button has a listener here.
        dialog.setCancelable(false);
        dialog.setOnPositiveButtonListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // restart through the startup activity
                internalIntents.startTvStartupActivity(BaseTvActivity.this);
                // Finishing removes this activity, so only the freshly started startup activity
                // remains from this flow.
                finish();
                return null;
            }
        });

        dialog.show(getSupportFragmentManager(), DIALOG_TAG);
    }
}
