/*
 * Downloaded-media row that stores its calendar day as a packed integer next to the full
 * timestamp. It also carries a query that counts rows per day for sectioned lists.
 */
package org.valnoria.media.domain.udata.downloadedmedia;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.threeten.bp.LocalDate;

public class DownloadedMedia extends DownloadedMediaBaseRecord {
    public static final String SECTION_QUERY;
    public static final String C_COUNT = "count";

    static {
        String table = DownloadedMediaConst.TABLE;
        // Returns one count per distinct date, newest first, with no date column, so a caller must
        // match sections to days by position.
        SECTION_QUERY = "SELECT COUNT(" + DownloadedMediaConst.C_DATE + ") AS " + C_COUNT + " FROM " + table + " GROUP BY " + DownloadedMediaConst.C_DATE + " ORDER BY " + DownloadedMediaConst.C_DATE + " DESC";
    }

    private static final int MONTH_OFFSET = 100;
    private static final int YEAR_OFFSET = 10000;

    public DownloadedMedia(Cursor cursor) {
        setContent(cursor);
    }

    public DownloadedMedia(DBToolsContentValues contentValues) {
        setContent(contentValues);
    }

    public DownloadedMedia() {
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }

    /**
     * Unpacks year*10000 + month*100 + day. A value ending in 0307 gives month 3 and day 7. The
     * default date of 0 gives month 0, which makes LocalDate.of throw.
     */
    public LocalDate getLocalDate() {
        int date = getDate();
        int year = date / YEAR_OFFSET;
        int month = (date % YEAR_OFFSET) / MONTH_OFFSET;
        int day = date % MONTH_OFFSET;

        return LocalDate.of(year, month, day);
    }

    public void setDate(LocalDate localDate) {
        // Packs the date the other way: month 3 adds 300 and day 7 adds 7 to the year times 10000.
        int date = localDate.getYear() * YEAR_OFFSET;
        date += localDate.getMonthValue() * MONTH_OFFSET;
        date += localDate.getDayOfMonth();

        setDate(date);
    }
}
