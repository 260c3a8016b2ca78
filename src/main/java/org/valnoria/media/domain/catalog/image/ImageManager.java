/*
 * Singleton image table manager that Dagger builds by constructor injection with a
 * DatabaseManager; all of its behavior is inherited.
 */
package org.valnoria.media.domain.catalog.image;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;

@Singleton
public class ImageManager extends ImageBaseManager {
    @Inject
    public ImageManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }
}
