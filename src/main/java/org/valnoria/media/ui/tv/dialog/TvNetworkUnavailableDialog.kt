/*
 * Shows a fixed network-unavailable message with no title and a single OK button. The OK button
 * calls the optional listener and then dismisses. newInstance marks the dialog non-cancelable, so
 * back and outside touches do not close it and OK is the only way out.
 */
package org.valnoria.media.ui.tv.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import org.valnoria.media.App
import org.valnoria.media.R

class TvNetworkUnavailableDialog : DialogFragment() {

    /**
     * When this is null, OK only dismisses. It is not saved in arguments, so a recreated fragment
     * starts without it.
     */
    var onOkClickListener: OnOkClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(null as CharSequence?)
        builder.setMessage(R.string.network_unavailable_dialog_message)
        builder.setPositiveButton(R.string.ok) { _, _ ->
            onOkClickListener?.onOkClick()
            dismiss()
        }

        return builder.create()
    }

    interface OnOkClickListener {
        fun onOkClick()
    }

    companion object {
        val TAG: String = App.createTag(TvNetworkUnavailableDialog::class.java)

        fun newInstance(): TvNetworkUnavailableDialog {
            val dialog = TvNetworkUnavailableDialog()
            dialog.isCancelable = false
            return dialog
        }
    }
}
