/*
 * Fills the five text fields of an event row holder (time, weekday, location, day of month and
 * title) from their ids in the row view; unbind nulls all five and the target. EventCursorAdapter
 * reaches this class through ButterKnife.bind in its ViewHolder, once for each inflated row.
 */
package org.valnoria.media.ui.mobile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class EventCursorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventCursorAdapter.ViewHolder target;

  @UiThread
  public EventCursorAdapter$ViewHolder_ViewBinding(EventCursorAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated row layout, so the layout and
    // these ids must change together.
    target.eventTime = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTime'", TextView.class);
    target.eventDOW = Utils.findRequiredViewAsType(source, R.id.event_dow, "field 'eventDOW'", TextView.class);
    target.eventLocation = Utils.findRequiredViewAsType(source, R.id.event_location, "field 'eventLocation'", TextView.class);
    target.eventDOM = Utils.findRequiredViewAsType(source, R.id.event_dom, "field 'eventDOM'", TextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCursorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventTime = null;
    target.eventDOW = null;
    target.eventLocation = null;
    target.eventDOM = null;
    target.eventTitle = null;
  }
}
