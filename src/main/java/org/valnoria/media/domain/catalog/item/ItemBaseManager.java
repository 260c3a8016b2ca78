/*
 * Describes the item table of the catalog database to the read-only base manager: its name, its
 * _id key, its column list from ItemConst, and the SQL used to drop, create, insert into and
 * update it.
 */
package org.valnoria.media.domain.catalog.item;

import javax.annotation.Nonnull;

import org.dalrevio.android.domain.RxAndroidBaseManagerReadOnly;
import org.valnoria.media.domain.DatabaseManager;

/**
 * Abstract manager for table "item"
 */
public abstract class ItemBaseManager extends RxAndroidBaseManagerReadOnly<Item> {
    public ItemBaseManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    @Nonnull
    public String getDatabaseName() {
        // Same name as ImageQueryConst.DATABASE, so item sits in the same database as the image
        // join that reads it.
        return "catalog";
    }

    @Override
    @Nonnull
    public Item newRecord() {
        return new Item();
    }

    @Override
    @Nonnull
    public String getTableName() {
        return "item";
    }

    @Override
    @Nonnull
    public String[] getAllColumns() {
        return ItemConst.ALL_COLUMNS;
    }

    @Override
    @Nonnull
    public String getPrimaryKey() {
        return "_id";
    }

    @Override
    @Nonnull
    public String getDropSql() {
        return "DROP TABLE IF EXISTS item;";
    }

    @Override
    @Nonnull
    public String getCreateSql() {
        // One string holds the table and three indexes, separated by semicolons. IF NOT EXISTS
        // lets it run again on an existing schema, and the gid and image_id indexes match the
        // columns that the image join filters and joins on.
        return "CREATE TABLE IF NOT EXISTS item (_id INTEGER NOT NULL PRIMARY KEY,gid INTEGER NOT NULL,type INTEGER,language_id INTEGER NOT NULL,title TEXT NOT NULL,subtitle TEXT,description TEXT,author TEXT,brightcove_id TEXT,youtube_url TEXT,alternate_url_1 TEXT,alternate_url_2 TEXT,share_url TEXT,live_stream_meta_url TEXT,image_id INTEGER NOT NULL,downloadable INTEGER DEFAULT 0 NOT NULL,duration null,store_id TEXT,event_timestamp INTEGER);CREATE INDEX IF NOT EXISTS itemgid_IDX ON item (gid);CREATE INDEX IF NOT EXISTS itemlanguage_id_IDX ON item (language_id);CREATE INDEX IF NOT EXISTS itemimage_id_IDX ON item (image_id);";
    }

    @Override
    @Nonnull
    public String getInsertSql() {
        // Nineteen placeholders in the column order of the CREATE statement, so bound values must
        // follow that order.
        return "INSERT INTO item (_id,gid,type,language_id,title,subtitle,description,author,brightcove_id,youtube_url,alternate_url_1,alternate_url_2,share_url,live_stream_meta_url,image_id,downloadable,duration,store_id,event_timestamp) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    @Nonnull
    public String getUpdateSql() {
        // Twenty placeholders: the nineteen SET values, _id included, then one more for WHERE _id.
        return "UPDATE item SET _id=?, gid=?, type=?, language_id=?, title=?, subtitle=?, description=?, author=?, brightcove_id=?, youtube_url=?, alternate_url_1=?, alternate_url_2=?, share_url=?, live_stream_meta_url=?, image_id=?, downloadable=?, duration=?, store_id=?, event_timestamp=? WHERE _id = ?";
    }
}
