/*
 * Shows catalog items from a cursor as list rows. Each row has an image, title, subtitle and type
 * icon, plus a menu button. bindView reads the cursor's current row into an ItemQuery and hands
 * that same ItemQuery to the menu listener. The popup then posts a download, share or generic menu
 * event on the bus, carrying the item's ids. The adapter does no work of its own beyond posting
 * events.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.event.DownloadItemEvent;
import org.valnoria.media.event.MediaItemPopupItemSelectedEvent;
import org.valnoria.media.event.ShareItemEvent;
import org.valnoria.media.util.ImageUtil;

import pocketbus.Bus;

/**
 * The items of a collection as a list: image, title, subtitle and type icon, with a menu to
 * download, share or add the item to a play list (posted on the bus).
 */
public class MediaCursorAdapter extends CursorAdapter implements MediaCursorListAdapter {

    /**
     * Both fields are filled by injection in the constructor. bindView and the popup use them, so
     * they are never null once the adapter is built.
     */
    @Inject Bus bus;
    @Inject ImageUtil imageUtil;

    private final LayoutInflater inflater;
    private final RequestManager glideRequestManager;

    public MediaCursorAdapter(Context context) {
        // The adapter starts with no cursor and flags 0, which under CursorAdapter's rules
        // registers no content observer. Rows appear only after changeCursor is called, and that
        // method also satisfies MediaCursorListAdapter.
        super(context, null, 0);
        Injector.get().inject(this);
        inflater = LayoutInflater.from(context);
        glideRequestManager = Glide.with(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_media, parent, false);
        // The holder is stored as the view's tag, so bindView can reach the child views of a
        // recycled row without looking them up again.
        view.setTag(new ViewHolder(view));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // The ItemQuery is read from the cursor's current row and captured by the click listener.
        // The menu therefore acts on this row's item even after the cursor moves to other rows.
        final ItemQuery itemQuery = new ItemQuery(cursor);
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.titleView.setText(itemQuery.getTitle());
        holder.subtitleView.setText(itemQuery.getSubtitle());
        // The type icon is set only when the item has a type.
        if (itemQuery.getType() != null) {
            holder.typeView.setImageResource(itemQuery.getType().getMediaIconResource(false));
        }
        imageUtil.loadImage(glideRequestManager, itemQuery.getType(), itemQuery.getImageRenditions(), holder.imageView);
        // A new listener is set on every bind, so a recycled row's menu always refers to the item
        // it shows now.
        holder.menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, itemQuery);
            }
        });
    }

    private void showPopup(View anchor, final ItemQuery itemQuery) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(R.menu.media_item_popup);
        // The download entry is visible only for downloadable items.
        popupMenu.getMenu().findItem(R.id.menu_item_download).setVisible(itemQuery.isDownloadable());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu_item_download) {
                    bus.post(new DownloadItemEvent(itemQuery.getLanguageId(), itemQuery.getId()));
                } else if (id == R.id.menu_item_share) {
                    bus.post(new ShareItemEvent(itemQuery));
                } else {
                    bus.post(new MediaItemPopupItemSelectedEvent(itemQuery.getId(), itemQuery.getLanguageId(), id));
                }
                // Returning true marks the click as handled for every entry.
                return true;
            }
        });
        popupMenu.show();
    }

    static class ViewHolder {
        final ImageView imageView;
        final TextView titleView;
        final TextView subtitleView;
        final ImageView typeView;
        final View menuView;

        ViewHolder(View view) {
            imageView = view.findViewById(R.id.media_image);
            titleView = view.findViewById(R.id.media_title);
            subtitleView = view.findViewById(R.id.media_subtitle);
            typeView = view.findViewById(R.id.media_type_icon);
            menuView = view.findViewById(R.id.media_menu);
        }
    }
}
