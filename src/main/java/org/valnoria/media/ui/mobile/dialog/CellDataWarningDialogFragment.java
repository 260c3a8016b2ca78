/*
 * Shows a warning that cannot be cancelled before streaming or downloading over cellular data. The
 * download flag given to newInstance chooses the message and the label of the negative button.
 * Callers register optional positive and negative callbacks through the setters. Each button runs
 * its callback, if one is set, and then dismisses the dialog.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import org.valnoria.media.R;

public class CellDataWarningDialogFragment extends AppCompatDialogFragment {
	public static final String TAG = "CellDataWarningDialog";

	private static final String ARG_DOWNLOAD = "ARG_DOWNLOAD";

	public static CellDataWarningDialogFragment newInstance(boolean download) {
		CellDataWarningDialogFragment dialog = new CellDataWarningDialogFragment();
		// Because the dialog is not cancelable, the back button and touches outside it do nothing,
		// and the user must pick one of the buttons.
		dialog.setCancelable(false);
		Bundle args = new Bundle();
		args.putBoolean(ARG_DOWNLOAD, download);
		dialog.setArguments(args);
		return dialog;
	}

	private PositiveClickListener positiveClickListener;
	private NegativeClickListener negativeClickListener;

	public interface PositiveClickListener {
		void onPositiveClick();
	}

	public interface NegativeClickListener {
		void onNegativeClick();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The flag travels in the arguments Bundle. A missing key reads as false, which selects
		// the streaming message and a plain cancel button.
		boolean download = getArguments().getBoolean(ARG_DOWNLOAD, false);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.warn_cell_dialog_title);
		builder.setMessage(download ?
				R.string.warn_cell_dialog_message_download : R.string.warn_cell_dialog_message_stream);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The listeners are optional, so a click with no listener set only closes the
				// dialog.
				if (positiveClickListener != null) {
					positiveClickListener.onPositiveClick();
				}
				dismiss();
			}
		});
		// For downloads the negative choice is labelled wifi only rather than cancel, but in both
		// cases it calls the same negative listener.
		builder.setNegativeButton(download ? R.string.wifi_only : R.string.cancel,
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				if (negativeClickListener != null) {
					negativeClickListener.onNegativeClick();
				}
				dismiss();
			}
		});
		return builder.create();
	}

	public void setPositiveClickListener(PositiveClickListener positiveClickListener) {
		this.positiveClickListener = positiveClickListener;
	}

	public void setNegativeClickListener(NegativeClickListener negativeClickListener) {
		this.negativeClickListener = negativeClickListener;
	}
}
