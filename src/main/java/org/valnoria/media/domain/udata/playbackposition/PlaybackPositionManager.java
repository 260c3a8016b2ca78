/*
 * Reads and writes the stored playback position for an item in a given language, on top of the
 * generic table manager. Both methods find the row through PlaybackPosition.SELECTION, with the
 * item id first and the language id second. Writing reuses the existing row when one matches and
 * otherwise builds a new record, then saves it.
 */
package org.valnoria.media.domain.udata.playbackposition;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dalrevio.query.sql.SQLQueryBuilder;
import org.valnoria.media.domain.DatabaseManager;

@SuppressWarnings("UnusedDeclaration")
@Singleton
public class PlaybackPositionManager extends PlaybackPositionBaseManager {
	@Inject
	public PlaybackPositionManager(DatabaseManager databaseManager) {
		super(databaseManager);
	}

	/**
	 * The selection arguments follow SELECTION's placeholder order: item id, then language id. The
	 * trailing 0 is the default value passed to the lookup.
	 */
	public int getPlaybackPosition(long itemId, long lang) {
		String[] selectionArgs = SQLQueryBuilder.toSelectionArgs(itemId, lang);
		return findValueBySelection(Integer.class, PlaybackPositionConst.C_POSITION, PlaybackPosition.SELECTION, selectionArgs, 0);
	}

	public void setPlaybackPosition(long itemId, long lang, int position) {
		PlaybackPosition playbackPosition;
		String[] selectionArgs = SQLQueryBuilder.toSelectionArgs(itemId, lang);
		// A matching row comes back with its stored id, so saving it changes that row rather than
		// adding another.
		playbackPosition = findBySelection(PlaybackPosition.SELECTION, selectionArgs, null);

		// With no match, a fresh record gets both key fields; its id of 0 marks it as new for
		// save.
		if (playbackPosition == null) {
			playbackPosition = new PlaybackPosition();
			playbackPosition.setItemId(itemId);
			playbackPosition.setLanguageId(lang);
		}

		playbackPosition.setPosition(position);
		save(playbackPosition);
	}

}
