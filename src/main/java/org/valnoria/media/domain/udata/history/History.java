/*
 * Adds date handling and a per-day grouping query to the history record, storing each day as one
 * integer equal to year times 10000, plus month times 100, plus day.
 */
package org.valnoria.media.domain.udata.history;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.threeten.bp.LocalDate;

public class History extends HistoryBaseRecord {

    /**
     * Yields one row count per distinct date, newest first, under the column alias named by
     * C_COUNT.
     */
    public static final String SECTION_QUERY = "SELECT COUNT(date) AS count FROM history GROUP BY date ORDER BY date DESC";
    public static final String C_COUNT = "count";
    private static final int YEAR_OFFSET = 10000;
    private static final int MONTH_OFFSET = 100;

    public History(Cursor cursor) {
        super();
        setContent(cursor);
    }

    public History(DBToolsContentValues cv) {
        super();
        setContent(cv);
    }

    public History() {
        super();
    }

    @Override
    public Object[] getValues() {
        return new Object[0];
    }

    public LocalDate getLocalDate() {
        int date = getDate();

        // Reverses setDate: month 3 and day 15 sit in the low four digits as 315, so dividing by
        // 100 gives the month 3 and the remainder gives the day 15.
        int year = date / YEAR_OFFSET;

        int monthAndDay = date % YEAR_OFFSET;
        int month = monthAndDay / MONTH_OFFSET;
        int day = monthAndDay % MONTH_OFFSET;

        return LocalDate.of(year, month, day);
    }

    public void setDate(LocalDate localDate) {
        int date = (localDate.getYear() * YEAR_OFFSET) + (localDate.getMonthValue() * MONTH_OFFSET) + localDate.getDayOfMonth();
        setDate(date);
    }

}
