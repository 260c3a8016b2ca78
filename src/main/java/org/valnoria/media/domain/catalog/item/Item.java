package org.valnoria.media.domain.catalog.item;

import android.database.Cursor;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;

public class Item extends ItemBaseRecord {
    /**
     * The following "suggest" column names are expected as part of the SEARCH_SUGGESTION_QUERY.
     * The suggest_text_1 is a standard suggestion column that populates as clickable text in the suggestion cell.
     * The query must have a column named "_id".
     */
    public static final String SEARCH_SUGGESTION_QUERY;

    static {
        // suggest_intent_query repeats the title so that choosing a suggestion searches for that
        // title. The number is a fixed suggest_icon_1 value written into the SQL text.
        SEARCH_SUGGESTION_QUERY =
                "SELECT item._id AS _id, " +
                        "item.title AS suggest_text_1, " +
                        "item.title AS suggest_intent_query, " +
                        "2130837597 AS suggest_icon_1 " +
                        "FROM item WHERE item.language_id=? AND item.title LIKE ? ORDER BY suggest_text_1 COLLATE NOCASE";
    }

    public Item(Cursor cursor) {
        super();
        setContent(cursor);
    }

    public Item(DBToolsContentValues values) {
        super();
        setContent(values);
    }

    public Item() {
        super();
    }

    /**
     * Returns an empty array in place of the column values, so code that relies on getValues sees
     * no fields for an Item.
     */
    @Override
    public Object[] getValues() {
        return new Object[0];
    }

}
