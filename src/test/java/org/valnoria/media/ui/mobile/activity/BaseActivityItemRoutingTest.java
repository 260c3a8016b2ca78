/*
 * Builds BaseActivity without running its lifecycle, calls startItemActivity for five item types,
 * and reads each intent from the activity's shadow. For every route it checks the target class and
 * the item, language and collection ids in the extras. SETTINGS is expected to start no activity.
 */
package org.valnoria.media.ui.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.valnoria.media.domain.types.ItemType;

/**
 * An item opens the screen of its type, with the ids the screen reads; a type without a screen
 * opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityItemRoutingTest {

    @Test
    public void eachItemTypeOpensItsScreen() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).get();
        Object[][] routes = {
                {ItemType.TEXT, ArticleActivity.class},
                {ItemType.VIDEO_LIVE_STREAM, VideoActivity.class},
                {ItemType.IMAGE, ImageViewerActivity.class},
                {ItemType.EVENT, EventActivity.class},
                {ItemType.PRODUCT, ProductActivity.class},
        };
        for (Object[] route : routes) {
            // The argument order is language, item and collection, as the assertions show: 7 goes
            // to EXTRA_LANGUAGE_ID, 42 to EXTRA_ITEM_ID and 3 to EXTRA_COLLECTION_ID.
            activity.startItemActivity((ItemType) route[0], 7L, 42L, 3L);
            // getNextStartedActivity takes the intent off the shadow's queue. Each pass therefore
            // sees only its own start, and the null check after the loop is not met by an earlier
            // intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            // The ArticleActivity extra keys are used for every target, so all five screens are
            // expected to read these same keys.
            assertEquals(42L, intent.getLongExtra(ArticleActivity.EXTRA_ITEM_ID, -1));
            assertEquals(7L, intent.getLongExtra(ArticleActivity.EXTRA_LANGUAGE_ID, -1));
            assertEquals(3L, intent.getLongExtra(ArticleActivity.EXTRA_COLLECTION_ID, -1));
        }

        activity.startItemActivity(ItemType.SETTINGS, 7L, 42L, 3L);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
