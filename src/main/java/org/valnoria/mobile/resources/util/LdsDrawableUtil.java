/*
 * Static helpers that load drawables through AppCompatDrawableManager, tint them with
 * DrawableCompat, and resolve theme color attributes to color ints. The resource-id and theme
 * overloads resolve their inputs and then delegate to the overload that takes a ready color int,
 * which wraps the drawable and sets the tint. Menu helpers apply the same tint to item icons.
 */
package org.valnoria.mobile.resources.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

public class LdsDrawableUtil {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Drawable Retrieval
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @NonNull
    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int drawableResourceId) {
        // Every overload that loads by resource id goes through this one loader.
        return AppCompatDrawableManager.get().getDrawable(context, drawableResourceId);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Drawable Tinting
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @NonNull
    public static Drawable tintDrawable(@NonNull Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        // Retrieve the Drawable
        Drawable drawable = getDrawable(context, drawableRes);

        // Make the original dawable mutable, will tint the shared instance otherwise
        drawable = drawable.mutate();

        // Delegates once mutate() has isolated this copy; the colorRes is resolved in the overload
        // it calls.
        return tintDrawable(context, drawable, colorRes);
    }

    /**
     * This overload does not call mutate(). Pass an already mutated drawable to keep the tint away
     * from other holders of the same resource.
     */
    @NonNull
    public static Drawable tintDrawable(@NonNull Context context, Drawable drawable, @ColorRes int colorRes) {
        // Get the wrapped drawable and set the tint color
        drawable = DrawableCompat.wrap(drawable);
        // ContextCompat.getColor turns the color resource id into an ARGB int before it is
        // applied.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /**
     * The color is already an ARGB int, so no Context is needed. Returns the wrapped drawable,
     * which callers must use in place of the one passed in.
     */
    @NonNull
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // Get the wrapped drawable and set the tint color
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The drawable is mutated first, so the tint does not reach other holders of the same resource
     * drawable.
     */
    @NonNull
    public static Drawable tintDrawableForTheme(@NonNull Context context, @DrawableRes int drawableRes, @AttrRes int colorThemeAttr) {
        // The attribute is resolved before the drawable is loaded.
        int tintColor = resolvedColorIntResourceId(context, colorThemeAttr);

        // Retrieve the Drawable
        Drawable drawable = getDrawable(context, drawableRes).mutate();
        return tintDrawable(drawable, tintColor);
    }

    @NonNull
    public static Drawable tintDrawableForTheme(@NonNull Context context, Drawable drawable, @AttrRes int colorThemeAttr) {
        // Unlike the resource-id variant, no mutate() is done here. A shared drawable passed in
        // will carry the tint to its other users.
        int tintColor = resolvedColorIntResourceId(context, colorThemeAttr);

        // Get the wrapped drawable and set the tint color
        return tintDrawable(drawable, tintColor);
    }

    /**
     * Only top-level items from menu.getItem are visited. Items inside submenus are not tinted.
     */
    public static void tintAllMenuIcons(@NonNull Menu menu, @ColorInt int color) {
        MenuItem menuItem;
        for (int i=0; i<menu.size(); i++) {
            menuItem = menu.getItem(i);
            tintMenuItemIcon(menuItem, color);
        }
    }

    /**
     * An item with no icon is left unchanged.
     */
    public static void tintMenuItemIcon(@NonNull MenuItem menuItem, @ColorInt int color) {
        Drawable drawable = menuItem.getIcon();
        if (drawable != null) {
            // Get the wrapped drawable and set the tint color
            Drawable wrapped = DrawableCompat.wrap(drawable);
            // mutate() keeps the tint off other items that share the same icon resource.
            drawable.mutate();
            DrawableCompat.setTint(wrapped, color);
            menuItem.setIcon(drawable);
        }
    }

    public static void tintAllMenuIconsForTheme(@NonNull Context context, @NonNull Menu menu, @AttrRes int colorThemeAttr) {
        // The theme color is resolved once and then reused for every item.
        int tintColor = resolvedColorIntResourceId(context, colorThemeAttr);
        tintAllMenuIcons(menu, tintColor);
    }

    public static void tintMenuItemIconForTheme(@NonNull Context context, @NonNull MenuItem menuItem, @AttrRes int colorThemeAttr) {
        int tintColor = resolvedColorIntResourceId(context, colorThemeAttr);
        tintMenuItemIcon(menuItem, tintColor);
    }

    /**
     * resolveRefs is true, so an attribute that points to a color resource is followed to its
     * value. The boolean result of resolveAttribute is not checked, so a missing attribute returns
     * the initial data value 0.
     */
    @ColorInt
    public static int resolvedColorIntResourceId(@NonNull Context context, @AttrRes int colorThemeAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(colorThemeAttr, typedValue, true);
        return typedValue.data;
    }

}
