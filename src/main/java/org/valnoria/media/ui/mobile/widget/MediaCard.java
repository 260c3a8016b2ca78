/*
 * Builds a media card whose layout, vertical or horizontal, is picked once in init from an integer
 * styleable value. It then binds the title, image, collection text and media icon views and
 * applies title and collection styling from the Card attributes. Collection text is shown
 * upper-cased both from attributes and through setCollectionText. Getters and setters delegate to
 * the bound views, which exist only after init has inflated and bound the chosen layout.
 */
package org.valnoria.media.ui.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.media.R;
import org.valnoria.media.domain.types.ItemType;
import org.valnoria.mobile.ui.widgets.FontTextView;

/**
 * Widget that displays a card with an icon, title, collection name and image
 */
public class MediaCard extends FrameLayout {
	public static final int VERTICAL = 1;

	/**
	 * Read only in init to choose the layout; there is no setter, so the orientation is fixed for
	 * the life of the view.
	 */
	private int orientation = VERTICAL;

	@BindView(R.id.card_title_text) FontTextView titleTextView;
	@BindView(R.id.card_image) ImageView imageView;
	@BindView(R.id.card_collection_text) FontTextView collectionTextView;
	@BindView(R.id.card_media_icon) ImageView mediaIcon;

	public MediaCard(Context context) {
		super(context);
		init(context, null, 0);
	}

	public MediaCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public MediaCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	/**
	 * The TypedArray is read and recycled before inflating, because the orientation value decides
	 * which layout to inflate, and the view fields stay null until ButterKnife.bind.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray a = context.obtainStyledAttributes(
				attrs, R.styleable.Card, defStyle, 0);

		CharSequence titleText = null;
		// -1 for sizes and 0 for colors stand for a value that was not set, and they leave the
		// layout's values untouched.
		float titleTextSize = -1;
		int titleTextColor = 0;
		CharSequence collectionText = null;
		float collectionTextSize = -1;
		int collectionTextColor = 0;

		if(a != null) {
			titleText = a.getText(0);

			titleTextSize = a.getDimension(1, titleTextSize);
			titleTextColor = a.getColor(2, titleTextColor);

			collectionText = a.getText(13);

			collectionTextSize = a.getDimension(14, collectionTextSize);
			collectionTextColor = a.getColor(15, collectionTextColor);

			orientation = a.getInt(18, VERTICAL);

			a.recycle();
		}

		// Inflate the layout
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(getLayout(orientation), this, true);
		ButterKnife.bind(this);

		// Set text values
		if(titleText != null) {
			titleTextView.setText(titleText);
		}
		if (titleTextSize != -1) {
			titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
		}
		if (titleTextColor != 0) {
			titleTextView.setTextColor(titleTextColor);
		}
		if(collectionText != null) {
			// toString drops any styling spans, and toUpperCase uses the default locale.
			collectionTextView.setText(collectionText.toString().toUpperCase());
		}
		if (collectionTextSize != -1) {
			collectionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, collectionTextSize);
		}
		if (collectionTextColor != 0) {
			collectionTextView.setTextColor(collectionTextColor);
		}
	}

	/**
	 * Only VERTICAL (1) picks the vertical layout; any other value, for example 0, falls through
	 * to the horizontal one.
	 */
	private int getLayout(int orientation) {
		int layout = R.layout.widget_media_card_horizontal;

		switch (orientation) {
			case VERTICAL:
				layout = R.layout.widget_media_card_vertical;
				break;
		}

		return layout;
	}

	public CharSequence getTitleText() {
		return titleTextView.getText();
	}

	public void setTitleText(CharSequence value) {
		titleTextView.setText(value);
	}

	public float getTitleTextSize() {
		return titleTextView.getTextSize();
	}

	public void setTitleTextSize(float value) {
		titleTextView.setTextSize(value);
	}

	public int getTitleTextColor() {
		return titleTextView.getCurrentTextColor();
	}

	public void setTitleTextColor(int value) {
		titleTextView.setTextColor(value);
	}

	public CharSequence getCollectionText() {
		return collectionTextView.getText();
	}

	public void setCollectionText(CharSequence value) {
		// value must not be null, since toString is called on it; the text is upper-cased as in
		// init.
		collectionTextView.setText(value.toString().toUpperCase());
	}

	public float getCollectionTextSize() {
		return collectionTextView.getTextSize();
	}

	public void setCollectionTextSize(float collectionTextSize) {
		collectionTextView.setTextSize(collectionTextSize);
	}

	public int getCollectionTextColor() {
		return collectionTextView.getCurrentTextColor();
	}

	public void setCollectionTextColor(int value) {
		collectionTextView.setTextColor(value);
	}

	public ImageView getImageView() {
		return imageView;
	}

	public void setCollectionTextVisibility(int value) {
		collectionTextView.setVisibility(value);
	}

	public void setMediaIcon(ItemType itemType) {
        // Shows the drawable whose resource id the item type returns for false; a null itemType
        // throws.
        mediaIcon.setImageResource(itemType.getMediaIconResource(false));
	}
}
