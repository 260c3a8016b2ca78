/*
 * Reads feature query rows by appending a clause constant from FeatureQuery to the shared base
 * query and passing the language id as the query arguments. The rows come back either as a raw
 * Cursor or as a list of mapped records, through the inherited raw-query helpers.
 */
package org.valnoria.media.domain.catalog.featurequery;

import android.database.Cursor;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.media.domain.DatabaseManager;
import org.valnoria.media.util.StringUtil;

@Singleton
public class FeatureQueryManager extends FeatureQueryBaseManager {
    @Inject
    public FeatureQueryManager(DatabaseManager databaseManager) {
        super(databaseManager);
    }

    /**
     * The base query has no clause, and each finder below builds on this same string.
     */
    @Override
    public String getQuery() {
        return FeatureQuery.QUERY;
    }

    public Cursor findCursorForLanguage(long languageId) {
        return findCursorByRawQuery(FeatureQuery.QUERY + FeatureQuery.DEFAULT_WHERE_CLAUSE,
                StringUtil.getQueryArgs(languageId));
    }

    /**
     * Same as findCursorForLanguage, but MEDIA_ONLY_CLAUSE takes the place of the default clause,
     * so the two methods differ only in the appended SQL.
     */
    public Cursor findMediaCursorForLanguage(long languageId) {
        return findCursorByRawQuery(FeatureQuery.QUERY + FeatureQuery.MEDIA_ONLY_CLAUSE,
                StringUtil.getQueryArgs(languageId));
    }

    /**
     * Uses the same SQL and arguments as findCursorForLanguage, but returns mapped records instead
     * of a Cursor.
     */
    public List<FeatureQuery> findFeaturedForLanguage(long languageId) {
        return findAllByRawQuery(FeatureQuery.QUERY + FeatureQuery.DEFAULT_WHERE_CLAUSE,
                StringUtil.getQueryArgs(languageId));
    }
}
