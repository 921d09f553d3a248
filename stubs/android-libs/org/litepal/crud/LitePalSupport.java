/*
 * Replacement for LitePal's LitePalSupport (the library is not served): the base of an entity;
 * save() inserts the object as a row (or updates its row once it has an id), delete() removes it.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    private long id;

    public boolean save() {
        if (id > 0) {
            return LitePal.database(getClass()).update(getClass().getSimpleName(), LitePal.values(this),
                    "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = LitePal.database(getClass()).insert(getClass().getSimpleName(), null, LitePal.values(this));
        return id > 0;
    }

    public int delete() {
        if (id <= 0) return 0;
        int rows = LitePal.database(getClass()).delete(getClass().getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
        id = 0;
        return rows;
    }
}
