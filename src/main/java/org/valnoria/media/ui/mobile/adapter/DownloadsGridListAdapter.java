/*
 * Shows downloads as a grid or as a single-column list, with sticky date headers. Each row view
 * and each header view is inflated once and caches a holder in its tag. bindView and
 * bindHeaderView read that holder back to fill in the title, type icon, image and formatted date.
 * Items are grouped under a header by getHeaderId, which uses the download's date value. Callers
 * replace the content through setData, which sets items and sections and then redraws.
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
import org.valnoria.media.domain.map.DownloadMap;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.util.ImageUtil;
import org.threeten.bp.format.DateTimeFormatter;

public class DownloadsGridListAdapter extends StickySectionHeaderGridListAdapter<DownloadMap> {

    /**
     * Month name in full, day padded to two digits, then the year; with no locale given, the
     * default locale supplies the month names.
     */
    private static final DateTimeFormatter DATE_FORMATTER = DateTimeFormatter.ofPattern("MMMM dd, yyyy");

    @Inject
    ImageUtil imageUtil;

    private final LayoutInflater inflater;

    public DownloadsGridListAdapter(Context context, int numColumns) {
        super(context, numColumns);
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View newView(Context context, int position, DownloadMap dataMap, ViewGroup parent) {
        // One column picks the list row layout; any other column count picks the grid item layout.
        View view = inflater.inflate(numColumns == 1 ? R.layout.list_item_downloads : R.layout.grid_item_downloads, parent, false);
        if (view != null) {
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return view;
    }


    @Override
    public void bindView(View view, Context context, int position, DownloadMap downloadMap) {
        if (downloadMap != null) {
            ItemType type = ItemType.getType(downloadMap.getType());
            ViewHolder holder = (ViewHolder) view.getTag();
            holder.downloadTitleView.setText(downloadMap.getTitle());
            holder.downloadTypeView.setImageResource(type.getMediaIconResource(false));
            imageUtil.loadImage(glideRequestManager, type, downloadMap.getImageRenditions(), holder.downloadImageView);
        }
    }

    @Override
    public long getGridItemId(int gridPosition, DownloadMap downloadMap) {
        // A null item gets id 0.
        return downloadMap != null ? downloadMap.getId() : 0;
    }

    @Override
    public View newHeaderView(Context context, int position, DownloadMap dataMap, ViewGroup parent) {
        View view = inflater.inflate(R.layout.header_sticky_general, parent, false);
        if (view != null) {
            HeaderViewHolder holder = new HeaderViewHolder(view);
            view.setTag(holder);
        }
        return view;
    }

    @Override
    public void bindHeaderView(View view, Context context, int position, DownloadMap dataMap) {
        if (dataMap != null) {
            HeaderViewHolder holder = (HeaderViewHolder) view.getTag();
            holder.headerTitleView.setText(dataMap.getLocalDate().format(DATE_FORMATTER));
        }
    }

    @Override
    public long getHeaderId(int position, DownloadMap download) {
        // The date is narrowed with intValue, so items with the same value share one header; null
        // items fall under header 0.
        return download != null ? download.getDate().intValue() : 0;
    }

    public void setData(List<DownloadMap> data, SectionGridListAdapter.Section[] sections) {
        // Data and sections are both set before notifyDataSetChanged, so the redraw sees both.
        setData(data);
        setSections(sections);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.download_media_icon) ImageView downloadTypeView;
        @BindView(R.id.download_title) TextView downloadTitleView;
        @BindView(R.id.download_image) ImageView downloadImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class HeaderViewHolder {
        @BindView(R.id.header_title) TextView headerTitleView;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
