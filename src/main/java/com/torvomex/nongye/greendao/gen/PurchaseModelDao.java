/*
 * Stores PurchaseModel objects in a 19-column SQLite table for greenDAO's AbstractDao, which calls
 * these hooks to bind statements, read cursor rows and manage the key. bindValues writes fields by
 * 1-based position, and readEntity reads them back from offset + ordinal. After an insert,
 * updateKeyAfterInsert copies the new row id into id, which is what getKey and hasKey then report.
 * The column order in Properties, createTable, bindValues and readEntity has to be identical, or
 * values land in the wrong fields.
 */
package com.torvomex.nongye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvomex.nongye.retrofit.enity.PurchaseModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PURCHASE_MODEL" (entity PurchaseModel): the records browsed or published, stored on the device.
 */
public class PurchaseModelDao extends AbstractDao<PurchaseModel, Long> {

    /**
     * The name used in the create and drop SQL; the two must match.
     */
    public static final String TABLENAME = "PURCHASE_MODEL";

    /**
     * Each descriptor's ordinal equals its createTable position and is one less than its bind
     * index. For example, Phone has ordinal 8, is bound at index 9 and is read from offset + 8.
     * The boolean flags the primary key, and the last argument names the SQL column.
     */
    public static class Properties {
        /**
         * The nullable Long key on column "_id". It is null until the caller sets it or an insert
         * assigns it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Qiugou_id = new Property(1, String.class, "qiugou_id", false, "QIUGOU_ID");
        public final static Property Category_name = new Property(2, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Mass = new Property(3, String.class, "mass", false, "MASS");
        public final static Property Mass_type = new Property(4, String.class, "mass_type", false, "MASS_TYPE");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
        public final static Property Purchaser = new Property(6, String.class, "purchaser", false, "PURCHASER");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property Qua_mark = new Property(9, String.class, "qua_mark", false, "QUA_MARK");
        public final static Property Create_time = new Property(10, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Contact_user = new Property(11, String.class, "contact_user", false, "CONTACT_USER");
        public final static Property Contact_phone = new Property(12, String.class, "contact_phone", false, "CONTACT_PHONE");
        public final static Property Province = new Property(13, String.class, "province", false, "PROVINCE");
        public final static Property Distract = new Property(14, String.class, "distract", false, "DISTRACT");
        public final static Property Price = new Property(15, String.class, "price", false, "PRICE");
        /**
         * time, date and count are primitives stored in NOT NULL columns, so they never take the
         * null-handling path.
         */
        public final static Property Time = new Property(16, long.class, "time", false, "TIME");
        public final static Property Date = new Property(17, long.class, "date", false, "DATE");
        public final static Property Count = new Property(18, int.class, "count", false, "COUNT");
    }

    /**
     * greenDAO supplies the table config and the session; both go to AbstractDao.
     */
    public PurchaseModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * ifNotExists decides whether an existing table makes this a no-op or an SQL error. Columns
     * other than _id, TIME, DATE and COUNT are nullable TEXT.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"PURCHASE_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"QIUGOU_ID\" TEXT," +
                "\"CATEGORY_NAME\" TEXT," +
                "\"MASS\" TEXT," +
                "\"MASS_TYPE\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"PURCHASER\" TEXT," +
                "\"CITY\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"QUA_MARK\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"CONTACT_USER\" TEXT," +
                "\"CONTACT_PHONE\" TEXT," +
                "\"PROVINCE\" TEXT," +
                "\"DISTRACT\" TEXT," +
                "\"PRICE\" TEXT," +
                "\"TIME\" INTEGER NOT NULL," +
                "\"DATE\" INTEGER NOT NULL," +
                "\"COUNT\" INTEGER NOT NULL);");
    }

    /**
     * ifExists decides whether a missing table is ignored or raises an SQL error; an existing
     * table is dropped with all its rows.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PURCHASE_MODEL\"");
    }

    /**
     * Binds a PurchaseModel into an insert or update statement that greenDAO keeps and reuses
     * between calls.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PurchaseModel entity) {
        // Clears all slots to NULL, so a field skipped for being null is written as NULL, not as
        // the last bound entity's value.
        stmt.clearBindings();
        Long id_ = entity.getId();
        // A null id leaves the key slot NULL and lets AUTOINCREMENT choose a new one; if 12 is the
        // largest id ever used, the new row gets 13.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        // The nullable text fields follow, each skipped when null and otherwise bound as text,
        // with an empty string kept as an empty string.
        String qiugou_id_ = entity.getQiugou_id();
        if (qiugou_id_ != null) {
            stmt.bindString(2, qiugou_id_);
        }
        String category_name_ = entity.getCategory_name();
        if (category_name_ != null) {
            stmt.bindString(3, category_name_);
        }
        String mass_ = entity.getMass();
        if (mass_ != null) {
            stmt.bindString(4, mass_);
        }
        String mass_type_ = entity.getMass_type();
        if (mass_type_ != null) {
            stmt.bindString(5, mass_type_);
        }
        String user_id_ = entity.getUser_id();
        if (user_id_ != null) {
            stmt.bindString(6, user_id_);
        }
        String purchaser_ = entity.getPurchaser();
        if (purchaser_ != null) {
            stmt.bindString(7, purchaser_);
        }
        String city_ = entity.getCity();
        if (city_ != null) {
            stmt.bindString(8, city_);
        }
        String phone_ = entity.getPhone();
        if (phone_ != null) {
            stmt.bindString(9, phone_);
        }
        String qua_mark_ = entity.getQua_mark();
        if (qua_mark_ != null) {
            stmt.bindString(10, qua_mark_);
        }
        String create_time_ = entity.getCreate_time();
        if (create_time_ != null) {
            stmt.bindString(11, create_time_);
        }
        String contact_user_ = entity.getContact_user();
        if (contact_user_ != null) {
            stmt.bindString(12, contact_user_);
        }
        String contact_phone_ = entity.getContact_phone();
        if (contact_phone_ != null) {
            stmt.bindString(13, contact_phone_);
        }
        String province_ = entity.getProvince();
        if (province_ != null) {
            stmt.bindString(14, province_);
        }
        String distract_ = entity.getDistract();
        if (distract_ != null) {
            stmt.bindString(15, distract_);
        }
        String price_ = entity.getPrice();
        if (price_ != null) {
            stmt.bindString(16, price_);
        }
        // Bound every time for the NOT NULL columns; count is an int and is widened to long.
        stmt.bindLong(17, entity.getTime());
        stmt.bindLong(18, entity.getDate());
        stmt.bindLong(19, entity.getCount());
    }

    /**
     * Adapts a raw Android statement and delegates to the binding method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PurchaseModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Returns the key at offset, or null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Constructs a PurchaseModel from one cursor row, passing columns in the constructor's
     * parameter order. With offset 2, id is read from column 2 and count from column 20.
     */
    @Override
    public PurchaseModel readEntity(Cursor cursor, int offset) {
        return new PurchaseModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
                cursor.getLong(offset + 16),
                cursor.getLong(offset + 17),
                cursor.getInt(offset + 18));
    }

    /**
     * Overwrites all fields of an existing PurchaseModel from the same positions, so references to
     * that object stay valid.
     */
    @Override
    public void readEntity(Cursor cursor, PurchaseModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQiugou_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMass(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMass_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPurchaser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setQua_mark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreate_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setContact_user(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContact_phone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProvince(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDistract(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPrice(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Read without isNull checks, because these columns are NOT NULL.
        entity.setTime(cursor.getLong(offset + 16));
        entity.setDate(cursor.getLong(offset + 17));
        entity.setCount(cursor.getInt(offset + 18));
    }

    /**
     * _id is the INTEGER PRIMARY KEY, so the SQLite row id is the key; storing it in id lets later
     * updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PurchaseModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Gives null for a null entity and for an entity whose id is unset.
     */
    @Override
    public Long getKey(PurchaseModel entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Requires a non-null entity and reports whether id has been assigned.
     */
    @Override
    public boolean hasKey(PurchaseModel entity) {
        return entity.getId() != null;
    }

    /**
     * true means AbstractDao may update stored PurchaseModel rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
