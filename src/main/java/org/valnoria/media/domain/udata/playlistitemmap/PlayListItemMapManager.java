/*
 * Adds two playlist-scoped operations to the base manager: removing every link for one playlist
 * and listing the links of one playlist.
 */
package org.valnoria.media.domain.udata.playlistitemmap;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;

/**
 * Object that manages an PlayListItemMap record.
 */
@Singleton
public class PlayListItemMapManager extends PlayListItemMapBaseManager {

    @Inject
    public PlayListItemMapManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    public void removeAllInPlayList(long playListId) {
        delete(PlayListItemMapConst.C_PLAYLIST_ID + "=?", StringUtil.getQueryArgs(playListId));
    }

    public List<PlayListItemMap> findAllById(long playListId) {
        // Rows are sorted by ascending _id, and the key autoincrements, so links come back in the
        // order they were inserted.
        return findAllBySelection(PlayListItemMapConst.C_PLAYLIST_ID + "=?", StringUtil.getQueryArgs(playListId), PlayListItemMapConst.PRIMARY_KEY_COLUMN + " ASC");
    }
}
