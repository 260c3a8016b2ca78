/*
 * Asks the user to confirm deleting one playlist, identified by a row id passed through the
 * arguments Bundle. On confirmation it removes the playlist's item mappings and then the playlist
 * record through the injected managers. Either button closes the dialog. Injection happens at the
 * start of onCreateDialog, before any click handler can use the managers.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.domain.udata.playlistitemmap.PlayListItemMapManager;

public class DeletePlayListDialogFragment extends AppCompatDialogFragment {
	public static final String TAG = App.createTag(DeletePlayListDialogFragment.class);

	private static final String ARG_PLAY_LIST_ID = "ARG_PLAY_LIST_ID";

	public static DeletePlayListDialogFragment newInstance(long playListId) {
		DeletePlayListDialogFragment dialog = new DeletePlayListDialogFragment();
		Bundle args = new Bundle();
		args.putLong(ARG_PLAY_LIST_ID, playListId);
		dialog.setArguments(args);
		return dialog;
	}

	/**
	 * Read from the arguments in onCreateDialog. A missing key gives 0, because Bundle.getLong
	 * defaults to 0.
	 */
	private long playListId;

	@Inject
	PlayListManager playListManager;

	@Inject
	PlayListItemMapManager playListItemMapManager;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Injector.get().inject(this);

		playListId = getArguments().getLong(ARG_PLAY_LIST_ID);

		return createDialog(R.string.playlist_delete_title, R.string.playlist_delete_message, R.string.yes, R.string.no);
	}

	/**
	 * Builds a plain two-button confirmation dialog from four string resource ids.
	 */
	private Dialog createDialog(int titleResource, int messageResource, int positiveResource, int negativeResource) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(titleResource);
		builder.setMessage(messageResource);
		builder.setPositiveButton(positiveResource, new PositiveOnClick());
		builder.setNegativeButton(negativeResource, new NegativeOnClick());
		return builder.create();
	}

	private class PositiveOnClick implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			// The mappings go first, so the items linked to this id are detached before the
			// playlist row is deleted. Both manager calls run directly inside the click handler.
			playListItemMapManager.removeAllInPlayList(playListId);
			playListManager.delete(playListId);

			dismiss();
		}
	}

	private class NegativeOnClick implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialogInterface, int i) {
			dismiss();
		}
	}
}
