/*
 * Connects a RootMediaFragment to the views of its inflated layout and attaches two click
 * handlers. unbind undoes this work. The constructor looks up the empty text, list, spinner and
 * subscribe container as required views. It keeps both clicked views in fields so that unbind can
 * detach their listeners. unbind may run only once per binding.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class RootMediaFragment_ViewBinding implements Unbinder {
  private RootMediaFragment target;

  /**
   * Kept only so unbind can remove the listener; the number is part of the name as it stands.
   */
  private View view2131886417;

  private View view2131886418;

  @UiThread
  public RootMediaFragment_ViewBinding(final RootMediaFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that are reported in the error if the view
    // is absent from the layout.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_text, "field 'emptyView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.media_list, "field 'listView'", ListView.class);
    target.loadingSpinner = Utils.findRequiredViewAsType(source, R.id.loading_spinner, "field 'loadingSpinner'", ProgressBar.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.newsletter_subscribe_container, "field 'newsletterSubscribeContainer' and method 'onNewsletterSubscribeClick'");
    // Checks that the container is a RelativeLayout before it is stored.
    target.newsletterSubscribeContainer = Utils.castView(view, R.id.newsletter_subscribe_container, "field 'newsletterSubscribeContainer'", RelativeLayout.class);
    view2131886417 = view;
    // ButterKnife's debouncing listener collapses rapid repeated clicks into one call to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsletterSubscribeClick(p0);
      }
    });
    // The hide button gets a listener but is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.newsletter_subscribe_hide, "method 'onNewsletterSubscribeHideClick'");
    view2131886418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsletterSubscribeHideClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RootMediaFragment target = this.target;
    // A second unbind fails here because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.listView = null;
    target.loadingSpinner = null;
    target.newsletterSubscribeContainer = null;

    // Detaching the listeners removes the views' references to the fragment through the anonymous
    // listeners.
    view2131886417.setOnClickListener(null);
    view2131886417 = null;
    view2131886418.setOnClickListener(null);
    view2131886418 = null;
  }
}
