/*
 * Builds a card view by reading text, size and color values from the Card styleable attributes,
 * inflating widget_collection_card into itself and pushing those values onto the bound title and
 * subtitle views. Every constructor funnels into init. The getters and setters delegate straight
 * to the bound child views, so they work only after init has run ButterKnife.bind; until then the
 * view fields are null.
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
import org.valnoria.mobile.ui.widgets.FontTextView;

/**
 * Widget that displays a card with a title, subtitle and image
 */
public class CollectionCard extends FrameLayout {
	/**
	 * Filled in by CollectionCard_ViewBinding when ButterKnife.bind runs in init, and null before
	 * that.
	 */
	@BindView(R.id.card_title_text) FontTextView titleTextView;
	@BindView(R.id.card_subtitle_text) FontTextView subtitleTextView;
	@BindView(R.id.card_image) ImageView imageView;

	public CollectionCard(Context context) {
		super(context);
		init(context, null, 0);
	}

	public CollectionCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public CollectionCard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	/**
	 * The attributes are read and the TypedArray recycled first, then the layout is inflated and
	 * bound, and only then are the values applied, because the target views do not exist until
	 * inflation and binding are done.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray a = context.obtainStyledAttributes(
				attrs, R.styleable.Card, defStyle, 0);

		CharSequence titleText = null;
		// -1 for a size and 0 for a color mean the value was not given, so the layout's own value
		// stays; an attribute that really resolves to color 0 is skipped as well.
		float titleTextSize = -1;
		int titleTextColor = 0;

		CharSequence subtitleText = null;
		float subtitleTextSize = -1;
		int subtitleTextColor = 0;

		if(a != null) {
			titleText = a.getText(0);

			// getDimension yields a pixel value already scaled for the screen, which is why it is
			// applied below with COMPLEX_UNIT_PX.
			titleTextSize = a.getDimension(1, titleTextSize);
			titleTextColor = a.getColor(2, titleTextColor);

			subtitleText = a.getText(5);

			subtitleTextSize = a.getDimension(6, subtitleTextSize);
			subtitleTextColor = a.getColor(7, subtitleTextColor);

			// This returns the TypedArray for reuse, so every read has to happen above this point.
			a.recycle();
		}

		// Inflate the layout
		LayoutInflater.from(context).inflate(R.layout.widget_collection_card, this, true);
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

		if(subtitleText != null) {
			subtitleTextView.setText(subtitleText);
		}
		if (subtitleTextSize != -1) {
			subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
		}
		if (subtitleTextColor != 0) {
			subtitleTextView.setTextColor(subtitleTextColor);
		}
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

	public CharSequence getSubtitleText() {
		return subtitleTextView.getText();
	}

	public void setSubtitleText(CharSequence value) {
		subtitleTextView.setText(value);
	}

	public float getSubtitleTextSize() {
		return subtitleTextView.getTextSize();
	}

	public void setSubTitleTextSize(float value) {
		subtitleTextView.setTextSize(value);
	}

	public int getSubtitleTextColor() {
		return subtitleTextView.getCurrentTextColor();
	}

	public void setSubtitleTextColor(int value) {
		subtitleTextView.setTextColor(value);
	}

	public ImageView getImageView() {
		return imageView;
	}
}
