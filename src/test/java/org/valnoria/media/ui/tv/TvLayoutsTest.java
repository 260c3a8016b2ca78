/*
 * Inflates each TV layout with a LayoutInflater themed by Theme_Tv and asserts that every one adds
 * at least one child to a throwaway FrameLayout. The search layout is checked another way: the
 * test starts TvSearchActivity and looks for its fragment container. One themed inflater is built
 * first and shared by every inflate call.
 */
package org.valnoria.media.ui.tv;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.valnoria.media.R;

/** Every TV layout inflates under the TV theme, under the manifest's App (some views inject themselves). */
@RunWith(RobolectricTestRunner.class)
public class TvLayoutsTest {

    @Test
    public void tvLayoutsInflate() {
        // Wrapping the application in Theme_Tv makes the TV theme's attributes available while
        // these layouts inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Tv));
        // Adding a layout id to this array is enough to cover it. activity_tv_search is left out
        // because it holds a fragment and is checked below.
        int[] layouts = {R.layout.activity_tv_fragment, R.layout.activity_tv_about, R.layout.activity_tv_av_player,
                R.layout.activity_tv_startup, R.layout.activity_tv_article, R.layout.activity_tv_image_viewer,
                R.layout.activity_tv_video_play, R.layout.fragment_collection_rows, R.layout.fragment_collection_grid,
                R.layout.fragment_tv_video_player, R.layout.widget_tv_menu, R.layout.menu_layout, R.layout.navigation_layout,
                R.layout.fragment_tv_audio_player, R.layout.widget_tv_media_control_bar, R.layout.widget_tv_controls,
                R.layout.fragment_player_controls};
        for (int layout : layouts) {
            inflate(inflater, layout);
        }
        // activity_tv_search holds a <fragment>: its activity inflates it
        assertTrue(org.robolectric.Robolectric.setupActivity(org.valnoria.media.ui.tv.activity.TvSearchActivity.class)
                .findViewById(R.id.tv_search_fragment) != null);
    }

    /** Into a parent, since some are merge layouts. */
    private static void inflate(LayoutInflater inflater, int layout) {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // attachToRoot must be true because LayoutInflater rejects a merge layout unless it has a
        // parent to attach to. The child count then shows that something was added.
        inflater.inflate(layout, parent, true);
        assertTrue(parent.getChildCount() > 0);
    }
}
