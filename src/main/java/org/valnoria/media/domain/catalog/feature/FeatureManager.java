/*
 * Singleton, injectable manager for the feature table. All of its behaviour comes from
 * FeatureBaseManager, and the constructor passes the injected DatabaseManager up to it.
 */
package org.valnoria.media.domain.catalog.feature;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

/**
 * Joins feature items to a single collection
 */
@Singleton
public class FeatureManager extends FeatureBaseManager {


    @Inject
    public FeatureManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }
}
