package org.valnoria.media.ui.mobile.widget;

import android.content.Context;
import android.support.v7.app.MediaRouteButton;
import android.util.AttributeSet;

import javax.inject.Inject;

import org.valnoria.media.dagger.Injector;
import org.valnoria.mobile.media.cast.LdsCast;

/**
 * The cast button of the toolbar, set up by the cast manager: hidden without Play services, and
 * shown by the cast framework only while a cast device is available (the Cast stand-in reports
 * none, so it stays hidden).
 */
public class LDSCastButton extends MediaRouteButton {

    @Inject LdsCast ldsCast;

    public LDSCastButton(Context context) {
        // Delegates so that both constructors run the injection and cast setup.
        this(context, null);
    }

    public LDSCastButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor has no injector, so injection and cast setup run only on a device. The
        // preview shows a plain MediaRouteButton.
        if (!isInEditMode()) {
            Injector.get().inject(this);
            ldsCast.setupCastButton(context, this);
        }
    }
}
