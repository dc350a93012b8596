/*
 * Stores Province objects, a text id and a name, in a two-column SQLite table through greenDAO's
 * AbstractDao. Unlike the Long-keyed tables, the key is the caller-supplied ID text. An insert
 * therefore never changes the key, and the row id SQLite assigns is not used as the key.
 */
package com.torvomex.nongye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvomex.nongye.greendao.Province;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE" (entity Province).
 */
public class ProvinceDao extends AbstractDao<Province, String> {

    public static final String TABLENAME = "PROVINCE";

    /**
     * Id has ordinal 0, so it is the first column and bind index 1; Name has ordinal 1 and bind
     * index 2.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public ProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ID is TEXT PRIMARY KEY NOT NULL, so inserting a Province whose id is null leaves slot 1
     * NULL, and SQLite rejects the row with a constraint error.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PROVINCE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        stmt.clearBindings();
        // The array order must follow the ordinals. Value i goes to bind index i + 1, and a null
        // entry is skipped, so its cleared slot stays NULL.
        String[] values = {entity.getId(), entity.getName()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    /**
     * Creates an empty Province with the no-arg constructor and fills it through the
     * three-argument overload, so column reading is written once.
     */
    @Override
    public Province readEntity(Cursor cursor, int offset) {
        Province entity = new Province();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The row id is ignored; the key is the entity's own id, already bound at insert.
     */
    @Override
    protected final String updateKeyAfterInsert(Province entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Province entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Province entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
