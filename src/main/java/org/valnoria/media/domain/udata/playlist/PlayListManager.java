/*
 * Injectable single-instance manager for play_list rows that adds nothing to the generic table
 * manager it extends.
 */
package org.valnoria.media.domain.udata.playlist;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@SuppressWarnings("UnusedDeclaration")
@Singleton
public class PlayListManager extends PlayListBaseManager {
	@Inject
	public PlayListManager(DatabaseManager databaseManager) {
		super(databaseManager);
	}

	
}
