/*
 * Concrete language row type: each constructor starts blank through the base record, and the
 * cursor and content-value forms then fill every column from the given source.
 */
package org.valnoria.media.domain.catalog.language;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class Language extends LanguageBaseRecord {
    public Language(Cursor cursor) {
        super();
        setContent(cursor);
    }

    public Language(DBToolsContentValues contentValues) {
        super();
        setContent(contentValues);
    }

    public Language() {
        super();
    }

    @Override
    public Object[] getValues() {
        return new Object[] {

        };
    }

}
