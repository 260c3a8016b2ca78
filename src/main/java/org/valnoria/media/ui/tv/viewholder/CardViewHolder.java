/*
 * Wraps a leanback ImageCardView as a presenter view holder and gives the presenter setters for
 * size, image, text, badge and text alignment. The constructor makes the card focusable and gives
 * it a dark background. The bound item is kept so that a click reports the card view together with
 * the item bound at that moment.
 */
package org.valnoria.media.ui.tv.viewholder;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v17.leanback.widget.ImageCardView;
import android.support.v17.leanback.widget.Presenter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.valnoria.media.R;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.ui.tv.presenter.CardPresenter;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CardViewHolder extends Presenter.ViewHolder {

    /**
     * Position of the child inside ImageCardView that setTextGravity expects to be the group
     * holding the title and content text views.
     */
    private static final int CARD_VIEW_GROUP_INDEX = 1;

    private ImageCardView cardView;
    private Object item;
    @Nullable private CardPresenter.OnCardClickListener clickListener;

    public CardViewHolder(ImageCardView cardView) {
        super(cardView);

        this.cardView = cardView;
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setBackgroundColor(cardView.getResources().getColor(R.color.solid_dark_stone));
        cardView.setInfoAreaBackgroundColor(cardView.getResources().getColor(R.color.solid_dark_stone));
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public void setPrimaryImageSize(int width, int height) {
        cardView.setMainImageDimensions(width, height);
    }

    public ImageView getMainImageView() {
        return cardView.getMainImageView();
    }

    public void setTitle(CharSequence title) {
        cardView.setTitleText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        cardView.setContentText(subTitle);
    }

    /**
     * Applies the gravity only to direct TextView children of the child at CARD_VIEW_GROUP_INDEX.
     * If that child is absent or is not a ViewGroup, nothing changes.
     */
    public void setTextGravity(int textGravity) {
        if (cardView.getChildAt(CARD_VIEW_GROUP_INDEX) instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) cardView.getChildAt(CARD_VIEW_GROUP_INDEX);

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                if (viewGroup.getChildAt(i) instanceof TextView) {
                    ((TextView)viewGroup.getChildAt(i)).setGravity(textGravity);
                }
            }
        }
    }

    public void setBadge(ItemType itemType) {
        int badgeResId = getBadgeIcon(itemType);
        // Zero means the type has no badge, and in that case no badge image is set here.
        if (badgeResId != 0) {
            // The theme-aware getDrawable overload needs API 21, which matches the class's
            // TargetApi.
            cardView.setBadgeImage(cardView.getResources().getDrawable(badgeResId, cardView.getContext().getTheme()));
        }
    }

    public void setCardClickListener(CardPresenter.OnCardClickListener listener) {
        clickListener = listener;

        // The handler reads clickListener and item when the click happens, not when the handler is
        // set, so a later setItem is reflected. A null listener makes clicks do nothing.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCardClicked(cardView, item);
                }
            }
        });
    }

    @DrawableRes
    private int getBadgeIcon(ItemType itemType) {
        // Return the correct badges.
        switch (itemType) {
            // Live streams share the badge of their media kind, and every type not listed returns
            // 0.
            case VIDEO:
            case VIDEO_LIVE_STREAM:
                return R.drawable.ic_action_video;
            case AUDIO:
            case AUDIO_LIVE_STREAM:
                return R.drawable.ic_action_audio;
            case IMAGE:
                return R.drawable.ic_action_photo;
            case TEXT:
                return R.drawable.ic_action_article;
            case PRODUCT:
                return R.drawable.ic_nav_shop;
            case EVENT:
                return R.drawable.ic_nav_events;
            default:
                return 0;
        }
    }
}
