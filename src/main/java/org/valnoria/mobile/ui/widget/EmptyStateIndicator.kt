/*
 * A compound view for an empty state, with an image, a progress bar, a title, a subtitle and a
 * button, inflated from a layout when the view is constructed. XML attributes are read once, after
 * the child views are looked up. Each text setter hides its view when given null or empty text, so
 * unused parts take no space. A colour value of zero is treated as unset and leaves the current
 * colour in place. A data-binding adapter lets layouts attach a click handler to the button.
 */
package org.valnoria.mobile.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.databinding.BindingAdapter

import org.valnoria.mobile.ui.R
import org.valnoria.mobile.ui.util.LdsDrawableUtil

@Suppress("CanConvertToLambda")
class EmptyStateIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var emptyStateImageView: ImageView
        private set
        @VisibleForTesting get
    lateinit var emptyStateProgressBar: ProgressBar
        private set
        @VisibleForTesting get
    lateinit var titleTextView: TextView
        private set
        @VisibleForTesting get
    lateinit var subtitleTextView: TextView
        private set
        @VisibleForTesting get
    lateinit var emptyStateButton: Button
        private set
        @VisibleForTesting get

    init {
        // Attaches the inflated children to this view, so the findViewById calls below must come
        // after this line.
        LayoutInflater.from(context).inflate(R.layout.empty_state_indicator, this, true)

        emptyStateImageView = findViewById(R.id.emptyStateImageView)
        emptyStateProgressBar = findViewById(R.id.emptyStateProgressBar)
        titleTextView = findViewById(R.id.emptyStateTitleTextView)
        subtitleTextView = findViewById(R.id.emptyStateSubTitleTextView)
        emptyStateButton = findViewById(R.id.emptyStateButton)

        // When the view is created in code without attributes, the children keep the layout's
        // defaults.
        if (attrs != null) {
            readAttributes(context, attrs)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.EmptyStateIndicator)?.run {
            loadImage(context, this)

            // Each setter also sets visibility, so a missing title, subtitle or button text hides
            // that view.
            setTitle(getString(R.styleable.EmptyStateIndicator_title))
            setTextViewColor(titleTextView, this, R.styleable.EmptyStateIndicator_titleTextColor)

            setSubtitle(getString(R.styleable.EmptyStateIndicator_subtitle))
            setTextViewColor(subtitleTextView, this, R.styleable.EmptyStateIndicator_subtitleTextColor)

            setButtonText(getString(R.styleable.EmptyStateIndicator_buttonText))
            // The zero default means a missing colour leaves the button background untouched.
            setButtonBackgroundColor(getColor(R.styleable.EmptyStateIndicator_buttonBackgroundColor, 0))

            // This runs after the colour, so when both attributes are given the drawable replaces
            // the colour.
            getResourceId(R.styleable.EmptyStateIndicator_buttonBackground, 0).let {
                if (it != 0) setButtonBackground(LdsDrawableUtil.getDrawable(context, it))
            }

            // Returns the TypedArray to the system; it must not be read after this call.
            recycle()
        }
    }

    fun setImage(image: Drawable?) {
        emptyStateImageView.setImageDrawable(image)
        // A null image hides the view, so it reserves no space.
        emptyStateImageView.visibility = if (image == null) View.GONE else View.VISIBLE
    }

    fun setTitle(text: CharSequence?) {
        titleTextView.text = text
        titleTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTextViewColor(textView: TextView, typedArray: TypedArray, attr: Int) {
        // A colour of zero is read as absent, and the text colour stays as it was.
        val color = typedArray.getColor(attr, 0)
        if (color != 0) textView.setTextColor(color)
    }

    fun setTitleTextColor(@ColorInt colorInt: Int) = titleTextView.setTextColor(colorInt)
    fun setSubtitleTextColor(@ColorInt colorInt: Int) = subtitleTextView.setTextColor(colorInt)

    fun setSubtitle(text: CharSequence?) {
        subtitleTextView.text = text
        subtitleTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setButtonText(text: CharSequence?) {
        emptyStateButton.text = text
        emptyStateButton.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setButtonBackgroundColor(@ColorInt colorInt: Int) {
        // As with the attribute, zero leaves the current background in place.
        if (colorInt != 0) emptyStateButton.setBackgroundColor(colorInt)
    }

    fun setButtonBackground(drawable: Drawable) {
        emptyStateButton.background = drawable
    }

    fun setButtonTextColor(@ColorInt colorInt: Int) {
        emptyStateButton.setTextColor(colorInt)
    }

    fun setOnButtonClickListener(listener: () -> Unit) {
        // Wraps the Kotlin lambda in a View.OnClickListener; each call replaces any earlier
        // listener on the button.
        emptyStateButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener()
            }
        })
    }

    private fun loadImage(context: Context, typedArray: TypedArray) {
        val imageResId = typedArray.getResourceId(R.styleable.EmptyStateIndicator_image, 0)
        // With no image attribute, the image view keeps whatever the layout gave it.
        if (imageResId == 0) {
            return
        }

        val tint = typedArray.getColor(R.styleable.EmptyStateIndicator_imageTint, 0)

        // Without a tint the drawable is used as loaded; otherwise the utility returns a tinted
        // drawable.
        val image = if (tint == 0) {
            LdsDrawableUtil.getDrawable(context, imageResId)
        } else {
            LdsDrawableUtil.tintDrawable(LdsDrawableUtil.getDrawable(context, imageResId), tint)
        }

        emptyStateImageView.setColorFilter(tint)

        // Routed through setImage, so the visibility rule for null images applies here too.
        setImage(image)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("onButtonClick")
        fun setOnButtonClick(view: EmptyStateIndicator, listener: View.OnClickListener) {
            // The bound listener receives this indicator, not the inner button, as the clicked
            // view.
            view.setOnButtonClickListener { listener.onClick(view) }
        }
    }
}
