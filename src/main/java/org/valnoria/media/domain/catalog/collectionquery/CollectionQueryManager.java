/*
 * Runs the collection query against the catalog database as a singleton manager.
 * CollectionQuery.QUERY supplies the base SQL, and findCursorByParentCollectionId appends a filter
 * on language and parent collection plus an ORDER BY chosen from a Sort value.
 */
package org.valnoria.media.domain.catalog.collectionquery;

import android.database.Cursor;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.Sort;
import org.valnoria.media.util.StringUtil;

@Singleton
public class CollectionQueryManager extends CollectionQueryBaseManager {

    @Inject
    public CollectionQueryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    public String getQuery() {
        return CollectionQuery.QUERY;
    }

    /**
     * Arguments bind by position to every ? in the full SQL. The appended WHERE takes the last
     * two, language id then parent id, so the argument list must keep that order at its end.
     */
    public Cursor findCursorByParentCollectionId(long languageId, long parentCollectionId, Sort sort) {
        return findCursorByRawQuery(CollectionQuery.QUERY + " WHERE collection.language_id=? AND collection_map.parent_collection=? ORDER BY " + getSort(sort),
                StringUtil.getQueryArgs(parentCollectionId, languageId, parentCollectionId));
    }

    /**
     * Maps the Sort value to an ORDER BY clause. DEFAULT and MOST_RECENT both give "sort ASC",
     * CHRONOLOGICAL gives "sort DESC", and ALPHABETICAL gives "title ASC". A null sort throws
     * NullPointerException at the switch.
     */
    private String getSort(Sort sort) {
        String sortSql;
        switch (sort) {
            case DEFAULT:
            case MOST_RECENT:
                sortSql = CollectionQueryConst.C_SORT + " ASC";
                break;
            case CHRONOLOGICAL:
                sortSql = CollectionQueryConst.C_SORT + " DESC";
                break;
            case ALPHABETICAL:
                sortSql = CollectionQueryConst.C_TITLE + " ASC";
                break;
            // Any Sort constant without a case above lands here, so a new constant needs its own
            // case.
            default:
                throw new IllegalArgumentException("Invalid sort: " + sort.name());
        }
        return sortSql;
    }

}
