/*
 * Fills a sectioned grid with live media cards, one card per cursor row. newView inflates the card
 * layout and tags it with a holder. bindView reads the cursor's current row through ItemQuery and
 * sets the card's title and artwork. imageUtil is injected in the constructor and must be set
 * before the first bind.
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
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.ui.mobile.widget.LiveMediaCard;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.StringUtil;

public class LiveMediaCursorAdapter extends SectionGridCursorAdapter implements MediaCursorListAdapter {

    private final LayoutInflater inflater;

    @Inject
    ImageUtil imageUtil;

    static class ViewHolder {
        @BindView(R.id.card)
        LiveMediaCard card;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public LiveMediaCursorAdapter(Context context, int numColumns) {
        super(context, numColumns);

        // Sets imageUtil before any bindView can use it.
        Injector.get().inject(this);

        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Every item uses the same card layout, whatever the cursor contents are.
        View v = inflater.inflate(R.layout.grid_item_live_media_card, parent, false);

        if (v != null) {
            ViewHolder holder = new ViewHolder(v);
            v.setTag(holder);
        }

        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // When the cursor is null the card is left untouched and keeps its previous title and
        // image.
        if (cursor != null) {
            ItemQuery itemQuery = new ItemQuery(cursor);
            ViewHolder holder = (ViewHolder) view.getTag();

            holder.card.setTitleText(itemQuery.getTitle());

            // When there are no renditions, no load is started and the recycled card's image is
            // cleared.
            if (!StringUtil.isEmpty(itemQuery.getImageRenditions())) {
                // glideRequestManager is inherited from the superclass.
                imageUtil.loadImage(glideRequestManager
                    , itemQuery.getType()
                    , itemQuery.getImageRenditions()
                    , holder.card.getImageView());
            } else {
                holder.card.getImageView().setImageDrawable(null);
            }
        }
    }
}
