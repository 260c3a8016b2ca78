/*
 * Backs a RecyclerView for one play list. Adapter position 0 is always a header, and position n +
 * 1 holds item n. Every public index method works in item positions and adds or removes the offset
 * of 1 when it talks to RecyclerView. Clicks go to a single listener, and popup menu choices go to
 * the bus as PlayListPopupItemSelectedEvent. The header and item holders are inner classes, so
 * they read the adapter's current listener, bus and image loader when they are clicked or bound.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.udata.playlist.PlayList;
import org.valnoria.media.event.PlayListPopupItemSelectedEvent;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.TimeUtil;

import pocketbus.Bus;

/**
 * The items of a play list under a header that shows the list's title and description. Positions
 * given to the click listener and to getItem are item positions (the header is not counted); the
 * header's play button reports -1. The popup menus post their choice on the bus, with a null item
 * id for the header's menu.
 */
public class PlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only position 0 gets TYPE_HEADER. Every other position gets TYPE_ITEM.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Inject Bus bus;
    @Inject ImageUtil imageUtil;

    private final LayoutInflater inflater;
    private final RequestManager glideRequestManager;
    private PlayList playList;
    private List<ItemQuery> items;
    private OnItemClickListener onItemClickListener;

    /**
     * A non-null list is kept as given, not copied, so removeAt also removes from the caller's
     * list. A null list becomes an empty list.
     */
    public PlayListAdapter(Context context, PlayList playList, List<ItemQuery> items) {
        Injector.get().inject(this);
        this.inflater = LayoutInflater.from(context);
        this.glideRequestManager = Glide.with(context);
        this.playList = playList;
        this.items = items != null ? items : new ArrayList<ItemQuery>();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setItems(List<ItemQuery> items) {
        // Unlike the constructor, setItems copies the list. Later removals do not touch the
        // caller's list.
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<ItemQuery>();
        notifyDataSetChanged();
    }

    public void updateHeader(PlayList playList) {
        this.playList = playList;
        // Only the header is rebound. A null play list shows empty title and description.
        notifyItemChanged(0);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public ItemQuery getItem(int position) {
        // Out-of-range positions, including the -1 reported by the header's play button, give null
        // instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /** Position of the item with the given id, or -1. */
    public int getIndexById(long itemId) {
        // A linear scan that returns the first match, so when ids repeat it gives the lowest
        // index.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public void removeAt(int index) {
        if (index >= 0 && index < items.size()) {
            items.remove(index);
            // The notification is offset by the header. Removing item 0 notifies adapter position
            // 1. An out-of-range index changes nothing and sends no notification.
            notifyItemRemoved(index + 1);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the header, so an empty play list still has one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.list_item_playlist_header, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.list_item_playlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are chosen by their class, not by position. The item holder subtracts 1 to skip
        // the header.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(playList);
        } else {
            ((ViewHolder) holder).bind(items.get(position - 1));
        }
    }

    /**
     * The item id is boxed so that the header can pass null. Subscribers use null to tell a header
     * menu choice from an item menu choice.
     */
    private void showPopup(View anchor, int menuRes, final Long itemId) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(menuRes);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                bus.post(new PlayListPopupItemSelectedEvent(itemId, item.getItemId()));
                return true;
            }
        });
        popupMenu.show();
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView descriptionView;

        HeaderViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.playlist_header_title);
            descriptionView = view.findViewById(R.id.playlist_header_description);
            // The listener is read at click time, so one set after the holder was created still
            // receives clicks. The play button reports -1 because it is not an item.
            view.findViewById(R.id.playlist_header_play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, -1);
                    }
                }
            });
            view.findViewById(R.id.playlist_header_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(v, R.menu.playlist_header_popup, null);
                }
            });
        }

        void bind(PlayList playList) {
            titleView.setText(playList != null ? playList.getTitle() : null);
            descriptionView.setText(playList != null ? playList.getDescription() : null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Inject TimeUtil timeUtil;

        final ImageView imageView;
        final TextView titleView;
        final TextView durationView;

        ViewHolder(View view) {
            super(view);
            // Each item holder gets its own TimeUtil by injection, which bind needs to format the
            // duration.
            Injector.get().inject(this);
            imageView = view.findViewById(R.id.playlist_item_image);
            titleView = view.findViewById(R.id.playlist_item_title);
            durationView = view.findViewById(R.id.playlist_item_duration);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is -1 for a holder that is not in the adapter and 0 for
                    // the header, so only item rows report. For example, adapter position 3
                    // reports item 2.
                    if (onItemClickListener != null && getAdapterPosition() > 0) {
                        onItemClickListener.onItemClick(v, getAdapterPosition() - 1);
                    }
                }
            });
        }

        void bind(final ItemQuery itemQuery) {
            titleView.setText(itemQuery.getTitle());
            Float duration = itemQuery.getDuration();
            // The duration is multiplied by 1000 and truncated to an int, so 2.5 becomes 2500. A
            // null duration clears the text, so a recycled holder does not keep an old duration.
            durationView.setText(duration != null ? timeUtil.stringFromMS((int) (duration * 1000)) : null);
            imageUtil.loadImage(glideRequestManager, itemQuery.getType(), itemQuery.getImageRenditions(), imageView);
            // The menu listener is set again on each bind so it captures the id of the item now
            // shown.
            itemView.findViewById(R.id.playlist_item_menu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(v, R.menu.playlist_item_popup, itemQuery.getId());
                }
            });
        }
    }
}
