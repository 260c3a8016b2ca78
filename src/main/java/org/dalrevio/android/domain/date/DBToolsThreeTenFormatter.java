package org.dalrevio.android.domain.date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. A date-time column holds the wall-clock time as epoch milliseconds read in UTC (the form
 * ItemQueryManager.findEvents compares against); null stays null.
 */
public final class DBToolsThreeTenFormatter {
    private DBToolsThreeTenFormatter() {
    }

    public static Long localDateTimeToLong(LocalDateTime dateTime) {
        // For example, 1970-01-01T00:00:01 becomes 1000. The device's time zone plays no part.
        return dateTime == null ? null : dateTime.toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    public static LocalDateTime longToLocalDateTime(Long millis) {
        // Reading back in UTC gives the same wall-clock time that was stored.
        return millis == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC);
    }
}
