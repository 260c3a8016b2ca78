/*
 * Hosts SettingsFragment under a toolbar, and reopens the main activity when the language
 * preference changed while settings were open. onCreate saves the current language id from Prefs,
 * and onBackPressed compares it with the value at exit. The up button is routed through
 * onBackPressed, so both exits make the same check. onCreate sets the layout, injects and then
 * binds views, because setupToolbar needs abToolbar and the snapshot needs prefs.
 */
package org.valnoria.media.ui.mobile.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.prefs.Prefs;
import org.valnoria.media.ui.SettingsFragment;
import org.valnoria.media.util.TypeUtil;

public class SettingsActivity extends AppCompatActivity {

  @BindView(R.id.ab_toolbar) Toolbar abToolbar;

  @Inject Prefs prefs;
  @Inject TypeUtil typeUtil;
  @Inject InternalIntents internalIntents;

  /**
   * Taken anew on every onCreate, including re-creation. The comparison is therefore against the
   * value at the latest creation.
   */
  private long languageId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_settings);
    Injector.get().inject(this);
    // Must follow setContentView, since binding looks up R.id.ab_toolbar in the inflated layout.
    ButterKnife.bind(this);

    getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, SettingsFragment.newInstance()).commit();

    languageId = prefs.getLanguageId();

    setupToolbar();
    updateActionBarColor();
  }

  @Override
  public void onBackPressed() {
    // Example: languageId 1 at creation and 1 at exit leads to a normal back press. If the user
    // switched to 2, main activity starts and this one finishes.
    if (languageId == prefs.getLanguageId()) {
      super.onBackPressed();
    } else {
      // If the language changed, restart from the main activity
      internalIntents.startMainActivity(this);
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {

      case android.R.id.home:
        // Sends up through the back logic, so a language change also restarts from main when the
        // user leaves by the toolbar.
        onBackPressed();
        handled = true;
        break;

      default:
        handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  protected void setupToolbar() {
    setSupportActionBar(abToolbar);
    setTitle(R.string.app_name);
    final ActionBar ab = getSupportActionBar();
    // getSupportActionBar can return null, so the home settings are applied only when a bar
    // exists.
    if (ab != null) {
      ab.setHomeButtonEnabled(true);
      ab.setDisplayHomeAsUpEnabled(true);
    }
  }

  private void updateActionBarColor() {
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      // The bar color comes from typeUtil for CollectionType.UNKNOWN, since no collection applies
      // on this screen.
      ab.setBackgroundDrawable(new ColorDrawable(typeUtil.getActionBarColor(CollectionType.UNKNOWN)));
      ab.setDisplayShowTitleEnabled(true);
    }
  }
}
