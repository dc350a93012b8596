/*
 * Maps CarListModel objects to and from rows of a 25-column SQLite table for greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, and bindValues copies an entity's
 * fields into an insert or update statement. The two readEntity methods either build a new entity
 * from a cursor row or refresh an existing one. The column order is shared by the Properties
 * ordinals, the CREATE TABLE text, the bind positions and the cursor offsets, so all four must
 * change together. The long _id is the key; updateKeyAfterInsert writes it into the entity after
 * an insert.
 */
package com.torvomex.nongye.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.torvomex.nongye.retrofit.enity.CarListModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CAR_LIST_MODEL" (entity CarListModel): the records browsed or published, stored on the device.
 */
public class CarListModelDao extends AbstractDao<CarListModel, Long> {

    public static final String TABLENAME = "CAR_LIST_MODEL";

    /**
     * Column metadata used by greenDAO query builders, for example
     * CarListModelDao.Properties.Plate_number.eq(value) when building a where clause.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's index within the entity's part of a row, so ordinal 0
         * is _id, the only key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Car_id = new Property(1, String.class, "car_id", false, "CAR_ID");
        public final static Property Driver = new Property(2, String.class, "driver", false, "DRIVER");
        public final static Property Category_id = new Property(3, String.class, "category_id", false, "CATEGORY_ID");
        public final static Property Category_name = new Property(4, String.class, "category_name", false, "CATEGORY_NAME");
        public final static Property Car_plate_id = new Property(5, String.class, "car_plate_id", false, "CAR_PLATE_ID");
        public final static Property Car_plate_type = new Property(6, String.class, "car_plate_type", false, "CAR_PLATE_TYPE");
        public final static Property Plate_number = new Property(7, String.class, "plate_number", false, "PLATE_NUMBER");
        public final static Property Note = new Property(8, String.class, "note", false, "NOTE");
        public final static Property Pay_load = new Property(9, String.class, "pay_load", false, "PAY_LOAD");
        public final static Property Car_length_id = new Property(10, String.class, "car_length_id", false, "CAR_LENGTH_ID");
        public final static Property Car_length_value = new Property(11, String.class, "car_length_value", false, "CAR_LENGTH_VALUE");
        public final static Property Car_type_id = new Property(12, String.class, "car_type_id", false, "CAR_TYPE_ID");
        public final static Property Car_type_name = new Property(13, String.class, "car_type_name", false, "CAR_TYPE_NAME");
        public final static Property Create_time = new Property(14, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Expect_freight = new Property(15, String.class, "expect_freight", false, "EXPECT_FREIGHT");
        public final static Property Source_province = new Property(16, String.class, "source_province", false, "SOURCE_PROVINCE");
        public final static Property Source_city = new Property(17, String.class, "source_city", false, "SOURCE_CITY");
        public final static Property Source_district = new Property(18, String.class, "source_district", false, "SOURCE_DISTRICT");
        public final static Property Destination_province = new Property(19, String.class, "destination_province", false, "DESTINATION_PROVINCE");
        public final static Property Destination_city = new Property(20, String.class, "destination_city", false, "DESTINATION_CITY");
        public final static Property Destination_district = new Property(21, String.class, "destination_district", false, "DESTINATION_DISTRICT");
        /**
         * Time and Date are primitive long and Count is primitive int, matching the three INTEGER
         * NOT NULL columns of the table.
         */
        public final static Property Time = new Property(22, long.class, "time", false, "TIME");
        public final static Property Date = new Property(23, long.class, "date", false, "DATE");
        public final static Property Count = new Property(24, int.class, "count", false, "COUNT");
    }

    /**
     * The DaoConfig, cloned per session by DaoSession, carries the table metadata and identity
     * scope. The session reference links this DAO back to the session that owns it.
     */
    public CarListModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false, the CREATE fails if the table already exists. The column order here
     * must match the Properties ordinals because bind and read use fixed positions. _id is INTEGER
     * PRIMARY KEY AUTOINCREMENT, so SQLite does not reuse the key of a deleted row.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"CAR_LIST_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"CAR_ID\" TEXT," +
                "\"DRIVER\" TEXT," +
                "\"CATEGORY_ID\" TEXT," +
                "\"CATEGORY_NAME\" TEXT," +
                "\"CAR_PLATE_ID\" TEXT," +
                "\"CAR_PLATE_TYPE\" TEXT," +
                "\"PLATE_NUMBER\" TEXT," +
                "\"NOTE\" TEXT," +
                "\"PAY_LOAD\" TEXT," +
                "\"CAR_LENGTH_ID\" TEXT," +
                "\"CAR_LENGTH_VALUE\" TEXT," +
                "\"CAR_TYPE_ID\" TEXT," +
                "\"CAR_TYPE_NAME\" TEXT," +
                "\"CREATE_TIME\" TEXT," +
                "\"EXPECT_FREIGHT\" TEXT," +
                "\"SOURCE_PROVINCE\" TEXT," +
                "\"SOURCE_CITY\" TEXT," +
                "\"SOURCE_DISTRICT\" TEXT," +
                "\"DESTINATION_PROVINCE\" TEXT," +
                "\"DESTINATION_CITY\" TEXT," +
                "\"DESTINATION_DISTRICT\" TEXT," +
                "\"TIME\" INTEGER NOT NULL," +
                "\"DATE\" INTEGER NOT NULL," +
                "\"COUNT\" INTEGER NOT NULL);");
    }

    /**
     * With ifExists false, dropping a table that is not there raises an SQL error. DaoMaster's
     * development helper passes true.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CAR_LIST_MODEL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CarListModel entity) {
        // Clears earlier values first because a statement can be reused for several entities.
        // Without this, a field that is null now would keep the value bound for the previous
        // entity.
        stmt.clearBindings();
        Long id_ = entity.getId();
        if (id_ != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns the next key on insert. A
            // set id is written as that exact key.
            stmt.bindLong(1, id_);
        }
        String car_id_ = entity.getCar_id();
        if (car_id_ != null) {
            // Each nullable text field is bound only when set, and skipped parameters stay NULL
            // after clearBindings. The bind position is the ordinal plus one, so Car_id (ordinal
            // 1) binds at 2 and Destination_district (ordinal 21) binds at 22.
            stmt.bindString(2, car_id_);
        }
        String driver_ = entity.getDriver();
        if (driver_ != null) {
            stmt.bindString(3, driver_);
        }
        String category_id_ = entity.getCategory_id();
        if (category_id_ != null) {
            stmt.bindString(4, category_id_);
        }
        String category_name_ = entity.getCategory_name();
        if (category_name_ != null) {
            stmt.bindString(5, category_name_);
        }
        String car_plate_id_ = entity.getCar_plate_id();
        if (car_plate_id_ != null) {
            stmt.bindString(6, car_plate_id_);
        }
        String car_plate_type_ = entity.getCar_plate_type();
        if (car_plate_type_ != null) {
            stmt.bindString(7, car_plate_type_);
        }
        String plate_number_ = entity.getPlate_number();
        if (plate_number_ != null) {
            stmt.bindString(8, plate_number_);
        }
        String note_ = entity.getNote();
        if (note_ != null) {
            stmt.bindString(9, note_);
        }
        String pay_load_ = entity.getPay_load();
        if (pay_load_ != null) {
            stmt.bindString(10, pay_load_);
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
        String car_type_name_ = entity.getCar_type_name();
        if (car_type_name_ != null) {
            stmt.bindString(14, car_type_name_);
        }
        String create_time_ = entity.getCreate_time();
        if (create_time_ != null) {
            stmt.bindString(15, create_time_);
        }
        String expect_freight_ = entity.getExpect_freight();
        if (expect_freight_ != null) {
            stmt.bindString(16, expect_freight_);
        }
        String source_province_ = entity.getSource_province();
        if (source_province_ != null) {
            stmt.bindString(17, source_province_);
        }
        String source_city_ = entity.getSource_city();
        if (source_city_ != null) {
            stmt.bindString(18, source_city_);
        }
        String source_district_ = entity.getSource_district();
        if (source_district_ != null) {
            stmt.bindString(19, source_district_);
        }
        String destination_province_ = entity.getDestination_province();
        if (destination_province_ != null) {
            stmt.bindString(20, destination_province_);
        }
        String destination_city_ = entity.getDestination_city();
        if (destination_city_ != null) {
            stmt.bindString(21, destination_city_);
        }
        String destination_district_ = entity.getDestination_district();
        if (destination_district_ != null) {
            stmt.bindString(22, destination_district_);
        }
        // TIME, DATE and COUNT are NOT NULL columns, and their getters are bound without a null
        // check at positions 23 to 25 (ordinals 22 to 24).
        stmt.bindLong(23, entity.getTime());
        stmt.bindLong(24, entity.getDate());
        stmt.bindLong(25, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CarListModel entity) {
        // Wraps the raw Android statement so both statement types share one binding routine and
        // one column mapping.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's part of the row. A NULL there
        // yields null rather than a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CarListModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor, whose 25 arguments follow column order.
        // Text columns turn SQL NULL into Java null, while the three trailing integer columns are
        // read directly because the schema forbids NULL in them.
        return new CarListModel(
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
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
                cursor.getLong(offset + 22),
                cursor.getLong(offset + 23),
                cursor.getInt(offset + 24));
    }

    /**
     * Overwrites every field of an existing entity from the row that starts at offset, using the
     * same mapping as the constructor call above. Column k is read at offset + k, so
     * Destination_city is read at offset + 20.
     */
    @Override
    public void readEntity(Cursor cursor, CarListModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCar_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDriver(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategory_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCar_plate_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCar_plate_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlate_number(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNote(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPay_load(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCar_length_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCar_length_value(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCar_type_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCar_type_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreate_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setExpect_freight(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSource_province(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSource_city(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSource_district(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDestination_province(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDestination_city(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDestination_district(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // No isNull check is needed here because these NOT NULL columns always hold a value.
        entity.setTime(cursor.getLong(offset + 22));
        entity.setDate(cursor.getLong(offset + 23));
        entity.setCount(cursor.getInt(offset + 24));
    }

    @Override
    protected final Long updateKeyAfterInsert(CarListModel entity, long rowId) {
        // Copies SQLite's row id into the entity after an insert. Because _id is INTEGER PRIMARY
        // KEY, the row id is the key, so the entity can later be updated or deleted by it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarListModel entity) {
        // Returns null for a null entity. Otherwise it returns the id, which stays null until the
        // entity is inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CarListModel entity) {
        // Unlike getKey, this dereferences the entity, so the entity must not be null. A result of
        // false means no key has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
