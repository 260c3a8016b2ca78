/*
 * Hosts the about content in a single container. onCreate injects prefs and the about helper, sets
 * up the toolbar with an up arrow, and asks the helper to place the about fragment with this
 * activity as its listener. The click callbacks come back with a count and switch the developer
 * flag in Prefs, each showing a toast only when the flag actually changes.
 */
package org.valnoria.media.ui.mobile.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.util.AboutUtil;
import org.valnoria.mobile.about.AboutFragment;

/**
 * The about screen (terms, privacy, acknowledgements). Tapping the version seven times turns the
 * developer mode on; a long press turns it off.
 */
public class AboutActivity extends AppCompatActivity implements AboutFragment.DevModeListener {

    static final int DEV_MODE_CLICKS = 7;

    @Inject Prefs prefs;
    @Inject AboutUtil aboutUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.get().inject(this);
        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // On recreation the fragment manager restores the fragment itself, so loading it again
        // would add a second copy.
        if (savedInstanceState == null) {
            aboutUtil.loadAboutFragment(getSupportFragmentManager(), this, R.id.container);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(int count) {
        // The second test keeps later taps, the eighth and beyond, from setting the flag again and
        // repeating the toast.
        if (count >= DEV_MODE_CLICKS && !prefs.isDevModeEnabled()) {
            prefs.setDevModeEnabled(true);
            Toast.makeText(this, R.string.about_dev_mode_on, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onLongClick(int count) {
        if (prefs.isDevModeEnabled()) {
            prefs.setDevModeEnabled(false);
            Toast.makeText(this, R.string.about_dev_mode_off, Toast.LENGTH_SHORT).show();
            // True marks the long press as handled; when the mode is already off it is left
            // unhandled.
            return true;
        }
        return false;
    }
}
