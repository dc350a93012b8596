/*
 * Persists County rows in a three-column table whose primary key is the county's own string id
 * rather than a generated number. bindValues and readEntity follow the column order ID, CITY_ID,
 * NAME, matching the Properties ordinals 0 to 2. Because the key comes from the entity,
 * updateKeyAfterInsert ignores SQLite's row id, and an entity must carry an id before it is
 * inserted.
 */
package com.torvomex.nongye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvomex.nongye.greendao.County;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COUNTY" (entity County).
 */
public class CountyDao extends AbstractDao<County, String> {

    public static final String TABLENAME = "COUNTY";

    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property City_id = new Property(1, String.class, "city_id", false, "CITY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public CountyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ID is TEXT PRIMARY KEY NOT NULL. Inserting a County whose id is null therefore fails
        // with a constraint error, and a plain insert with an id already present conflicts with
        // the existing row.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COUNTY\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"CITY_ID\" TEXT," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, County entity) {
        stmt.clearBindings();
        // Here the key is part of the array, so value i binds at i + 1; for example, name (i = 2)
        // binds at 3. A null value stays NULL.
        String[] values = {entity.getId(), entity.getCity_id(), entity.getName()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, County entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public County readEntity(Cursor cursor, int offset) {
        County entity = new County();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, County entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCity_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(County entity, long rowId) {
        // Returns the entity's own id and leaves the entity unchanged, because the row id SQLite
        // reports is not this table's key.
        return entity.getId();
    }

    @Override
    public String getKey(County entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(County entity) {
        // Requires a non-null entity. The result is true as soon as an id is set, even before the
        // row is stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
