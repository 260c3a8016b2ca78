/*
 * A record for one row of the feature table. It can be built from a cursor row or from content
 * values, both through setContent in the base record, or built empty.
 */
package org.valnoria.media.domain.catalog.feature;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

/**
 * Joins feature items to a single collection
 */
public class Feature extends FeatureBaseRecord {

    public Feature(Cursor cursor) {
        setContent(cursor);
    }

    public Feature(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public Feature() {
    }

    public Object[] getValues() {
        return new Object[] {

        };
    }
}
