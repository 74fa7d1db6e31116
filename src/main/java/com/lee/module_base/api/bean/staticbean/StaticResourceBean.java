/*
 * Collects every section of one static resource payload, with a public field for each section,
 * each typed as its own bean. Several sections, such as RegionListBean and TagListBean, fulfil the
 * nested StaticResourceItem contract. Through it a section gives its decoded data, a numeric type
 * code, the version in the payload, the greenDAO DAO for its rows, and read and write access to
 * the locally cached version. Comparing the payload version with the cached one tells whether
 * stored rows are out of date.
 */
package com.lee.module_base.api.bean.staticbean;

import org.greenrobot.greendao.AbstractDao;

public class StaticResourceBean {
    public LuckyGiftListBean luckyGift;//	幸运礼物
    public GiftListBean gift;//	普通礼物
    public GiftCategoryListBean giftCategory;//	礼物分类
    public GiftChipListBean chipGift;//碎片礼物
    public GiftConfessionListBean confessionGift;
    public HomeGrayBean homeGray;//	首页灰度
    public CharmLevelListBean charmLevel;//魅力等级
    public UserLevelListBean userLevel;    //	用户等级配置
    public BackGroundImageListBean backGroundImageModel;//	房间背景
    public RegionListBean region;
    /**
     * 静态标签
     */
    public TagListBean label;
    /**
     * 六维标签
     */
    public TagRoomListBean labelOne;
    public BannerListBean banner;//	广告
    public CountryListBean country;
    public RegionGameListBean regionGames;
    public GameListBean games;
    public RoomTypeBean roomTypes;//	房间类型
    public GameBannerListBean gameBanner;//	游戏 广告
    public ProfilePendantListBean pendant;//	挂饰
    public HeadPendantListBean headPendant;        //	头饰列表
    public DynamicHeadListBean dynamicHead;//	动态头饰
    public ColorNickListBean colorfulNick;//	彩色昵称
    public MobileCountryListBean mobileLoginCountry;//	手机国家号码
    public LuckBagListBean luckyBags;//	福袋配置
    public ApplyUpMicData applyUpMicSwitch;//	上麦申请开关
    public SearchTagBean searchLabel;//	搜索标签
    public ChannelBean channelProductModels;
    public PraiseBean praise;//	赞赞
    public NumberPlateListBean numberPlates;//	号牌
    public CopyWritingBean copyWriting;//	文案
    public WeekStarListBean weekStar;    //	周星礼物
    public CarListBean car;
    public MedalListBean medal;//	勋章
    public MemberCardListBean memberCards;//	会员卡
    public RocketGiftListBean rocketGift;//火箭礼物
    public TopTagListBean topicTag;    //	话题标签
    public PricesBean prices;    //价格档
    public NobleFaceListBean nobleFace;//	贵族头像框
    public RedPacketGiftListBean redPackets;//红包礼物
    public BadgeListBean badge;//	徽章
    public RoomTypeModelBean roomTypeModelsV3;//	房间类型设置_V3
    public RichesLevelListBean richesLevel;//	财富等级表
    public GiftFreeListBean freeGift;//	免费礼物
    public VersionUpdateBean upgrade;//升级提示

    public interface StaticResourceItem<T> {
        /**
         * Implementations in this package give null when there is no data, except rocket gifts,
         * which give an empty list.
         */
        T getData();

        /**
         * A numeric code per section. For example, 125 is regions, 100 is labels and 105 is search
         * labels.
         */
        int getStaticResourceType();

        /**
         * The version string carried in the payload. It is null when the payload leaves the field
         * out.
         */
        String getCurrentVersion();

        /**
         * Gives the greenDAO DAO for the table that holds this section's rows.
         */
        AbstractDao getDbDao();

        /**
         * The version last saved through updateVersion, read from DataVersion under a per-section
         * key. It can be null before the first save.
         */
        String getLastVersion();

        /**
         * Writes under the same key that getLastVersion reads, so each implementation must keep
         * the two keys identical.
         */
        void updateVersion(String version);
    }
}
