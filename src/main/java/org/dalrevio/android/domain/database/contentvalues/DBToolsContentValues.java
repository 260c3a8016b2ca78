package org.dalrevio.android.domain.database.contentvalues;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Column values of one record, over a platform values type T.
 */
public interface DBToolsContentValues<T> {
    /**
     * The platform values object itself.
     */
    T getContentValues();

    void put(String key, String value);

    /**
     * Values are boxed, so null puts an explicit NULL for the key.
     */
    void put(String key, Long value);

    void put(String key, Integer value);

    void put(String key, Boolean value);

    void put(String key, Float value);

    void put(String key, Double value);

    String getAsString(String key);

    Long getAsLong(String key);

    Integer getAsInteger(String key);

    Boolean getAsBoolean(String key);

    Float getAsFloat(String key);
}
