/*
 * Holds one whitelist row, an id and a domain, and moves it between a Cursor, content values and
 * prepared statements using the column names in WhitelistConst. The id doubles as the primary key,
 * so a record counts as new until a positive id is set.
 */
package org.valnoria.media.domain.catalog.whitelist;

import android.database.Cursor;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.AndroidBaseRecord;
import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * Single row of table whitelist. Manager for this class is {@link WhitelistManager}.
 */
public abstract class WhitelistBaseRecord extends AndroidBaseRecord {

    private long id = 0L;
    // domain
    private String domain = "";

    @Override
    public boolean isNewRecord() {
        // The id starts at 0, so a freshly built record is new; any zero or negative id also
        // counts as new.
        return getPrimaryKeyId() <= 0;
    }

    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }
    @Nonnull
    public String getDomain() {
        return domain;
    }
    public void setDomain(@Nonnull String domain) {
        this.domain = domain;
    }

    @Override
    public long getPrimaryKeyId() {
        return id;
    }

    @Override
    public void setPrimaryKeyId(long id) {
        this.id = id;
    }

    @Override
    public String getIdColumnName() {
       return WhitelistConst.C_ID;
    }

    @Override
    public String[] getAllColumns(){
        // Cloned so that a caller who edits the returned array cannot change the shared constant.
        return WhitelistConst.ALL_COLUMNS.clone();
    }
    public String[] getAllColumnsFull(){
        return WhitelistConst.ALL_COLUMNS_FULL.clone();
    }

    @Override
    public void getContentValues(DBToolsContentValues cv) {
        cv.put(WhitelistConst.C_DOMAIN, domain);
    }

    @Override
    public Object[] getValues() {
        Object[] values = {id, domain};
        return values;
    }

    public Whitelist copy() {
        Whitelist copy = new Whitelist();
        copy.setId(id);
        copy.setDomain(domain);
        return copy;
    }

    @Override
    public void bindInsertStatement(StatementWrapper stmt) {
        // Only the domain is bound, because INSERT_STATEMENT has a single placeholder and the id
        // comes from the AUTOINCREMENT column.
        stmt.bindString(1, domain);
    }

    @Override
    public void bindUpdateStatement(StatementWrapper stmt) {
        stmt.bindString(1, domain);
        // The order follows UPDATE_STATEMENT: placeholder 1 is the new domain and placeholder 2 is
        // the id in the WHERE clause.
        stmt.bindLong(2, id);
    }

    @Override
    public void setContent(DBToolsContentValues cv) {
        // Reads only the domain, mirroring getContentValues; the id keeps its current value.
        domain = cv.getAsString(WhitelistConst.C_DOMAIN);
    }

    @Override
    public void setContent(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndexOrThrow(WhitelistConst.C_ID));
        domain = cursor.getString(cursor.getColumnIndexOrThrow(WhitelistConst.C_DOMAIN));
    }
}
