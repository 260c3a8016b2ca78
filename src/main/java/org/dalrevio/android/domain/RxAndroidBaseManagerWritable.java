package org.dalrevio.android.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.database.DatabaseWrapper;
import org.dalrevio.android.domain.database.statement.StatementWrapper;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Saves and deletes the records of one table with the table's own INSERT and UPDATE
 * statements, and tells its listeners, on the main thread, after each change (after the
 * transaction, inside one).
 */
public abstract class RxAndroidBaseManagerWritable<T extends AndroidBaseRecord> extends RxAndroidBaseManagerReadOnly<T> {
    /**
     * Copy-on-write lets listeners be added or removed from any thread, even during a notification
     * loop, which iterates a snapshot.
     */
    private final List<DBToolsTableChangeListener> tableChangeListeners = new CopyOnWriteArrayList<>();
    /**
     * transactionDepth and changedInTransaction are guarded by this.
     */
    private int transactionDepth = 0;
    private boolean changedInTransaction = false;

    public RxAndroidBaseManagerWritable(AndroidDatabaseBaseManager databaseManager) {
        super(databaseManager);
    }

    public void addTableChangeListener(DBToolsTableChangeListener listener) {
        tableChangeListeners.add(listener);
    }

    public void removeTableChangeListener(DBToolsTableChangeListener listener) {
        tableChangeListeners.remove(listener);
    }

    public boolean save(T record) {
        return save(getDatabaseName(), record);
    }

    /** Inserts a new record (taking the new row id) or updates a stored one; true when a row was written. */
    public boolean save(@Nonnull String databaseName, T record) {
        DatabaseWrapper database = getWritableDatabase(databaseName);
        boolean written;
        if (record.isNewRecord()) {
            StatementWrapper statement = database.compileStatement(getInsertSql());
            record.bindInsertStatement(statement);
            long id = statement.executeInsert();
            statement.close();
            // executeInsert gives -1 when no row was inserted. Ids of 0 or below count as not
            // written.
            written = id > 0;
            if (written) {
                // The record takes its id only on success, so a failed insert leaves it new.
                record.setPrimaryKeyId(id);
            }
        } else {
            StatementWrapper statement = database.compileStatement(getUpdateSql());
            record.bindUpdateStatement(statement);
            written = statement.executeUpdateDelete() > 0;
            statement.close();
        }
        if (written) {
            tableChanged();
        }
        return written;
    }

    public int delete(T record) {
        return delete(record.getPrimaryKeyId());
    }

    public int delete(long rowId) {
        return delete(getPrimaryKey() + "=?", new String[]{String.valueOf(rowId)});
    }

    /** Deletes the rows the where clause matches (all rows for null); the number deleted. */
    public int delete(String where, String[] whereArgs) {
        // Deletes from getTableName() as written, without the subquery wrapping the readers use.
        int count = getWritableDatabase(getDatabaseName()).delete(getTableName(), where, whereArgs);
        if (count > 0) {
            tableChanged();
        }
        return count;
    }

    public void beginTransaction() {
        // The database transaction starts before the depth is counted, so a failed begin leaves
        // the depth unchanged.
        getWritableDatabase(getDatabaseName()).beginTransaction();
        synchronized (this) {
            transactionDepth++;
        }
    }

    /** Commits when success is true, else rolls back; the listeners hear of the changes once the outer transaction ends. */
    public void endTransaction(boolean success) {
        DatabaseWrapper database = getWritableDatabase(getDatabaseName());
        if (success) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
        boolean notify;
        synchronized (this) {
            transactionDepth--;
            // Only the outermost end may notify, and only if something was written inside.
            notify = transactionDepth == 0 && changedInTransaction;
            if (transactionDepth == 0) {
                // The flag resets at the outermost end even after a rollback, so rolled-back
                // changes are never reported.
                changedInTransaction = false;
            }
        }
        if (notify && success) {
            notifyTableChange();
        }
    }

    private void tableChanged() {
        synchronized (this) {
            // Inside a transaction, the notice waits for endTransaction.
            if (transactionDepth > 0) {
                changedInTransaction = true;
                return;
            }
        }
        notifyTableChange();
    }

    private void notifyTableChange() {
        final DatabaseTableChange change = new DatabaseTableChange(getTableName());
        for (final DBToolsTableChangeListener listener : tableChangeListeners) {
            // On the main thread, listeners run synchronously before save or delete returns. From
            // any other thread they run later on the main looper.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onTableChange(change);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> listener.onTableChange(change));
            }
        }
    }
}
