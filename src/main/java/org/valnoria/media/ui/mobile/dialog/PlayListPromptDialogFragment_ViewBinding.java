/*
 * Looks up the name and description text fields of a playlist prompt fragment in its inflated view
 * at construction, and clears them again on unbind. The binding holds the target until unbind,
 * which can succeed only once.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.valnoria.media.R;

/**
 * Looks up the views of PlayListPromptDialogFragment in its inflated layout; unbind clears them.
 */
public class PlayListPromptDialogFragment_ViewBinding implements Unbinder {
  private PlayListPromptDialogFragment target;

  @UiThread
  public PlayListPromptDialogFragment_ViewBinding(PlayListPromptDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and the
    // quoted field name goes into that error.
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.playlist_dialog_name, "field 'nameInput'", EditText.class);
    target.descriptionInput = Utils.findRequiredViewAsType(source, R.id.playlist_dialog_description, "field 'descriptionInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListPromptDialogFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameInput = null;
    target.descriptionInput = null;
  }
}
