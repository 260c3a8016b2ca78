// Stand-in for the support library's media router button (mediarouter-v7 is not in the build; it
// belongs to the Cast stand-in): a plain view with nothing to route to.
package android.support.v7.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This draws nothing and opens no route chooser, unlike the library's button.
 */
public class MediaRouteButton extends View {
    public MediaRouteButton(Context context) {
        super(context);
    }

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
