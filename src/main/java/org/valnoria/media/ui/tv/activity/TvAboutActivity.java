package org.valnoria.media.ui.tv.activity;

import android.os.Bundle;
import android.widget.Toast;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.AboutUtil;
import org.valnoria.mobile.about.AboutFragment;

/**
 * TV settings screen for the ABOUT, ACKNOWLEDGEMENTS and OTHER_APPS cards: the about screen (whose
 * version taps turn on developer mode) or the list of featured apps.
 */
public class TvAboutActivity extends BaseTvActivity {

    /**
     * Carries an ItemType. OTHER_APPS opens the app list, and any other value, or none, opens the
     * about screen.
     */
    public static final String EXTRA_ITEM_TYPE = "EXTRA_ITEM_TYPE";

    /**
     * Taps on the version that turn developer mode on.
     */
    static final int DEV_MODE_CLICK_COUNT = 7;

    @Inject Prefs prefs;
    @Inject AboutUtil aboutUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_about);
        Injector.get().inject(this);

        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            // A missing extra gives null, which falls to the about-screen branch just like ABOUT
            // and ACKNOWLEDGEMENTS.
            ItemType itemType = (ItemType) getIntent().getSerializableExtra(EXTRA_ITEM_TYPE);
            if (itemType == ItemType.OTHER_APPS) {
                aboutUtil.loadAppListFragment(getSupportFragmentManager(), R.id.content);
            } else {
                // The listener reads prefs from this activity, so injection must come before this
                // line.
                aboutUtil.loadAboutFragment(getSupportFragmentManager(), new DevModeListener(), R.id.content);
            }
        }
    }

    class DevModeListener implements AboutFragment.DevModeListener {
        @Override
        public void onClick(int count) {
            // Only the seventh tap counts, and only while dev mode is off, so the toast appears
            // just once, on the tap that turns it on.
            if (count == DEV_MODE_CLICK_COUNT && !prefs.isDevModeEnabled()) {
                prefs.setDevModeEnabled(true);
                Toast.makeText(TvAboutActivity.this, R.string.tv_dev_mode_enabled, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public boolean onLongClick(int count) {
            // Long presses never change dev mode.
            return false;
        }
    }
}
