/*
 * Builds the leanback cards that show catalog entries, with the card size derived from the display
 * width. The constructor injects dependencies, keeps a Glide request manager and computes the card
 * size. onCreateViewHolder gives each new holder that size and the click listener.
 * onBindViewHolder reads each item's display values through getItemInfo, then shows either a
 * bundled icon or an image that Glide loads. cardSize is shared state: modifySmallCard changes it,
 * and only holders created afterwards pick up the change.
 */
package org.valnoria.media.ui.tv.presenter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Point;
import android.os.Build;
import android.support.v17.leanback.widget.ImageCardView;
import android.support.v17.leanback.widget.Presenter;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.catalog.collectionquery.CollectionQuery;
import org.valnoria.media.domain.catalog.featurequery.FeatureQuery;
import org.valnoria.media.domain.catalog.imagequery.ImageQuery;
import org.valnoria.media.domain.catalog.imagequery.ImageQueryManager;
import org.valnoria.media.domain.catalog.itemquery.ItemQuery;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.ui.tv.viewholder.CardViewHolder;
import org.valnoria.media.util.ImageUtil;
import org.valnoria.media.util.StringUtil;
import org.valnoria.mobile.glide.ImageRenditions;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CardPresenter extends Presenter {
    /**
     * Card width is the display width divided by one of the two dividers, and card height is that
     * width times the matching multiplier. The small pair is used only after modifySmallCard.
     */
    private static final float SMALL_WIDTH_DIVIDER = 6f;
    private static final float WIDTH_DIVIDER = 3.5f;
    private static final float HEIGHT_MULTIPLIER = .563f;
    private static final float SMALL_HEIGHT_MULTIPLIER = .8f;
    /**
     * Padding in pixels around the bundled icons shown for ABOUT, ACKNOWLEDGEMENTS and OTHER_APPS
     * cards, so the icon does not fill the whole image area.
     */
    private static final int PADDING_CARD_VIEW = 50;

    // Normal card sizes.
    private final Point cardSize = new Point();

    /**
     * Display size in pixels, read once in the constructor and kept so that modifySmallCard can
     * recompute cardSize without the activity.
     */
    private Point size = new Point();

    private RequestManager glideRequestManager;
    private OnCardClickListener onCardClickListener;

    @Inject ImageUtil imageUtil;
    @Inject ImageQueryManager imageQueryManager;

    public interface OnCardClickListener {
        void onCardClicked(View view, Object item);
    }

    public CardPresenter(Activity activity, OnCardClickListener onCardClickListener) {
        // Injection runs first so that imageUtil and imageQueryManager are set before any bind
        // uses them.
        Injector.get().inject(this);

        glideRequestManager = Glide.with(activity);
        this.onCardClickListener = onCardClickListener;

        Display display = activity.getWindowManager().getDefaultDisplay();

        display.getSize(size);

        // Initialize normal card size.
        cardSize.x = (int)((float)size.x / WIDTH_DIVIDER);
        // Example on a display 1920 pixels wide: 1920 / 3.5 = 548.57, cast down to 548, then 548 *
        // 0.563 = 308.5, cast down to 308, giving a 548 x 308 card.
        cardSize.y = (int)((float)cardSize.x * HEIGHT_MULTIPLIER);
    }

    /**
     * Shrinks this presenter's card size, e.g. 1920 / 6 = 320 wide, 320 * 0.8 = 256 high. Only
     * view holders created after this call get the new size.
     */
    public void modifySmallCard() {
        cardSize.x = (int)((float)size.x / SMALL_WIDTH_DIVIDER);
        cardSize.y = (int)((float)cardSize.x * SMALL_HEIGHT_MULTIPLIER);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        CardViewHolder cardViewHolder = new CardViewHolder(new ImageCardView(parent.getContext()));

        // The size is read from cardSize at creation time, so each holder keeps whatever size was
        // current when it was made.
        cardViewHolder.setPrimaryImageSize(cardSize.x, cardSize.y);
        cardViewHolder.setCardClickListener(onCardClickListener);

        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        CardViewHolder cardViewHolder = (CardViewHolder)viewHolder;

        // Stored so that a click reports the item bound at the moment of the click.
        cardViewHolder.setItem(item);

        InfoHolder infoHolder = getItemInfo(item);

        cardViewHolder.setTitle(infoHolder.title);
        cardViewHolder.setSubTitle(infoHolder.subTitle);
        cardViewHolder.setBadge(infoHolder.type);

        // These three types have no remote image and show a bundled icon with centered text
        // instead. ABOUT, and any other type that reaches the switch default, gets the info icon.
        if (infoHolder.type == ItemType.ABOUT || infoHolder.type == ItemType.ACKNOWLEDGEMENTS || infoHolder.type == ItemType.OTHER_APPS) {
            cardViewHolder.setTextGravity(Gravity.CENTER_HORIZONTAL);
            int image;

            switch (infoHolder.type) {
                case ACKNOWLEDGEMENTS:
                    image = R.drawable.ic_description_192dp;
                    break;
                case OTHER_APPS:
                    image = R.drawable.ic_apps_192dp;
                    break;
                default:
                    image = R.drawable.ic_info_outline_192dp;
                    break;
            }

            cardViewHolder.getMainImageView().setImageResource(image);
            cardViewHolder.getMainImageView().setPadding(PADDING_CARD_VIEW, PADDING_CARD_VIEW, PADDING_CARD_VIEW, PADDING_CARD_VIEW);

        } else {
            // Every other type loads its renditions string through Glide. The placeholder shows
            // while loading, and the error drawable is picked by item type through imageUtil. The
            // image is center-cropped into the card's main image view.
            glideRequestManager.load(new ImageRenditions(infoHolder.imageRenditions))
                    .placeholder(R.drawable.placeholder)
                    .error(imageUtil.getErrorDrawableId(infoHolder.type))
                    .fallback(imageUtil.getErrorDrawableId(infoHolder.type))
                    .centerCrop()
                    .into(cardViewHolder.getMainImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // no-op
    }

    /**
     * Collects the type, title, subtitle and image renditions from the three supported item
     * classes. An ItemQuery with empty renditions falls back to the image stored for its id, or to
     * null if none is found. A CollectionQuery sets no type, so it stays UNKNOWN. Any other object
     * yields UNKNOWN with null strings.
     */
    private InfoHolder getItemInfo(Object item) {
        InfoHolder infoHolder = new InfoHolder();

        if (item instanceof ItemQuery) {
            ItemQuery itemViewItemQuery = (ItemQuery)item;

            infoHolder.imageRenditions = itemViewItemQuery.getImageRenditions();
            if (StringUtil.isEmpty(infoHolder.imageRenditions)) {
                ImageQuery imageQuery = imageQueryManager.findByItemId(itemViewItemQuery.getId());
                infoHolder.imageRenditions = imageQuery != null ? imageQuery.getRenditions() : null;
            }

            infoHolder.type = itemViewItemQuery.getType();
            infoHolder.title = itemViewItemQuery.getTitle();
            infoHolder.subTitle = itemViewItemQuery.getSubtitle();

        } else if (item instanceof FeatureQuery) {
            FeatureQuery featureQuery = (FeatureQuery)item;

            infoHolder.type = featureQuery.getType();
            infoHolder.imageRenditions = featureQuery.getImageRenditions();
            infoHolder.title = featureQuery.getTitle();
            infoHolder.subTitle = featureQuery.getSubtitle();

        } else if (item instanceof CollectionQuery) {
            CollectionQuery collectionQuery = (CollectionQuery)item;

            infoHolder.imageRenditions = collectionQuery.getImageRenditions();
            infoHolder.title = collectionQuery.getTitle();
            infoHolder.subTitle = collectionQuery.getSubtitle();

        }

        return infoHolder;
    }

    /**
     * Holds the values onBindViewHolder needs. type defaults to UNKNOWN so that bind code never
     * sees a null type.
     */
    private static class InfoHolder {
        ItemType type = ItemType.UNKNOWN;
        String imageRenditions;
        String title;
        String subTitle;
    }

}
