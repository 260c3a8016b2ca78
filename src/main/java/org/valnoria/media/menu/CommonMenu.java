/*
 * Handles the options-menu entries that several activities share. An activity passes in its
 * selected MenuItem, and the menu either opens one of three screens through the injected intents
 * helper or sends feedback. Both injected fields must be set before the first call.
 */
package org.valnoria.media.menu;

import android.app.Activity;
import android.view.MenuItem;

import javax.inject.Inject;

import org.valnoria.media.InternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.util.RequestFeedback;

public class CommonMenu
{
    @Inject InternalIntents internalIntents;
    @Inject RequestFeedback requestFeedback;

    @Inject
    public CommonMenu() {}

    /**
     * Returns true when the item id matches one of the four shared entries, so the calling
     * activity can stop its own handling. Any other id starts nothing and returns false, so the
     * activity can fall back to its own logic.
     */
    public boolean onOptionsItemSelected(Activity activity, MenuItem item)
    {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_history:
                internalIntents.startHistoryActivity(activity);
                break;
            case R.id.menu_downloads:
                internalIntents.startDownloadsActivity(activity);
                break;
            case R.id.menu_settings:
                internalIntents.startSettingsActivity(activity);
                break;
            case R.id.menu_request_feedback:
                requestFeedback.send(activity);
                break;
            default:
                handled = false;
        }
        return handled;
    }
}
