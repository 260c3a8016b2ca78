/*
 * Image table manager that supplies the dalrevio base manager with all of its table metadata from
 * ImageConst: the database name, table, columns and primary key, plus the create, drop, insert and
 * update SQL. newRecord hands the base class a blank Image to fill.
 */
package org.valnoria.media.domain.catalog.image;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

public abstract class ImageBaseManager extends RxAndroidBaseManagerReadOnly<Image> {
	public ImageBaseManager(DatabaseManager databaseManager) {
		super(databaseManager);
	}

	@Override
	@Nonnull
	public String getDatabaseName() {
		return ImageConst.DATABASE;
	}

	/**
	 * Returns a fresh empty Image on every call, so rows are never read into a shared instance.
	 */
	@Override
	@Nonnull
	public Image newRecord() {
		return new Image();
	}

	@Override
	@Nonnull
	public String getTableName() {
		return ImageConst.TABLE;
	}

	@Override
	@Nonnull
	public String[] getAllColumns() {
		return ImageConst.ALL_COLUMNS;
	}

	@Override
	@Nonnull
	public String getPrimaryKey() {
		return ImageConst.PRIMARY_KEY_COLUMN;
	}

	@Override
	@Nonnull
	public String getDropSql() {
		return ImageConst.DROP_TABLE;
	}

	@Override
	@Nonnull
	public String getCreateSql() {
		return ImageConst.CREATE_TABLE;
	}

	@Override
	@Nonnull
	public String getInsertSql() {
		return ImageConst.INSERT_STATEMENT;
	}

	@Override
	@Nonnull
	public String getUpdateSql() {
		return ImageConst.UPDATE_STATEMENT;
	}

}
