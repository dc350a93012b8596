/*
 * Stores GoodsModel objects as rows of a 23-column SQLite table through greenDAO's AbstractDao,
 * which calls the hooks here when it inserts, updates, loads and queries. bindValues copies fields
 * into a compiled statement by 1-based position. The two readEntity methods read fields back from
 * a cursor by the same positions, and updateKeyAfterInsert copies the row id SQLite assigns into
 * local_id. The Properties ordinals, the createTable column order, the bind indexes and the cursor
 * offsets must stay in step, so adding, removing or moving a field means changing all four
 * together.
 */
package com.torvomex.nongye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvomex.nongye.retrofit.enity.GoodsModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GOODS_MODEL" (entity GoodsModel): the records browsed or published, stored on the device.
 */
public class GoodsModelDao extends AbstractDao<GoodsModel, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "GOODS_MODEL";

    /**
     * Column descriptors that greenDAO and its QueryBuilder use to refer to columns. The first
     * argument is the ordinal: it equals the column's position in createTable and is one less than
     * its bind index. The boolean marks the primary key, and the last argument is the SQL column
     * name. For example, Phone has ordinal 14, is the fifteenth column, is bound at index 15 and
     * is read from offset + 14.
     */
    public static class Properties {
        /**
         * The single primary-key property. It is a nullable Long, so an entity that has not been
         * saved can have no key yet. It maps to the column "_id" and not to a LOCAL_ID column.
         */
        public final static Property Local_id = new Property(0, Long.class, "local_id", true, "_id");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Category_id = new Property(2, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Sub_category_id = new Property(3, String.class, "sub_category_id", false, "SUB_CATEGORY_ID");
        public final static Property Category_name = new Property(4, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Fahuodi = new Property(5, String.class, "fahuodi", false, "FAHUODI");
        public final static Property Mudidi = new Property(6, String.class, "mudidi", false, "MUDIDI");
        public final static Property Number = new Property(7, String.class, "number", false, "NUMBER");
        public final static Property Freight = new Property(8, String.class, "freight", false, "FREIGHT");
        public final static Property Depute = new Property(9, String.class, "depute", false, "DEPUTE");
        public final static Property Car_length_id = new Property(10, String.class, "car_length_id", false, "CAR_LENGTH_ID");
        public final static Property Car_length_value = new Property(11, String.class, "car_length_value", false, "CAR_LENGTH_VALUE");
        public final static Property Car_type_id = new Property(12, String.class, "car_type_id", false, "CAR_TYPE_ID");
        public final static Property Realname = new Property(13, String.class, "realname", false, "REALNAME");
        public final static Property Phone = new Property(14, String.class, "phone", false, "PHONE");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
        public final static Property Created_time = new Property(16, String.class, "created_time", false, "CREATED_TIME");
        public final static Property Car_type_name = new Property(17, String.class, "car_type_name", false, "CAR_TYPE_NAME");
        public final static Property Typeid1 = new Property(18, String.class, "typeid1", false, "TYPEID1");
        public final static Property Typeid2 = new Property(19, String.class, "typeid2", false, "TYPEID2");
        /**
         * Time, Date and Count are primitives and can never be null. Their columns are NOT NULL,
         * and they are always bound and always read without a null check.
         */
        public final static Property Time = new Property(20, long.class, "time", false, "TIME");
        public final static Property Date = new Property(21, long.class, "date", false, "DATE");
        public final static Property Count = new Property(22, int.class, "count", false, "COUNT");
    }

    /**
     * The session hands in a config that describes this table; both are passed on to AbstractDao.
     */
    public GoodsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true, IF NOT EXISTS is added, so calling this on a database that already
     * has the table does nothing instead of raising an SQL error. All text columns accept NULL;
     * only TIME, DATE and COUNT are NOT NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"GOODS_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"ID\" TEXT," +
                "\"CATEGORY_ID\" TEXT," +
                "\"SUB_CATEGORY_ID\" TEXT," +
                "\"CATEGORY_NAME\" TEXT," +
                "\"FAHUODI\" TEXT," +
                "\"MUDIDI\" TEXT," +
                "\"NUMBER\" TEXT," +
                "\"FREIGHT\" TEXT," +
                "\"DEPUTE\" TEXT," +
                "\"CAR_LENGTH_ID\" TEXT," +
                "\"CAR_LENGTH_VALUE\" TEXT," +
                "\"CAR_TYPE_ID\" TEXT," +
                "\"REALNAME\" TEXT," +
                "\"PHONE\" TEXT," +
                "\"REMARK\" TEXT," +
                "\"CREATED_TIME\" TEXT," +
                "\"CAR_TYPE_NAME\" TEXT," +
                "\"TYPEID1\" TEXT," +
                "\"TYPEID2\" TEXT," +
                "\"TIME\" INTEGER NOT NULL," +
                "\"DATE\" INTEGER NOT NULL," +
                "\"COUNT\" INTEGER NOT NULL);");
    }

    /**
     * When ifExists is false, dropping a table that does not exist raises an SQL error; when it is
     * true, the call does nothing. When the table exists, its rows are removed either way.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GOODS_MODEL\"");
    }

    /**
     * Fills the parameters of greenDAO's insert and update statements: position n receives the
     * property whose ordinal is n - 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GoodsModel entity) {
        // greenDAO reuses compiled statements, so the previous entity's values are still bound
        // here. Clearing them resets every slot to NULL, which is how a null field skipped below
        // gets stored as NULL instead of an older row's value.
        stmt.clearBindings();
        Long local_id_ = entity.getLocal_id();
        // A null local_id leaves slot 1 NULL. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // SQLite then picks a new id: if the highest id ever used in this table was 41, the new
        // row gets 42. updateKeyAfterInsert then writes that id back.
        if (local_id_ != null) {
            stmt.bindLong(1, local_id_);
        }
        // Every text field below follows the same pattern: null is skipped and stays NULL, and any
        // other value, including an empty string, is stored as text.
        String id_ = entity.getId();
        if (id_ != null) {
            stmt.bindString(2, id_);
        }
        String category_id_ = entity.getCategory_id();
        if (category_id_ != null) {
            stmt.bindString(3, category_id_);
        }
        String sub_category_id_ = entity.getSub_category_id();
        if (sub_category_id_ != null) {
            stmt.bindString(4, sub_category_id_);
        }
        String category_name_ = entity.getCategory_name();
        if (category_name_ != null) {
            stmt.bindString(5, category_name_);
        }
        String fahuodi_ = entity.getFahuodi();
        if (fahuodi_ != null) {
            stmt.bindString(6, fahuodi_);
        }
        String mudidi_ = entity.getMudidi();
        if (mudidi_ != null) {
            stmt.bindString(7, mudidi_);
        }
        String number_ = entity.getNumber();
        if (number_ != null) {
            stmt.bindString(8, number_);
        }
        String freight_ = entity.getFreight();
        if (freight_ != null) {
            stmt.bindString(9, freight_);
        }
        String depute_ = entity.getDepute();
        if (depute_ != null) {
            stmt.bindString(10, depute_);
        }
        String car_length_id_ = entity.getCar_length_id();
        if (car_length_id_ != null) {
            stmt.bindString(11, car_length_id_);
        }
        String car_length_value_ = entity.getCar_length_value();
        if (car_length_value_ != null) {
            stmt.bindString(12, car_length_value_);
        }
        String car_type_id_ = entity.getCar_type_id();
        if (car_type_id_ != null) {
            stmt.bindString(13, car_type_id_);
        }
        String realname_ = entity.getRealname();
        if (realname_ != null) {
            stmt.bindString(14, realname_);
        }
        String phone_ = entity.getPhone();
        if (phone_ != null) {
            stmt.bindString(15, phone_);
        }
        String remark_ = entity.getRemark();
        if (remark_ != null) {
            stmt.bindString(16, remark_);
        }
        String created_time_ = entity.getCreated_time();
        if (created_time_ != null) {
            stmt.bindString(17, created_time_);
        }
        String car_type_name_ = entity.getCar_type_name();
        if (car_type_name_ != null) {
            stmt.bindString(18, car_type_name_);
        }
        String typeid1_ = entity.getTypeid1();
        if (typeid1_ != null) {
            stmt.bindString(19, typeid1_);
        }
        String typeid2_ = entity.getTypeid2();
        if (typeid2_ != null) {
            stmt.bindString(20, typeid2_);
        }
        // The primitives are bound unconditionally to satisfy their NOT NULL columns. count is an
        // int widened to long, because integers are bound through bindLong.
        stmt.bindLong(21, entity.getTime());
        stmt.bindLong(22, entity.getDate());
        stmt.bindLong(23, entity.getCount());
    }

    /**
     * Overload for a raw Android statement: it wraps the statement and delegates, so the binding
     * order is written only once.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GoodsModel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads the key column at offset and returns null for a NULL value, not 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Builds a new GoodsModel through a constructor whose parameter order must match the column
     * order. offset is where this table's first column sits in the cursor row, so with offset 5,
     * local_id is read from column 5 and count from column 27.
     */
    @Override
    public GoodsModel readEntity(Cursor cursor, int offset) {
        return new GoodsModel(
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
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
                cursor.getLong(offset + 20),
                cursor.getLong(offset + 21),
                cursor.getInt(offset + 22));
    }

    /**
     * Overwrites every field of an existing instance in place, so an object already referenced
     * elsewhere keeps its identity. It must read the same positions as the constructor-based
     * readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, GoodsModel entity, int offset) {
        entity.setLocal_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategory_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSub_category_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFahuodi(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMudidi(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNumber(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFreight(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDepute(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCar_length_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCar_length_value(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCar_type_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRealname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreated_time(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCar_type_name(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTypeid1(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTypeid2(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // No isNull check here, because these three columns are NOT NULL.
        entity.setTime(cursor.getLong(offset + 20));
        entity.setDate(cursor.getLong(offset + 21));
        entity.setCount(cursor.getInt(offset + 22));
    }

    /**
     * Called after an insert with the row id SQLite returned. Since _id is the INTEGER PRIMARY
     * KEY, that row id is the key itself; storing it in local_id gives the entity the key that
     * later updates and deletes match on.
     */
    @Override
    protected final Long updateKeyAfterInsert(GoodsModel entity, long rowId) {
        entity.setLocal_id(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one never inserted, whose local_id is still
     * null.
     */
    @Override
    public Long getKey(GoodsModel entity) {
        return entity != null ? entity.getLocal_id() : null;
    }

    /**
     * Expects a non-null entity. It returns false when local_id has not been set, either by the
     * caller or by an insert.
     */
    @Override
    public boolean hasKey(GoodsModel entity) {
        return entity.getLocal_id() != null;
    }

    /**
     * Returning true lets AbstractDao run updates of existing rows for this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
