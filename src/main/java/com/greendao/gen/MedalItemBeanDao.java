/*
 * Maps MedalItemBean objects to rows of the MEDAL_ITEM_BEAN SQLite table for the greenDAO base
 * class AbstractDao, which calls these methods when it inserts, updates, loads and refreshes
 * entities. Writing goes through bindValues, which fills statement parameters 1 to 9 in the column
 * order that createTable declares. Reading goes through readEntity, which reads the same columns
 * from a cursor starting at a given offset. Each Map field is stored as one TEXT column through
 * its own MapConverter, and the level list through MedalItemBean.Converter, so any change to a
 * converter changes how rows already stored decode. The primary key is the sixth column, "_id",
 * held in the entity's id field.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MedalItemBeanDao extends AbstractDao<MedalItemBean, Long> {

    /**
     * This must stay equal to the quoted table name written directly into createTable and
     * dropTable, because those methods do not read this constant.
     */
    public static final String TABLENAME = "MEDAL_ITEM_BEAN";

    /**
     * Properties of entity MedalItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column position, which readEntity adds to the
         * cursor offset and which is one less than the bindValues parameter index; Name at 0 is
         * bound as parameter 1 and read at offset + 0.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Sort = new Property(1, int.class, "sort", false, "SORT");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Progress = new Property(3, String.class, "progress", false, "PROGRESS");
        public final static Property Prize = new Property(4, String.class, "prize", false, "PRIZE");
        /**
         * Id is the only primary-key property and maps to the column "_id" rather than "ID", so a
         * filter by id must use this Property or "_id".
         */
        public final static Property Id = new Property(5, long.class, "id", true, "_id");
        public final static Property Level = new Property(6, String.class, "level", false, "LEVEL");
        public final static Property Image = new Property(7, String.class, "image", false, "IMAGE");
        public final static Property Show = new Property(8, int.class, "show", false, "SHOW");
    }

    /**
     * There is one converter per map column; each turns a Map<String, String> into one TEXT value
     * when binding and turns that text back into a map when reading.
     */
    private final MapConverter nameConverter = new MapConverter();
    private final MapConverter descConverter = new MapConverter();
    private final MapConverter progressConverter = new MapConverter();
    private final MapConverter prizeConverter = new MapConverter();
    /**
     * Converts the List of MedalItemBean.LeveBean in the level field to and from the TEXT value in
     * the LEVEL column.
     */
    private final MedalItemBean.Converter levelConverter = new MedalItemBean.Converter();


    public MedalItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MedalItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "MEDAL_ITEM_BEAN"
        // (...), so running it against a database that already has the table does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property positions, the bindValues indexes and the
        // readEntity offsets; SORT, _id and SHOW are NOT NULL because they hold primitive fields
        // that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDAL_ITEM_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"SORT\" INTEGER NOT NULL ," + // 1: sort
                "\"DESC\" TEXT," + // 2: desc
                "\"PROGRESS\" TEXT," + // 3: progress
                "\"PRIZE\" TEXT," + // 4: prize
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 5: id
                "\"LEVEL\" TEXT," + // 6: level
                "\"IMAGE\" TEXT," + // 7: image
                "\"SHOW\" INTEGER NOT NULL );"); // 8: show
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDAL_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MedalItemBean entity) {
        // The statement is reused from one entity to the next, and a null field is simply left
        // unbound; clearing first makes that parameter NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null map leaves parameter 1 unbound, so NAME stores NULL, and readEntity turns NULL
        // back into a null map without calling the converter.
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        // Primitive fields have no null case, so they are bound on every call.
        stmt.bindLong(2, entity.getSort());
 
        Map<String, String> desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, descConverter.convertToDatabaseValue(desc));
        }
 
        Map<String, String> progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(4, progressConverter.convertToDatabaseValue(progress));
        }
 
        Map<String, String> prize = entity.getPrize();
        if (prize != null) {
            stmt.bindString(5, prizeConverter.convertToDatabaseValue(prize));
        }
        // The id is always bound into "_id", so an insert stores the entity's current id as the
        // row key.
        stmt.bindLong(6, entity.getId());
 
        // The level list goes to parameter 7 through levelConverter, not through a MapConverter.
        List<MedalItemBean.LeveBean> level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, levelConverter.convertToDatabaseValue(level));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }
        stmt.bindLong(9, entity.getShow());
    }

    /**
     * These are the same bindings as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement; a change to the columns must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MedalItemBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(2, entity.getSort());
 
        Map<String, String> desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, descConverter.convertToDatabaseValue(desc));
        }
 
        Map<String, String> progress = entity.getProgress();
        if (progress != null) {
            stmt.bindString(4, progressConverter.convertToDatabaseValue(progress));
        }
 
        Map<String, String> prize = entity.getPrize();
        if (prize != null) {
            stmt.bindString(5, prizeConverter.convertToDatabaseValue(prize));
        }
        stmt.bindLong(6, entity.getId());
 
        List<MedalItemBean.LeveBean> level = entity.getLevel();
        if (level != null) {
            stmt.bindString(7, levelConverter.convertToDatabaseValue(level));
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }
        stmt.bindLong(9, entity.getShow());
    }

    /**
     * offset + 5 is the "_id" column; for a cursor row that starts at column 0, this reads column
     * 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 5);
    }    

    /** @inheritdoc */
    @Override
    public MedalItemBean readEntity(Cursor cursor, int offset) {
        // The arguments follow columns 0 to 8; a NULL text column yields null without calling its
        // converter, while the primitive columns are read directly because the schema forbids NULL
        // in them.
        MedalItemBean entity = new MedalItemBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.getInt(offset + 1), // sort
            cursor.isNull(offset + 2) ? null : descConverter.convertToEntityProperty(cursor.getString(offset + 2)), // desc
            cursor.isNull(offset + 3) ? null : progressConverter.convertToEntityProperty(cursor.getString(offset + 3)), // progress
            cursor.isNull(offset + 4) ? null : prizeConverter.convertToEntityProperty(cursor.getString(offset + 4)), // prize
            cursor.getLong(offset + 5), // id
            cursor.isNull(offset + 6) ? null : levelConverter.convertToEntityProperty(cursor.getString(offset + 6)), // level
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // image
            cursor.getInt(offset + 8) // show
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MedalItemBean entity, int offset) {
        // Fills an existing instance in place from the same columns, for example when the base
        // class refreshes an entity that is already loaded.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setSort(cursor.getInt(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : descConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setProgress(cursor.isNull(offset + 3) ? null : progressConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setPrize(cursor.isNull(offset + 4) ? null : prizeConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setId(cursor.getLong(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : levelConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setShow(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MedalItemBean entity, long rowId) {
        // rowId is the key that SQLite reports for the inserted row; because "_id" is an INTEGER
        // PRIMARY KEY, it equals the stored _id value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MedalItemBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update and refresh these entities.
        return true;
    }
    
    @Override
    public boolean hasKey(MedalItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
