/*
 * Shows viewing history as a grid or a single-column list, split into sections under sticky date
 * headers. newView and newHeaderView inflate item and header views and tag them with holders.
 * bindView and bindHeaderView then fill those views from the HistoryMap at that position.
 * getHeaderId turns each item's date into a header key. setData replaces the items and the section
 * layout together before refreshing.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.map.HistoryMap;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.util.ImageUtil;
import org.threeten.bp.format.DateTimeFormatter;

public class HistoryGridListAdapter extends StickySectionHeaderGridListAdapter<HistoryMap> {

    /**
     * Full month name, two-digit day and four-digit year, used for the section header titles.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM dd, yyyy");

    private final LayoutInflater inflater;

    @Inject
    ImageUtil imageUtil;

    public HistoryGridListAdapter(Context context, int numColumns) {
        super(context, numColumns);

        // Fills imageUtil, which bindView needs before any item is shown.
        Injector.get().inject(this);

        inflater = LayoutInflater.from(context);
    }

    static class ViewHolder {
        @BindView(R.id.history_media_icon)
        ImageView historyTypeView;

        @BindView(R.id.history_collection)
        TextView historyCollectionView;

        @BindView(R.id.history_image)
        ImageView historyImageView;

        @BindView(R.id.history_title)
        TextView historyTitleView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder {

        @BindView(R.id.header_title)
        TextView headerTitleView;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View newView(Context context, int gridPosition, HistoryMap historyMap, ViewGroup parent) {
        // Checks the inherited numColumns: exactly one column picks the list layout, and any other
        // count picks the grid layout.
        boolean isList = numColumns == 1 ? true : false;
        int layout = isList ? R.layout.list_item_history
            : R.layout.grid_item_history;

        View v = inflater.inflate(layout, parent, false);

        // A holder is attached only when inflation returns a view. bindView later reads it back
        // from the tag.
        if (v != null) {
            ViewHolder holder = new ViewHolder(v);
            v.setTag(holder);
        }

        return v;
    }

    @Override
    public void bindView(View view, Context context, int gridPosition, HistoryMap historyMap) {
        // For a null item nothing is set, so a recycled view keeps the content it was last bound
        // with.
        if (historyMap != null) {
            // The stored type is converted once and then used both to load the image and to pick
            // the media icon.
            ItemType itemType = ItemType.getType(historyMap.getType());

            ViewHolder holder = (ViewHolder) view.getTag();

            holder.historyTitleView.setText(historyMap.getTitle());
            // glideRequestManager is inherited from the superclass, not declared in this class.
            imageUtil.loadImage(glideRequestManager
                    , itemType
                    , historyMap.getImageRenditions()
                    , holder.historyImageView);

            holder.historyTypeView.setImageResource(itemType.getMediaIconResource(false));
            holder.historyCollectionView.setText(historyMap.getCollectionTitle());
        }
    }

    @Override
    public long getGridItemId(int position, HistoryMap historyMap) {
        // A null item reports id 0.
        return historyMap != null ? historyMap.getItemId() : 0;
    }

    @Override
    public View newHeaderView(Context context, int position, HistoryMap historyMap, ViewGroup parent) {
        View v = inflater.inflate(R.layout.header_sticky_general, parent, false);

        if (v != null) {
            HeaderViewHolder holder = new HeaderViewHolder(v);
            v.setTag(holder);
        }

        return v;
    }

    @Override
    public void bindHeaderView(View view, Context context, int position, HistoryMap historyMap) {
        if (historyMap != null) {
            HeaderViewHolder holder = (HeaderViewHolder) view.getTag();

            // The header text is the item's local date formatted with DATE_FORMATTER.
            holder.headerTitleView.setText(historyMap.getLocalDate().format(DATE_FORMATTER));
        }
    }

    @Override
    public long getHeaderId(int position, HistoryMap historyMap) {
        // Items whose dates give the same int share a header key; a null item gets key 0.
        return historyMap != null ? historyMap.getDate().intValue() : 0;
    }

    public void setData(List<HistoryMap> historyMaps, SectionGridListAdapter.Section[] sections) {
        // Items and sections are both replaced before the single notifyDataSetChanged below, so
        // that refresh sees the new items and new sections together.
        setData(historyMaps);
        setSections(sections);
        notifyDataSetChanged();
    }
}
