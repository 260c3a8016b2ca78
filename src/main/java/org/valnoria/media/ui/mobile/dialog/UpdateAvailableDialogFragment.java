/*
 * Builds a two-button alert. The positive button opens the program's store page through the
 * injected ExternalIntents, and the negative button only closes the dialog. Injection runs at the
 * start of onCreateDialog, so externalIntents is set before any click can happen.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import javax.inject.Inject;

import org.valnoria.media.ExternalIntents;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;

/**
 * Says a newer version of the program is out; "update" opens its store page.
 */
public class UpdateAvailableDialogFragment extends AppCompatDialogFragment {

	@Inject ExternalIntents externalIntents;

	public static UpdateAvailableDialogFragment newInstance() {
		return new UpdateAvailableDialogFragment();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Injecting here means the field is set every time the dialog is built, including when the
		// system recreates it.
		Injector.get().inject(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(R.string.update_available_title);
		builder.setMessage(R.string.update_available_message);
		builder.setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The store address is a format string, filled with the package name of the
				// hosting activity.
				externalIntents.openWebPage(getActivity(), getString(R.string.store_url, getActivity().getPackageName()));
			}
		});
		// A null listener means this button only dismisses the dialog.
		builder.setNegativeButton(R.string.not_now, null);
		return builder.create();
	}
}
