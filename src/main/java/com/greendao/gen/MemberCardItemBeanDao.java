/*
 * Maps MemberCardItemBean objects to the three integer columns of MEMBER_CARD_ITEM_BEAN for
 * greenDAO's AbstractDao, with level serving as the primary key stored in "_id". bindValues writes
 * level, min and max as parameters 1 to 3, and readEntity reads them back from cursor offsets 0 to
 * 2, so both must keep the column order of createTable.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.MemberCardItemBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MemberCardItemBeanDao extends AbstractDao<MemberCardItemBean, Long> {

    /**
     * This must stay equal to the quoted name written directly into createTable and dropTable.
     */
    public static final String TABLENAME = "MEMBER_CARD_ITEM_BEAN";

    /**
     * Properties of entity MemberCardItemBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Level is the primary key; its column is "_id", not "LEVEL", so a filter by level must
         * use this Property or "_id".
         */
        public final static Property Level = new Property(0, long.class, "level", true, "_id");
        public final static Property Min = new Property(1, int.class, "min", false, "MIN");
        public final static Property Max = new Property(2, int.class, "max", false, "MAX");
    }


    public MemberCardItemBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MemberCardItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three columns are NOT NULL because their fields are primitives and always bound, so
        // this table has no nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_CARD_ITEM_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: level
                "\"MIN\" INTEGER NOT NULL ," + // 1: min
                "\"MAX\" INTEGER NOT NULL );"); // 2: max
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_CARD_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberCardItemBean entity) {
        // Clearing drops the earlier bindings of the reused statement; every parameter is then
        // bound again, because no field can be null.
        stmt.clearBindings();
        // Because level is bound into "_id", two rows cannot share a level, and a plain insert of
        // a level that is already stored fails the primary key constraint.
        stmt.bindLong(1, entity.getLevel());
        stmt.bindLong(2, entity.getMin());
        stmt.bindLong(3, entity.getMax());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberCardItemBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLevel());
        stmt.bindLong(2, entity.getMin());
        stmt.bindLong(3, entity.getMax());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0 because "_id" is the first column.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemberCardItemBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the columns at offsets 0, 1 and 2; no null checks are needed,
        // because every column is NOT NULL.
        MemberCardItemBean entity = new MemberCardItemBean( //
            cursor.getLong(offset + 0), // level
            cursor.getInt(offset + 1), // min
            cursor.getInt(offset + 2) // max
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemberCardItemBean entity, int offset) {
        // Fills an existing instance in place, for example when the base class refreshes an entity
        // that is already loaded.
        entity.setLevel(cursor.getLong(offset + 0));
        entity.setMin(cursor.getInt(offset + 1));
        entity.setMax(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MemberCardItemBean entity, long rowId) {
        // The row id written back becomes the level; it equals the bound level because "_id" is an
        // INTEGER PRIMARY KEY.
        entity.setLevel(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemberCardItemBean entity) {
        if(entity != null) {
            // The primitive level is boxed into a Long key, and a null entity yields null.
            return entity.getLevel();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(MemberCardItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

}
