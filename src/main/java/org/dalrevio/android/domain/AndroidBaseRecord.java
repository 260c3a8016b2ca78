package org.dalrevio.android.domain;

import android.database.Cursor;

import java.io.Serializable;

import org.dalrevio.android.domain.database.contentvalues.DBToolsContentValues;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. One row of a table or query; the generated *BaseRecord classes fill these in. Records are
 * Serializable: the TV screens pass RootQuery and CollectionQuery in fragment arguments.
 */
public abstract class AndroidBaseRecord implements Serializable {
    public abstract String getIdColumnName();

    /**
     * save stores the new row id here after an insert. delete(record) deletes by this id.
     */
    public abstract long getPrimaryKeyId();

    public abstract void setPrimaryKeyId(long id);

    public abstract String[] getAllColumns();

    public abstract void getContentValues(DBToolsContentValues values);

    public abstract Object[] getValues();

    /**
     * Binds the placeholders of getInsertSql() from 1 upwards, in the statement's column order.
     */
    public abstract void bindInsertStatement(StatementWrapper statement);

    public abstract void bindUpdateStatement(StatementWrapper statement);

    public abstract void setContent(DBToolsContentValues values);

    public abstract void setContent(Cursor cursor);

    /**
     * save inserts when this is true and updates otherwise.
     */
    public abstract boolean isNewRecord();
}
