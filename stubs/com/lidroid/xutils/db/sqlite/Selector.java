// Stand-in for xUtils (com.lidroid.xutils), written for this app: only what the app's code calls.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A query on one model class for DbUtils.findAll/findFirst: conditions joined by AND, values bound
 * as ? parameters, and an optional order.
 */
public final class Selector {
    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", ">", "<=", ">=", "LIKE");

    private final Class<?> entityType;
    private final StringBuilder where = new StringBuilder();
    private final List<String> whereArgs = new ArrayList<String>();
    private String orderBy;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /** Starts the conditions afresh with column op value. */
    public Selector where(String column, String op, Object value) {
        where.setLength(0);
        whereArgs.clear();
        return and(column, op, value);
    }

    public Selector and(String column, String op, Object value) {
        String operator = op.trim().toUpperCase();
        // Only these operators are accepted. xUtils' Selector also takes IN and BETWEEN, which
        // throw here.
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("unsupported operator " + op);
        }
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append(quote(column));
        if (value == null && "=".equals(operator)) {
            where.append(" IS NULL");
        } else if (value == null && ("!=".equals(operator) || "<>".equals(operator))) {
            where.append(" IS NOT NULL");
        } else if (value == null) {
            throw new IllegalArgumentException("null value with operator " + op);
        } else {
            where.append(' ').append(operator).append(" ?");
            whereArgs.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        }
        return this;
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy = quote(column) + (desc ? " DESC" : " ASC");
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The WHERE clause without the keyword, or null when there is no condition. */
    public String getWhere() {
        return where.length() > 0 ? where.toString() : null;
    }

    public String[] getWhereArgs() {
        return whereArgs.toArray(new String[0]);
    }

    /** The ORDER BY clause without the keyword, or null. */
    public String getOrderBy() {
        return orderBy;
    }

    /** A column name as a quoted SQL identifier. */
    public static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
