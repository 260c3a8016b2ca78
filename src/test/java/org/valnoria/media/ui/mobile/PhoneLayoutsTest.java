/*
 * Inflates every layout in LAYOUTS with an inflater themed Theme_Phone over the running
 * application, which is the manifest's App because no @Config replaces it. A missing theme
 * attribute or a custom view that fails to build makes the inflation throw, which fails the test.
 * A last check confirms that the two-item featured row holds MediaCard views.
 */
package org.valnoria.media.ui.mobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.media.R;

/**
 * Every layout of the phone screens inflates with the phone theme, with the views the code binds,
 * under the manifest's App (the mini player of activity_base takes its parts from the program's graph).
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLayoutsTest {

    /**
     * A phone layout added to this array gets the same inflation check. The array is walked in
     * order, and the first failure ends the test.
     */
    private static final int[] LAYOUTS = {
            R.layout.activity_about, R.layout.activity_av, R.layout.activity_settings, R.layout.activity_startup,
            R.layout.dialog_newsletter_subscribe, R.layout.dialog_playlist,
            R.layout.fragment_article, R.layout.fragment_audio_player, R.layout.fragment_collection_list,
            R.layout.fragment_downloads, R.layout.fragment_event, R.layout.fragment_event_list,
            R.layout.fragment_feature_list, R.layout.fragment_history, R.layout.fragment_image_pager,
            R.layout.fragment_media_list, R.layout.fragment_play_list, R.layout.fragment_playlist_collection,
            R.layout.fragment_product, R.layout.fragment_root, R.layout.fragment_search, R.layout.fragment_video,
            R.layout.fragment_video_player, R.layout.fragment_youtube,
            R.layout.grid_item_collection_card, R.layout.grid_item_downloads, R.layout.grid_item_history,
            R.layout.grid_item_live_media_card, R.layout.grid_item_product, R.layout.grid_item_search,
            R.layout.grid_row_first_item, R.layout.grid_row_four_item, R.layout.grid_row_one_item,
            R.layout.grid_row_three_item_a, R.layout.grid_row_three_item_b, R.layout.grid_row_two_item,
            R.layout.header_sticky_event, R.layout.header_sticky_general, R.layout.header_sticky_purchase,
            R.layout.list_item_downloads, R.layout.list_item_event, R.layout.list_item_history, R.layout.list_item_media,
            R.layout.list_item_playlist_header, R.layout.list_item_playlist_item, R.layout.list_item_purchase_product,
            R.layout.widget_collection_card, R.layout.widget_live_media_card, R.layout.widget_media_card_horizontal,
            R.layout.widget_media_card_vertical, R.layout.widget_media_playback_controls, R.layout.dialog_purchase,
            R.layout.activity_base,
    };

    @Test
    public void everyPhoneLayoutInflates() {
        // The ContextThemeWrapper makes theme attribute references resolve against Theme_Phone,
        // whatever theme the application itself carries.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Phone));
        // The parent gives each root the FrameLayout's layout params. With attachToRoot false, no
        // view is added to it, so the parent never collects children across the loop.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        for (int layout : LAYOUTS) {
            assertNotNull(inflater.inflate(layout, parent, false));
        }
        // the cards bind their own parts: the featured row holds working media cards
        assertTrue(inflater.inflate(R.layout.grid_row_two_item, parent, false).findViewById(R.id.feature_2)
                instanceof org.valnoria.media.ui.mobile.widget.MediaCard);
    }
}
