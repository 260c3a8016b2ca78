/*
 * Concrete row type for the android_download table. It fills its fields from a cursor row or from
 * content values through the inherited setContent methods, or it starts with every field at zero.
 */
package org.valnoria.media.domain.udata.androiddownload;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class AndroidDownload extends AndroidDownloadBaseRecord {
    public AndroidDownload(Cursor cursor) {
        setContent(cursor);
    }

    public AndroidDownload(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public AndroidDownload() {
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }
}
