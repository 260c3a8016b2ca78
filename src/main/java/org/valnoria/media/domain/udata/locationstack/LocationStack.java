/*
 * One row of the location_stack table, built from a cursor row, from content values, or left at
 * the base record's defaults.
 */
package org.valnoria.media.domain.udata.locationstack;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

/*
  A record that holds the current stack of locations
 */
public class LocationStack extends LocationStackBaseRecord {

    /**
     * Each column is aliased to its own name, so a row from this query can be read by name through
     * setContent(Cursor).
     */
    public static final String RAW_QUERY = "SELECT location_stack._id AS _id, location_stack.layer AS layer, location_stack.stack_id AS stack_id, location_stack.secondary_stack_id AS secondary_stack_id, location_stack.media_type AS media_type, location_stack.layer_type AS layer_type FROM location_stack";

    public LocationStack(Cursor cursor) {
        setContent(cursor);
    }

    public LocationStack(DBToolsContentValues cv) {
        setContent(cv);
    }

    public LocationStack() {
        super();
    }
}
