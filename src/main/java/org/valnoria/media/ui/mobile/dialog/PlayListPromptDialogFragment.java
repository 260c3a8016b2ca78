/*
 * Creates a new playlist or edits an existing one, depending on the edit flag and the row id
 * passed to newInstance. In edit mode the layout is prefilled from the stored playlist. On save
 * the playlist is looked up again, or created when none is found, given the typed name and
 * description, and saved through PlayListManager. Only the create path posts an analytics event.
 */
package org.valnoria.media.ui.mobile.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.valnoria.media.App;
import org.valnoria.media.R;
import org.valnoria.media.dagger.Injector;
import org.valnoria.media.domain.udata.playlist.PlayList;
import org.valnoria.media.domain.udata.playlist.PlayListManager;
import org.valnoria.media.util.Analytics;
import org.valnoria.mobile.util.AsyncUtil;

public class PlayListPromptDialogFragment extends AppCompatDialogFragment {
	public static final String TAG = App.createTag(PlayListPromptDialogFragment.class);

	private static final String ARG_EDIT = "ARG_EDIT";
	private static final String ARG_PLAY_LIST_ID = "ARG_PLAY_LIST_ID";

	public static PlayListPromptDialogFragment newInstance(boolean edit, long playListId) {
		PlayListPromptDialogFragment dialog = new PlayListPromptDialogFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARG_EDIT, edit);
		args.putLong(ARG_PLAY_LIST_ID, playListId);
		dialog.setArguments(args);
		return dialog;
	}

	private boolean isEdit;
	/**
	 * Zero when the key is missing, because Bundle.getLong defaults to 0.
	 */
	private long editingPlaylistId;

	@BindView(R.id.playlist_dialog_name) EditText nameInput;
	@BindView(R.id.playlist_dialog_description) EditText descriptionInput;

	@Inject
	PlayListManager playListManager;

	@Inject
	AsyncUtil<String> asyncUtil;

	@Inject
	Analytics analytics;

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Injector.get().inject(this);

		Bundle args = getArguments();
		isEdit = args.getBoolean(ARG_EDIT);
		editingPlaylistId = args.getLong(ARG_PLAY_LIST_ID);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// getContentView needs isEdit and editingPlaylistId to be read already, because it queries
		// the manager to fill the inputs.
		builder.setView(getContentView(isEdit));
		builder.setTitle(isEdit ? R.string.playlist_edit_dialog_title : R.string.playlist_new_dialog_title);
		builder.setPositiveButton(R.string.playlist_save, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// The text is taken exactly as typed, with no trimming and no check for an empty
				// name.
				savePlayList(nameInput.getText().toString(), descriptionInput.getText().toString());
				dismiss();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dismiss();
			}
		});
		return builder.create();
	}

	private View getContentView(boolean isEdit) {
		View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_playlist, null);
		// Binding must happen before the inputs are touched, because the fields stay null until
		// then.
		ButterKnife.bind(this, view);

		if (isEdit) {
			PlayList playList = playListManager.findByRowId(editingPlaylistId);
			// If the row no longer exists, the inputs stay empty and saving will then create a new
			// playlist.
			if (playList != null) {
				nameInput.setText(playList.getTitle());
				descriptionInput.setText(playList.getDescription());
			}
		}

		return view;
	}

	/**
	 * Example: in edit mode with id 5 and no row 5 found, a fresh PlayList is saved as new. isEdit
	 * is still true, though, so no creation event is posted.
	 */
	private void savePlayList(String name, String description) {
		PlayList playList = null;
		if (isEdit) {
			playList = playListManager.findByRowId(editingPlaylistId);
		}
		if (playList == null) {
			playList = new PlayList();
		}

		playList.setTitle(name);
		playList.setDescription(description);

		playListManager.save(playList);

		if (!isEdit) {
			analytics.postPlaylistCreated(name, description);
		}
	}
}
