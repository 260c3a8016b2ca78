/*
 * Binds the email EditText of NewsletterSubscribeDialogFragment from an inflated layout and clears
 * it again on unbind.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

public class NewsletterSubscribeDialogFragment_ViewBinding implements Unbinder {
  private NewsletterSubscribeDialogFragment target;

  @UiThread
  public NewsletterSubscribeDialogFragment_ViewBinding(NewsletterSubscribeDialogFragment target, View source) {
    this.target = target;

    // Looks up the view by id and casts it to EditText. ButterKnife throws if the layout has no
    // view with that id.
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.newsletter_subscribe_email, "field 'emailInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsletterSubscribeDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailInput = null;
  }
}
