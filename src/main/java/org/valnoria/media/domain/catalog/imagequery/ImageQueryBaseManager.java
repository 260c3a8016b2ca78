/*
 * Adapts the read-only base manager to a SQL query instead of a table. Subclasses supply the query
 * through getQuery, which is returned wherever a table name is expected, and the database name and
 * column list come from ImageQueryConst.
 */
package org.valnoria.media.domain.catalog.imagequery;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

/**
 * Abstract manager for image query
 */
public abstract class ImageQueryBaseManager extends RxAndroidBaseManagerReadOnly<ImageQuery> {
    public ImageQueryBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        return ImageQueryConst.DATABASE;
    }

    @Override
    @Nonnull
    public ImageQuery newRecord() {
        return new ImageQuery();
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        return ImageQueryConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public String getTableName() {
        return getQuery();
    }

    @Override
    @Nonnull
    public String getPrimaryKey() {
        // A marker string, since the query has no key column; its _id is copied from
        // image.image_id.
        return "<NO_PRIMARY_KEY_ON_QUERIES>";
    }

    public abstract String getQuery();

    @Override
    @Nonnull
    public String getDropSql() {
        // Empty because the query defines no schema or rows of its own, so there is nothing to
        // drop, create, insert or update.
        return "";
    }

    @Override
    @Nonnull
    public String getCreateSql() {
        return "";
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        return "";
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        return "";
    }
}
