/*
 * Models a user's profile as one tree of plain data holders, where nearly every section is a small
 * wrapper pairing an int code with a data payload that is a single object, a list or a bare
 * number. Sections declared private on UserProfileBean are reached through getter and setter
 * pairs, while the rest are public fields read and written directly. Any section never assigned
 * stays null, and numeric fields stay zero. Only a few methods hold logic: Pendant compares by
 * goodsId alone, the item type inside DressPackWallBean compares by goodsId, star and expire and
 * can copy itself into a GoodsBean, and DataBeanXXXX.getSurfing prefers comSurfing over surfing.
 * No call order is required, but getSurfing reads both of its fields at call time.
 */
package com.lee.module_base.api.bean.user;

import android.text.TextUtils;

import com.lee.module_base.api.bean.family.FamilyBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Root holder for one profile with no logic of its own, so a caller must null-check each section
 * and its data before reaching into it, since nothing here fills in defaults.
 */
public class UserProfileBean {


    /**
     * Album section; like the other private sections down to userRoom it is reached only through
     * its getter and setter, unlike the public sections from pendantRelation onward.
     */
    private AlbumBean album;
    /**
     * Charm section whose DataBeanX payload carries both the riches and the charm figures together
     * with their levels.
     */
    private CharmBean charm;
    /**
     * Chip reuses GoldBean, so chip and gold share one shape, an int code plus an int data value,
     * and are told apart only by which field holds them.
     */
    private GoldBean chip;
    /**
     * Diamond section; its data is a long, while the GoldBean data used for gold and chip is an
     * int.
     */
    private DiamondBean diamond;
    /**
     * Gift and giftWall are separate sections: gift holds pairs of special and number, while
     * giftWall holds per-entry records with a sender and a headPicUrl.
     */
    private GiftBean gift;
    private GiftWallBean giftWall;
    private GoldBean gold;
    private PraiseBean praise;
    /**
     * Core user record; its DataBeanXXXX payload holds the nickname, avatar and location fields
     * and the getSurfing fallback logic.
     */
    private UserBean user;
    private UserInRoomBean userInRoom; /*表明用户在房间内外*/
    /**
     * Room section kept alongside userInRoom; the two payload types carry overlapping room fields
     * but are separate classes, so values must be copied field by field between them.
     */
    private UserRoomBean userRoom;
    /**
     * Public sections start here and are read and written directly, with no accessor in between,
     * so any caller can replace them.
     */
    public PendantRelation pendantRelation;
    public UserSymbol userSymbol;
    public UserRelation userRelation;
    public DressCurrent dressCurrent;
    /**
     * userLevel and the public levelInfoBean field inside DataBeanXXXX can both hold a
     * LevelInfoBean, and nothing here keeps the two in step.
     */
    public UserLevel userLevel;
    /**
     * medalCurrent and medalWarehouse share the MedalBeans type, a code plus a list of MedalBean.
     */
    public MedalBeans medalCurrent;
    /**
     * The dressWarehouse fields and carWarehouse share DressPackBean, whose item type does not
     * override equals, so list lookups on these compare items by identity.
     */
    public DressPackBean dressWarehouseBadge;
    public DressPackBean carWarehouse;
    public DressPackBean dressWarehouseColourNick;
    public DressPackBean dressWarehouseHeadpendant;
    public DressPackBean dressWarehouseNumberPlate;
    public DressPackBean dressWarehouseDynamicHead;
    /**
     * userNoble wraps a NobleUserBean under its own code.
     */
    public UserNoble userNoble;
    /**
     * The dressWall fields and carWall share DressPackWallBean, whose item type compares by
     * goodsId, star and expire and can be turned into a GoodsBean.
     */
    public DressPackWallBean dressWallBadge;
    public DressPackWallBean carWall;
    /**
     * Holds a single Pendant rather than a list; since Pendant equality is by goodsId only, it can
     * be matched against pendantWarehouse entries with contains or indexOf.
     */
    public PendantDataBean pendantCurrent;
    public DressPackWallBean dressWallNumberPlate;
    public DressPackWallBean dressWallColourNick;
    public DressPackWallBean dressWallHeadpendant;
    public DressPackWallBean dressWallDynamicHead;
    public MedalBeans medalWarehouse;
    /**
     * carCurrent's payload is the same item type that DressPackWallBean lists hold, so it can be
     * compared with entries of carWall by goodsId, star and expire.
     */
    public CarCurrentBean carCurrent;
    /**
     * userSoulCp holds a whole ProfileSoulGemBean, while friendCp below wraps only that type's
     * inner DataBean under its own code.
     */
    public ProfileSoulGemBean userSoulCp;
    public FriendCpBean friendCp;
    /**
     * pendantWarehouse holds lists of the same Pendant type that pendantCurrent wraps.
     */
    public PendantWareHouse pendantWarehouse;
    public CharmTopRank charmTopRank;
    public CarShowDataBean carShow;
    public MemberCardModels userMemberCardModels;

    public AlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(AlbumBean album) {
        this.album = album;
    }

    public CharmBean getCharm() {
        return charm;
    }

    public void setCharm(CharmBean charm) {
        this.charm = charm;
    }

    public GoldBean getChip() {
        return chip;
    }

    public void setChip(GoldBean chip) {
        this.chip = chip;
    }

    public DiamondBean getDiamond() {
        return diamond;
    }

    public void setDiamond(DiamondBean diamond) {
        this.diamond = diamond;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public GiftWallBean getGiftWall() {
        return giftWall;
    }

    public void setGiftWall(GiftWallBean giftWall) {
        this.giftWall = giftWall;
    }

    public GoldBean getGold() {
        return gold;
    }

    public void setGold(GoldBean gold) {
        this.gold = gold;
    }

    public PraiseBean getPraise() {
        return praise;
    }

    public void setPraise(PraiseBean praise) {
        this.praise = praise;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public UserInRoomBean getUserInRoom() {
        return userInRoom;
    }

    public void setUserInRoom(UserInRoomBean userInRoom) {
        this.userInRoom = userInRoom;
    }

    public UserRoomBean getUserRoom() {
        return userRoom;
    }

    public void setUserRoom(UserRoomBean userRoom) {
        this.userRoom = userRoom;
    }

    /**
     * Wraps a code and a list of pendant relation records; the list stays null until setData is
     * called.
     */
    public static class PendantRelation {
        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One relation record; the sample above has no userId, and a record built without it keeps
         * userId at 0.
         */
        public static class DataBean {
            /**
             * expire : 180
             * goods : [{"goodsId":140,"number":1}]
             * num : 1
             * pendantId : 20
             */

            private int expire;
            /**
             * num is a count of its own, separate from the number carried by each entry in goods.
             */
            private int num;
            private int pendantId;
            private int userId;
            private List<GoodsBean> goods;

            public int getExpire() {
                return expire;
            }

            public int getNum() {
                return num;
            }

            public int getPendantId() {
                return pendantId;
            }

            public int getUserId() {
                return userId;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setExpire(int expire) {
                this.expire = expire;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPendantId(int pendantId) {
                this.pendantId = pendantId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            /**
             * Goods entry nested under a relation record, holding only goodsId and number; it is a
             * different class from the package-level GoodsBean built by toGoodsNameBean.
             */
            public static class GoodsBean {
                /**
                 * goodsId : 140
                 * number : 1
                 */

                private int goodsId;
                private int number;

                public int getGoodsId() {
                    return goodsId;
                }

                public int getNumber() {
                    return number;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setNumber(int number) {
                    this.number = number;
                }
            }
        }
    }
    /**
     * Splits pendants into currrentBeans and specialBeans, both lists of Pendant; because Pendant
     * equality uses goodsId alone, a lookup in either list matches any entry with the same goodsId
     * whatever its times or status.
     */
    public static class PendantWareHouse {
        /**
         * code : 0
         * data : {"currrentBeans":[],"specialBeans":[{"goodsId":136,"type":1,"star":11,"startTime":1519879162000,"endTime":1520047674000,"status":3}]}
         */

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Both lists are null until their setters run, so callers must check before iterating.
             */
            private List<Pendant> currrentBeans;
            private List<Pendant> specialBeans;

            public List<Pendant> getCurrrentBeans() {
                return currrentBeans;
            }

            public List<Pendant> getSpecialBeans() {
                return specialBeans;
            }

            public void setCurrrentBeans(List<Pendant> currrentBeans) {
                this.currrentBeans = currrentBeans;
            }

            public void setSpecialBeans(List<Pendant> specialBeans) {
                this.specialBeans = specialBeans;
            }
        }
    }
    /**
     * Pendant record shared by PendantWareHouse lists and PendantDataBean; goodsId is a long here,
     * while the dress item types below use an int.
     */
    public static class Pendant {
        /**
         * goodsId : 136
         * type : 1
         * star : 11
         * startTime : 1519879162000
         * endTime : 1520047674000
         * status : 3
         * isCurrent : true
         */

        private long goodsId;
        private int type;
        private int star;
        /**
         * startTime and endTime are longs because the sample values exceed the int range.
         */
        private long startTime;
        private long endTime;
        private int status;
        /**
         * isCurrent is a stored flag, not derived from startTime or endTime, so it reads false
         * until setCurrent(true) is called.
         */
        private boolean isCurrent;

        public long getGoodsId() {
            return goodsId;
        }

        public int getType() {
            return type;
        }

        public int getStar() {
            return star;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getStatus() {
            return status;
        }

        public boolean isCurrent() {
            return isCurrent;
        }

        /**
         * Setter for the isCurrent field; together with the isCurrent() getter it forms the
         * boolean property pair for this flag.
         */
        public void setCurrent(boolean current) {
            isCurrent = current;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        /**
         * Equality rests on goodsId alone: two pendants with goodsId 136 but different star,
         * startTime or status compare equal, so a HashSet of pendants keeps one entry per goodsId.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Comparing getClass instead of using instanceof means a subclass instance never
            // equals a plain Pendant through this method, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Pendant pendant = (Pendant) o;
            return goodsId == pendant.goodsId;
        }

        /**
         * Hashes only the field that equals compares, so equal pendants share a hash code as
         * hash-based collections require; Objects.hash boxes goodsId into a one-element array.
         */
        @Override
        public int hashCode() {
            return Objects.hash(goodsId);
        }
    }
    /**
     * Wraps one Pendant rather than a list; data stays null when no pendant has been set.
     */
    public static class PendantDataBean {
        /**
         * code : 0
         * data : {"goodsId":100,"type":1,"star":1,"startTime":1494583780000,"endTime":1497175780000,"status":3}
         */

        private int code;
        private Pendant data;

        public int getCode() {
            return code;
        }

        public Pendant getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(Pendant data) {
            this.data = data;
        }


    }
    /**
     * Holds two lists of the same item type, dressBeans and specialBeans; in the sample,
     * specialBeans carries two entries for goodsId 2 that differ only in their start and end
     * times.
     */
    public static class DressPackWallBean {
        /**
         * code : 0
         * data : {"dressBeans":[{"number":0,"goodsId":3,"goodsType":"001","type":1,"status":3,"star":1,"startTime":1491537109000,"endTime":1507218773000,"expire":180,"chip":200}],"specialBeans":[{"number":0,"goodsId":2,"goodsType":"002","type":1,"status":3,"star":1,"startTime":1491462453000,"endTime":1491805200000,"expire":30,"chip":300},{"number":0,"goodsId":2,"goodsType":"002","type":1,"status":3,"star":1,"startTime":1491540146000,"endTime":1494132646000,"expire":30,"chip":300}]}
         */

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private List<SpecialBeansBean> dressBeans;
            private List<SpecialBeansBean> specialBeans;

            public List<SpecialBeansBean> getDressBeans() {
                return dressBeans;
            }

            public List<SpecialBeansBean> getSpecialBeans() {
                return specialBeans;
            }

            public void setDressBeans(List<SpecialBeansBean> dressBeans) {
                this.dressBeans = dressBeans;
            }

            public void setSpecialBeans(List<SpecialBeansBean> specialBeans) {
                this.specialBeans = specialBeans;
            }

            /**
             * Dress item record; it is a distinct class from
             * DressPackBean.DataBean.SpecialBeansBean even though the fields match, so an instance
             * of one cannot be assigned to the other.
             */
            public static class SpecialBeansBean {
                /**
                 * number : 0
                 * goodsId : 2
                 * goodsType : 002
                 * type : 1
                 * status : 3
                 * star : 1
                 * startTime : 1491462453000
                 * endTime : 1491805200000
                 * expire : 30
                 * chip : 300
                 */

                private int number;
                /**
                 * goodsId is an int here, unlike the long used by Pendant.
                 */
                private int goodsId;
                /**
                 * goodsType is a String, so leading zeros like those in the samples are kept, and
                 * it is passed on unchanged by toGoodsNameBean.
                 */
                private String goodsType;
                private int type;
                private int status;
                private int star;
                private long startTime;
                private long endTime;
                private int expire;
                private int chip;

                public int getNumber() {
                    return number;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsType() {
                    return goodsType;
                }

                public int getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public int getStar() {
                    return star;
                }

                public long getStartTime() {
                    return startTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public int getExpire() {
                    return expire;
                }

                public int getChip() {
                    return chip;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsType(String goodsType) {
                    this.goodsType = goodsType;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStar(int star) {
                    this.star = star;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setExpire(int expire) {
                    this.expire = expire;
                }

                public void setChip(int chip) {
                    this.chip = chip;
                }

                /**
                 * Compares goodsId, star and expire only, ignoring number, goodsType, type,
                 * status, chip and both times. The two sample specialBeans entries both have
                 * goodsId 2, star 1 and expire 30, so they compare equal and a Set would keep just
                 * one.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (o == null || getClass() != o.getClass()) {
                        return false;
                    }
                    SpecialBeansBean that = (SpecialBeansBean) o;
                    return goodsId == that.goodsId &&
                            star == that.star &&
                            expire == that.expire;
                }

                /**
                 * Hashes the same three fields that equals compares, so equal items share a hash
                 * code.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(goodsId, star, expire);
                }
                /**
                 * Copies six fields into the package-level GoodsBean, renaming chip to chipNum,
                 * expire to expireDay, number to goodsNum and star to starLeval; type, status,
                 * startTime and endTime are not carried over. For the first sample special item
                 * the result has goodsId 2, goodsType 002, starLeval 1, expireDay 30, chipNum 300
                 * and goodsNum 0.
                 */
                public GoodsBean toGoodsNameBean() {
                    GoodsBean goodsBean = new GoodsBean();
                    goodsBean.setChipNum(chip);
                    goodsBean.setExpireDay(expire);
                    goodsBean.setGoodsType(goodsType);
                    goodsBean.setGoodsId(goodsId);
                    goodsBean.setGoodsNum(number);
                    goodsBean.setStarLeval(star);
                    return goodsBean;
                }
            }
        }
    }
    /**
     * Same code-plus-data shape as DressPackWallBean, but its DataBean adds a third list,
     * currrentBeans, and its item type is a separate class.
     */
    public static class DressPackBean {
        /**
         * code : 0
         * data : {"dressBeans":[{"number":0,"goodsId":3,"goodsType":"001","type":1,"status":3,"star":1,"startTime":1491537109000,"endTime":1507218773000,"expire":180,"chip":200}],"specialBeans":[{"number":0,"goodsId":2,"goodsType":"002","type":1,"status":3,"star":1,"startTime":1491462453000,"endTime":1491805200000,"expire":30,"chip":300},{"number":0,"goodsId":2,"goodsType":"002","type":1,"status":3,"star":1,"startTime":1491540146000,"endTime":1494132646000,"expire":30,"chip":300}]}
         */

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Three lists of one item type; each is null until its setter runs, so callers must
             * check before iterating.
             */
            private List<SpecialBeansBean> currrentBeans;
            private List<SpecialBeansBean> dressBeans;
            private List<SpecialBeansBean> specialBeans;

            public List<SpecialBeansBean> getCurrrentBeans() {
                return currrentBeans;
            }

            public List<SpecialBeansBean> getDressBeans() {
                return dressBeans;
            }

            public List<SpecialBeansBean> getSpecialBeans() {
                return specialBeans;
            }

            public void setCurrrentBeans(List<SpecialBeansBean> currrentBeans) {
                this.currrentBeans = currrentBeans;
            }

            public void setDressBeans(List<SpecialBeansBean> dressBeans) {
                this.dressBeans = dressBeans;
            }

            public void setSpecialBeans(List<SpecialBeansBean> specialBeans) {
                this.specialBeans = specialBeans;
            }

            /**
             * Unlike the wall item type, this one overrides neither equals nor hashCode and has no
             * toGoodsNameBean, so contains, indexOf and sets compare these items by identity.
             */
            public static class SpecialBeansBean {
                /**
                 * number : 0
                 * goodsId : 2
                 * goodsType : 002
                 * type : 1
                 * status : 3
                 * star : 1
                 * startTime : 1491462453000
                 * endTime : 1491805200000
                 * expire : 30
                 * chip : 300
                 */

                private int number;
                private int goodsId;
                private String goodsType;
                private int type;
                private int status;
                private int star;
                private long startTime;
                private long endTime;
                private int expire;
                private int chip;

                public int getNumber() {
                    return number;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsType() {
                    return goodsType;
                }

                public int getType() {
                    return type;
                }

                public int getStatus() {
                    return status;
                }

                public int getStar() {
                    return star;
                }

                public long getStartTime() {
                    return startTime;
                }

                public long getEndTime() {
                    return endTime;
                }

                public int getExpire() {
                    return expire;
                }

                public int getChip() {
                    return chip;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsType(String goodsType) {
                    this.goodsType = goodsType;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setStar(int star) {
                    this.star = star;
                }

                public void setStartTime(long startTime) {
                    this.startTime = startTime;
                }

                public void setEndTime(long endTime) {
                    this.endTime = endTime;
                }

                public void setExpire(int expire) {
                    this.expire = expire;
                }

                public void setChip(int chip) {
                    this.chip = chip;
                }
            }
        }
    }
    /**
     * Wraps the user's current dress as a single DressUpBean under a code.
     */
    public static class DressCurrent {
        private int code;
        private DressUpBean data;

        public int getCode() {
            return code;
        }

        public DressUpBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DressUpBean data) {
            this.data = data;
        }

    }
    /**
     * Wraps a list of SymbolBean under the usual code field.
     */
    public static class UserSymbol {
        private int code;
        private List<SymbolBean> data;

        public int getCode() {
            return code;
        }

        public List<SymbolBean> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<SymbolBean> data) {
            this.data = data;
        }

    }
    /**
     * Groups the user's relations; in the sample every relation is null, so each getter of
     * DataBean may return null and callers must check.
     */
    public static class UserRelation {
        /**
         * code : 0
         * data : {"familyInfo":null,"friendCp":null,"friendSoul":null,"teacherSoul":null}
         */

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * familyInfo uses the FamilyBean imported from the family package, while the three other
         * relation slots share the FriendBean type.
         */
        public static class DataBean {
            private FamilyBean familyInfo;
            private FriendBean friendCp;
            private FriendBean friendSoul;
            private FriendBean teacherSoul;


            public FamilyBean getFamilyInfo() {
                return familyInfo;
            }

            public FriendBean getFriendCp() {
                return friendCp;
            }

            public FriendBean getFriendSoul() {
                return friendSoul;
            }

            public FriendBean getTeacherSoul() {
                return teacherSoul;
            }

            public void setFamilyInfo(FamilyBean familyInfo) {
                this.familyInfo = familyInfo;
            }

            public void setFriendCp(FriendBean friendCp) {
                this.friendCp = friendCp;
            }

            public void setFriendSoul(FriendBean friendSoul) {
                this.friendSoul = friendSoul;
            }

            public void setTeacherSoul(FriendBean teacherSoul) {
                this.teacherSoul = teacherSoul;
            }
        }
    }
    /**
     * Wraps one NobleUserBean with a code.
     */
    public static class UserNoble {

        private int code;
        private NobleUserBean data;

        public int getCode() {
            return code;
        }

        public NobleUserBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(NobleUserBean data) {
            this.data = data;
        }


    }
    /**
     * Wraps one LevelInfoBean with a code.
     */
    public static class UserLevel {
        private int code;
        private LevelInfoBean data;

        public int getCode() {
            return code;
        }

        public LevelInfoBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(LevelInfoBean data) {
            this.data = data;
        }
    }
    /**
     * Car display section whose payload holds only two ints, special and star, both 0 until set.
     */
    public static class CarShowDataBean {
        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private int special;
            private int star;

            public int getSpecial() {
                return special;
            }

            public int getStar() {
                return star;
            }

            public void setSpecial(int special) {
                this.special = special;
            }

            public void setStar(int star) {
                this.star = star;
            }
        }
    }
    /**
     * Current car section; its payload reuses DressPackWallBean's item type, so it gains that
     * type's three-field equality and its toGoodsNameBean conversion.
     */
    public static class CarCurrentBean {

        /**
         * code : 0
         * data : {"number":0,"goodsId":102,"goodsType":"004","type":1,"status":3,"star":1,"startTime":1491537109000,"endTime":1507218773000,"expire":180,"chip":200}
         */

        private int code;
        private DressPackWallBean.DataBean.SpecialBeansBean data;

        public int getCode() {
            return code;
        }

        public DressPackWallBean.DataBean.SpecialBeansBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DressPackWallBean.DataBean.SpecialBeansBean data) {
            this.data = data;
        }


    }
    /**
     * Carries the inner DataBean of ProfileSoulGemBean under its own code, rather than a whole
     * ProfileSoulGemBean.
     */
    public static class FriendCpBean {

        private int code;
        private ProfileSoulGemBean.DataBean data;

        public int getCode() {
            return code;
        }

        public ProfileSoulGemBean.DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(ProfileSoulGemBean.DataBean data) {
            this.data = data;
        }

    }
    /**
     * Code plus a list of MedalBean, used by both medalCurrent and medalWarehouse.
     */
    public static class MedalBeans {
        private int code;
        private List<MedalBean> data;

        public int getCode() {
            return code;
        }

        public List<MedalBean> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<MedalBean> data) {
            this.data = data;
        }

    }
    /**
     * Code plus a list of member card records, each tying a userId to a roomId with a level, a
     * title and a contribution.
     */
    public static class MemberCardModels {
        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int contribution;
            /**
             * roomId is a long while userId is an int in this record.
             */
            private long roomId;
            private int userId;
            private int level;
            private String memberTitle;

            /**
             * Explicit no-argument constructor; declaring the two-argument one removes Java's
             * implicit default, so this keeps new DataBean() available.
             */
            public DataBean() {
            }

            /**
             * Sets only level and memberTitle; contribution, userId and roomId stay 0, so a card
             * built as new DataBean(3, title) reports level 3 and roomId 0.
             */
            public DataBean(int level, String memberTitle) {
                this.level = level;
                this.memberTitle = memberTitle;
            }

            public int getContribution() {
                return contribution;
            }

            public long getRoomId() {
                return roomId;
            }

            public int getUserId() {
                return userId;
            }

            public int getLevel() {
                return level;
            }

            public String getMemberTitle() {
                return memberTitle;
            }

            public void setContribution(int contribution) {
                this.contribution = contribution;
            }

            public void setRoomId(long roomId) {
                this.roomId = roomId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMemberTitle(String memberTitle) {
                this.memberTitle = memberTitle;
            }
        }
    }
    /**
     * Its payload is a bare long rather than an object, as the sample data shows.
     */
    public static class DiamondBean {
        /**
         * code : 0
         * data : 562321
         */

        private int code;
        private long data;

        public int getCode() {
            return code;
        }

        public long getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(long data) {
            this.data = data;
        }

    }

    /**
     * Wraps riches and charm totals with their levels under one code.
     */
    public static class CharmBean {
        /**
         * code : 0
         * data : {"riches":0,"charm":0,"richesLevel":0,"charmLevel":0}
         */

        private int code;
        private DataBeanX data;

        public int getCode() {
            return code;
        }

        public DataBeanX getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public static class DataBeanX {
            /**
             * riches and charm are longs, so totals beyond the int range are held, while the two
             * levels are ints.
             */
            private long riches;
            private long charm;
            private int richesLevel;
            private int charmLevel;

            public long getRiches() {
                return riches;
            }

            public long getCharm() {
                return charm;
            }

            public int getRichesLevel() {
                return richesLevel;
            }

            public int getCharmLevel() {
                return charmLevel;
            }

            public void setRiches(long riches) {
                this.riches = riches;
            }

            public void setCharm(long charm) {
                this.charm = charm;
            }

            public void setRichesLevel(int richesLevel) {
                this.richesLevel = richesLevel;
            }

            public void setCharmLevel(int charmLevel) {
                this.charmLevel = charmLevel;
            }


        }
    }

    /**
     * 用户相册实体类
     */
    public static class AlbumBean implements Serializable {
        /**
         * AlbumBean and its DataBean both implement Serializable, so an album can be serialized
         * whole; the list held in data must also be serializable, as ArrayList is.
         */
        private int code;
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            /**
             * id : 2
             * time : 1483804467045
             * uri : 1484409267000.jpg
             */

            private String id;
            /**
             * time and id are Strings even though the sample values are digits, so no numeric
             * parsing happens here.
             */
            private String time;
            private String uri;

            public String getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public String getUri() {
                return uri;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setUri(String uri) {
                this.uri = uri;
            }

        }
    }

    /**
     * 礼物墙实体类
     */
    public static class GiftWallBean {
        /**
         * Code plus a list of gift wall entries of type DataBeanXXX.
         */
        private int code;
        private List<DataBeanXXX> data;

        public int getCode() {
            return code;
        }

        public List<DataBeanXXX> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<DataBeanXXX> data) {
            this.data = data;
        }

        public static class DataBeanXXX {
            /**
             * id : 0
             * sender : 34
             * number : 1
             * headPicUrl : /HeadPic/common/common-26.png
             */

            private long id;
            /**
             * Starts at -1 instead of Java's default 0, so an entry whose biography was never set
             * reads -1.
             */
            private int biography = -1;
            private int sender;
            private int number;
            private String headPicUrl;

            public int getBiography() {
                return biography;
            }

            public void setBiography(int biography) {
                this.biography = biography;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public long getId() {
                return id;
            }

            public int getNumber() {
                return number;
            }

            public int getSender() {
                return sender;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            /**
             * Takes an int and widens it into the long id field, so through this setter alone id
             * stays within the int range.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public void setSender(int sender) {
                this.sender = sender;
            }
        }
    }

    /**
     * 礼物相关数据
     */
    public static class GiftBean {

        /**
         * Code plus a list of DataBeanXX entries, each pairing a special value with a number.
         */
        private int code;
        private List<DataBeanXX> data;

        public int getCode() {
            return code;
        }

        public List<DataBeanXX> getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(List<DataBeanXX> data) {
            this.data = data;
        }

        public static class DataBeanXX {
            /**
             * special : 8
             * number : 2
             */

            private int special;
            private int number;

            public int getSpecial() {
                return special;
            }

            public int getNumber() {
                return number;
            }

            public void setSpecial(int special) {
                this.special = special;
            }

            public void setNumber(int number) {
                this.number = number;
            }

        }
    }

    /**
     * Payload is a bare int; this one type serves both the gold and the chip sections of the
     * profile.
     */
    public static class GoldBean {
        /**
         * code : 0
         * data : 0
         */

        private int code;
        private int data;

        public int getCode() {
            return code;
        }

        public int getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(int data) {
            this.data = data;
        }

    }

    /**
     * Wraps one praise record holding a userId and a praiseCount.
     */
    public static class PraiseBean {
        /**
         * code : 0
         * data : {"userId":0,"praiseCount":22}
         */

        private int code;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private int userId;
            private int praiseCount;

            public int getUserId() {
                return userId;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setPraiseCount(int praiseCount) {
                this.praiseCount = praiseCount;
            }
        }
    }

    /**
     * Wraps the core user record, DataBeanXXXX, under a code.
     */
    public static class UserBean {
        private int code;
        private DataBeanXXXX data;

        public int getCode() {
            return code;
        }

        public DataBeanXXXX getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(DataBeanXXXX data) {
            this.data = data;
        }

        /**
         * Core user record mixing private fields that have accessors with public fields, such as
         * profileVerifyImage, familyName, family and the three objects at the end, that are read
         * and written directly.
         */
        public static class DataBeanXXXX {
            private long userId;
            private String nickName;
            private int sex;
            private String signature;
            private String headPic;
            private String headPicUrl;
            private String profileImage;
            public String profileVerifyImage;
            private String surfing;
            private String selfSurfing;
            private String familySurfing;
            private int userState;
            private String registerTime;
            /**
             * birthday and activeTime are longs, while registerTime is held as a String.
             */
            private long birthday;
            private String country;
            private String city;
            private String userCountry;
            private long activeTime;
            private long region;
            private int friendState;
            private String verifyPicUrl;
            private int userType;
            private String comSurfing;
            private int winCount;
            public String familyName;

            /**
             * These three flags stay false until their setters are called.
             */
            private boolean hideContribution;
            private boolean tracked;
            private boolean disturb;

            public boolean isTracked() {
                return tracked;
            }

            public boolean isDisturb() {
                return disturb;
            }

            public boolean isHideContribution() {
                return hideContribution;
            }

            public void setHideContribution(boolean hideContribution) {
                this.hideContribution = hideContribution;
            }

            public void setTracked(boolean tracked) {
                this.tracked = tracked;
            }

            public void setDisturb(boolean disturb) {
                this.disturb = disturb;
            }


            /**
             * Explicitly starts at 0, the same value Java gives an unset int field.
             */
            private int verifyCode = 0;
            private boolean onLineShow;
            /**
             * family is a public int that sits next to the public familyName String; the two are
             * set independently.
             */
            public int family;


            public boolean isOnLineShow() {
                return onLineShow;
            }

            public void setOnLineShow(boolean onLineShow) {
                this.onLineShow = onLineShow;
            }

            public int getVerifyCode() {
                return verifyCode;
            }

            public void setVerifyCode(int verifyCode) {
                this.verifyCode = verifyCode;
            }

            public long getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public String getSignature() {
                return signature;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public String getProfileImage() {
                return profileImage;
            }

            /**
             * Returns comSurfing when it is non-empty and falls back to surfing otherwise, since
             * TextUtils.isEmpty treats both null and "" as empty. With comSurfing "a" and surfing
             * "b" it returns "a"; with comSurfing null or "" it returns "b", which may itself be
             * null.
             */
            public String getSurfing() {
                if (TextUtils.isEmpty(getComSurfing())) {
                    return surfing;
                }
                return comSurfing;
            }

            public String getSelfSurfing() {
                return selfSurfing;
            }

            public String getFamilySurfing() {
                return familySurfing;
            }

            public int getUserState() {
                return userState;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public long getBirthday() {
                return birthday;
            }

            public String getCountry() {
                return country;
            }

            public String getCity() {
                return city;
            }

            public String getUserCountry() {
                return userCountry;
            }

            public long getActiveTime() {
                return activeTime;
            }

            public long getRegion() {
                return region;
            }

            public int getFriendState() {
                return friendState;
            }

            public String getVerifyPicUrl() {
                return verifyPicUrl;
            }

            public int getUserType() {
                return userType;
            }

            /**
             * Returns the stored value unchanged; getSurfing reads it through this method to
             * decide which of the two fields to return.
             */
            public String getComSurfing() {
                return comSurfing;
            }

            public int getWinCount() {
                return winCount;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSignature(String signature) {
                this.signature = signature;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public void setProfileImage(String profileImage) {
                this.profileImage = profileImage;
            }


            /**
             * Writes only surfing; a following getSurfing returns this value only while comSurfing
             * is null or empty.
             */
            public void setSurfing(String surfing) {
                this.surfing = surfing;
            }

            public void setSelfSurfing(String selfSurfing) {
                this.selfSurfing = selfSurfing;
            }

            public void setFamilySurfing(String familySurfing) {
                this.familySurfing = familySurfing;
            }

            public void setUserState(int userState) {
                this.userState = userState;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public void setBirthday(long birthday) {
                this.birthday = birthday;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setUserCountry(String userCountry) {
                this.userCountry = userCountry;
            }

            public void setActiveTime(long activeTime) {
                this.activeTime = activeTime;
            }

            public void setRegion(long region) {
                this.region = region;
            }

            public void setFriendState(int friendState) {
                this.friendState = friendState;
            }

            public void setVerifyPicUrl(String verifyPicUrl) {
                this.verifyPicUrl = verifyPicUrl;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            /**
             * Setting a non-empty comSurfing makes getSurfing return it in place of surfing.
             */
            public void setComSurfing(String comSurfing) {
                this.comSurfing = comSurfing;
            }

            public void setWinCount(int winCount) {
                this.winCount = winCount;
            }

            /**
             * Public objects assigned directly; dressUpBean and dressBean share the DressUpBean
             * type but are separate fields with no link between them.
             */
            public LevelInfoBean levelInfoBean;
            public DressUpBean dressUpBean;
            public DressUpBean dressBean;
        }
    }

    /**
     * Room section exposed entirely through public fields, with no accessors.
     */
    public static class UserInRoomBean {

        public int code;
        public UserInRoom data;

        public static class UserInRoom {

            public String roomTitle;
            public String roomNotice;
            public int roomType;
            public int micCount;
            public String cipher;
            public int roomUserCount;
            public long roomId;
            public long roomCountryId;
            /**
             * userId is a String here, while other records in this file hold user ids as numbers.
             */
            public String userId;
            public String beginTime;
            public String updateTime;
            public int roomState;
            public String roomPicUrl;
            public int pageShow;
            public String createTime;
            /**
             * roomTagId is a boxed Long, so it can be null, unlike the primitive roomId and
             * roomCountryId, which start at 0.
             */
            public Long roomTagId;
        }
    }

    /**
     * Room section with private fields and accessors; compared with UserInRoom it adds memberTitle
     * and memberCount and lacks fields such as roomNotice and cipher.
     */
    public static class UserRoomBean {
        private int code;
        private UserRoom data;

        public int getCode() {
            return code;
        }

        public UserRoom getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setData(UserRoom data) {
            this.data = data;
        }

        public static class UserRoom {
            private String roomPicUrl;
            private String roomTitle;
            private String memberTitle;
            private long roomId;
            private long roomCountryId;
            private int roomUserCount;
            private int roomType;
            private int memberCount;
            private int micCount;
            /**
             * Boxed Long, so getRoomTagId may return null, and assigning that result to a
             * primitive long would throw NullPointerException on unboxing.
             */
            private Long roomTagId;

            public String getRoomPicUrl() {
                return roomPicUrl;
            }

            public String getRoomTitle() {
                return roomTitle;
            }

            public String getMemberTitle() {
                return memberTitle;
            }

            public long getRoomId() {
                return roomId;
            }

            public long getRoomCountryId() {
                return roomCountryId;
            }

            public int getRoomUserCount() {
                return roomUserCount;
            }

            public int getRoomType() {
                return roomType;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public int getMicCount() {
                return micCount;
            }

            public Long getRoomTagId() {
                return roomTagId;
            }

            public void setRoomPicUrl(String roomPicUrl) {
                this.roomPicUrl = roomPicUrl;
            }

            public void setRoomTitle(String roomTitle) {
                this.roomTitle = roomTitle;
            }

            public void setMemberTitle(String memberTitle) {
                this.memberTitle = memberTitle;
            }

            public void setRoomId(long roomId) {
                this.roomId = roomId;
            }

            /**
             * Takes an int and widens it into the long roomCountryId field, so through this setter
             * the value stays within the int range.
             */
            public void setRoomCountryId(int roomCountryId) {
                this.roomCountryId = roomCountryId;
            }

            public void setRoomUserCount(int roomUserCount) {
                this.roomUserCount = roomUserCount;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }

            public void setMicCount(int micCount) {
                this.micCount = micCount;
            }

            public void setRoomTagId(Long roomTagId) {
                this.roomTagId = roomTagId;
            }
        }
    }

    /**
     * Rank section exposed through public fields; its Bean pairs a userId with richesRank and
     * charmRank, all 0 until assigned.
     */
    public static class CharmTopRank{
        public int code;
        public Bean data;

        public static class Bean {
            public long userId;
            public int richesRank;
            public int charmRank;

        }
    }

}
