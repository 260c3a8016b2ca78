/*
 * Holds the spacer row's binding state, which is only a dirty flag because there are no variables
 * or observed fields. The constructor maps the row's one view, tags the root with this binding and
 * marks everything dirty. requestRebind then leads to executeBindings, which does nothing but
 * clear the flag.
 */
package org.valnoria.mochan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TvNavListSpacerItemBindingImpl extends TvNavListSpacerItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, which is nonzero, so hasPendingBindings is true even before the constructor's
   * invalidateAll sets it to 1. executeBindings returns it to 0. All reads and writes of this flag
   * hold this object's lock.
   */
  private long mDirtyFlags = -1L;

  public TvNavListSpacerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private TvNavListSpacerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[0]
        );
    // Clears the view's plain tag, which mapBindings reads while locating views. The binding
    // itself is attached afterwards by setRootTag.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0;
      }
  }
}
