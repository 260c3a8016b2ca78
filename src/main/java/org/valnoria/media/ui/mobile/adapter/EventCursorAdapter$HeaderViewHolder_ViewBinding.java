/*
 * Binds the month heading TextView of a sticky event header to its holder's textView field, and
 * clears that field and the target on unbind.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class EventCursorAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private EventCursorAdapter.HeaderViewHolder target;

  @UiThread
  public EventCursorAdapter$HeaderViewHolder_ViewBinding(EventCursorAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if R.id.header_text is absent from the header layout or that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCursorAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
