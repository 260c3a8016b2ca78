/*
 * Injectable singleton manager for the root table; it adds nothing to RootBaseManager and only
 * passes the database manager on.
 */
package org.valnoria.media.domain.catalog.root;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@Singleton
public class RootManager extends RootBaseManager {

    @Inject
    public RootManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }
}
