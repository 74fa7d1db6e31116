/*
 * Owns the app's single greenDAO database file and the DaoSession that the rest of the code gets
 * through getDaoSession. The first getInstance call opens a writable database, which runs
 * MigrationUpgradeHelper.onUpgrade whenever the stored schema version differs from the current
 * one. That upgrade records in SPUtils whether the version changed, drops one DataVersion cache
 * entry, hands the listed DAO tables to MigrationHelper, and sets the static checkPlayList flag.
 * closeDB and openDB close and reopen the helper, and the session has to be rebuilt through openDB
 * after a close.
 */
package com.lee.module_base.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.greendao.gen.BackGroundItemBeanDao;
import com.greendao.gen.BadgeItemBeanDao;
import com.greendao.gen.BannerItemBeanDao;
import com.greendao.gen.CarItemBeanDao;
import com.greendao.gen.CharmLevelBeanDao;
import com.greendao.gen.ColorNickItemBeanDao;
import com.greendao.gen.CountryItemBeanDao;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.greendao.gen.DynamicHeadItemBeanDao;
import com.greendao.gen.FamilyFeedBeanDao;
import com.greendao.gen.FamilyHistoryBeanDao;
import com.greendao.gen.FamilyMessageBeanDao;
import com.greendao.gen.FriendInfoBeanDao;
import com.greendao.gen.FriendMsgBeanDao;
import com.greendao.gen.GameItemBeanDao;
import com.greendao.gen.GiftCategoryBeanDao;
import com.greendao.gen.GiftChipItemBeanDao;
import com.greendao.gen.GiftConfessionBeanDao;
import com.greendao.gen.GiftFreeItemBeanDao;
import com.greendao.gen.GiftItemBeanDao;
import com.greendao.gen.GooglePlayPurchaseBeanDao;
import com.greendao.gen.HeadPendantItemBeanDao;
import com.greendao.gen.HomeGrayInfoBeanDao;
import com.greendao.gen.HostUrlDataDao;
import com.greendao.gen.LabelOneBeanDao;
import com.greendao.gen.LevelInfoBeanDao;
import com.greendao.gen.LuckyBagItemBeanDao;
import com.greendao.gen.LuckyGiftBeanDao;
import com.greendao.gen.MedalItemBeanDao;
import com.greendao.gen.MemberCardItemBeanDao;
import com.greendao.gen.MobileCountryItemBeanDao;
import com.greendao.gen.NobleFaceBeanDao;
import com.greendao.gen.NumberPlateItemBeanDao;
import com.greendao.gen.PlayListBeanDao;
import com.greendao.gen.ProfilePendantItemBeanDao;
import com.greendao.gen.RedPacketGiftBeanDao;
import com.greendao.gen.RegionItemBeanDao;
import com.greendao.gen.RichesLevelBeanDao;
import com.greendao.gen.RocketGiftBeanDao;
import com.greendao.gen.RoomHistoryBeanDao;
import com.greendao.gen.RoomInfoBeanDao;
import com.greendao.gen.RoomReconnectBeanDao;
import com.greendao.gen.RoomTypeModelItemBeanDao;
import com.greendao.gen.SearchTagItemBeanDao;
import com.greendao.gen.SongInfoDao;
import com.greendao.gen.TagItemBeanDao;
import com.greendao.gen.ThirdGameFlowInfoBeanDao;
import com.greendao.gen.ThirdGameHallsInfoBeanDao;
import com.greendao.gen.ThirdGameInfoBeanDao;
import com.greendao.gen.ThirdGameLevelBeanDao;
import com.greendao.gen.ThirdGameVersionInfoBeanDao;
import com.greendao.gen.TopicTagBeanDao;
import com.greendao.gen.WeekStarBeanDao;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.MigrationHelper;
import com.lee.module_base.utils.SPUtils;

import org.greenrobot.greendao.database.Database;

public class DBManager {
    private static final String NAME = "paojiao.db";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile DBManager manager;
    private final MigrationUpgradeHelper helper;
    /**
     * Written only by MigrationUpgradeHelper.onUpgrade; it stays false when no upgrade runs in
     * this process.
     */
    public static Boolean checkPlayList = false;
    private DaoSession mDaoSession;

    private final static String password="YOUR_DB_PASSWORD";//数据库密码

    public static DBManager getInstance() {
        if (manager == null) {
            synchronized (DBManager.class) {
                if (manager == null) {
                    manager = new DBManager();
                }
            }
        }
        return manager;
    }

    private DBManager() {
        helper = new MigrationUpgradeHelper(AppUtils.getContext(), NAME, null);
        // Opening the writable database here is what triggers onCreate or onUpgrade on the helper,
        // so schema work happens on the first getInstance call.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * 关闭数据库
     */
    public void closeDB() {
        // After this the existing DaoSession still points at the closed database; openDB builds a
        // fresh one.
        if (helper != null)
            helper.close();
    }

    /**
     * 获取生成DaoSession的所有dao对象
     *
     * @return mDaoSession
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 打开数据库
     */
    public void openDB() {
        // Replaces the session, so callers holding the previous DaoSession from getDaoSession keep
        // the old one.
        if (helper != null)
            mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * A destructive upgrade path: it drops every table, clears the DataVersion cache and recreates
     * the schema empty.
     */
    public class DevOpenHelper extends DaoMaster.OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            LogUtils.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " +
                    newVersion + " by dropping all tables");
            DaoMaster.dropAllTables(db, true);
            DataVersion.clearCache();
            onCreate(db);
        }
    }

    /**
     * The helper DBManager actually builds; its upgrade passes the listed tables through
     * MigrationHelper rather than dropping them outright.
     */
    public static class MigrationUpgradeHelper extends DaoMaster.OpenHelper {

        public MigrationUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Stores true when the schema version changed and false otherwise, so other code can
            // read "is_upgraded_database" after startup.
            SPUtils.getInstance().put("is_upgraded_database", oldVersion != newVersion);
            if (oldVersion != newVersion) {
                // Removes the entry that saveCache stored under this key.
                DataVersion.removeCacheTemp("STATIC_RESOURCE_VERSION_NOBLE_FACE");
            }
            // The listener lets MigrationHelper drop and recreate all DaoMaster tables; the DAO
            // classes after it are the tables handed to the migration, so a new entity's DAO must
            // be added to this list.
            MigrationHelper.migrate(db,
                    new MigrationHelper.ReCreateAllTableListener() {

                        @Override
                        public void onCreateAllTables(Database db, boolean ifNotExists) {
                            DaoMaster.createAllTables(db, ifNotExists);
                        }

                        @Override
                        public void onDropAllTables(Database db, boolean ifExists) {
                            DaoMaster.dropAllTables(db, ifExists);
                        }
                    }, BackGroundItemBeanDao.class, BadgeItemBeanDao.class, BannerItemBeanDao.class,
                    CarItemBeanDao.class, ColorNickItemBeanDao.class, CountryItemBeanDao.class,
                    DynamicHeadItemBeanDao.class, FamilyFeedBeanDao.class, FamilyHistoryBeanDao.class,
                    FamilyMessageBeanDao.class, FriendInfoBeanDao.class, FriendMsgBeanDao.class, GameItemBeanDao.class,
                    GiftCategoryBeanDao.class, GiftChipItemBeanDao.class, GiftConfessionBeanDao.class,
                    GiftFreeItemBeanDao.class, GiftItemBeanDao.class, GooglePlayPurchaseBeanDao.class,
                    HeadPendantItemBeanDao.class, HostUrlDataDao.class, LabelOneBeanDao.class, LuckyBagItemBeanDao.class,
                    LuckyGiftBeanDao.class, MedalItemBeanDao.class, MemberCardItemBeanDao.class, MobileCountryItemBeanDao.class,
                    NobleFaceBeanDao.class, NumberPlateItemBeanDao.class, PlayListBeanDao.class,
                    ProfilePendantItemBeanDao.class, RedPacketGiftBeanDao.class, RegionItemBeanDao.class, RocketGiftBeanDao.class,
                    RoomHistoryBeanDao.class, RoomInfoBeanDao.class, RoomReconnectBeanDao.class, SearchTagItemBeanDao.class,
                    SongInfoDao.class, TagItemBeanDao.class, ThirdGameFlowInfoBeanDao.class, ThirdGameHallsInfoBeanDao.class,
                    ThirdGameInfoBeanDao.class, ThirdGameLevelBeanDao.class, ThirdGameVersionInfoBeanDao.class,
                    TopicTagBeanDao.class, WeekStarBeanDao.class,RoomTypeModelItemBeanDao.class, HomeGrayInfoBeanDao.class, LevelInfoBeanDao.class,
                    CharmLevelBeanDao.class, RichesLevelBeanDao.class);

            // Every upgrade overwrites the flag: it is true only for an upgrade from schema 76 to
            // 77 and false for any other pair.
            DBManager.checkPlayList = (oldVersion == 76 && newVersion == 77);
        }
    }
}
