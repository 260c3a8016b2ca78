/*
 * Lays out cursor items as groups of feature cards, with one group per list row and the group
 * sizes taken from resources. newView inflates a row layout chosen from the row's position and its
 * group size, and tags the row with a ViewHolder. bindView fills one card slot of that row from
 * the cursor's current item. Each card keeps its cursor position as a tag, so onClick can tell the
 * registered listener which item was tapped. imageUtil is injected in the constructor and is used
 * by bindCard to load artwork through the shared Glide request manager.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import javax.annotation.Nullable;
import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.ui.mobile.widget.MediaCard;
import org.valnoria.media.util.ImageUtil;

public class FeatureCursorAdapter extends GroupCursorAdapter implements View.OnClickListener {

    /**
     * These are group sizes, compared against itemsPerGroup in newView to pick a row layout. They
     * count cards, unlike the zero-based slot indexes in ViewHolder.
     */
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int FOUR = 4;

    private final LayoutInflater inflater;

    private RequestManager glideRequestManager;

    @Inject
    ImageUtil imageUtil;

    private OnItemClickListener onItemClickListener;

    static class ViewHolder {

        /**
         * These are zero-based slot indexes matched against positionInGroup. A four-card row uses
         * 0 to 3, and a two-card row uses only 0 and 1.
         */
        protected static final int ONE = 0;
        protected static final int TWO = 1;
        protected static final int THREE = 2;
        protected static final int FOUR = 3;

        /**
         * Binding fails if a row layout lacks feature_1. The other three cards may be absent and
         * then stay null.
         */
        @BindView(R.id.feature_1)
        MediaCard one = null;
        @Nullable
        @BindView(R.id.feature_2)
        MediaCard two = null;
        @Nullable
        @BindView(R.id.feature_3)
        MediaCard three = null;
        @Nullable
        @BindView(R.id.feature_4)
        MediaCard four = null;

        public ViewHolder (View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Maps a slot index to its card. An index outside 0 to 3 returns null, and so does a slot
         * whose view the row layout does not have.
         */
        public MediaCard getCard(int position) {
            MediaCard mediaCard;
            switch (position) {
                case ONE:
                    mediaCard = one;
                    break;
                case TWO:
                    mediaCard = two;
                    break;
                case THREE:
                    mediaCard = three;
                    break;
                case FOUR:
                    mediaCard = four;
                    break;
                default:
                    mediaCard = null;
            }

            return mediaCard;
        }
    }

    public FeatureCursorAdapter(Context context) {
        // Both the group sizes and the size of the first group come from resources.
        super(context
            , context.getResources().getIntArray(R.array.items_per_group)
            , context.getResources().getInteger(R.integer.items_in_first_group));

        // Must run before any bindView, because bindCard calls imageUtil.
        Injector.get().inject(this);

        inflater = LayoutInflater.from(context);

        glideRequestManager = Glide.with(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent, int position, int itemsPerGroup) {
        int layout;
        View v;

        // Row 0 always uses the first-item layout, whatever itemsPerGroup is.
        if (position == 0) {
            v = inflater.inflate(R.layout.grid_row_first_item, parent, false);
            v.setTag(new ViewHolder(v));

        } else {

            switch (itemsPerGroup) {
                case ONE:
                    layout = R.layout.grid_row_one_item;
                    break;
                case TWO:
                    layout = R.layout.grid_row_two_item;
                    break;
                case THREE:
                    // Three-card rows alternate layouts by row parity. For example, rows 1 and 3
                    // use variant a, and rows 2 and 4 use variant b.
                    if ((position & 1) == 1) { // odd
                        layout = R.layout.grid_row_three_item_a;
                    } else {
                        layout = R.layout.grid_row_three_item_b;
                    }
                    break;
                case FOUR:
                    layout = R.layout.grid_row_four_item;
                    break;
                // Any group size other than 1 to 4 is rejected when the row is created.
                default:
                    throw new IllegalStateException("Invalid Type: " + position);
            }

            v = inflater.inflate(layout, parent, false);
            v.setTag(new ViewHolder(v));
        }

        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor, int position, int positionInGroup, int itemsPerGroup) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // positionInGroup picks the card slot. For the third card of a row it is 2, which getCard
        // maps to field three.
        MediaCard mediaCard = viewHolder.getCard(positionInGroup);

        // A null cursor means the slot has no item. The card is hidden with INVISIBLE, so it still
        // keeps its space in the row.
        if (cursor != null) {
            FeatureQuery featureQuery = new FeatureQuery(cursor);
            bindCard(mediaCard, featureQuery);
            // onClick reads this cursor position back and passes it to the listener.
            mediaCard.setTag(cursor.getPosition());
            mediaCard.setOnClickListener(this);
            mediaCard.setVisibility(View.VISIBLE);
        } else {
            mediaCard.setVisibility(View.INVISIBLE);
        }
    }

    private void bindCard(MediaCard mediaCard, FeatureQuery featureQuery) {
        // Skips binding when the row layout has no card for this slot.
        if (mediaCard != null) {
            mediaCard.setTitleText(featureQuery.getTitle());
            mediaCard.setCollectionText(featureQuery.getCollectionTitle());
            imageUtil.loadImage(glideRequestManager, featureQuery.getType(), featureQuery.getImageRenditions(), mediaCard.getImageView());
            mediaCard.setMediaIcon(featureQuery.getType());
        }
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is the Integer that bindView stored. When no listener is set, clicks are
            // ignored.
            onItemClickListener.onItemClick(this, v, (Integer) v.getTag());
        }
    }

    /**
     * Passing null stops click reports.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FeatureCursorAdapter adapter, View v, int position);
    }
}
