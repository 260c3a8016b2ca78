package org.dalrevio.query.shared;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. SQL in Firebird's dialect.
 */
public final class FirebirdUtil {
    /**
     * Static helpers only; the private constructor stops instances.
     */
    private FirebirdUtil() {
    }

    /** A case-insensitive LIKE of a column against an operand (a ? placeholder or an expression), in Firebird's UPPER form. */
    public static String formatIgnoreCaseLikeClause(String column, String value) {
        // Example: ("title", "?") gives UPPER(title) LIKE UPPER(?).
        return "UPPER(" + column + ") LIKE UPPER(" + value + ")";
    }
}
