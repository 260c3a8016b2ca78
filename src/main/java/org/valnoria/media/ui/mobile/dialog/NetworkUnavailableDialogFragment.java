/*
 * Shows an alert that cannot be cancelled and has a single button. Clicking it notifies an
 * optional listener and then dismisses the dialog. The listener is read only when the button is
 * clicked, so it may be set before or after the dialog is shown.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import org.valnoria.media.R;

/**
 * Says: There is no network connection. OK (the only way out) calls the listener, if one is set.
 */
public class NetworkUnavailableDialogFragment extends AppCompatDialogFragment {

	public interface OnOkClickListener {
		void onOkClick();
	}

	/**
	 * Kept only in this field and not in saved state. A dialog the system recreates therefore has
	 * no listener, and its button just dismisses.
	 */
	private OnOkClickListener onOkClickListener;

	public static NetworkUnavailableDialogFragment newInstance() {
		NetworkUnavailableDialogFragment dialog = new NetworkUnavailableDialogFragment();
		// Turning off cancel is what blocks the back key and taps outside the dialog.
		dialog.setCancelable(false);
		return dialog;
	}

	public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
		this.onOkClickListener = onOkClickListener;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.network_unavailable_title);
		builder.setMessage(R.string.network_unavailable_message);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The listener runs before dismiss. With no listener set, the click only closes
				// the dialog.
				if (onOkClickListener != null) {
					onOkClickListener.onOkClick();
				}
				dismiss();
			}
		});
		return builder.create();
	}
}
