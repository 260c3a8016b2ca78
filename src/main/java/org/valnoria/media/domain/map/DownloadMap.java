/*
 * Holds one item's fields: ids, a numeric type code, a title, image renditions, a packed integer
 * date and a date-time. Helper methods turn the type code into an ItemType to test for audio or
 * video through ItemTypeUtil. Another helper unpacks the integer date into a LocalDate.
 */
package org.valnoria.media.domain.map;

import org.valnoria.media.domain.types.ItemType;
import org.valnoria.media.util.ItemTypeUtil;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class DownloadMap {
    /**
     * These are the divisors that split the packed date: dividing by 10000 gives the year, the
     * next two digits give the month and the last two give the day.
     */
    private static final int YEAR_OFFSET = 10000;
    private static final int MONTH_OFFSET = 100;

    private long id = 0;
    private long itemId = 0;
    private long languageId = 0;
    /**
     * A nullable type code; isAudio and isVideo unbox it, so they need it to be set.
     */
    private Long type = null;
    private String title = "";
    private String imageRenditions = "";
    private Integer date = null;
    private LocalDateTime datetime = null;

    public DownloadMap() {
    }

    public DownloadMap(long id, long itemId, long languageId, Long type, String title, String imageRenditions, Integer date, LocalDateTime datetime) {
        this.id = id;
        this.itemId = itemId;
        this.languageId = languageId;
        this.type = type;
        this.title = title;
        this.imageRenditions = imageRenditions;
        this.date = date;
        this.datetime = datetime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageRenditions() {
        return imageRenditions;
    }

    public void setImageRenditions(String imageRenditions) {
        this.imageRenditions = imageRenditions;
    }

    public Integer getDate() {
        return date;
    }

    public void setDate(Integer date) {
        this.date = date;
    }

    public LocalDateTime getDatetime() {
        return datetime;
    }

    public void setDatetime(LocalDateTime datetime) {
        this.datetime = datetime;
    }

    public boolean isAudio() {
        // The type code is looked up through ItemType.getType, so a code it does not know becomes
        // UNKNOWN.
        ItemType itemType = ItemType.getType(getType());
        return ItemTypeUtil.isAudio(itemType);
    }

    public boolean isVideo() {
        ItemType itemType = ItemType.getType(getType());
        return ItemTypeUtil.isVideo(itemType);
    }

    public LocalDate getLocalDate() {
        // Needs date to be non-null, since it is unboxed here. For 1230405 the year is
        // 1230405/10000 = 123, the month is 405/100 = 4 and the day is 405%100 = 5. A month or day
        // out of range makes LocalDate.of throw DateTimeException.
        int year = date / YEAR_OFFSET;
        int month = (date % YEAR_OFFSET) / MONTH_OFFSET;
        int day = date % MONTH_OFFSET;
        return LocalDate.of(year, month, day);
    }

}
