/*
 * Builds a card with a title and an image. init reads the title's text, size and color from the
 * Card styleable, inflates widget_live_media_card into this view, binds the children and applies
 * whichever values were set. The accessors all delegate to the bound views, so they work only once
 * init has finished.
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

public class LiveMediaCard extends FrameLayout {
    @BindView(R.id.card_title_text) FontTextView titleTextView;
    @BindView(R.id.card_image) ImageView imageView;

    public LiveMediaCard(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LiveMediaCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LiveMediaCard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Values are read and the TypedArray is recycled before inflation, while applying them waits
     * until ButterKnife.bind has filled the view fields.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.Card, defStyle, 0);

        CharSequence titleText = null;
        // A size of -1 and a color of 0 mean the value was not given, so the layout's defaults
        // stay; an attribute that really resolves to color 0 is skipped too.
        float titleTextSize = -1;
        int titleTextColor = 0;

        if(a != null) {
            titleText = a.getText(0);

            titleTextSize = a.getDimension(1, titleTextSize);
            titleTextColor = a.getColor(2, titleTextColor);

            a.recycle();
        }

        // Inflate the layout
        LayoutInflater.from(context).inflate(R.layout.widget_live_media_card, this, true);
        ButterKnife.bind(this);

        // Set text values
        if(titleText != null) {
            titleTextView.setText(titleText);
        }
        if (titleTextSize != -1) {
            // The dimension from getDimension is already in pixels, hence COMPLEX_UNIT_PX.
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (titleTextColor != 0) {
            titleTextView.setTextColor(titleTextColor);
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

    public ImageView getImageView() {
        return imageView;
    }
}
