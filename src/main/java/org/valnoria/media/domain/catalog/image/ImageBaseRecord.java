/*
 * Holds one image row (local _id, image_id and renditions text) and moves it between Java fields
 * and the database. The cursor and content-value readers fill the fields, while getContentValues
 * and the bind methods write them out. Bind positions follow ImageConst's INSERT and UPDATE
 * statements, so the column order there and here must change together.
 */
package org.valnoria.media.domain.catalog.image;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

public abstract class ImageBaseRecord extends AndroidBaseRecord {
	/**
	 * Zero marks an unsaved row, and isNewRecord treats any id of 0 or below as new.
	 */
	private long id = 0;
	private long imageId = 0;
	private String renditions = "";

	@Override
	public String getIdColumnName() {
		return ImageConst.C_ID;
	}
	
	@Override
	public long getPrimaryKeyId() {
		return id;
	}

	@Override
	public void setPrimaryKeyId(long id) {
		this.id = id;
	}
	
	@Override
	public String[] getAllColumns() {
		// Returns a clone so callers cannot alter the shared ImageConst array.
		return ImageConst.ALL_COLUMNS.clone();
	}
	
	public String[] getAllColumnsFull() {
		return ImageConst.ALL_COLUMNS_FULL.clone();
	}

	@Override
	public void getContentValues(DBToolsContentValues contentValues) {
		contentValues.put(ImageConst.C_IMAGE_ID, imageId);
		contentValues.put(ImageConst.C_RENDITIONS, renditions);
	}

	@Override
	public Object[] getValues() {
		// The order matches ALL_COLUMNS: _id, image_id, renditions.
		Object[] values = { id, imageId, renditions };
		return values;
	}

	public Image copy() {
		Image newObject = new Image();
		// Copies the id too, so the copy refers to the same stored row and is not a new record.
		newObject.setId(id);
		newObject.setImageId(imageId);
		newObject.setRenditions(renditions);

		return newObject;
	}

	@Override
	public void bindInsertStatement(StatementWrapper statementWrapper) {
		// Indexes 1 and 2 match the two ? placeholders in INSERT_STATEMENT; _id is left out
		// because the table autoincrements it.
		statementWrapper.bindLong(1, imageId);
		statementWrapper.bindString(2, renditions);

	}

	@Override
	public void bindUpdateStatement(StatementWrapper statementWrapper) {
		statementWrapper.bindLong(1, imageId);
		statementWrapper.bindString(2, renditions);
		// The third ? is the WHERE _id condition, so this record's id selects which row changes.
		statementWrapper.bindLong(3, id);
	}

	@Override
	public void setContent(DBToolsContentValues contentValues) {
		// ID is skipped. It should only be set when creating the object, or reading from cursor

		imageId = contentValues.getAsLong(ImageConst.C_IMAGE_ID);
		renditions = contentValues.getAsString(ImageConst.C_RENDITIONS);
	}

	@Override
	public void setContent(Cursor cursor) {
		// The cursor must contain all three columns, because each reader throws
		// IllegalArgumentException when its column is missing.
		id = ImageConst.getId(cursor);
		imageId = ImageConst.getImageId(cursor);
		renditions = ImageConst.getRenditions(cursor);
	}
	
	@Override
	public boolean isNewRecord() {
		return getPrimaryKeyId() <= 0;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getImageId() {
		return imageId;
	}

	public void setImageId(long imageId) {
		this.imageId = imageId;
	}

	@Nonnull
	public String getRenditions() {
		return renditions;
	}

	public void setRenditions(@Nonnull String renditions) {
		this.renditions = renditions;
	}

}
