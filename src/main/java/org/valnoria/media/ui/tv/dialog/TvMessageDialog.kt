/*
 * Shows a TV alert dialog whose title, message and up to three buttons come from the fragment
 * arguments. Builder turns the chosen text into argument keys, and onCreateDialog reads the same
 * keys back. A resource id is stored as an Int and free text as a String. Each button click first
 * runs its callback property and then dismisses the dialog. The argument keys in the companion
 * object are the only link between the two sides, so a key change must be made in both.
 */
package org.valnoria.media.ui.tv.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.v4.app.DialogFragment
import org.valnoria.media.App

class TvMessageDialog : DialogFragment() {

    /**
     * The callbacks are plain properties and are not part of the arguments. A fragment recreated
     * from its arguments starts with these empty defaults, so the caller must set them again.
     */
    var onPositiveButtonListener: () -> Unit = {}
    var onNegativeButtonListener: () -> Unit = {}
    var onNeutralButtonListener: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)

        // A resource id wins over a string if both keys exist, but Builder never writes both for
        // the same field.
        if (arguments.containsKey(ARG_TITLE_ID)) {
            builder.setTitle(arguments.getInt(ARG_TITLE_ID))
        } else if (arguments.containsKey(ARG_TITLE)) {
            builder.setTitle(arguments.getString(ARG_TITLE))
        } else {
            // With neither key present the title is cleared, and the cast selects the CharSequence
            // overload instead of the Int one.
            builder.setTitle(null as CharSequence?)
        }

        // The message is mandatory, so a bundle with neither message key fails here when the
        // dialog is created.
        if (arguments.containsKey(ARG_MESSAGE_ID)) {
            builder.setMessage(arguments.getInt(ARG_MESSAGE_ID))
        } else if (arguments.containsKey(ARG_MESSAGE)) {
            builder.setMessage(arguments.getString(ARG_MESSAGE))
        } else {
            throw IllegalArgumentException("Arguments must contain $ARG_MESSAGE_ID or $ARG_MESSAGE")
        }

        // A button is added only when its key was stored, and Builder stores a key only for ids
        // above 0.
        if (arguments.containsKey(ARG_POSITIVE_BUTTON)) {
            builder.setPositiveButton(arguments.getInt(ARG_POSITIVE_BUTTON)
            ) { _, _ ->
                onPositiveButtonListener()
                dismiss()
            }
        }

        if (arguments.containsKey(ARG_NEGATIVE_BUTTON)) {
            builder.setNegativeButton(arguments.getInt(ARG_NEGATIVE_BUTTON)
            ) { _, _ ->
                onNegativeButtonListener()
                dismiss()
            }
        }

        if (arguments.containsKey(ARG_NEUTRAL_BUTTON)) {
            builder.setNeutralButton(arguments.getInt(ARG_NEUTRAL_BUTTON)
            ) { _, _ ->
                onNeutralButtonListener()
                dismiss()
            }
        }

        return builder.create()
    }

    class Builder {
        /**
         * Every id field uses 0 to mean unset. Each constructor fills at most one field of each
         * id/string pair.
         */
        @StringRes private val titleId: Int
        @StringRes private val messageId: Int
        @StringRes private var positiveButton: Int = 0
        @StringRes private var negativeButton: Int = 0
        @StringRes private var neutralButton: Int = 0
        private val title: String?
        private val message: String?

        constructor(@StringRes messageId: Int) {
            this.titleId = 0
            this.messageId = messageId
            this.title = null
            this.message = null
        }

        constructor(message: String) {
            this.titleId = 0
            this.messageId = 0
            this.title = null
            this.message = message
        }

        constructor(@StringRes titleId: Int, @StringRes messageId: Int) {
            this.titleId = titleId
            this.messageId = messageId
            this.title = null
            this.message = null
        }

        constructor(@StringRes titleId: Int, message: String) {
            this.titleId = titleId
            this.messageId = 0
            this.title = null
            this.message = message
        }

        constructor(title: String, @StringRes messageId: Int) {
            this.titleId = 0
            this.messageId = messageId
            this.title = title
            this.message = null
        }

        constructor(title: String, message: String) {
            this.titleId = 0
            this.messageId = 0
            this.title = title
            this.message = message
        }

        fun setPositiveButton(@StringRes positiveButton: Int): Builder {
            this.positiveButton = positiveButton
            return this
        }

        fun setNegativeButton(@StringRes negativeButton: Int): Builder {
            this.negativeButton = negativeButton
            return this
        }

        fun setNeutralButton(@StringRes neutralButton: Int): Builder {
            this.neutralButton = neutralButton
            return this
        }

        fun build(): TvMessageDialog {
            val dialog = TvMessageDialog()
            dialog.arguments = buildArgs()
            return dialog
        }

        private fun buildArgs(): Bundle {
            // The String constructors take only non-null values, so this check trips only when an
            // id constructor gets 0. For example, Builder(0).build() throws.
            if (message == null && messageId == 0) {
                throw IllegalArgumentException("Message [null] or messageId [0] must be valid")
            }

            val bundle = Bundle()

            // Example: Builder(R.string.x, "Hi").setPositiveButton(R.string.ok) stores
            // ARG_TITLE_ID, ARG_MESSAGE="Hi" and ARG_POSITIVE_BUTTON. It stores no negative or
            // neutral key, so the dialog shows one button.
            if (titleId > 0 && title == null) bundle.putInt(ARG_TITLE_ID, titleId)
            if (title != null) bundle.putString(ARG_TITLE, title)

            if (messageId > 0 && message == null) bundle.putInt(ARG_MESSAGE_ID, messageId)
            if (message != null) bundle.putString(ARG_MESSAGE, message)

            if (positiveButton > 0) bundle.putInt(ARG_POSITIVE_BUTTON, positiveButton)
            if (negativeButton > 0) bundle.putInt(ARG_NEGATIVE_BUTTON, negativeButton)
            if (neutralButton > 0) bundle.putInt(ARG_NEUTRAL_BUTTON, neutralButton)

            return bundle
        }
    }

    companion object {
        val TAG: String = App.createTag(TvMessageDialog::class.java)
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_TITLE_ID = "ARG_TITLE_ID"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_MESSAGE_ID = "ARG_MESSAGE_ID"
        const val ARG_POSITIVE_BUTTON = "ARG_POSITIVE_BUTTON"
        const val ARG_NEGATIVE_BUTTON = "ARG_NEGATIVE_BUTTON"
        const val ARG_NEUTRAL_BUTTON = "ARG_NEUTRAL_BUTTON"
    }
}
