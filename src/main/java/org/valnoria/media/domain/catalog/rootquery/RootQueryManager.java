/*
 * Injectable singleton that supplies the join query and two lookups, both filtered by language and
 * ordered by sort ascending.
 */
package org.valnoria.media.domain.catalog.rootquery;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;

@Singleton
public class RootQueryManager extends RootQueryBaseManager {

    @Inject
    public RootQueryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    @Override
    public String getQuery() {
        // Same text as RootQuery.QUERY, kept in parentheses so that it can stand where a table
        // name goes.
        return "(SELECT collection.gid AS _id, collection.language_id AS language_id, root.type AS type, collection.title AS title, collection.item AS has_item, root.sort AS sort FROM collection JOIN root ON collection.gid=root.collection_id AND root.language_id=collection.language_id)";
    }

    public List<RootQuery> findAllForLanguageId(long languageId) {
        // Returns every joined row for one language, with the id supplied as the only query
        // argument; SQL gives rows with equal sort no defined order.
        return findAllBySelection(RootQueryConst.C_LANGUAGE_ID + "=?", StringUtil.getQueryArgs(languageId), RootQueryConst.C_SORT + " ASC");
    }

    public List<RootQuery> findMediaForLanguageId(long languageId) {
        // Like findAllForLanguageId, but MEDIA_ONLY_CLAUSE also excludes the PRODUCT and EVENT
        // types.
        return findAllBySelection(RootQuery.MEDIA_ONLY_CLAUSE, StringUtil.getQueryArgs(languageId), RootQueryConst.C_SORT + " ASC");
    }
}
