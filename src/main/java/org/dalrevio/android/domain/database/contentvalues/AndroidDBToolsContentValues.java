/*
 * Keeps one record's column values in a single Android ContentValues, and every put and getAs call
 * passes straight to it.
 */
package org.dalrevio.android.domain.database.contentvalues;

import android.content.ContentValues;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Column values held in Android's ContentValues.
 */
public class AndroidDBToolsContentValues implements DBToolsContentValues<ContentValues> {
    private final ContentValues values = new ContentValues();

    @Override
    public ContentValues getContentValues() {
        // Returns the held object itself, so writes made through it show up in later getAs reads
        // on this instance.
        return values;
    }

    @Override
    public void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void put(String key, Long value) {
        values.put(key, value);
    }

    @Override
    public void put(String key, Integer value) {
        values.put(key, value);
    }

    @Override
    public void put(String key, Boolean value) {
        values.put(key, value);
    }

    @Override
    public void put(String key, Float value) {
        values.put(key, value);
    }

    @Override
    public void put(String key, Double value) {
        values.put(key, value);
    }

    @Override
    public String getAsString(String key) {
        // Null for a key never put; the other getAs methods convert a stored value of another type
        // as ContentValues does.
        return values.getAsString(key);
    }

    @Override
    public Long getAsLong(String key) {
        return values.getAsLong(key);
    }

    @Override
    public Integer getAsInteger(String key) {
        return values.getAsInteger(key);
    }

    @Override
    public Boolean getAsBoolean(String key) {
        return values.getAsBoolean(key);
    }

    @Override
    public Float getAsFloat(String key) {
        return values.getAsFloat(key);
    }
}
