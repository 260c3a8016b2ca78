package org.valnoria.mobile.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Written from its callers, which use it as a plain text view in their layouts and view
 * bindings: the text takes its font from the theme and text appearance.
 */
public class FontTextView extends AppCompatTextView {

    /**
     * Each constructor passes straight to AppCompatTextView, so the view inflates from XML with or
     * without a style attribute.
     */
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
