/*
 * Binds each cursor row to a product grid cell. It builds an ItemQuery from the row, writes its
 * title into the text view, and passes its type and image renditions to the image loader along
 * with the inherited Glide request manager.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.util.ImageUtil;

/**
 * The products of a collection as a grid of cards: cover image and title.
 */
public class ProductCursorAdapter extends SectionGridCursorAdapter implements MediaCursorListAdapter {

    @Inject ImageUtil imageUtil;

    private final LayoutInflater inflater;

    public ProductCursorAdapter(Context context, int numColumns) {
        super(context, numColumns);
        // Injection fills imageUtil here, before the grid can call bindView.
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.grid_item_product, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The base adapter has already moved the cursor to this cell's position. The row is read
        // at once, before another cell moves the shared cursor.
        ItemQuery itemQuery = new ItemQuery(cursor);
        ((TextView) view.findViewById(R.id.product_title)).setText(itemQuery.getTitle());
        imageUtil.loadImage(glideRequestManager, itemQuery.getType(), itemQuery.getImageRenditions(), (ImageView) view.findViewById(R.id.product_image));
    }
}
