/*
 * Holds one read-only row that pairs a history entry with its item and collection, all set once in
 * the constructor. Besides the plain getters, getLocalDate unpacks the day, stored as a single
 * yyyymmdd integer, into a LocalDate by dividing and taking remainders with YEAR_OFFSET and
 * MONTH_OFFSET.
 */
package org.valnoria.media.domain.map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

/**
 * Flat view of one history entry joined with its item (type, title, images, collection title),
 * with the day kept as a yyyymmdd integer that the history grid groups by.
 */
public class HistoryMap {
    private static final int YEAR_OFFSET = 10000;
    private static final int MONTH_OFFSET = 100;

    private final long id;
    private final long itemId;
    private final long languageId;
    private final long type;
    private final String title;
    private final String imageRenditions;
    private final long collectionId;
    private final String collectionTitle;
    /**
     * Boxed, unlike the other numeric fields, so a row may carry no day; getLocalDate needs it
     * non-null, since unboxing null throws NullPointerException.
     */
    private final Integer date;
    private final LocalDateTime datetime;

    public HistoryMap(long id, long itemId, long languageId, long type, String title, String imageRenditions,
                      long collectionId, String collectionTitle, Integer date, LocalDateTime datetime) {
        this.id = id;
        this.itemId = itemId;
        this.languageId = languageId;
        this.type = type;
        this.title = title;
        this.imageRenditions = imageRenditions;
        this.collectionId = collectionId;
        this.collectionTitle = collectionTitle;
        this.date = date;
        this.datetime = datetime;
    }

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public long getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImageRenditions() {
        return imageRenditions;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }

    public Integer getDate() {
        return date;
    }

    public LocalDateTime getDatetime() {
        return datetime;
    }

    public LocalDate getLocalDate() {
        // Example: 20170315 gives 2017-03-15.
        int year = date / YEAR_OFFSET;
        // The remainder by YEAR_OFFSET drops the year and the division by MONTH_OFFSET drops the
        // day: 19991231 gives 1231, then 12.
        int month = (date % YEAR_OFFSET) / MONTH_OFFSET;
        int day = date % MONTH_OFFSET;
        // LocalDate.of throws DateTimeException when the packed digits are not a real date, such
        // as a month of 13 or day 31 in April.
        return LocalDate.of(year, month, day);
    }
}
