/*
 * Stores IndexModel objects in a 19-column SQLite table, with greenDAO's AbstractDao calling these
 * hooks to bind fields for insert and update, to build or refill objects from query cursors, and
 * to read or assign the key. The field id is the Long key on the "_id" column, filled from the
 * SQLite row id after insert. time, date and count are primitives in NOT NULL columns, and every
 * other field is nullable text. Column positions are shared by the Properties ordinals,
 * createTable, bindValues and both readEntity methods, so a change in one needs the same change in
 * all.
 */
package com.torvomex.nongye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvomex.nongye.retrofit.enity.IndexModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INDEX_MODEL" (entity IndexModel): the records browsed or published, stored on the device.
 */
public class IndexModelDao extends AbstractDao<IndexModel, Long> {

    /**
     * Has to match the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "INDEX_MODEL";

    /**
     * Each ordinal is the column's position in createTable, one less than its bind index, and the
     * cursor offset step used by readEntity. For example, Price has ordinal 9, is the tenth
     * column, is bound at index 10 and is read from offset + 9. The boolean is true only for the
     * key, and the last argument is the SQL column name.
     */
    public static class Properties {
        /**
         * The key is a nullable Long stored in "_id", so an entity that has not been inserted can
         * be without one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Supply_id = new Property(1, String.class, "supply_id", false, "SUPPLY_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property Typeid2 = new Property(3, String.class, "typeid2", false, "TYPEID2");
        public final static Property Mass = new Property(4, String.class, "mass", false, "MASS");
        public final static Property P_type = new Property(5, String.class, "p_type", false, "P_TYPE");
        public final static Property Mass_type = new Property(6, String.class, "mass_type", false, "MASS_TYPE");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Price = new Property(9, String.class, "price", false, "PRICE");
        public final static Property Category_name = new Property(10, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Supplier = new Property(11, String.class, "supplier", false, "SUPPLIER");
        public final static Property Pro_address = new Property(12, String.class, "pro_address", false, "PRO_ADDRESS");
        public final static Property Region_id = new Property(13, String.class, "region_id", false, "REGION_ID");
        public final static Property Province = new Property(14, String.class, "province", false, "PROVINCE");
        public final static Property Distract = new Property(15, String.class, "distract", false, "DISTRACT");
        /**
         * Primitive fields: their columns are NOT NULL, so they are bound and read with no null
         * handling.
         */
        public final static Property Time = new Property(16, long.class, "time", false, "TIME");
        public final static Property Date = new Property(17, long.class, "date", false, "DATE");
        public final static Property Count = new Property(18, int.class, "count", false, "COUNT");
    }

    /**
     * Takes the table config and owning session from greenDAO and passes both to AbstractDao.
     */
    public IndexModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op on an
     * existing table; with false, an existing table makes it fail.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"INDEX_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"SUPPLY_ID\" TEXT," +
                "\"USER_ID\" TEXT," +
                "\"TYPEID2\" TEXT," +
                "\"MASS\" TEXT," +
                "\"P_TYPE\" TEXT," +
                "\"MASS_TYPE\" TEXT," +
                "\"CITY\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"PRICE\" TEXT," +
                "\"CATEGORY_NAME\" TEXT," +
                "\"SUPPLIER\" TEXT," +
                "\"PRO_ADDRESS\" TEXT," +
                "\"REGION_ID\" TEXT," +
                "\"PROVINCE\" TEXT," +
                "\"DISTRACT\" TEXT," +
                "\"TIME\" INTEGER NOT NULL," +
                "\"DATE\" INTEGER NOT NULL," +
                "\"COUNT\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists true, a missing table is not an error; dropping removes all stored rows.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INDEX_MODEL\"");
    }

    /**
     * Binds the entity into a reused insert or update statement, placing the property with ordinal
     * n - 1 at position n.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, IndexModel entity) {
        // Resets every slot to NULL first. Null fields are skipped below, so without this reset
        // they would keep the previous entity's values.
        stmt.clearBindings();
        Long id_ = entity.getId();
        // When id is null, slot 1 stays NULL and SQLite's AUTOINCREMENT assigns a fresh key; for
        // example, after ids 1 to 7 have been used, the next insert gets 8.
        if (id_ != null) {
            stmt.bindLong(1, id_);
        }
        // Text fields from here to slot 16 store null as NULL and any other string, including an
        // empty one, as text.
        String supply_id_ = entity.getSupply_id();
        if (supply_id_ != null) {
            stmt.bindString(2, supply_id_);
        }
        String user_id_ = entity.getUser_id();
        if (user_id_ != null) {
            stmt.bindString(3, user_id_);
        }
        String typeid2_ = entity.getTypeid2();
        if (typeid2_ != null) {
            stmt.bindString(4, typeid2_);
        }
        String mass_ = entity.getMass();
        if (mass_ != null) {
            stmt.bindString(5, mass_);
        }
        String p_type_ = entity.getP_type();
        if (p_type_ != null) {
            stmt.bindString(6, p_type_);
        }
        String mass_type_ = entity.getMass_type();
        if (mass_type_ != null) {
            stmt.bindString(7, mass_type_);
        }
        String city_ = entity.getCity();
        if (city_ != null) {
            stmt.bindString(8, city_);
        }
        String create_time_ = entity.getCreate_time();
        if (create_time_ != null) {
            stmt.bindString(9, create_time_);
        }
        String price_ = entity.getPrice();
        if (price_ != null) {
            stmt.bindString(10, price_);
        }
        String category_name_ = entity.getCategory_name();
        if (category_name_ != null) {
            stmt.bindString(11, category_name_);
        }
        String supplier_ = entity.getSupplier();
        if (supplier_ != null) {
            stmt.bindString(12, supplier_);
        }
        String pro_address_ = entity.getPro_address();
        if (pro_address_ != null) {
            stmt.bindString(13, pro_address_);
        }
        String region_id_ = entity.getRegion_id();
        if (region_id_ != null) {
            stmt.bindString(14, region_id_);
        }
        String province_ = entity.getProvince();
        if (province_ != null) {
            stmt.bindString(15, province_);
        }
        String distract_ = entity.getDistract();
        if (distract_ != null) {
            stmt.bindString(16, distract_);
        }
        // Always bound: the NOT NULL columns would reject a missing value. The int count is
        // widened to long for bindLong.
        stmt.bindLong(17, entity.getTime());
        stmt.bindLong(18, entity.getDate());
        stmt.bindLong(19, entity.getCount());
    }

    /**
     * Wraps the Android statement so the single binding method above does the work.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IndexModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Returns null for a NULL key column; otherwise it returns the long at offset.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Creates a new IndexModel from the cursor through a constructor whose arguments must follow
     * column order. The offset shifts every read, so with offset 3, id comes from column 3 and
     * count from column 21.
     */
    @Override
    public IndexModel readEntity(Cursor cursor, int offset) {
        return new IndexModel(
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
     * Refills an existing IndexModel in place from the same column positions as the
     * constructor-based variant, leaving the object's identity unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, IndexModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSupply_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTypeid2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMass(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setP_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMass_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPrice(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCategory_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSupplier(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPro_address(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegion_id(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProvince(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDistract(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Read directly with no isNull check, because these columns are NOT NULL.
        entity.setTime(cursor.getLong(offset + 16));
        entity.setDate(cursor.getLong(offset + 17));
        entity.setCount(cursor.getInt(offset + 18));
    }

    /**
     * SQLite's row id is the value of the INTEGER PRIMARY KEY "_id", so it is stored as the
     * entity's id and also returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(IndexModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null for a null entity or for one whose id has not been assigned.
     */
    @Override
    public Long getKey(IndexModel entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * The entity must not be null; the result is true once id is set by the caller or by an
     * insert.
     */
    @Override
    public boolean hasKey(IndexModel entity) {
        return entity.getId() != null;
    }

    /**
     * true allows AbstractDao to update stored IndexModel rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
