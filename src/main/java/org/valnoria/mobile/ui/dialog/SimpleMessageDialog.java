/*
 * A message dialog built through a fluent Builder. The builder stores the title, the message text
 * or message id, and any button in an arguments Bundle, and build() attaches that bundle to a new
 * dialog fragment. When the dialog is created, buildDialog reads the bundle back and applies the
 * message. A text message takes priority over a resource id.
 */
package org.valnoria.mobile.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import org.valnoria.mobile.util.LdsTagUtil;

/**
 * Written from its callers, in the form of its sibling {@link ListDialog}: a dialog that shows a
 * message, given as a string resource or as text.
 */
public class SimpleMessageDialog extends SimpleDialogBase {

    /**
     * Used as the fragment tag by show(fm), so the dialog can be found again in the
     * FragmentManager under this name.
     */
    private static final String TAG = LdsTagUtil.createTag("ldsc.", SimpleMessageDialog.class);
    private static final String ARG_MESSAGE_ID = "ARG_MESSAGE_ID";
    private static final String ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT";

    public static Builder builder(@StringRes int titleId) {
        return new Builder(titleId);
    }

    @Override
    protected void buildDialog(Context context, AlertDialog.Builder builder, Bundle args) {
        // Text given as a string wins over a resource id, as for the title.
        String messageText = args.getString(ARG_MESSAGE_TEXT);
        // getInt yields 0 when no id was stored. The INVALID_RESOURCE_ID comparison below decides
        // whether that counts as no message.
        int messageId = args.getInt(ARG_MESSAGE_ID);
        if (messageText != null) {
            builder.setMessage(messageText);
        } else if (messageId != INVALID_RESOURCE_ID) {
            builder.setMessage(messageId);
        }
    }

    public void show(@NonNull FragmentManager fm) {
        show(fm, TAG);
    }

    public static class Builder extends BuilderBase {
        public Builder(@StringRes int titleId) {
            super(titleId);
        }

        public Builder message(@StringRes int messageId) {
            args.putInt(ARG_MESSAGE_ID, messageId);
            return this;
        }

        public Builder message(String message) {
            args.putString(ARG_MESSAGE_TEXT, message);
            return this;
        }

        @Override
        public SimpleMessageDialog build() {
            // A fresh dialog is created per build. Its only input is the builder's bundle, so
            // every setting must go through args.
            SimpleMessageDialog dlg = new SimpleMessageDialog();
            dlg.setArguments(args);
            return dlg;
        }

        /**
         * Narrows the return type so a chain can continue with message() after positiveButton().
         */
        @Override
        public Builder positiveButton(@StringRes int positiveButtonTextId) {
            return (Builder)super.positiveButton(positiveButtonTextId);
        }
    }
}
