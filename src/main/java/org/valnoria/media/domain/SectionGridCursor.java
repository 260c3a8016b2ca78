/*
 * Wraps a cursor together with an array of adapter sections. The array is cloned in the
 * constructor and again in the getter, so replacing entries in either copy leaves the stored array
 * intact; the Section objects themselves are shared.
 */
package org.valnoria.media.domain;

import android.database.Cursor;
import android.database.CursorWrapper;

import org.valnoria.media.ui.mobile.adapter.SectionGridCursorAdapter;

public class SectionGridCursor extends CursorWrapper {

    private final SectionGridCursorAdapter.Section[] sections;

    public SectionGridCursor(Cursor cursor, SectionGridCursorAdapter.Section[] sections) {
        super(cursor);
        this.sections  = sections.clone();
    }

    public SectionGridCursorAdapter.Section[] getSections() {
        return sections.clone();
    }
}
