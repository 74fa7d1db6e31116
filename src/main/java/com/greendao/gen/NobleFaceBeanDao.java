/*
 * Maps NobleFaceBean objects to rows of NOBLE_FACE_BEAN for greenDAO's AbstractDao, but unlike a
 * keyed table it declares no primary key: the key type is Void, readKey, getKey and
 * updateKeyAfterInsert return null, and hasKey returns false. The id field is stored in an
 * ordinary "ID" column that createTable gives no uniqueness constraint. Rows are therefore written
 * and read only by column position: bindValues fills parameters 1 to 7, and readEntity reads
 * offsets 0 to 6 in the same order. The name map is stored as a single TEXT value through a
 * MapConverter.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.NobleFaceBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * With Void as the key type, every key-based call of the base class receives null for these rows.
 */
public class NobleFaceBeanDao extends AbstractDao<NobleFaceBean, Void> {

    /**
     * This must stay equal to the quoted name written directly into createTable and dropTable.
     */
    public static final String TABLENAME = "NOBLE_FACE_BEAN";

    /**
     * Properties of entity NobleFaceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property position is a cursor offset and one less than its bind index; Name at 0 is
         * parameter 1, and PagResource at 6 is parameter 7.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        /**
         * With primaryKey false and the column "ID", this id is not the row key, and two rows may
         * hold the same id because the schema places no constraint on it.
         */
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Level = new Property(2, int.class, "level", false, "LEVEL");
        public final static Property Resource = new Property(3, String.class, "resource", false, "RESOURCE");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property StaticResource = new Property(5, String.class, "staticResource", false, "STATIC_RESOURCE");
        public final static Property PagResource = new Property(6, String.class, "pagResource", false, "PAG_RESOURCE");
    }

    /**
     * This converter is used only for the name column, turning the map into one TEXT value and
     * back.
     */
    private final MapConverter nameConverter = new MapConverter();

    public NobleFaceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NobleFaceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is an INTEGER PRIMARY KEY, so SQLite keeps its own hidden rowid for each row,
        // which this class never reads; ID, LEVEL and SORT are NOT NULL because they hold
        // primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"NOBLE_FACE_BEAN\" (" + //
                "\"NAME\" TEXT," + // 0: name
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 2: level
                "\"RESOURCE\" TEXT," + // 3: resource
                "\"SORT\" INTEGER NOT NULL ," + // 4: sort
                "\"STATIC_RESOURCE\" TEXT," + // 5: staticResource
                "\"PAG_RESOURCE\" TEXT);"); // 6: pagResource
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOBLE_FACE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NobleFaceBean entity) {
        // The statement is reused between entities; clearing makes each skipped null field NULL
        // instead of the previous entity's value.
        stmt.clearBindings();
 
        // A null name map leaves parameter 1 unbound, so NULL is stored, and readEntity returns
        // null for it.
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        // id and level are primitives that are always bound; since id goes to the plain "ID"
        // column, no insert ever replaces it with the row id.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getLevel());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(4, resource);
        }
        // sort is bound between the two nullable resource strings, at index 5, matching its column
        // position 4.
        stmt.bindLong(5, entity.getSort());
 
        String staticResource = entity.getStaticResource();
        if (staticResource != null) {
            stmt.bindString(6, staticResource);
        }
 
        // pagResource is the last parameter, 7, and stays NULL when the field is null.
        String pagResource = entity.getPagResource();
        if (pagResource != null) {
            stmt.bindString(7, pagResource);
        }
    }

    /**
     * These are the same bindings as the DatabaseStatement overload, for a raw SQLiteStatement; a
     * change to the columns belongs in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NobleFaceBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getLevel());
 
        String resource = entity.getResource();
        if (resource != null) {
            stmt.bindString(4, resource);
        }
        stmt.bindLong(5, entity.getSort());
 
        String staticResource = entity.getStaticResource();
        if (staticResource != null) {
            stmt.bindString(6, staticResource);
        }
 
        String pagResource = entity.getPagResource();
        if (pagResource != null) {
            stmt.bindString(7, pagResource);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so this returns null for every row, whatever the offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public NobleFaceBean readEntity(Cursor cursor, int offset) {
        // The arguments follow columns 0 to 6; NULL text columns become null, and the primitive
        // columns are read directly because the schema forbids NULL in them.
        NobleFaceBean entity = new NobleFaceBean( //
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.getLong(offset + 1), // id
            cursor.getInt(offset + 2), // level
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resource
            cursor.getInt(offset + 4), // sort
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // staticResource
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // pagResource
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NobleFaceBean entity, int offset) {
        // Fills an existing instance in place from the same seven columns, in the same order as
        // the constructor call.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setId(cursor.getLong(offset + 1));
        entity.setLevel(cursor.getInt(offset + 2));
        entity.setResource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setStaticResource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPagResource(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(NobleFaceBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(NobleFaceBean entity) {
        // This returns null for every entity, including non-null ones, because the class declares
        // no key property.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(NobleFaceBean entity) {
        // This returns false for every entity, which matches getKey returning null.
        return false;
    }

}
