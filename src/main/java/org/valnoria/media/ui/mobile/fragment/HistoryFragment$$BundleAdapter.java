/*
 * Copies the required addToStack flag from a history fragment's argument bundle into the fragment.
 * It fails fast with IllegalStateException when the bundle or its key is absent; instance-state
 * saving and restoring do nothing here.
 */
package org.valnoria.media.ui.mobile.fragment;

import android.os.Bundle;

import pocketknife.internal.BundleBinding;

public class HistoryFragment$$BundleAdapter<T extends HistoryFragment> implements BundleBinding<T> {
    @Override public void saveInstanceState(T target, Bundle state) {
    }

    @Override public void restoreInstanceState(T target, Bundle state) {
    }

    @Override public void bindArguments(T target, Bundle args) {
        if (args == null) {
            throw new java.lang.IllegalStateException("Argument bundle is null");
        }
        // containsKey is checked first because getBoolean would quietly return false for a missing
        // key.
        if (!args.containsKey("ARG_ADD_TO_STACK")) {
            throw new java.lang.IllegalStateException("Required Bundle value with key 'ARG_ADD_TO_STACK' was not found for 'addToStack'. If this field is not required add '@NotRequired' annotation");
        }
        target.addToStack = (boolean) args.getBoolean("ARG_ADD_TO_STACK");
    }
}
