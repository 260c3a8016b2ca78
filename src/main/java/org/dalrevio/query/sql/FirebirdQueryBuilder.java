/*
 * Builds SQL like its parent, except that case-insensitive LIKE clauses are formatted by
 * FirebirdUtil.
 */
package org.dalrevio.query.sql;

import org.dalrevio.query.shared.FirebirdUtil;

public class FirebirdQueryBuilder extends SQLQueryBuilder {
    @Override
    public String formatIgnoreCaseLikeClause(String column, String value) {
        return FirebirdUtil.formatIgnoreCaseLikeClause(column, value);
    }
}
