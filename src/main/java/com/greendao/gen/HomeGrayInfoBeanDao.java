/*
 * Stores and loads HomeGrayInfoBean objects in the HOME_GRAY_INFO_BEAN table, which has three NOT
 * NULL integer columns and no primary key. greenDAO creates the table with createTable, fills
 * statements through bindValues and builds objects from cursors through readEntity. Those three
 * places use one column order, which must match the Properties ordinals. Without a key, readKey
 * and getKey return null and hasKey returns false.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.staticbean.HomeGrayInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "HOME_GRAY_INFO_BEAN".
*/
public class HomeGrayInfoBeanDao extends AbstractDao<HomeGrayInfoBean, Void> {

    /**
     * Table name; HomeGrayBeanDao maps the same HomeGrayInfoBean type to a separate table,
     * HOME_GRAY_BEAN.
     */
    public static final String TABLENAME = "HOME_GRAY_INFO_BEAN";

    /**
     * Properties of entity HomeGrayInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each field is a primitive int, so it maps to a NOT NULL INTEGER column and is read and
         * bound with no null checks.
         */
        public final static Property LastNum = new Property(0, int.class, "lastNum", false, "LAST_NUM");
        public final static Property LatestUserId = new Property(1, int.class, "latestUserId", false, "LATEST_USER_ID");
        public final static Property RegisterDay = new Property(2, int.class, "registerDay", false, "REGISTER_DAY");
    }


    public HomeGrayInfoBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public HomeGrayInfoBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // ifNotExists lets the call succeed on a database where the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_GRAY_INFO_BEAN\" (" + //
                "\"LAST_NUM\" INTEGER NOT NULL ," + // 0: lastNum
                "\"LATEST_USER_ID\" INTEGER NOT NULL ," + // 1: latestUserId
                "\"REGISTER_DAY\" INTEGER NOT NULL );"); // 2: registerDay
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_GRAY_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeGrayInfoBean entity) {
        // The statement can be reused, so it is cleared first. All three parameters are then set
        // on every call, so none is left NULL.
        stmt.clearBindings();
        // The int is widened to a long for binding; e.g. registerDay 30 is stored as the integer
        // 30 at parameter 3.
        stmt.bindLong(1, entity.getLastNum());
        stmt.bindLong(2, entity.getLatestUserId());
        stmt.bindLong(3, entity.getRegisterDay());
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeGrayInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLastNum());
        stmt.bindLong(2, entity.getLatestUserId());
        stmt.bindLong(3, entity.getRegisterDay());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so greenDAO cannot look rows of this table up by key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HomeGrayInfoBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal; with offset 0, lastNum, latestUserId and
        // registerDay come from columns 0, 1 and 2.
        HomeGrayInfoBean entity = new HomeGrayInfoBean( //
            cursor.getInt(offset + 0), // lastNum
            cursor.getInt(offset + 1), // latestUserId
            cursor.getInt(offset + 2) // registerDay
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HomeGrayInfoBean entity, int offset) {
        // Refills an existing object from the same column positions the constructor path uses.
        entity.setLastNum(cursor.getInt(offset + 0));
        entity.setLatestUserId(cursor.getInt(offset + 1));
        entity.setRegisterDay(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HomeGrayInfoBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HomeGrayInfoBean entity) {
        // With no primary key there is never a key value to return.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HomeGrayInfoBean entity) {
        // Returning false tells greenDAO the entity has no key for identifying its row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows the three-argument readEntity to refresh an existing object in place.
        return true;
    }
    
}
