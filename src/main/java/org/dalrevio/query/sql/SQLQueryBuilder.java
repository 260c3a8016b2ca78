package org.dalrevio.query.sql;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's database layer (org.dalrevio), written from its callers: only the members this app
 * calls. Builds a SELECT of aliased fields from a table.
 */
public class SQLQueryBuilder {
    /**
     * Selected in the order they were added.
     */
    private final List<String> fields = new ArrayList<>();
    private String table;

    /** Adds "column AS alias" to the selected fields. */
    public SQLQueryBuilder field(String column, String alias) {
        fields.add(column + " AS " + alias);
        return this;
    }

    public SQLQueryBuilder table(String table) {
        this.table = table;
        return this;
    }

    /** "SELECT field, ... FROM table". */
    public String buildQuery() {
        // Example: field("a", "x").table("t") gives "SELECT a AS x FROM t"; an unset table is
        // written as null.
        return "SELECT " + String.join(", ", fields) + " FROM " + table;
    }

    /** The values as selection arguments for the ? placeholders, in order (String.valueOf of each). */
    public static String[] toSelectionArgs(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // A null value becomes the string "null", not a SQL NULL.
            args[i] = String.valueOf(values[i]);
        }
        return args;
    }

    /** A case-insensitive LIKE of a column against an operand (a ? placeholder or an expression). */
    public String formatIgnoreCaseLikeClause(String column, String value) {
        // LOWER here, where FirebirdUtil uses UPPER.
        return "LOWER(" + column + ") LIKE LOWER(" + value + ")";
    }
}
