package org.valnoria.media.domain.catalog.whitelist;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

/**
 * Manager for read access to whitelist table. Singleton on heap.
 */
@Singleton
public class WhitelistManager extends WhitelistBaseManager {

    /**
     * Constructed by dagger through WhitelistManager_Factory with the shared DatabaseManager.
     */
    @Inject
    public WhitelistManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    // SELECT Related

    public List<String> getWhitelist() {
        // Returns every domain with no order given; an empty table gives an empty list.
        return findAllValuesByRawQuery(String.class, "SELECT " + WhitelistConst.C_DOMAIN + " FROM " + WhitelistConst.TABLE, null);
    }
}
