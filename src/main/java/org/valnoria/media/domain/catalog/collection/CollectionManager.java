/*
 * Singleton read-only collection manager that adds one lookup by language and gid.
 */
package org.valnoria.media.domain.catalog.collection;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@Singleton
public class CollectionManager extends CollectionBaseManager {
    @Inject
    public CollectionManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * collectionId is matched against gid, not the _id primary key. For language 1 and collection
     * 42, the selection becomes language_id=1 AND gid=42.
     */
    public Collection findByCollectionId(long languageId, long collectionId) {
        return findBySelection(CollectionConst.C_LANGUAGE_ID + "=? AND " + CollectionConst.C_GID + "=?", new String[]{String.valueOf(languageId), String.valueOf(collectionId)}, null);
    }
}
