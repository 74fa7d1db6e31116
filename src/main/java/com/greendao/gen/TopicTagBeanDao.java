/*
 * Maps TopicTagBean objects to and from the TOPIC_TAG_BEAN table through greenDAO's AbstractDao.
 * The name field, a Map<String, String>, is turned to and from TEXT by a MapConverter owned by
 * this DAO. Writes go through the two bindValues overloads, which place fields at parameters 1 to
 * 4 in Properties ordinal order. Reads go through readEntity at cursor columns offset+0 to
 * offset+3. Id is an ordinary column, not a primary key, so the key type is Void.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.MapConverter;
import com.lee.module_base.api.bean.staticbean.TopicTagBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class TopicTagBeanDao extends AbstractDao<TopicTagBean, Void> {

    public static final String TABLENAME = "TOPIC_TAG_BEAN";

    public static class Properties {
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property Color = new Property(2, String.class, "color", false, "COLOR");
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
    }

    /**
     * One converter per DAO instance, used in both directions for the name column only.
     */
    private final MapConverter nameConverter = new MapConverter();

    public TopicTagBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public TopicTagBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        // ID has no PRIMARY KEY or UNIQUE constraint, so rows with the same id value can coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_TAG_BEAN\" (" +
                "\"NAME\" TEXT," + // 0: name
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"COLOR\" TEXT," + // 2: color
                "\"SORT\" INTEGER NOT NULL );"); // 3: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_TAG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicTagBean entity) {
        // Resetting all parameters to NULL is what stores a null name or color as NULL, because
        // their binds are skipped below.
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        // A null map is stored as NULL without calling the converter.
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        // id and sort are primitives in NOT NULL columns and are bound unconditionally.
        stmt.bindLong(2, entity.getId());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getSort());
    }

    /**
     * Must keep the same four positions and conversions as the DatabaseStatement overload; this
     * one serves raw Android statements.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicTagBean entity) {
        stmt.clearBindings();
 
        Map<String, String> name = entity.getName();
        if (name != null) {
            stmt.bindString(1, nameConverter.convertToDatabaseValue(name));
        }
        stmt.bindLong(2, entity.getId());
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(3, color);
        }
        stmt.bindLong(4, entity.getSort());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public TopicTagBean readEntity(Cursor cursor, int offset) {
        // A NULL name column gives a null map, not an empty one; only non-NULL text reaches
        // convertToEntityProperty. Example: at offset 0, columns NULL, 7, "x" and 2 build a tag
        // with name null, id 7, color "x" and sort 2.
        TopicTagBean entity = new TopicTagBean(
            cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)), // name
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // color
            cursor.getInt(offset + 3) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TopicTagBean entity, int offset) {
        // Refreshes an existing instance from the same columns, with the same null handling as the
        // constructing readEntity.
        entity.setName(cursor.isNull(offset + 0) ? null : nameConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setId(cursor.getLong(offset + 1));
        entity.setColor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSort(cursor.getInt(offset + 3));
     }
    
    /**
     * Nothing to write back, because the table has no key column.
     */
    @Override
    protected final Void updateKeyAfterInsert(TopicTagBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(TopicTagBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(TopicTagBean entity) {
        // Always false, since there is no key column to report.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
