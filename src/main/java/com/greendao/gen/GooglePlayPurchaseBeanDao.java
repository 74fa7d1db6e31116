/*
 * Stores and loads GooglePlayPurchaseBean objects in a seven-column SQLite table through
 * greenDAO's AbstractDao. greenDAO calls createTable and dropTable for the schema, bindValues to
 * fill insert and update statements, and readEntity to build objects from query cursors. One
 * column order ties four places together: the Properties ordinals, the CREATE TABLE order, the
 * bind indexes (ordinal plus one) and the cursor reads (offset plus ordinal). A change to one of
 * them must be made in all four. The table has no primary key, so the key methods return null or
 * false, and the only uniqueness rule is the index on ORDER_ID.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lee.module_base.api.bean.user.GooglePlayPurchaseBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "GooglePlayPurchaseBean".
*/
public class GooglePlayPurchaseBeanDao extends AbstractDao<GooglePlayPurchaseBean, Void> {

    /**
     * Table name used in all SQL below; unlike the column names it keeps mixed case.
     */
    public static final String TABLENAME = "GooglePlayPurchaseBean";

    /**
     * Properties of entity GooglePlayPurchaseBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal must equal the column's position in createTable and its offset in
         * readEntity, and no property here is flagged as primary key.
         */
        public final static Property PlatformProductId = new Property(0, String.class, "platformProductId", false, "PLATFORM_PRODUCT_ID");
        public final static Property OrderId = new Property(1, Long.class, "orderId", false, "ORDER_ID");
        public final static Property Signature = new Property(2, String.class, "signature", false, "SIGNATURE");
        public final static Property PurchaseData = new Property(3, String.class, "purchaseData", false, "PURCHASE_DATA");
        /**
         * The only primitive field, so its column is NOT NULL and it is bound and read without
         * null checks.
         */
        public final static Property Num = new Property(4, int.class, "num", false, "NUM");
        public final static Property PurchaseToken = new Property(5, String.class, "purchaseToken", false, "PURCHASE_TOKEN");
        public final static Property Sku = new Property(6, String.class, "sku", false, "SKU");
    }


    public GooglePlayPurchaseBeanDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public GooglePlayPurchaseBeanDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists the call succeeds on a database that already has the table, and the
        // same prefix is reused for the index so that step does not fail either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GooglePlayPurchaseBean\" (" + //
                "\"PLATFORM_PRODUCT_ID\" TEXT," + // 0: platformProductId
                "\"ORDER_ID\" INTEGER," + // 1: orderId
                "\"SIGNATURE\" TEXT," + // 2: signature
                "\"PURCHASE_DATA\" TEXT," + // 3: purchaseData
                "\"NUM\" INTEGER NOT NULL ," + // 4: num
                "\"PURCHASE_TOKEN\" TEXT," + // 5: purchaseToken
                "\"SKU\" TEXT);"); // 6: sku
        // A second row with the same non-null orderId fails on insert, e.g. two purchases both
        // with orderId 42; rows whose orderId is null are not blocked, since SQLite treats NULLs
        // as distinct in a unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GooglePlayPurchaseBean_ORDER_ID " +
                "ON \"GooglePlayPurchaseBean\"" +
                " (\"ORDER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GooglePlayPurchaseBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GooglePlayPurchaseBean entity) {
        // The statement can be reused for several entities, so clearing resets every parameter to
        // NULL first; without it a null field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        String platformProductId = entity.getPlatformProductId();
        // A null field is simply not bound and stays NULL from clearBindings; the index is the
        // property ordinal plus one.
        if (platformProductId != null) {
            stmt.bindString(1, platformProductId);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(3, signature);
        }
 
        String purchaseData = entity.getPurchaseData();
        if (purchaseData != null) {
            stmt.bindString(4, purchaseData);
        }
        // num is always bound, so an entity with num 0 stores 0, not NULL, which keeps the NOT
        // NULL column satisfied.
        stmt.bindLong(5, entity.getNum());
 
        String purchaseToken = entity.getPurchaseToken();
        if (purchaseToken != null) {
            stmt.bindString(6, purchaseToken);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(7, sku);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android statement; both must stay
     * in step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GooglePlayPurchaseBean entity) {
        stmt.clearBindings();
 
        String platformProductId = entity.getPlatformProductId();
        if (platformProductId != null) {
            stmt.bindString(1, platformProductId);
        }
 
        Long orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(2, orderId);
        }
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(3, signature);
        }
 
        String purchaseData = entity.getPurchaseData();
        if (purchaseData != null) {
            stmt.bindString(4, purchaseData);
        }
        stmt.bindLong(5, entity.getNum());
 
        String purchaseToken = entity.getPurchaseToken();
        if (purchaseToken != null) {
            stmt.bindString(6, purchaseToken);
        }
 
        String sku = entity.getSku();
        if (sku != null) {
            stmt.bindString(7, sku);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so greenDAO cannot look rows of this table up by key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GooglePlayPurchaseBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, e.g. 0 for a plain query;
        // with offset 3 orderId comes from column 4. Nullable columns are checked with isNull
        // first so SQL NULL becomes Java null rather than 0 or an empty value.
        GooglePlayPurchaseBean entity = new GooglePlayPurchaseBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // platformProductId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // orderId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // signature
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // purchaseData
            cursor.getInt(offset + 4), // num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // purchaseToken
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // sku
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GooglePlayPurchaseBean entity, int offset) {
        // Refills an existing object in place from the same column positions the constructor path
        // uses.
        entity.setPlatformProductId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOrderId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setSignature(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPurchaseData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read with no null check because the NUM column is NOT NULL.
        entity.setNum(cursor.getInt(offset + 4));
        entity.setPurchaseToken(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSku(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(GooglePlayPurchaseBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GooglePlayPurchaseBean entity) {
        // With no primary key there is never a key value to return.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GooglePlayPurchaseBean entity) {
        // Returning false tells greenDAO the entity has no key, so key-based operations cannot
        // identify its row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO set fields on an existing object through the three-argument
        // readEntity.
        return true;
    }
    
}
