/*
 * Stores City rows in a four-column table keyed by an auto-assigned long _id, for greenDAO's
 * AbstractDao. bindValues and readEntity use the same positions as the Properties ordinals: _id at
 * 0, then region_name, region_id and pid. The two-argument readEntity creates an empty City and
 * fills it through the three-argument one, so the field mapping lives in one place. After an
 * insert, the new key is written back to the entity.
 */
package com.torvomex.nongye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvomex.nongye.greendao.City;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY" (entity City).
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Region_name = new Property(1, String.class, "region_name", false, "REGION_NAME");
        public final static Property Region_id = new Property(2, String.class, "region_id", false, "REGION_ID");
        public final static Property Pid = new Property(3, String.class, "pid", false, "PID");
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"REGION_NAME\" TEXT," +
                "\"REGION_ID\" TEXT," +
                "\"PID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        stmt.clearBindings();
        // A null _id stays unbound as NULL, so SQLite assigns a fresh key on insert.
        Long id = entity.get_id();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The array order must match the column order after _id. Value i binds at i + 2 because
        // position 1 belongs to _id, so pid (i = 2) binds at 4. Null values are skipped and stay
        // NULL.
        String[] values = {entity.getRegion_name(), entity.getRegion_id(), entity.getPid()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City();
        // Delegates so that creating an entity and refreshing one share a single column mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Reuses readKey for column 0, so a NULL _id becomes a null key instead of a number.
        entity.set_id(readKey(cursor, offset));
        entity.setRegion_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRegion_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(City entity, long rowId) {
        // Stores the row id as _id, so later updates and deletes can find the row by it.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(City entity) {
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(City entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
