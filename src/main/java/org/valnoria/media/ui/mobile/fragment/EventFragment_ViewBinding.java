/*
 * Connects an EventFragment's view fields to the views with matching ids inside a given root view,
 * and sends the ticket button's clicks to the fragment's onTicketButtonClick. unbind reverses this
 * by clearing every field and the listener, and it may be called only once per binding.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.media.R;
import org.valnoria.mobile.ui.widgets.FontTextView;

public class EventFragment_ViewBinding implements Unbinder {
  private EventFragment target;

  /**
   * Kept separately from target.ticketButton so that unbind can still remove the click listener
   * after the fragment's fields are cleared.
   */
  private View ticketButtonView;

  @UiThread
  public EventFragment_ViewBinding(final EventFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted text names
    // the field in that error.
    target.eventDateView = Utils.findRequiredViewAsType(source, R.id.event_date, "field 'eventDateView'", FontTextView.class);
    target.eventImageView = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'eventImageView'", ImageView.class);
    target.eventTitleView = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitleView'", FontTextView.class);
    target.ticketsNotRequiredView = Utils.findRequiredViewAsType(source, R.id.tickets_not_required, "field 'ticketsNotRequiredView'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_button, "field 'ticketButton' and method 'onTicketButtonClick'");
    target.ticketButton = Utils.castView(view, R.id.ticket_button, "field 'ticketButton'", FrameLayout.class);
    ticketButtonView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a fast double tap calls onTicketButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTicketButtonClick();
      }
    });
    target.eventDescriptionView = Utils.findRequiredViewAsType(source, R.id.event_description, "field 'eventDescriptionView'", FontTextView.class);
    target.eventSubtitleView = Utils.findRequiredViewAsType(source, R.id.event_subtitle, "field 'eventSubtitleView'", FontTextView.class);
    target.eventTimeView = Utils.findRequiredViewAsType(source, R.id.event_time, "field 'eventTimeView'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventFragment target = this.target;
    // Clearing this.target first makes any second unbind throw instead of running the clean-up
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.eventDateView = null;
    target.eventImageView = null;
    target.eventTitleView = null;
    target.ticketsNotRequiredView = null;
    target.ticketButton = null;
    target.eventDescriptionView = null;
    target.eventSubtitleView = null;
    target.eventTimeView = null;

    ticketButtonView.setOnClickListener(null);
    ticketButtonView = null;
  }
}
