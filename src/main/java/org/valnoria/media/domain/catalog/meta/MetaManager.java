/*
 * Concrete meta manager, marked @Singleton for the injector, that adds nothing to the table wiring
 * it inherits.
 */
package org.valnoria.media.domain.catalog.meta;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@Singleton
public class MetaManager extends MetaBaseManager {
    @Inject
    public MetaManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

}
