/*
 * Replacement for LitePal's FluentQuery (the library is not served): a query built by
 * LitePal.where/order, run against the entity's table.
 */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private final String orderBy;

    FluentQuery(String[] conditions, String orderBy) {
        this.conditions = conditions;
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = query(modelClass, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    private <T> List<T> query(Class<T> modelClass, String limit) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = LitePal.database(modelClass).query(modelClass.getSimpleName(), null,
                LitePal.whereClause(conditions), LitePal.whereArgs(conditions), null, null, orderBy, limit)) {
            while (cursor.moveToNext()) list.add(LitePal.read(modelClass, cursor));
        }
        return list;
    }
}
