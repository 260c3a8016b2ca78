/*
 * Holds one search history row, an id and a query string, and copies it between cursors, content
 * values and prepared statements. The id never goes into content values or insert binding, so the
 * table's autoincrement key assigns it. Update binding puts the query first and the id last, for
 * the WHERE placeholder.
 */
package org.valnoria.media.domain.udata.searchhistory;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * Object that represents a record on the SearchHistory Table
 */
public abstract class SearchHistoryBaseRecord extends AndroidBaseRecord {
    // Member vars with default values
    private long id = 0;
    /**
     * Starts as an empty string so a new record never binds null into the NOT NULL query column.
     */
    @Nonnull
    private String query = "";

    @Override
    public String getIdColumnName() {
        return SearchHistoryConst.PRIMARY_KEY_COLUMN;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long primaryKeyId) {
        id = primaryKeyId;
    }

    @Override
    public String[] getAllColumns() {
        return SearchHistoryConst.ALL_COLUMNS.clone();
    }

    public String[] getAllColumnsFull() {
        return SearchHistoryConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues values) {
        values.put(SearchHistoryConst.C_QUERY, query);
    }

    @Override
    public Object[] getValues() {
        return new Object[]{
            id,
            query
        };
    }

    /**
     * The copy keeps the id, so it refers to the same row as the original.
     */
    public SearchHistory copy() {
        SearchHistory record = new SearchHistory();
        record.setId(id);

        record.setQuery(query);

        return record;
    }
   @Override
    public void bindInsertStatement(StatementWrapper statement) {
        statement.bindString(1, query);
    }
    @Override
    public void bindUpdateStatement(StatementWrapper statement) {
        statement.bindString(1, query);
        statement.bindLong(2, id);
    }

    @Override
    public void setContent(DBToolsContentValues values) {
        // Reads only the query; the id keeps its current value.
        query = values.getAsString(SearchHistoryConst.C_QUERY);
   }


    @Override
    public void setContent(Cursor cursor) {
        id = SearchHistoryConst.getId(cursor);
        // getColumnIndexOrThrow makes both columns mandatory, so a cursor without _id or query
        // throws IllegalArgumentException.
        query = SearchHistoryConst.getQuery(cursor);

    }

    @Override
    public boolean isNewRecord() {
        // An id of 0, the default, or below means the record has not been stored yet.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    @Nonnull
    public String getQuery() {
        return query;
    }
    public void setQuery(@Nonnull String query) {
        this.query = query;
    }

}
