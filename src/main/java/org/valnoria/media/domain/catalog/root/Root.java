/*
 * Concrete row type for the root table; its constructors fill every field from a cursor row or a
 * content-values map through the base record's setContent, or keep the defaults.
 */
package org.valnoria.media.domain.catalog.root;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class Root extends RootBaseRecord {
    public Root(Cursor cursor) {
        setContent(cursor);
    }

    public Root(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public Root() { }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
