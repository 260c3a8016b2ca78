/*
 * Binds the feedback layout by mapping the inflated tree into three slots and handing the root
 * ConstraintLayout, the fragmentContainer FrameLayout and the included toolbar binding to the base
 * class. The class declares no variables of its own, so executeBindings only clears the flags and
 * runs the toolbar binding. Invalidation, pending checks and the lifecycle owner are forwarded to
 * that toolbar so both bindings stay in step. mDirtyFlags is guarded by synchronizing on this.
 */
package org.valnoria.mochan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.mochan.BR;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, the included toolbar_main lands in slot 1 and fragmentContainer in
        // slot 2, which is why mapBindings is asked for 3 entries and the constructor casts
        // bindings[0], [1] and [2].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_main"},
            new int[] {1},
            new int[] {org.valnoria.mochan.R.layout.toolbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.mochan.R.id.fragmentContainer, 2);
    }

    /**
     * 
     * @param bindingComponent The binding component (if applicable)
     */
    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the toolbar binding, whose
        // changes arrive in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (org.valnoria.mochan.databinding.ToolbarMainBinding) bindings[1]
            );
        this.activityFeedbackConstraintLayout.setTag(null);
        setContainedBinding(this.toolbarFeedback);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a pending toolbar flag 0x1 is replaced by 0x2;
                // the toolbar is then invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarFeedback.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarFeedback.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarFeedback.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarFeedback((org.valnoria.mochan.databinding.ToolbarMainBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarFeedback(org.valnoria.mochan.databinding.ToolbarMainBinding ToolbarFeedback, int fieldId) {
        // Only a whole-object change (BR._all) of the toolbar sets flag 0 and returns true; a
        // change to any single property returns false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarFeedback);
    }
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarFeedback
        flag 1 (0x2L): null
    flag mapping end*/
}
