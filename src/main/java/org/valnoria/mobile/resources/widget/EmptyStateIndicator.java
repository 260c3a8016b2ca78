/*
 * Compound empty-state view that inflates a layout holding an image, a progress bar, a title, a
 * subtitle and a button into this FrameLayout. Every constructor calls init, which inflates the
 * layout, caches the children and, when XML attributes are given, applies them through the public
 * setters. The text setters and setImage hide their view when given empty or null input. The color
 * setters treat 0 as "not set".
 */
package org.valnoria.mobile.resources.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.annotation.StyleableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.valnoria.mobile.resources.R;
import org.valnoria.mobile.resources.util.LdsDrawableUtil;

public class EmptyStateIndicator extends FrameLayout {

    /**
     * The child views are looked up once in init and are never reassigned.
     */
    private ImageView emptyStateImageView;
    private ProgressBar emptyStateProgressBar;
    private TextView titleTextView;
    private TextView subTitleTextView;
    private Button emptyStateButton;

    public EmptyStateIndicator(Context context) {
        super(context);
        // Built from code with no attributes, so the children keep their layout defaults.
        init(context, null);
    }

    public EmptyStateIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyStateIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EmptyStateIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attachToRoot true adds the inflated children to this view. The findViewById calls below
        // depend on that.
        LayoutInflater.from(context).inflate(R.layout.empty_state_indicator, this, true);

        emptyStateImageView = (ImageView) findViewById(R.id.emptyStateImageView);
        emptyStateProgressBar = (ProgressBar) findViewById(R.id.emptyStateProgressBar);
        titleTextView = (TextView) findViewById(R.id.emptyStateTitleTextView);
        subTitleTextView = (TextView) findViewById(R.id.emptyStateSubTitleTextView);
        emptyStateButton = (Button) findViewById(R.id.emptyStateButton);

        // Instances built in code skip attribute reading entirely.
        if(attrs != null) {
            readAttributes(context, attrs);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // defStyleAttr and defStyleRes from the constructors are not passed here, so only the
        // attribute set and the theme supply values.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateIndicator);
        if(a != null) {
            loadImage(context, a);
            // A missing attribute yields null, which hides the title.
            setTitle(a.getString(R.styleable.EmptyStateIndicator_title));
            setTextViewColor(titleTextView, a, R.styleable.EmptyStateIndicator_titleTextColor);
            setSubTitle(a.getString(R.styleable.EmptyStateIndicator_subTitle));
            setTextViewColor(subTitleTextView, a, R.styleable.EmptyStateIndicator_subTitleTextColor);
            setButtonText(a.getString(R.styleable.EmptyStateIndicator_buttonText));
            // With the default of 0, setButtonBackgroundColor does nothing, so a fully transparent
            // color cannot be set from XML.
            setButtonBackgroundColor(a.getColor(R.styleable.EmptyStateIndicator_buttonBackgroundColor, 0));

            // This is applied after the color. When both are given, the drawable replaces the
            // color background.
            int buttonBackgroundResId = a.getResourceId(R.styleable.EmptyStateIndicator_buttonBackground, 0);
            // View.setBackground exists only from API 16 (JELLY_BEAN), so the drawable attribute
            // is ignored on older devices.
            if (0 != buttonBackgroundResId && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                setButtonBackground(LdsDrawableUtil.getDrawable(context, buttonBackgroundResId));
            }

            // Recycled last, because the TypedArray must not be read after it has been returned to
            // the pool.
            a.recycle();
        }
    }

    public void setImage(@Nullable Drawable image) {
        emptyStateImageView.setImageDrawable(image);
        // Passing null both clears the image and collapses the view.
        emptyStateImageView.setVisibility(image == null ? GONE : VISIBLE);
    }

    public void setTitle(@Nullable CharSequence title) {
        titleTextView.setText(title);
        // Both null and "" give GONE, while "Empty" gives VISIBLE.
        titleTextView.setVisibility((title != null && title.length() > 0) ? VISIBLE : GONE);
    }

    /**
     * A color of 0 is treated as absent and leaves the current text color, so transparent cannot
     * be set this way.
     */
    public void setTextViewColor(TextView textView, TypedArray typedArray, @StyleableRes int attr) {
        int textColor = typedArray.getColor(attr, 0);
        if (textColor != 0) {
            textView.setTextColor(textColor);
        }
    }

    public void setTitleTextColor(@ColorInt int textColor) {
        titleTextView.setTextColor(textColor); // NOSONAR
    }

    public void setSubTitleTextColor(@ColorInt int textColor) {
        subTitleTextView.setTextColor(textColor); // NOSONAR
    }

    public void setSubTitle(@Nullable CharSequence subTitle) {
        subTitleTextView.setText(subTitle);
        subTitleTextView.setVisibility((subTitle != null && subTitle.length() > 0) ? VISIBLE : GONE);
    }

    public void setButtonText(@Nullable CharSequence title) {
        emptyStateButton.setText(title);
        emptyStateButton.setVisibility((title != null && title.length() > 0) ? VISIBLE : GONE);
    }

    /**
     * Zero is skipped, so the button keeps its layout background.
     */
    public void setButtonBackgroundColor(@ColorInt int backgroundColor) {
        if (backgroundColor != 0) {
            emptyStateButton.setBackgroundColor(backgroundColor);
        }
    }

    /**
     * Callers must check SDK_INT themselves, as readAttributes does.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setButtonBackground(Drawable background) {
        emptyStateButton.setBackground(background); // NOSONAR
    }

    public void setButtonTextColor(@ColorInt int textColor) {
        emptyStateButton.setTextColor(textColor); // NOSONAR
    }


    //////////////////////////////////////////////////////////////////////////////////////////
    // Private methods
    //////////////////////////////////////////////////////////////////////////////////////////

    private void loadImage(Context context, TypedArray a) {
        // Without an image attribute, the image view keeps its layout state and is not hidden.
        int drawableResource = a.getResourceId(R.styleable.EmptyStateIndicator_image, 0);
        if (0 != drawableResource) {
            Drawable image;
            // Retrieve the image tint color
            int tintColor = a.getColor(R.styleable.EmptyStateIndicator_imageTint, 0);
            // A tint of 0 means no tint was given, so the shared drawable is used without mutating
            // it.
            if (tintColor == 0) {
                image = LdsDrawableUtil.getDrawable(context, drawableResource);
            } else {
                // Retrieve the image and tint with provided color
                image = LdsDrawableUtil.getDrawable(context, drawableResource).mutate();
                image = LdsDrawableUtil.tintDrawable(image, tintColor);
            }

            // The filter is set on the view in both branches, separately from the tint on the
            // drawable.
            emptyStateImageView.setColorFilter(tintColor);
            setImage(image);
        }
    }

    /**
     * These getters expose the children for changes that have no setter, such as showing or hiding
     * the progress bar.
     */
    public ImageView getEmptyStateImageView() {
        return emptyStateImageView;
    }

    public ProgressBar getEmptyStateProgressBar() {
        return emptyStateProgressBar;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getSubTitleTextView() {
        return subTitleTextView;
    }

    public Button getEmptyStateButton() {
        return emptyStateButton;
    }
}
