/*
 * Fills video rows with a thumbnail, title, details and a disclosure area whose click asks the
 * adapter to start the player for the row's video. Subviews are cached in a holder stored as the
 * view's tag. The holder also keeps the adapter for image loads and clicks, and the last bound
 * Video.
 */
package org.valnoria.mormonchannel.client.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.valnoria.mormonchannel.client.android.R;
import org.valnoria.mormonchannel.client.android.mcws.adapter.ManagedImageView;
import org.valnoria.mormonchannel.client.android.mcws.datatypes.Video;

public class VideoViewBinding implements ViewBinding {
    @Override
    public void bind(View v, Object item, FixedExpandableListAdapter adapter) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.adapter = adapter;
            holder.image = (ManagedImageView) v.findViewById(R.id.item_image);
            holder.title = (TextView) v.findViewById(R.id.item_title);
            holder.disclosure = (ImageView) v.findViewById(R.id.item_disclosure_area);
            holder.detail = (TextView) v.findViewById(R.id.item_detail1);
            v.setTag(holder);
        }

        Video video = (Video) item;
        // The video is stored on the holder rather than captured in the listener, so the click
        // handler reads whichever video was bound to this view most recently.
        holder.item = video;

        if (holder.image != null) {
            String imageUrl = video.getImage();

            if (imageUrl != null) {
                // Encodes spaces only, for example "a b.jpg" becomes "a%20b.jpg".
                imageUrl = imageUrl.replace(" ", "%20");
            }


            holder.setImageURL(imageUrl);
        }

        holder.title.setText(video.getTitle());
        // A new listener is set on each bind; it checks item for null at click time before calling
        // the adapter.
        holder.setDisclosureClickListener();
        holder.detail.setText(video.getDetails());
    }

    @Override
    public int getLayout(Object item) {
        return R.layout.drill_down_video_listing;
    }

    static class ViewHolder {
        ManagedImageView image;
        TextView title;
        TextView detail;
        ImageView disclosure;
        Video item;
        FixedExpandableListAdapter adapter;

        void setDisclosureClickListener() {
            if (disclosure != null) {
                disclosure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item != null) {
                            adapter.handleDisclosureClick(item);
                        }
                    }
                });
            }
        }

        void setImageURL(String newURL) {
            if (image != null) {
                // The load is skipped when checkImageURL returns true. Otherwise the view gets the
                // new URL and the adapter's manager fetches it on a thread.
                if (!image.checkImageURL(newURL)) {
                    image.setImageURL(newURL);
                    adapter.loadImage(image);
                }
            }

        }

        /**
         * Pauses or resumes the adapter's one DrawableManager, so it affects image loads for every
         * row, not just this one.
         */
        public void setDrawableManagerIsPaused(boolean paused) {
            if (paused) {
                adapter.getDrawableManager().pauseManager();
            } else {
                adapter.getDrawableManager().resumeManager();
            }
        }
    }
}
