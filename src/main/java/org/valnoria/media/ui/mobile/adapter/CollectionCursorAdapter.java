/*
 * Turns rows of a cursor into collection cards in a sectioned grid. newView inflates the card
 * layout once per recycled view and caches a ViewHolder in the view's tag. bindView later reads
 * that tag back, wraps the current cursor row in a CollectionQuery and fills in the title,
 * subtitle and image. The image loader is injected in the constructor, before any view is bound.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.ui.mobile.widget.CollectionCard;
import org.valnoria.media.util.ImageUtil;

public class CollectionCursorAdapter extends SectionGridCursorAdapter implements MediaCursorListAdapter {

    @Inject
    ImageUtil imageUtil;

    private final LayoutInflater inflater;

    public CollectionCursorAdapter(Context context, int numColumns) {
        super(context, numColumns);
        // Injection must run here, since bindView calls imageUtil and would fail on a null field
        // otherwise.
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.grid_item_collection_card, parent, false);
        if (view != null) {
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return view;
    }


    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        if (cursor != null) {
            CollectionQuery query = new CollectionQuery(cursor);
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.card.setTitleText(query.getTitle());
            holder.card.setSubtitleText(query.getSubtitle());
            // Collections always pass ItemType.UNKNOWN to the image loader; glideRequestManager is
            // not declared in this class and so comes from the superclass.
            imageUtil.loadImage(glideRequestManager, ItemType.UNKNOWN, query.getImageRenditions(), holder.card.getImageView());
        }
    }


    static class ViewHolder {
        @BindView(R.id.card) CollectionCard card;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
