package org.valnoria.media.ui.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import javax.inject.Inject;

import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.mobile.media.cast.LdsCast;

/**
 * The cast button of the toolbar: shown only while a cast device is available (the Cast stand-in
 * reports none, so it stays hidden).
 */
public class LDSCastButton extends ImageButton {

    @Inject LdsCast ldsCast;

    public LDSCastButton(Context context) {
        this(context, null);
    }

    public LDSCastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            Injector.get().inject(this);
        }
        setImageResource(R.drawable.ic_cast_connected_24dp);
        updateVisibility();
    }

    public void updateVisibility() {
        setVisibility(ldsCast != null && ldsCast.isCastAvailable() ? View.VISIBLE : View.GONE);
    }
}
