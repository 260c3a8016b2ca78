/*
 * Base for AlertDialog-backed dialog fragments that are configured through the arguments bundle.
 * BuilderBase writes the title (as a resource id or as text), the theme and up to three button
 * label ids under the ARG_ keys. onCreateDialog reads these back, creates a themed
 * AlertDialog.Builder, sets the title, adds each button whose id is nonzero, and then calls the
 * subclass's buildDialog to add content before creating the dialog. Button clicks, dismissal and
 * cancellation are passed on to optional listener fields. These listeners live on the fragment,
 * not in the bundle.
 */
package org.valnoria.mobile.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;

public abstract class SimpleDialogBase extends AppCompatDialogFragment {

    protected static final String ARG_TITLE_ID = "ARG_TITLE_ID";
    protected static final String ARG_TITLE_TEXT = "ARG_TITLE_TEXT";
    protected static final String ARG_THEME_ID = "ARG_THEME_ID";
    protected static final String ARG_POSITIVE_RESOURCE_ID = "ARG_POSITIVE_RESOURCE_ID";
    protected static final String ARG_NEGATIVE_RESOURCE_ID = "ARG_NEGATIVE_RESOURCE_ID";
    protected static final String ARG_NEUTRAL_RESOURCE_ID = "ARG_NEUTRAL_RESOURCE_ID";

    /**
     * Resource id 0 is never valid, and Bundle.getInt returns 0 for a missing key, so an unset key
     * is read as "absent".
     */
    protected static final int INVALID_RESOURCE_ID = 0;

    /**
     * These fields are refilled from the arguments every time onCreateDialog runs.
     */
    protected int titleId;
    protected String titleText;
    protected int themeId;
    protected int positiveButtonResId;
    protected int negativeButtonResId;
    protected int neutralButtonResId;

    /**
     * Listeners are not saved in the arguments. A fragment that the system recreates has them null
     * until they are set again.
     */
    @Nullable
    protected OnDialogPositiveClickListener positiveListener;
    @Nullable
    protected OnDialogNegativeClickListener negativeListener;
    @Nullable
    protected OnDialogNeutralClickListener neutralListener;
    @Nullable
    protected OnDialogDismissListener dismissListener;
    @Nullable
    protected OnDialogCancelListener cancelListener;

    public interface OnDialogPositiveClickListener {
        void onDialogPositiveClick();
    }

    public interface OnDialogNegativeClickListener {
        void onDialogNegativeClick();
    }

    public interface OnDialogNeutralClickListener {
        void onDialogNeutralClick();
    }

    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }

    public interface OnDialogCancelListener {
        void onDialogCancel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();

        // A missing int key gives 0, and a missing string key gives null.
        titleId = args.getInt(ARG_TITLE_ID);
        titleText = args.getString(ARG_TITLE_TEXT);
        themeId = args.getInt(ARG_THEME_ID);
        positiveButtonResId = args.getInt(ARG_POSITIVE_RESOURCE_ID);
        negativeButtonResId = args.getInt(ARG_NEGATIVE_RESOURCE_ID);
        neutralButtonResId = args.getInt(ARG_NEUTRAL_RESOURCE_ID);

        AlertDialog.Builder builder = getBuilder(themeId);

        // Each BuilderBase constructor sets only one title key. builder(R.string.x) gives a
        // nonzero id with null text, so the resource is used. builder("Hi") gives id 0, so the
        // text is used.
        if (titleId != INVALID_RESOURCE_ID && titleText == null) {
            builder.setTitle(titleId);
        } else {
            builder.setTitle(titleText);
        }

        // The listener is looked up at click time, so it can be set after the dialog is shown.
        if (positiveButtonResId != INVALID_RESOURCE_ID) {
            builder.setPositiveButton(positiveButtonResId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        positiveListener.onDialogPositiveClick();
                    }
                }
            });
        }

        if (negativeButtonResId != INVALID_RESOURCE_ID) {
            builder.setNegativeButton(negativeButtonResId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (negativeListener != null) {
                        negativeListener.onDialogNegativeClick();
                    }
                }
            });
        }

        if (neutralButtonResId != INVALID_RESOURCE_ID) {
            builder.setNeutralButton(neutralButtonResId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (neutralListener != null) {
                        neutralListener.onDialogNeutralClick();
                    }
                }
            });
        }

        // The subclass runs last, so it sees the title and buttons already on the builder and can
        // add a view or change them.
        buildDialog(getContext(), builder, args);

        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment's own dismissal handling completes before the listener
        // is called.
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDialogDismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // In a DialogFragment a cancel is followed by dismissal. A single back press can therefore
        // reach both cancelListener and dismissListener.
        super.onCancel(dialog);

        if (cancelListener != null) {
            cancelListener.onDialogCancel();
        }
    }

    public void setOnPositiveButtonClickListener(@Nullable OnDialogPositiveClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setOnNegativeButtonClickListener(@Nullable OnDialogNegativeClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setOnNeutralButtonClickListener(@Nullable OnDialogNeutralClickListener neutralListener) {
        this.neutralListener = neutralListener;
    }

    public void setOnDismissListener(@Nullable OnDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setOnCancelListener(@Nullable OnDialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * This is a protected hook that subclasses may override to supply another builder.
     */
    protected AlertDialog.Builder getBuilder(@StyleRes int theme) {
        // a theme of 0 falls back to the default alert dialog theme
        return new AlertDialog.Builder(getContext(), theme);
    }

    /**
     * Returns defValue when the key is absent or holds null. For example, on an empty bundle
     * getString(args, "K", "x") returns "x".
     */
    protected String getString(Bundle args, String key, String defValue) {
        String retVal = args.getString(key);

        if (retVal == null) {
            retVal = defValue;
        }

        return retVal;
    }

    protected abstract void buildDialog(Context context, AlertDialog.Builder builder, Bundle args);

    /**
     * Each chain method writes one key and returns this. Writing the same key twice keeps the last
     * value.
     */
    public static class BuilderBase {
        protected Bundle args;

        public BuilderBase(@StringRes int titleId) {
            args = new Bundle();
            args.putInt(ARG_TITLE_ID, titleId);
        }

        public BuilderBase(String title) {
            args = new Bundle();
            args.putString(ARG_TITLE_TEXT, title);
        }

        /**
         * Subclasses such as ListDialog override this to create their own dialog type and attach
         * args.
         */
        public SimpleDialogBase build() {
            return null;
        }

        public BuilderBase theme(@StyleRes int themeId) {
            args.putInt(ARG_THEME_ID, themeId);
            return this;
        }

        public BuilderBase positiveButton(@StringRes int positiveButtonTextId) {
            args.putInt(ARG_POSITIVE_RESOURCE_ID, positiveButtonTextId);
            return this;
        }

        public BuilderBase negativeButton(@StringRes int negativeButtonTextId) {
            args.putInt(ARG_NEGATIVE_RESOURCE_ID, negativeButtonTextId);
            return this;
        }

        public BuilderBase neutralButton(@StringRes int neutralButtonTextId) {
            args.putInt(ARG_NEUTRAL_RESOURCE_ID, neutralButtonTextId);
            return this;
        }
    }
}
