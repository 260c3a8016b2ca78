/*
 * Serves item play rows to callers, with the single-item query as the manager's default source.
 * findAllIdsForCollection and findItemPlayQuery append WHERE filters on the aliased output
 * columns, then run the result as a raw query. Collection lists also get an ORDER BY clause chosen
 * from a Sort value.
 */
package org.valnoria.media.domain.catalog.itemplayquery;

import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_COLLECTION_ID;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_ID;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_LANGUAGE_ID;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_SORT;
import static org.valnoria.media.domain.catalog.itemplayquery.ItemPlayQueryConst.C_TITLE;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.dalrevio.query.sql.SQLQueryBuilder;
import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.domain.Sort;

/**
 * Manager for ItemPlayQuery
 */
@Singleton
public class ItemPlayQueryManager extends ItemPlayQueryBaseManager {

    @Inject
    public ItemPlayQueryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    public String getQuery() {
        return ItemPlayQuery.QUERY_SINGLE_ITEM;
    }

    /**
     * Example: languageId 3, collectionId 7 and ALPHABETICAL give the collection query plus WHERE
     * language_id=? AND collection_id=? ORDER BY title ASC. The arguments "3" and "7" fill the
     * placeholders in that order.
     */
    public List<ItemPlayQuery> findAllIdsForCollection(long languageId, long collectionId, Sort sort) {
        String[] selectionParams = new String[] {
                String.valueOf(languageId),
                String.valueOf(collectionId)
        };
        StringBuilder whereClause = new StringBuilder(ItemPlayQuery.QUERY_COLLECTION_ITEMS);
        whereClause.append(" WHERE ").append(C_LANGUAGE_ID).append("=? AND ").append(C_COLLECTION_ID).append("=?");

        // add sort
        whereClause.append(" ORDER BY ");
        // Must come after the ORDER BY text, because setSort appends only the column and the
        // direction.
        setSort(sort, whereClause);

        return findAllByRawQuery(whereClause.toString(), selectionParams);
    }

    public ItemPlayQuery findItemPlayQuery(long languageId, long itemId) {
        String[] selectionParams = SQLQueryBuilder.toSelectionArgs(itemId, languageId, itemId);
        // Filters the single-item query on its aliased language_id and _id output columns.
        String query = ItemPlayQuery.QUERY_SINGLE_ITEM + " WHERE " + C_LANGUAGE_ID + "=" + "? AND " + C_ID + "=?";
        return findByRawQuery(query, selectionParams);
    }

    private void setSort(Sort sort, StringBuilder whereClause) {
        // A null sort throws NullPointerException at this switch. DEFAULT and MOST_RECENT both
        // order by sort ascending, and CHRONOLOGICAL orders by sort descending.
        switch (sort) {
            case DEFAULT:
                whereClause.append(C_SORT).append(" ASC");
                break;
            case MOST_RECENT:
                whereClause.append(C_SORT).append(" ASC");
                break;
            case ALPHABETICAL:
                whereClause.append(C_TITLE).append(" ASC");
                break;
            case CHRONOLOGICAL:
                whereClause.append(C_SORT).append(" DESC");
                break;
            default:
                // Any Sort constant not listed above ends up here and stops the query from being
                // built.
                throw new IllegalStateException("Invalid sort option: " + sort);
        }
    }
}
