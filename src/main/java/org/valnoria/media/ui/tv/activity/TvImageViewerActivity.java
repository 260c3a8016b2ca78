/*
 * Builds an in-memory list of the collection's image items once, in onCreate, and keeps an index
 * into it. showImage renders the item at that index. onKeyDown moves the index by one within the
 * list's bounds. If no collection image is found, the list falls back to the single item by id; if
 * that is missing too, the screen closes before anything is shown.
 */
package org.valnoria.media.ui.tv.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.catalog.itemquery.ItemQueryManager;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.mobile.log.LdsLogger;

/**
 * TV slide show: the images of the item's collection, starting at the item; D-pad left and right
 * step through them.
 */
public class TvImageViewerActivity extends FragmentActivity {

    /**
     * Tag passed to the logger when no image can be found.
     */
    private static final String TAG = App.createTag(TvImageViewerActivity.class);

    /**
     * Read with getLongExtra, so omitted extras use the defaults set in onCreate.
     */
    public static final String EXTRA_LANGUAGE_ID = "EXTRA_LANGUAGE_ID";
    public static final String EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID";
    public static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";

    @Inject ItemQueryManager itemQueryManager;
    @Inject LdsLogger log;
    @Inject ImageUtil imageUtil;

    /**
     * images and position together form the slide state; position must stay within 0 to
     * images.size() - 1 for showImage.
     */
    private final List<ItemQuery> images = new ArrayList<>();
    private int position;
    private ImageView imageView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv_image_viewer);
        Injector.get().inject(this);

        imageView = findViewById(R.id.tv_image_view);
        titleView = findViewById(R.id.tv_image_title);

        // Defaults: language 0, collection -1, item 0.
        long languageId = getIntent().getLongExtra(EXTRA_LANGUAGE_ID, 0);
        long collectionId = getIntent().getLongExtra(EXTRA_COLLECTION_ID, -1);
        long itemId = getIntent().getLongExtra(EXTRA_ITEM_ID, 0);

        // Only IMAGE items are kept, in the order the query returns them. For example, with [IMAGE
        // 5, VIDEO 6, IMAGE 9] and item 9, the video is skipped and image 9 lands at index 1.
        for (ItemQuery itemQuery : itemQueryManager.findItemsForCollection(languageId, collectionId, Sort.DEFAULT)) {
            if (itemQuery.getType() == ItemType.IMAGE) {
                // Position is taken before the add, so it is the new element's index. If the id
                // never matches, position stays 0 and the show starts at the first image; if it
                // matches twice, the later match wins.
                if (itemQuery.getId() == itemId) {
                    position = images.size();
                }
                images.add(itemQuery);
            }
        }
        // An item outside any collection is shown alone.
        if (images.isEmpty()) {
            // The fallback item is added without a type check, and position stays 0.
            ItemQuery itemQuery = itemQueryManager.findItemById(languageId, itemId, collectionId);
            // Returning after finish() keeps showImage from indexing an empty list.
            if (itemQuery == null) {
                log.e(TAG, "No image found, item: " + itemId);
                finish();
                return;
            }
            images.add(itemQuery);
        }
        showImage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The bounds keep position in range. With 3 images at position 2, RIGHT fails the check
        // and the key goes to the superclass, as do keys at either end.
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position < images.size() - 1) {
            position++;
            showImage();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position > 0) {
            position--;
            showImage();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showImage() {
        // Relies on images being non-empty, which onCreate ensures before its first call here.
        ItemQuery itemQuery = images.get(position);
        titleView.setText(itemQuery.getTitle());
        // The image is always loaded as ItemType.IMAGE, even when the fallback item has another
        // type.
        imageUtil.loadImage(Glide.with(this), ItemType.IMAGE, itemQuery.getImageRenditions(), imageView, true);
    }
}
