/*
 * Builds a greenDAO session that owns one data access object for each of 54 entity classes, all
 * working against the database handle given to the base session. The constructor runs in three
 * phases in a fixed order. First it copies each DAO's template DaoConfig from the supplied map and
 * gives the copy an identity scope. Then it builds each DAO over its own copy, with a reference
 * back to this session. Last it registers each DAO under its entity class, so the base session's
 * generic entity methods can find the right DAO by class. The session's own fields are final and
 * set once; afterwards clear() only empties the identity scopes held by the configs, and the
 * getters hand out the same DAO instances for the session's whole life.
 */
package com.greendao.gen;

import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.api.bean.family.FamilyHistoryBean;
import com.lee.module_base.api.bean.family.FamilyMessageBean;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.friend.FriendMsgBean;
import com.lee.module_base.api.bean.room.PlayListBean;
import com.lee.module_base.api.bean.room.RoomHistoryBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.SongInfo;
import com.lee.module_base.api.bean.staticbean.BackGroundItemBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;
import com.lee.module_base.api.bean.staticbean.GameItemBean;
import com.lee.module_base.api.bean.staticbean.GiftCategoryBean;
import com.lee.module_base.api.bean.staticbean.GiftChipItemBean;
import com.lee.module_base.api.bean.staticbean.GiftConfessionBean;
import com.lee.module_base.api.bean.staticbean.GiftFreeItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.HomeGrayInfoBean;
import com.lee.module_base.api.bean.staticbean.LabelOneBean;
import com.lee.module_base.api.bean.staticbean.LuckyBagItemBean;
import com.lee.module_base.api.bean.staticbean.LuckyGiftBean;
import com.lee.module_base.api.bean.staticbean.MedalItemBean;
import com.lee.module_base.api.bean.staticbean.MemberCardItemBean;
import com.lee.module_base.api.bean.staticbean.MobileCountryItemBean;
import com.lee.module_base.api.bean.staticbean.NobleFaceBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.staticbean.RedPacketGiftBean;
import com.lee.module_base.api.bean.staticbean.RegionGameBean;
import com.lee.module_base.api.bean.staticbean.RegionItemBean;
import com.lee.module_base.api.bean.staticbean.RocketGiftBean;
import com.lee.module_base.api.bean.staticbean.RoomReconnectBean;
import com.lee.module_base.api.bean.staticbean.RoomTypeModelItemBean;
import com.lee.module_base.api.bean.staticbean.SearchTagItemBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.bean.staticbean.ThirdGameFlowInfoBean;
import com.lee.module_base.api.bean.staticbean.ThirdGameHallsInfoBean;
import com.lee.module_base.api.bean.staticbean.ThirdGameInfoBean;
import com.lee.module_base.api.bean.staticbean.ThirdGameLevelBean;
import com.lee.module_base.api.bean.staticbean.ThirdGameVersionInfoBean;
import com.lee.module_base.api.bean.staticbean.TopicTagBean;
import com.lee.module_base.api.bean.staticbean.WeekStarBean;
import com.lee.module_base.api.bean.user.CharmLevelBean;
import com.lee.module_base.api.bean.user.GooglePlayPurchaseBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichesLevelBean;
import com.lee.module_base.base.db.bean.HostUrlData;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.AbstractDaoSession;

/**
 * Session holding one DAO per entity type, 54 in all. Every type appears in seven places: a config
 * field, a DAO field, a clone-and-initIdentityScope block in the constructor, a DAO construction, a registerDao
 * call, a line in clear() and a getter. Adding or removing a type means touching all seven, or the
 * lists drift out of step.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Configuration copies owned by this session, one per entity. Each holds that entity's table
     * metadata and its identity scope. The session keeps them after construction because clear()
     * reaches each scope through these fields; the DAOs are built over these same objects, so
     * clearing a config here affects the DAO that uses it.
     */
    private final DaoConfig familyFeedBeanDaoConfig;
    private final DaoConfig familyHistoryBeanDaoConfig;
    private final DaoConfig familyMessageBeanDaoConfig;
    private final DaoConfig friendInfoBeanDaoConfig;
    private final DaoConfig friendMsgBeanDaoConfig;
    private final DaoConfig playListBeanDaoConfig;
    private final DaoConfig roomHistoryBeanDaoConfig;
    private final DaoConfig roomInfoBeanDaoConfig;
    private final DaoConfig songInfoDaoConfig;
    private final DaoConfig backGroundItemBeanDaoConfig;
    private final DaoConfig badgeItemBeanDaoConfig;
    private final DaoConfig bannerItemBeanDaoConfig;
    private final DaoConfig carItemBeanDaoConfig;
    private final DaoConfig colorNickItemBeanDaoConfig;
    private final DaoConfig countryItemBeanDaoConfig;
    private final DaoConfig dynamicHeadItemBeanDaoConfig;
    private final DaoConfig gameBannerItemBeanDaoConfig;
    private final DaoConfig gameItemBeanDaoConfig;
    private final DaoConfig giftCategoryBeanDaoConfig;
    private final DaoConfig giftChipItemBeanDaoConfig;
    private final DaoConfig giftConfessionBeanDaoConfig;
    private final DaoConfig giftFreeItemBeanDaoConfig;
    private final DaoConfig giftItemBeanDaoConfig;
    private final DaoConfig headPendantItemBeanDaoConfig;
    private final DaoConfig homeGrayInfoBeanDaoConfig;
    private final DaoConfig labelOneBeanDaoConfig;
    private final DaoConfig luckyBagItemBeanDaoConfig;
    private final DaoConfig luckyGiftBeanDaoConfig;
    private final DaoConfig medalItemBeanDaoConfig;
    private final DaoConfig memberCardItemBeanDaoConfig;
    private final DaoConfig mobileCountryItemBeanDaoConfig;
    private final DaoConfig nobleFaceBeanDaoConfig;
    private final DaoConfig numberPlateItemBeanDaoConfig;
    private final DaoConfig profilePendantItemBeanDaoConfig;
    private final DaoConfig redPacketGiftBeanDaoConfig;
    private final DaoConfig regionGameBeanDaoConfig;
    private final DaoConfig regionItemBeanDaoConfig;
    private final DaoConfig rocketGiftBeanDaoConfig;
    private final DaoConfig roomReconnectBeanDaoConfig;
    private final DaoConfig roomTypeModelItemBeanDaoConfig;
    private final DaoConfig searchTagItemBeanDaoConfig;
    private final DaoConfig tagItemBeanDaoConfig;
    private final DaoConfig thirdGameFlowInfoBeanDaoConfig;
    private final DaoConfig thirdGameHallsInfoBeanDaoConfig;
    private final DaoConfig thirdGameInfoBeanDaoConfig;
    private final DaoConfig thirdGameLevelBeanDaoConfig;
    private final DaoConfig thirdGameVersionInfoBeanDaoConfig;
    private final DaoConfig topicTagBeanDaoConfig;
    private final DaoConfig weekStarBeanDaoConfig;
    private final DaoConfig charmLevelBeanDaoConfig;
    private final DaoConfig googlePlayPurchaseBeanDaoConfig;
    private final DaoConfig levelInfoBeanDaoConfig;
    private final DaoConfig richesLevelBeanDaoConfig;
    private final DaoConfig hostUrlDataDaoConfig;

    /**
     * One DAO per entity, each built over the matching config field above. Because they are final
     * and created only in the constructor, every getter returns the same instance for the whole
     * session. Any state a DAO keeps is shared by all callers that got it from here.
     */
    private final FamilyFeedBeanDao familyFeedBeanDao;
    private final FamilyHistoryBeanDao familyHistoryBeanDao;
    private final FamilyMessageBeanDao familyMessageBeanDao;
    private final FriendInfoBeanDao friendInfoBeanDao;
    private final FriendMsgBeanDao friendMsgBeanDao;
    private final PlayListBeanDao playListBeanDao;
    private final RoomHistoryBeanDao roomHistoryBeanDao;
    private final RoomInfoBeanDao roomInfoBeanDao;
    private final SongInfoDao songInfoDao;
    private final BackGroundItemBeanDao backGroundItemBeanDao;
    private final BadgeItemBeanDao badgeItemBeanDao;
    private final BannerItemBeanDao bannerItemBeanDao;
    private final CarItemBeanDao carItemBeanDao;
    private final ColorNickItemBeanDao colorNickItemBeanDao;
    private final CountryItemBeanDao countryItemBeanDao;
    private final DynamicHeadItemBeanDao dynamicHeadItemBeanDao;
    private final GameBannerItemBeanDao gameBannerItemBeanDao;
    private final GameItemBeanDao gameItemBeanDao;
    private final GiftCategoryBeanDao giftCategoryBeanDao;
    private final GiftChipItemBeanDao giftChipItemBeanDao;
    private final GiftConfessionBeanDao giftConfessionBeanDao;
    private final GiftFreeItemBeanDao giftFreeItemBeanDao;
    private final GiftItemBeanDao giftItemBeanDao;
    private final HeadPendantItemBeanDao headPendantItemBeanDao;
    private final HomeGrayInfoBeanDao homeGrayInfoBeanDao;
    private final LabelOneBeanDao labelOneBeanDao;
    private final LuckyBagItemBeanDao luckyBagItemBeanDao;
    private final LuckyGiftBeanDao luckyGiftBeanDao;
    private final MedalItemBeanDao medalItemBeanDao;
    private final MemberCardItemBeanDao memberCardItemBeanDao;
    private final MobileCountryItemBeanDao mobileCountryItemBeanDao;
    private final NobleFaceBeanDao nobleFaceBeanDao;
    private final NumberPlateItemBeanDao numberPlateItemBeanDao;
    private final ProfilePendantItemBeanDao profilePendantItemBeanDao;
    private final RedPacketGiftBeanDao redPacketGiftBeanDao;
    private final RegionGameBeanDao regionGameBeanDao;
    private final RegionItemBeanDao regionItemBeanDao;
    private final RocketGiftBeanDao rocketGiftBeanDao;
    private final RoomReconnectBeanDao roomReconnectBeanDao;
    private final RoomTypeModelItemBeanDao roomTypeModelItemBeanDao;
    private final SearchTagItemBeanDao searchTagItemBeanDao;
    private final TagItemBeanDao tagItemBeanDao;
    private final ThirdGameFlowInfoBeanDao thirdGameFlowInfoBeanDao;
    private final ThirdGameHallsInfoBeanDao thirdGameHallsInfoBeanDao;
    private final ThirdGameInfoBeanDao thirdGameInfoBeanDao;
    private final ThirdGameLevelBeanDao thirdGameLevelBeanDao;
    private final ThirdGameVersionInfoBeanDao thirdGameVersionInfoBeanDao;
    private final TopicTagBeanDao topicTagBeanDao;
    private final WeekStarBeanDao weekStarBeanDao;
    private final CharmLevelBeanDao charmLevelBeanDao;
    private final GooglePlayPurchaseBeanDao googlePlayPurchaseBeanDao;
    private final LevelInfoBeanDao levelInfoBeanDao;
    private final RichesLevelBeanDao richesLevelBeanDao;
    private final HostUrlDataDao hostUrlDataDao;

    /**
     * The type argument sets identity scope behaviour for every DAO alike. greenDAO's
     * IdentityScopeType has None, which leaves a config with no scope, and Session, which gives
     * the config a cache of loaded entities keyed by primary key. The map supplies template
     * configs keyed by DAO class and must hold an entry for every DAO class used below. A missing
     * key makes get return null, and the clone() call after it then throws NullPointerException,
     * so no session object is produced.
     */
    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
                    daoConfigMap) {
        // Java requires this call before any field is assigned. The base session keeps the handle
        // for its own database work, such as running transactions.
        super(db);

        // Each DAO gets its own copy of the shared config, set up with the session's type
        familyFeedBeanDaoConfig = daoConfigMap.get(FamilyFeedBeanDao.class).clone();
        // initIdentityScope(type) is called on the object returned by clone(), never on the map's own entry. That
        // keeps the map's entries unchanged by this step even when several sessions are built from
        // the same map.
        familyFeedBeanDaoConfig.initIdentityScope(type);

        // The map lookup key is the DAO class, not the entity class. Each block must name the DAO
        // whose config field it assigns. If a copied block keeps the wrong class name, the field
        // silently holds another entity's table settings, because every entry has the same type.
        familyHistoryBeanDaoConfig = daoConfigMap.get(FamilyHistoryBeanDao.class).clone();
        // For the Session type, greenDAO chooses the scope by key type: a long-keyed scope when
        // the entity's primary key is numeric, and an object-keyed scope otherwise. For example,
        // an entity with a Long id gets the long-keyed cache, and one with a String key gets the
        // object-keyed cache. The entity's key definition decides this, not this line.
        familyHistoryBeanDaoConfig.initIdentityScope(type);

        familyMessageBeanDaoConfig = daoConfigMap.get(FamilyMessageBeanDao.class).clone();
        familyMessageBeanDaoConfig.initIdentityScope(type);

        friendInfoBeanDaoConfig = daoConfigMap.get(FriendInfoBeanDao.class).clone();
        friendInfoBeanDaoConfig.initIdentityScope(type);

        friendMsgBeanDaoConfig = daoConfigMap.get(FriendMsgBeanDao.class).clone();
        friendMsgBeanDaoConfig.initIdentityScope(type);

        playListBeanDaoConfig = daoConfigMap.get(PlayListBeanDao.class).clone();
        playListBeanDaoConfig.initIdentityScope(type);

        roomHistoryBeanDaoConfig = daoConfigMap.get(RoomHistoryBeanDao.class).clone();
        roomHistoryBeanDaoConfig.initIdentityScope(type);

        roomInfoBeanDaoConfig = daoConfigMap.get(RoomInfoBeanDao.class).clone();
        roomInfoBeanDaoConfig.initIdentityScope(type);

        // Keyed by SongInfoDao, whose entity SongInfo lacks the Bean suffix that most of its
        // neighbours carry. So the field, DAO and getter names here drop that suffix too, and
        // searching the lists by "Bean" misses this entity.
        songInfoDaoConfig = daoConfigMap.get(SongInfoDao.class).clone();
        songInfoDaoConfig.initIdentityScope(type);

        backGroundItemBeanDaoConfig = daoConfigMap.get(BackGroundItemBeanDao.class).clone();
        backGroundItemBeanDaoConfig.initIdentityScope(type);

        badgeItemBeanDaoConfig = daoConfigMap.get(BadgeItemBeanDao.class).clone();
        badgeItemBeanDaoConfig.initIdentityScope(type);

        bannerItemBeanDaoConfig = daoConfigMap.get(BannerItemBeanDao.class).clone();
        bannerItemBeanDaoConfig.initIdentityScope(type);

        carItemBeanDaoConfig = daoConfigMap.get(CarItemBeanDao.class).clone();
        carItemBeanDaoConfig.initIdentityScope(type);

        colorNickItemBeanDaoConfig = daoConfigMap.get(ColorNickItemBeanDao.class).clone();
        colorNickItemBeanDaoConfig.initIdentityScope(type);

        countryItemBeanDaoConfig = daoConfigMap.get(CountryItemBeanDao.class).clone();
        countryItemBeanDaoConfig.initIdentityScope(type);

        dynamicHeadItemBeanDaoConfig = daoConfigMap.get(DynamicHeadItemBeanDao.class).clone();
        dynamicHeadItemBeanDaoConfig.initIdentityScope(type);

        gameBannerItemBeanDaoConfig = daoConfigMap.get(GameBannerItemBeanDao.class).clone();
        gameBannerItemBeanDaoConfig.initIdentityScope(type);

        gameItemBeanDaoConfig = daoConfigMap.get(GameItemBeanDao.class).clone();
        gameItemBeanDaoConfig.initIdentityScope(type);

        giftCategoryBeanDaoConfig = daoConfigMap.get(GiftCategoryBeanDao.class).clone();
        giftCategoryBeanDaoConfig.initIdentityScope(type);

        giftChipItemBeanDaoConfig = daoConfigMap.get(GiftChipItemBeanDao.class).clone();
        giftChipItemBeanDaoConfig.initIdentityScope(type);

        giftConfessionBeanDaoConfig = daoConfigMap.get(GiftConfessionBeanDao.class).clone();
        giftConfessionBeanDaoConfig.initIdentityScope(type);

        giftFreeItemBeanDaoConfig = daoConfigMap.get(GiftFreeItemBeanDao.class).clone();
        giftFreeItemBeanDaoConfig.initIdentityScope(type);

        giftItemBeanDaoConfig = daoConfigMap.get(GiftItemBeanDao.class).clone();
        giftItemBeanDaoConfig.initIdentityScope(type);

        headPendantItemBeanDaoConfig = daoConfigMap.get(HeadPendantItemBeanDao.class).clone();
        headPendantItemBeanDaoConfig.initIdentityScope(type);

        homeGrayInfoBeanDaoConfig = daoConfigMap.get(HomeGrayInfoBeanDao.class).clone();
        homeGrayInfoBeanDaoConfig.initIdentityScope(type);

        labelOneBeanDaoConfig = daoConfigMap.get(LabelOneBeanDao.class).clone();
        labelOneBeanDaoConfig.initIdentityScope(type);

        luckyBagItemBeanDaoConfig = daoConfigMap.get(LuckyBagItemBeanDao.class).clone();
        luckyBagItemBeanDaoConfig.initIdentityScope(type);

        luckyGiftBeanDaoConfig = daoConfigMap.get(LuckyGiftBeanDao.class).clone();
        luckyGiftBeanDaoConfig.initIdentityScope(type);

        medalItemBeanDaoConfig = daoConfigMap.get(MedalItemBeanDao.class).clone();
        medalItemBeanDaoConfig.initIdentityScope(type);

        memberCardItemBeanDaoConfig = daoConfigMap.get(MemberCardItemBeanDao.class).clone();
        memberCardItemBeanDaoConfig.initIdentityScope(type);

        mobileCountryItemBeanDaoConfig = daoConfigMap.get(MobileCountryItemBeanDao.class).clone();
        mobileCountryItemBeanDaoConfig.initIdentityScope(type);

        nobleFaceBeanDaoConfig = daoConfigMap.get(NobleFaceBeanDao.class).clone();
        nobleFaceBeanDaoConfig.initIdentityScope(type);

        numberPlateItemBeanDaoConfig = daoConfigMap.get(NumberPlateItemBeanDao.class).clone();
        numberPlateItemBeanDaoConfig.initIdentityScope(type);

        profilePendantItemBeanDaoConfig = daoConfigMap.get(ProfilePendantItemBeanDao.class).clone();
        profilePendantItemBeanDaoConfig.initIdentityScope(type);

        redPacketGiftBeanDaoConfig = daoConfigMap.get(RedPacketGiftBeanDao.class).clone();
        redPacketGiftBeanDaoConfig.initIdentityScope(type);

        regionGameBeanDaoConfig = daoConfigMap.get(RegionGameBeanDao.class).clone();
        regionGameBeanDaoConfig.initIdentityScope(type);

        regionItemBeanDaoConfig = daoConfigMap.get(RegionItemBeanDao.class).clone();
        regionItemBeanDaoConfig.initIdentityScope(type);

        rocketGiftBeanDaoConfig = daoConfigMap.get(RocketGiftBeanDao.class).clone();
        rocketGiftBeanDaoConfig.initIdentityScope(type);

        roomReconnectBeanDaoConfig = daoConfigMap.get(RoomReconnectBeanDao.class).clone();
        roomReconnectBeanDaoConfig.initIdentityScope(type);

        roomTypeModelItemBeanDaoConfig = daoConfigMap.get(RoomTypeModelItemBeanDao.class).clone();
        roomTypeModelItemBeanDaoConfig.initIdentityScope(type);

        searchTagItemBeanDaoConfig = daoConfigMap.get(SearchTagItemBeanDao.class).clone();
        searchTagItemBeanDaoConfig.initIdentityScope(type);

        tagItemBeanDaoConfig = daoConfigMap.get(TagItemBeanDao.class).clone();
        tagItemBeanDaoConfig.initIdentityScope(type);

        // The third-game configs sit together, in the same order as their imports. The order of
        // these blocks does not change the result, because each block reads one map entry and
        // writes one field of its own.
        thirdGameFlowInfoBeanDaoConfig = daoConfigMap.get(ThirdGameFlowInfoBeanDao.class).clone();
        thirdGameFlowInfoBeanDaoConfig.initIdentityScope(type);

        thirdGameHallsInfoBeanDaoConfig = daoConfigMap.get(ThirdGameHallsInfoBeanDao.class).clone();
        thirdGameHallsInfoBeanDaoConfig.initIdentityScope(type);

        thirdGameInfoBeanDaoConfig = daoConfigMap.get(ThirdGameInfoBeanDao.class).clone();
        thirdGameInfoBeanDaoConfig.initIdentityScope(type);

        thirdGameLevelBeanDaoConfig = daoConfigMap.get(ThirdGameLevelBeanDao.class).clone();
        thirdGameLevelBeanDaoConfig.initIdentityScope(type);

        thirdGameVersionInfoBeanDaoConfig = daoConfigMap.get(ThirdGameVersionInfoBeanDao.class).clone();
        thirdGameVersionInfoBeanDaoConfig.initIdentityScope(type);

        topicTagBeanDaoConfig = daoConfigMap.get(TopicTagBeanDao.class).clone();
        topicTagBeanDaoConfig.initIdentityScope(type);

        weekStarBeanDaoConfig = daoConfigMap.get(WeekStarBeanDao.class).clone();
        weekStarBeanDaoConfig.initIdentityScope(type);

        charmLevelBeanDaoConfig = daoConfigMap.get(CharmLevelBeanDao.class).clone();
        charmLevelBeanDaoConfig.initIdentityScope(type);

        googlePlayPurchaseBeanDaoConfig = daoConfigMap.get(GooglePlayPurchaseBeanDao.class).clone();
        googlePlayPurchaseBeanDaoConfig.initIdentityScope(type);

        levelInfoBeanDaoConfig = daoConfigMap.get(LevelInfoBeanDao.class).clone();
        levelInfoBeanDaoConfig.initIdentityScope(type);

        richesLevelBeanDaoConfig = daoConfigMap.get(RichesLevelBeanDao.class).clone();
        richesLevelBeanDaoConfig.initIdentityScope(type);

        hostUrlDataDaoConfig = daoConfigMap.get(HostUrlDataDao.class).clone();
        // initIdentityScope assigns the copy's scope in every case, setting it to null for None
        // and creating a new cache for Session. So whatever the template held, each config's scope
        // here comes from the type argument.
        hostUrlDataDaoConfig.initIdentityScope(type);

        // A greenDAO DAO takes its identity scope from its config when it is constructed. So every
        // initIdentityScope call above must finish before this line. If scoping ran after
        // construction, the DAO would keep no scope, while clear() would still clear the config's
        // later one. Passing this gives each DAO a reference back to the session.
        familyFeedBeanDao = new FamilyFeedBeanDao(familyFeedBeanDaoConfig, this);
        // Each DAO gets its own config, never one shared with another DAO. Passing the wrong
        // config field here compiles without error, because all configs share the type DaoConfig, but it
        // pairs the DAO with another entity's settings.
        familyHistoryBeanDao = new FamilyHistoryBeanDao(familyHistoryBeanDaoConfig, this);
        familyMessageBeanDao = new FamilyMessageBeanDao(familyMessageBeanDaoConfig, this);
        friendInfoBeanDao = new FriendInfoBeanDao(friendInfoBeanDaoConfig, this);
        friendMsgBeanDao = new FriendMsgBeanDao(friendMsgBeanDaoConfig, this);
        playListBeanDao = new PlayListBeanDao(playListBeanDaoConfig, this);
        roomHistoryBeanDao = new RoomHistoryBeanDao(roomHistoryBeanDaoConfig, this);
        roomInfoBeanDao = new RoomInfoBeanDao(roomInfoBeanDaoConfig, this);
        songInfoDao = new SongInfoDao(songInfoDaoConfig, this);
        backGroundItemBeanDao = new BackGroundItemBeanDao(backGroundItemBeanDaoConfig, this);
        badgeItemBeanDao = new BadgeItemBeanDao(badgeItemBeanDaoConfig, this);
        bannerItemBeanDao = new BannerItemBeanDao(bannerItemBeanDaoConfig, this);
        carItemBeanDao = new CarItemBeanDao(carItemBeanDaoConfig, this);
        colorNickItemBeanDao = new ColorNickItemBeanDao(colorNickItemBeanDaoConfig, this);
        countryItemBeanDao = new CountryItemBeanDao(countryItemBeanDaoConfig, this);
        dynamicHeadItemBeanDao = new DynamicHeadItemBeanDao(dynamicHeadItemBeanDaoConfig, this);
        gameBannerItemBeanDao = new GameBannerItemBeanDao(gameBannerItemBeanDaoConfig, this);
        gameItemBeanDao = new GameItemBeanDao(gameItemBeanDaoConfig, this);
        giftCategoryBeanDao = new GiftCategoryBeanDao(giftCategoryBeanDaoConfig, this);
        giftChipItemBeanDao = new GiftChipItemBeanDao(giftChipItemBeanDaoConfig, this);
        giftConfessionBeanDao = new GiftConfessionBeanDao(giftConfessionBeanDaoConfig, this);
        giftFreeItemBeanDao = new GiftFreeItemBeanDao(giftFreeItemBeanDaoConfig, this);
        giftItemBeanDao = new GiftItemBeanDao(giftItemBeanDaoConfig, this);
        headPendantItemBeanDao = new HeadPendantItemBeanDao(headPendantItemBeanDaoConfig, this);
        homeGrayInfoBeanDao = new HomeGrayInfoBeanDao(homeGrayInfoBeanDaoConfig, this);
        labelOneBeanDao = new LabelOneBeanDao(labelOneBeanDaoConfig, this);
        luckyBagItemBeanDao = new LuckyBagItemBeanDao(luckyBagItemBeanDaoConfig, this);
        luckyGiftBeanDao = new LuckyGiftBeanDao(luckyGiftBeanDaoConfig, this);
        medalItemBeanDao = new MedalItemBeanDao(medalItemBeanDaoConfig, this);
        memberCardItemBeanDao = new MemberCardItemBeanDao(memberCardItemBeanDaoConfig, this);
        mobileCountryItemBeanDao = new MobileCountryItemBeanDao(mobileCountryItemBeanDaoConfig, this);
        nobleFaceBeanDao = new NobleFaceBeanDao(nobleFaceBeanDaoConfig, this);
        numberPlateItemBeanDao = new NumberPlateItemBeanDao(numberPlateItemBeanDaoConfig, this);
        profilePendantItemBeanDao = new ProfilePendantItemBeanDao(profilePendantItemBeanDaoConfig, this);
        redPacketGiftBeanDao = new RedPacketGiftBeanDao(redPacketGiftBeanDaoConfig, this);
        regionGameBeanDao = new RegionGameBeanDao(regionGameBeanDaoConfig, this);
        regionItemBeanDao = new RegionItemBeanDao(regionItemBeanDaoConfig, this);
        rocketGiftBeanDao = new RocketGiftBeanDao(rocketGiftBeanDaoConfig, this);
        roomReconnectBeanDao = new RoomReconnectBeanDao(roomReconnectBeanDaoConfig, this);
        roomTypeModelItemBeanDao = new RoomTypeModelItemBeanDao(roomTypeModelItemBeanDaoConfig, this);
        searchTagItemBeanDao = new SearchTagItemBeanDao(searchTagItemBeanDaoConfig, this);
        tagItemBeanDao = new TagItemBeanDao(tagItemBeanDaoConfig, this);
        thirdGameFlowInfoBeanDao = new ThirdGameFlowInfoBeanDao(thirdGameFlowInfoBeanDaoConfig, this);
        thirdGameHallsInfoBeanDao = new ThirdGameHallsInfoBeanDao(thirdGameHallsInfoBeanDaoConfig, this);
        thirdGameInfoBeanDao = new ThirdGameInfoBeanDao(thirdGameInfoBeanDaoConfig, this);
        thirdGameLevelBeanDao = new ThirdGameLevelBeanDao(thirdGameLevelBeanDaoConfig, this);
        thirdGameVersionInfoBeanDao = new ThirdGameVersionInfoBeanDao(thirdGameVersionInfoBeanDaoConfig, this);
        topicTagBeanDao = new TopicTagBeanDao(topicTagBeanDaoConfig, this);
        weekStarBeanDao = new WeekStarBeanDao(weekStarBeanDaoConfig, this);
        charmLevelBeanDao = new CharmLevelBeanDao(charmLevelBeanDaoConfig, this);
        googlePlayPurchaseBeanDao = new GooglePlayPurchaseBeanDao(googlePlayPurchaseBeanDaoConfig, this);
        levelInfoBeanDao = new LevelInfoBeanDao(levelInfoBeanDaoConfig, this);
        richesLevelBeanDao = new RichesLevelBeanDao(richesLevelBeanDaoConfig, this);
        // Last construction. The DAO fields are final, and Java rejects reading a blank final
        // field by its simple name before it is assigned. So the compiler itself makes sure every
        // registration below comes after the matching construction.
        hostUrlDataDao = new HostUrlDataDao(hostUrlDataDaoConfig, this);

        // Registration fills the base session's map from entity class to DAO. Session methods that
        // take an entity or an entity class, such as insert, update, delete, load or queryBuilder,
        // look the DAO up there. An entity class left out would still work through its getter, but
        // those generic session methods could not find a DAO for it.
        registerDao(FamilyFeedBean.class, familyFeedBeanDao);
        registerDao(FamilyHistoryBean.class, familyHistoryBeanDao);
        registerDao(FamilyMessageBean.class, familyMessageBeanDao);
        registerDao(FriendInfoBean.class, friendInfoBeanDao);
        registerDao(FriendMsgBean.class, friendMsgBeanDao);
        registerDao(PlayListBean.class, playListBeanDao);
        registerDao(RoomHistoryBean.class, roomHistoryBeanDao);
        registerDao(RoomInfoBean.class, roomInfoBeanDao);
        // Each call pairs an entity class with its own DAO. Because the base session stores these
        // in a map keyed by entity class, registering the same class twice would leave only the
        // later DAO there.
        registerDao(SongInfo.class, songInfoDao);
        registerDao(BackGroundItemBean.class, backGroundItemBeanDao);
        registerDao(BadgeItemBean.class, badgeItemBeanDao);
        registerDao(BannerItemBean.class, bannerItemBeanDao);
        registerDao(CarItemBean.class, carItemBeanDao);
        registerDao(ColorNickItemBean.class, colorNickItemBeanDao);
        registerDao(CountryItemBean.class, countryItemBeanDao);
        registerDao(DynamicHeadItemBean.class, dynamicHeadItemBeanDao);
        registerDao(GameBannerItemBean.class, gameBannerItemBeanDao);
        registerDao(GameItemBean.class, gameItemBeanDao);
        registerDao(GiftCategoryBean.class, giftCategoryBeanDao);
        registerDao(GiftChipItemBean.class, giftChipItemBeanDao);
        registerDao(GiftConfessionBean.class, giftConfessionBeanDao);
        registerDao(GiftFreeItemBean.class, giftFreeItemBeanDao);
        registerDao(GiftItemBean.class, giftItemBeanDao);
        registerDao(HeadPendantItemBean.class, headPendantItemBeanDao);
        registerDao(HomeGrayInfoBean.class, homeGrayInfoBeanDao);
        registerDao(LabelOneBean.class, labelOneBeanDao);
        registerDao(LuckyBagItemBean.class, luckyBagItemBeanDao);
        registerDao(LuckyGiftBean.class, luckyGiftBeanDao);
        registerDao(MedalItemBean.class, medalItemBeanDao);
        registerDao(MemberCardItemBean.class, memberCardItemBeanDao);
        registerDao(MobileCountryItemBean.class, mobileCountryItemBeanDao);
        registerDao(NobleFaceBean.class, nobleFaceBeanDao);
        registerDao(NumberPlateItemBean.class, numberPlateItemBeanDao);
        registerDao(ProfilePendantItemBean.class, profilePendantItemBeanDao);
        registerDao(RedPacketGiftBean.class, redPacketGiftBeanDao);
        registerDao(RegionGameBean.class, regionGameBeanDao);
        registerDao(RegionItemBean.class, regionItemBeanDao);
        registerDao(RocketGiftBean.class, rocketGiftBeanDao);
        registerDao(RoomReconnectBean.class, roomReconnectBeanDao);
        registerDao(RoomTypeModelItemBean.class, roomTypeModelItemBeanDao);
        registerDao(SearchTagItemBean.class, searchTagItemBeanDao);
        registerDao(TagItemBean.class, tagItemBeanDao);
        registerDao(ThirdGameFlowInfoBean.class, thirdGameFlowInfoBeanDao);
        registerDao(ThirdGameHallsInfoBean.class, thirdGameHallsInfoBeanDao);
        registerDao(ThirdGameInfoBean.class, thirdGameInfoBeanDao);
        registerDao(ThirdGameLevelBean.class, thirdGameLevelBeanDao);
        registerDao(ThirdGameVersionInfoBean.class, thirdGameVersionInfoBeanDao);
        registerDao(TopicTagBean.class, topicTagBeanDao);
        registerDao(WeekStarBean.class, weekStarBeanDao);
        registerDao(CharmLevelBean.class, charmLevelBeanDao);
        registerDao(GooglePlayPurchaseBean.class, googlePlayPurchaseBeanDao);
        registerDao(LevelInfoBean.class, levelInfoBeanDao);
        registerDao(RichesLevelBean.class, richesLevelBeanDao);
        registerDao(HostUrlData.class, hostUrlDataDao);
    }

    /**
     * Empties each config's identity scope and drops cached entity instances, so later loads build
     * fresh objects from the database instead of returning ones already held in memory. Table rows
     * are not touched, and the DAO objects stay in place. For a config whose type was None,
     * greenDAO finds no scope and does nothing. Each call touches only its own config, so their
     * order does not affect the result.
     */
    public void clear() {
        // With a Session scope, loading the entity with key 5 twice returns the same object. After
        // clear(), the next load of key 5 returns a new object read from the database. Any object
        // a caller kept from before keeps the field values it already held.
        familyFeedBeanDaoConfig.clearIdentityScope();
        familyHistoryBeanDaoConfig.clearIdentityScope();
        familyMessageBeanDaoConfig.clearIdentityScope();
        friendInfoBeanDaoConfig.clearIdentityScope();
        friendMsgBeanDaoConfig.clearIdentityScope();
        playListBeanDaoConfig.clearIdentityScope();
        roomHistoryBeanDaoConfig.clearIdentityScope();
        roomInfoBeanDaoConfig.clearIdentityScope();
        songInfoDaoConfig.clearIdentityScope();
        backGroundItemBeanDaoConfig.clearIdentityScope();
        badgeItemBeanDaoConfig.clearIdentityScope();
        bannerItemBeanDaoConfig.clearIdentityScope();
        carItemBeanDaoConfig.clearIdentityScope();
        colorNickItemBeanDaoConfig.clearIdentityScope();
        countryItemBeanDaoConfig.clearIdentityScope();
        dynamicHeadItemBeanDaoConfig.clearIdentityScope();
        gameBannerItemBeanDaoConfig.clearIdentityScope();
        gameItemBeanDaoConfig.clearIdentityScope();
        giftCategoryBeanDaoConfig.clearIdentityScope();
        giftChipItemBeanDaoConfig.clearIdentityScope();
        giftConfessionBeanDaoConfig.clearIdentityScope();
        giftFreeItemBeanDaoConfig.clearIdentityScope();
        giftItemBeanDaoConfig.clearIdentityScope();
        headPendantItemBeanDaoConfig.clearIdentityScope();
        homeGrayInfoBeanDaoConfig.clearIdentityScope();
        labelOneBeanDaoConfig.clearIdentityScope();
        luckyBagItemBeanDaoConfig.clearIdentityScope();
        luckyGiftBeanDaoConfig.clearIdentityScope();
        medalItemBeanDaoConfig.clearIdentityScope();
        memberCardItemBeanDaoConfig.clearIdentityScope();
        mobileCountryItemBeanDaoConfig.clearIdentityScope();
        nobleFaceBeanDaoConfig.clearIdentityScope();
        numberPlateItemBeanDaoConfig.clearIdentityScope();
        profilePendantItemBeanDaoConfig.clearIdentityScope();
        redPacketGiftBeanDaoConfig.clearIdentityScope();
        regionGameBeanDaoConfig.clearIdentityScope();
        regionItemBeanDaoConfig.clearIdentityScope();
        rocketGiftBeanDaoConfig.clearIdentityScope();
        roomReconnectBeanDaoConfig.clearIdentityScope();
        roomTypeModelItemBeanDaoConfig.clearIdentityScope();
        searchTagItemBeanDaoConfig.clearIdentityScope();
        tagItemBeanDaoConfig.clearIdentityScope();
        thirdGameFlowInfoBeanDaoConfig.clearIdentityScope();
        thirdGameHallsInfoBeanDaoConfig.clearIdentityScope();
        thirdGameInfoBeanDaoConfig.clearIdentityScope();
        thirdGameLevelBeanDaoConfig.clearIdentityScope();
        thirdGameVersionInfoBeanDaoConfig.clearIdentityScope();
        topicTagBeanDaoConfig.clearIdentityScope();
        weekStarBeanDaoConfig.clearIdentityScope();
        charmLevelBeanDaoConfig.clearIdentityScope();
        googlePlayPurchaseBeanDaoConfig.clearIdentityScope();
        levelInfoBeanDaoConfig.clearIdentityScope();
        richesLevelBeanDaoConfig.clearIdentityScope();
        // A config left out of this list would keep its cached instances across clear(). Callers
        // would then go on receiving objects loaded before the call for that one entity, while
        // every other entity returned fresh ones.
        hostUrlDataDaoConfig.clearIdentityScope();
    }

    /**
     * The getters only return the instances made in the constructor; none of them creates or
     * checks anything. Each field is assigned from a new expression, so no getter returns null
     * once construction has finished, and each can be called any number of times.
     */
    public FamilyFeedBeanDao getFamilyFeedBeanDao() {
        return familyFeedBeanDao;
    }

    public FamilyHistoryBeanDao getFamilyHistoryBeanDao() {
        return familyHistoryBeanDao;
    }

    public FamilyMessageBeanDao getFamilyMessageBeanDao() {
        return familyMessageBeanDao;
    }

    public FriendInfoBeanDao getFriendInfoBeanDao() {
        return friendInfoBeanDao;
    }

    public FriendMsgBeanDao getFriendMsgBeanDao() {
        return friendMsgBeanDao;
    }

    public PlayListBeanDao getPlayListBeanDao() {
        return playListBeanDao;
    }

    public RoomHistoryBeanDao getRoomHistoryBeanDao() {
        return roomHistoryBeanDao;
    }

    public RoomInfoBeanDao getRoomInfoBeanDao() {
        return roomInfoBeanDao;
    }

    public SongInfoDao getSongInfoDao() {
        return songInfoDao;
    }

    public BackGroundItemBeanDao getBackGroundItemBeanDao() {
        return backGroundItemBeanDao;
    }

    public BadgeItemBeanDao getBadgeItemBeanDao() {
        return badgeItemBeanDao;
    }

    public BannerItemBeanDao getBannerItemBeanDao() {
        return bannerItemBeanDao;
    }

    public CarItemBeanDao getCarItemBeanDao() {
        return carItemBeanDao;
    }

    public ColorNickItemBeanDao getColorNickItemBeanDao() {
        return colorNickItemBeanDao;
    }

    public CountryItemBeanDao getCountryItemBeanDao() {
        return countryItemBeanDao;
    }

    public DynamicHeadItemBeanDao getDynamicHeadItemBeanDao() {
        return dynamicHeadItemBeanDao;
    }

    public GameBannerItemBeanDao getGameBannerItemBeanDao() {
        return gameBannerItemBeanDao;
    }

    public GameItemBeanDao getGameItemBeanDao() {
        return gameItemBeanDao;
    }

    public GiftCategoryBeanDao getGiftCategoryBeanDao() {
        return giftCategoryBeanDao;
    }

    public GiftChipItemBeanDao getGiftChipItemBeanDao() {
        return giftChipItemBeanDao;
    }

    public GiftConfessionBeanDao getGiftConfessionBeanDao() {
        return giftConfessionBeanDao;
    }

    public GiftFreeItemBeanDao getGiftFreeItemBeanDao() {
        return giftFreeItemBeanDao;
    }

    public GiftItemBeanDao getGiftItemBeanDao() {
        return giftItemBeanDao;
    }

    public HeadPendantItemBeanDao getHeadPendantItemBeanDao() {
        return headPendantItemBeanDao;
    }

    public HomeGrayInfoBeanDao getHomeGrayInfoBeanDao() {
        return homeGrayInfoBeanDao;
    }

    public LabelOneBeanDao getLabelOneBeanDao() {
        return labelOneBeanDao;
    }

    public LuckyBagItemBeanDao getLuckyBagItemBeanDao() {
        return luckyBagItemBeanDao;
    }

    public LuckyGiftBeanDao getLuckyGiftBeanDao() {
        return luckyGiftBeanDao;
    }

    public MedalItemBeanDao getMedalItemBeanDao() {
        return medalItemBeanDao;
    }

    public MemberCardItemBeanDao getMemberCardItemBeanDao() {
        return memberCardItemBeanDao;
    }

    public MobileCountryItemBeanDao getMobileCountryItemBeanDao() {
        return mobileCountryItemBeanDao;
    }

    public NobleFaceBeanDao getNobleFaceBeanDao() {
        return nobleFaceBeanDao;
    }

    public NumberPlateItemBeanDao getNumberPlateItemBeanDao() {
        return numberPlateItemBeanDao;
    }

    public ProfilePendantItemBeanDao getProfilePendantItemBeanDao() {
        return profilePendantItemBeanDao;
    }

    public RedPacketGiftBeanDao getRedPacketGiftBeanDao() {
        return redPacketGiftBeanDao;
    }

    public RegionGameBeanDao getRegionGameBeanDao() {
        return regionGameBeanDao;
    }

    public RegionItemBeanDao getRegionItemBeanDao() {
        return regionItemBeanDao;
    }

    public RocketGiftBeanDao getRocketGiftBeanDao() {
        return rocketGiftBeanDao;
    }

    public RoomReconnectBeanDao getRoomReconnectBeanDao() {
        return roomReconnectBeanDao;
    }

    public RoomTypeModelItemBeanDao getRoomTypeModelItemBeanDao() {
        return roomTypeModelItemBeanDao;
    }

    public SearchTagItemBeanDao getSearchTagItemBeanDao() {
        return searchTagItemBeanDao;
    }

    public TagItemBeanDao getTagItemBeanDao() {
        return tagItemBeanDao;
    }

    /**
     * A caller that fetches a DAO here and keeps it across clear() goes on using the same DAO
     * object. Only that DAO's cached entities are gone, so its next loads read from the database
     * again.
     */
    public ThirdGameFlowInfoBeanDao getThirdGameFlowInfoBeanDao() {
        return thirdGameFlowInfoBeanDao;
    }

    public ThirdGameHallsInfoBeanDao getThirdGameHallsInfoBeanDao() {
        return thirdGameHallsInfoBeanDao;
    }

    public ThirdGameInfoBeanDao getThirdGameInfoBeanDao() {
        return thirdGameInfoBeanDao;
    }

    public ThirdGameLevelBeanDao getThirdGameLevelBeanDao() {
        return thirdGameLevelBeanDao;
    }

    public ThirdGameVersionInfoBeanDao getThirdGameVersionInfoBeanDao() {
        return thirdGameVersionInfoBeanDao;
    }

    public TopicTagBeanDao getTopicTagBeanDao() {
        return topicTagBeanDao;
    }

    public WeekStarBeanDao getWeekStarBeanDao() {
        return weekStarBeanDao;
    }

    public CharmLevelBeanDao getCharmLevelBeanDao() {
        return charmLevelBeanDao;
    }

    public GooglePlayPurchaseBeanDao getGooglePlayPurchaseBeanDao() {
        return googlePlayPurchaseBeanDao;
    }

    public LevelInfoBeanDao getLevelInfoBeanDao() {
        return levelInfoBeanDao;
    }

    public RichesLevelBeanDao getRichesLevelBeanDao() {
        return richesLevelBeanDao;
    }

    /**
     * Returns the DAO for the one entity class imported from the base module's db.bean package
     * rather than the api.bean packages. It is handled the same way as the others in every list,
     * so work through it shares this session's database handle and is affected by clear().
     */
    public HostUrlDataDao getHostUrlDataDao() {
        return hostUrlDataDao;
    }

}
