/*
 * Turns collection and item types into packed color ints, using the injected Application as the
 * Context for ContextCompat.getColor.
 */
package org.valnoria.media.util;

import android.app.Application;
import android.support.v4.content.ContextCompat;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.R;
import org.valnoria.media.domain.types.CollectionType;
import org.valnoria.media.domain.types.ItemType;

@Singleton
public class TypeUtil {

    private final Application application;

    @Inject
    public TypeUtil(Application application) {
        this.application = application;
    }

    /**
     * The switch has only a default branch, so every CollectionType maps to R.color.rose; a null
     * type still throws NullPointerException when the switch evaluates it.
     */
    public int getIndicatorColor(CollectionType type) {
        int color;
        switch (type) {
            default:
                color = R.color.rose;
                break;
        }
        return ContextCompat.getColor(application, color);
    }

    public int getActionBarColor(CollectionType type) {
        int color;
        switch (type) {
            default:
                color = R.color.cement;
                break;
        }
        return ContextCompat.getColor(application, color);
    }

    /**
     * Every ItemType yields the cement color, the same as the CollectionType overload.
     */
    public int getActionBarColor(ItemType type) {
        int color;
        switch (type) {
            default:
                color = R.color.cement;
                break;
        }
        return ContextCompat.getColor(application, color);
    }
}
