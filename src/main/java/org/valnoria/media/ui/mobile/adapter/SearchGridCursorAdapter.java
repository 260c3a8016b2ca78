/*
 * Binds search result rows to media cards; the title, collection title and type icon come straight
 * from the row's ItemQuery. The item's own image renditions are used unless blank. In that case
 * the image query stored for the item id is looked up during bindView and its renditions are used
 * instead. With no stored image, a null string reaches the image loader.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.imagequery.ImageQuery;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.media.ui.mobile.widget.MediaCard;

import pocketbus.Bus;

/**
 * Search results as a grid of media cards: title, collection, type icon and image; an item
 * without image renditions of its own shows the image stored for it.
 */
public class SearchGridCursorAdapter extends SectionGridCursorAdapter {

    @Inject Bus bus;
    @Inject ImageUtil imageUtil;
    @Inject ImageQueryManager imageQueryManager;

    private final LayoutInflater inflater;

    public SearchGridCursorAdapter(Context context, int numColumns) {
        super(context, numColumns);
        // Fills bus, imageUtil and imageQueryManager before any row is bound.
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.grid_item_search, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ItemQuery itemQuery = new ItemQuery(cursor);
        MediaCard card = view.findViewById(R.id.card);
        card.setTitleText(itemQuery.getTitle());
        card.setCollectionText(itemQuery.getCollectionTitle());
        card.setMediaIcon(itemQuery.getType());

        String renditions = itemQuery.getImageRenditions();
        // The stored-image lookup runs synchronously inside bindView, once for each cell whose
        // renditions are blank.
        if (StringUtil.isBlank(renditions)) {
            ImageQuery imageQuery = imageQueryManager.findByItemId(itemQuery.getId());
            renditions = imageQuery != null ? imageQuery.getRenditions() : null;
        }
        imageUtil.loadImage(glideRequestManager, itemQuery.getType(), renditions, card.getImageView());
    }
}
