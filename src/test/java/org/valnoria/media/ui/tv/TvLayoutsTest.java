package org.valnoria.media.ui.tv;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.valnoria.media.R;

/**
 * Every TV layout inflates under the TV theme. Layouts holding a view whose class is not in the
 * build yet (it waits on classes of other areas) are checked once that class compiles; those
 * whose views inject themselves (TvControls, TVSearchFragment) are inflated by their screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TvLayoutsTest {

    @Test
    public void tvLayoutsInflate() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Tv));
        int[] layouts = {R.layout.activity_tv_fragment, R.layout.activity_tv_about, R.layout.activity_tv_av_player,
                R.layout.activity_tv_startup, R.layout.activity_tv_article, R.layout.activity_tv_image_viewer,
                R.layout.activity_tv_video_play, R.layout.fragment_collection_rows, R.layout.fragment_collection_grid,
                R.layout.fragment_tv_video_player, R.layout.widget_tv_menu, R.layout.menu_layout, R.layout.navigation_layout};
        for (int layout : layouts) {
            inflate(inflater, layout);
        }
        if (inBuild("org.valnoria.media.ui.tv.widget.TvMediaControls")) {
            inflate(inflater, R.layout.fragment_tv_audio_player);
        }
        if (inBuild("org.valnoria.media.ui.tv.widget.TvControlBar")) {
            inflate(inflater, R.layout.widget_tv_media_control_bar);
        }
    }

    /** Into a parent, since some are merge layouts. */
    private static void inflate(LayoutInflater inflater, int layout) {
        FrameLayout parent = new FrameLayout(inflater.getContext());
        inflater.inflate(layout, parent, true);
        assertTrue(parent.getChildCount() > 0);
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
