/*
 * Holds the data for a paired ranking: a list of entries plus one separate entry for the current
 * viewer. Each entry describes one user through its unprefixed fields and a partner user through
 * its toUser-prefixed fields, along with score, rank and wish values. Both entry types carry the
 * same sixteen fields but share no supertype, so code that treats list entries and the self entry
 * alike must read each one separately. Only getters and setters exist here, with no validation,
 * sorting or derived values, so the contents are exactly what was last set and unset fields keep
 * Java defaults (0 or null).
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;

import java.util.List;

/**
 * Top-level container, returned as a whole to callers that need both the ranked list and the
 * caller's own position.
 */
public class RankCpBean {
    /**
     * Inside this file, RanksBean means the nested RankCpBean.RanksBean, because a member type
     * shadows the package-level RanksBean class of the same package. The list stays in whatever
     * order it was set; nothing here sorts by rank or score.
     */
    private List<RanksBean> ranks;
    /**
     * Kept apart from ranks and of a different class, so it cannot be added to that list without
     * copying its fields into a new RanksBean.
     */
    private SelfBean self;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean; it is null until setRanks has been called with a list.
     */
    public List<RanksBean> getRanks() {
        return ranks;
    }

    public SelfBean getSelf() {
        return self;
    }

    /**
     * Stores the given reference as is, null included, so later changes the caller makes to that
     * list show up through getRanks.
     */
    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    /**
     * One ranked pair. Because every number is a primitive, a field missing from the source data
     * reads as 0 and cannot be told apart from a real 0.
     */
    public static class RanksBean {

        /**
         * Both ids are long, so they hold values above the int range, unlike the int userId in the
         * nested dress holder classes below.
         */
        private long userId;
        private long toUserId;
        private String nickName;
        /**
         * Kept as an int here, while comSurfing beside it is a String; the two are set
         * independently and neither is derived from the other.
         */
        private int surfing;
        private String comSurfing;
        private String headPic;
        private String toUserNickName;
        private int toUserSex;
        private String toUserHeadPic;
        /**
         * score, rank and wish are stored values; rank is not computed from the entry's index in
         * the list, so index 0 may hold any rank number.
         */
        private int score;
        private int rank;
        private int wish;
        private int sex;
        /**
         * Both dress fields use the shared DressUpBean type, not the nested DressBean or
         * ToUserDressBean classes declared below; their getters return null when nothing was set.
         */
        private DressUpBean dressBean;
        private DressUpBean toUserDressBean;
        /**
         * An int, matching surfing above, whereas the package-level RanksBean keeps toUserSurfing
         * as a String.
         */
        private int toUserSurfing;

        public long getUserId() {
            return userId;
        }

        public long getToUserId() {
            return toUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSurfing() {
            return surfing;
        }

        public String getComSurfing() {
            return comSurfing;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public int getToUserSex() {
            return toUserSex;
        }

        public String getToUserHeadPic() {
            return toUserHeadPic;
        }

        public int getScore() {
            return score;
        }

        public int getRank() {
            return rank;
        }

        public int getWish() {
            return wish;
        }

        /**
         * Returns the field directly with no default object, so callers must handle null, unlike
         * the package-level RanksBean.getDressBean, which creates one on demand.
         */
        public DressUpBean getDressBean() {
            return dressBean;
        }

        public DressUpBean getToUserDressBean() {
            return toUserDressBean;
        }

        public int getToUserSurfing() {
            return toUserSurfing;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setToUserId(long toUserId) {
            this.toUserId = toUserId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }

        public void setComSurfing(String comSurfing) {
            this.comSurfing = comSurfing;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setToUserNickName(String toUserNickName) {
            this.toUserNickName = toUserNickName;
        }

        public void setToUserSex(int toUserSex) {
            this.toUserSex = toUserSex;
        }

        public void setToUserHeadPic(String toUserHeadPic) {
            this.toUserHeadPic = toUserHeadPic;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setWish(int wish) {
            this.wish = wish;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }

        public void setToUserDressBean(DressUpBean toUserDressBean) {
            this.toUserDressBean = toUserDressBean;
        }

        public void setToUserSurfing(int toUserSurfing) {
            this.toUserSurfing = toUserSurfing;
        }

        /**
         * Plain holder of seven fields, the same set declared in ToUserDressBean, DressBeanBean
         * and ToUserDressBeanBean. The four classes are unrelated types, so moving data between
         * them means copying each field by hand.
         */
        public static class DressBean {

            private int headPendantId;
            private int numberPlateId;
            private int badgeId;
            private int dynamicHeadId;
            /**
             * The only text field of the holder; the other six are ints that default to 0 when
             * unset.
             */
            private String dynamicHeadUrl;
            private int colourNickId;
            /**
             * Declared int, unlike the long userId of the enclosing entry, so assigning the
             * entry's id here requires a narrowing cast that drops the high bits of values above
             * the int range.
             */
            private int userId;

            public int getHeadPendantId() {
                return headPendantId;
            }

            public int getNumberPlateId() {
                return numberPlateId;
            }

            public int getBadgeId() {
                return badgeId;
            }

            public int getDynamicHeadId() {
                return dynamicHeadId;
            }

            public String getDynamicHeadUrl() {
                return dynamicHeadUrl;
            }

            public int getColourNickId() {
                return colourNickId;
            }

            public int getUserId() {
                return userId;
            }

            public void setHeadPendantId(int headPendantId) {
                this.headPendantId = headPendantId;
            }

            public void setNumberPlateId(int numberPlateId) {
                this.numberPlateId = numberPlateId;
            }

            public void setBadgeId(int badgeId) {
                this.badgeId = badgeId;
            }

            public void setDynamicHeadId(int dynamicHeadId) {
                this.dynamicHeadId = dynamicHeadId;
            }

            public void setDynamicHeadUrl(String dynamicHeadUrl) {
                this.dynamicHeadUrl = dynamicHeadUrl;
            }

            public void setColourNickId(int colourNickId) {
                this.colourNickId = colourNickId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Same seven fields and accessors as DressBean, in the same order, kept as a separate
         * class for the partner side.
         */
        public static class ToUserDressBean {

            private int headPendantId;
            private int numberPlateId;
            private int badgeId;
            private int dynamicHeadId;
            private String dynamicHeadUrl;
            private int colourNickId;
            /**
             * int, like DressBean.userId, while the enclosing entry's toUserId is long.
             */
            private int userId;

            public int getHeadPendantId() {
                return headPendantId;
            }

            public int getNumberPlateId() {
                return numberPlateId;
            }

            public int getBadgeId() {
                return badgeId;
            }

            public int getDynamicHeadId() {
                return dynamicHeadId;
            }

            public String getDynamicHeadUrl() {
                return dynamicHeadUrl;
            }

            public int getColourNickId() {
                return colourNickId;
            }

            public int getUserId() {
                return userId;
            }

            public void setHeadPendantId(int headPendantId) {
                this.headPendantId = headPendantId;
            }

            public void setNumberPlateId(int numberPlateId) {
                this.numberPlateId = numberPlateId;
            }

            public void setBadgeId(int badgeId) {
                this.badgeId = badgeId;
            }

            public void setDynamicHeadId(int dynamicHeadId) {
                this.dynamicHeadId = dynamicHeadId;
            }

            public void setDynamicHeadUrl(String dynamicHeadUrl) {
                this.dynamicHeadUrl = dynamicHeadUrl;
            }

            public void setColourNickId(int colourNickId) {
                this.colourNickId = colourNickId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }

    /**
     * Same sixteen field names and types as RanksBean, declared in a different order. Order does
     * not affect name-based field mapping, but SelfBean and RanksBean share no parent, so a
     * SelfBean is never an instance of RanksBean.
     */
    public static class SelfBean {

        private String nickName;
        private long userId;
        private long toUserId;
        private int surfing;
        private String comSurfing;
        private String headPic;
        private String toUserNickName;
        private int toUserSex;
        private String toUserHeadPic;
        private int score;
        /**
         * Defaults to 0 when the source gives no rank for the viewer, so a 0 here means either no
         * rank or an explicit 0.
         */
        private int rank;
        private int wish;
        /**
         * Typed as the shared DressUpBean, not the nested DressBeanBean below, so both dress
         * fields here have the same type as those in RanksBean.
         */
        private DressUpBean dressBean;
        private DressUpBean toUserDressBean;
        private int toUserSurfing;
        private int sex;

        public String getNickName() {
            return nickName;
        }

        public long getUserId() {
            return userId;
        }

        public long getToUserId() {
            return toUserId;
        }

        public int getSurfing() {
            return surfing;
        }

        public String getComSurfing() {
            return comSurfing;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public int getToUserSex() {
            return toUserSex;
        }

        public String getToUserHeadPic() {
            return toUserHeadPic;
        }

        public int getScore() {
            return score;
        }

        public int getRank() {
            return rank;
        }

        public int getWish() {
            return wish;
        }

        public DressUpBean getDressBean() {
            return dressBean;
        }

        public DressUpBean getToUserDressBean() {
            return toUserDressBean;
        }

        public int getToUserSurfing() {
            return toUserSurfing;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setToUserId(long toUserId) {
            this.toUserId = toUserId;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }

        public void setComSurfing(String comSurfing) {
            this.comSurfing = comSurfing;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setToUserNickName(String toUserNickName) {
            this.toUserNickName = toUserNickName;
        }

        public void setToUserSex(int toUserSex) {
            this.toUserSex = toUserSex;
        }

        public void setToUserHeadPic(String toUserHeadPic) {
            this.toUserHeadPic = toUserHeadPic;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setWish(int wish) {
            this.wish = wish;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }

        public void setToUserDressBean(DressUpBean toUserDressBean) {
            this.toUserDressBean = toUserDressBean;
        }

        public void setToUserSurfing(int toUserSurfing) {
            this.toUserSurfing = toUserSurfing;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Copy of the seven-field dress shape, nested under SelfBean; has the same fields as
         * RankCpBean.RanksBean.DressBean but is a distinct type.
         */
        public static class DressBeanBean {

            private int headPendantId;
            private int numberPlateId;
            private int badgeId;
            private int dynamicHeadId;
            private String dynamicHeadUrl;
            private int colourNickId;
            /**
             * int userId again, narrower than the long ids held by SelfBean.
             */
            private int userId;

            public int getHeadPendantId() {
                return headPendantId;
            }

            public int getNumberPlateId() {
                return numberPlateId;
            }

            public int getBadgeId() {
                return badgeId;
            }

            public int getDynamicHeadId() {
                return dynamicHeadId;
            }

            public String getDynamicHeadUrl() {
                return dynamicHeadUrl;
            }

            public int getColourNickId() {
                return colourNickId;
            }

            public int getUserId() {
                return userId;
            }

            public void setHeadPendantId(int headPendantId) {
                this.headPendantId = headPendantId;
            }

            public void setNumberPlateId(int numberPlateId) {
                this.numberPlateId = numberPlateId;
            }

            public void setBadgeId(int badgeId) {
                this.badgeId = badgeId;
            }

            public void setDynamicHeadId(int dynamicHeadId) {
                this.dynamicHeadId = dynamicHeadId;
            }

            public void setDynamicHeadUrl(String dynamicHeadUrl) {
                this.dynamicHeadUrl = dynamicHeadUrl;
            }

            public void setColourNickId(int colourNickId) {
                this.colourNickId = colourNickId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Fourth copy of the dress shape, for the partner side of the self entry; same fields as
         * DressBeanBean.
         */
        public static class ToUserDressBeanBean {

            private int headPendantId;
            private int numberPlateId;
            private int badgeId;
            private int dynamicHeadId;
            private String dynamicHeadUrl;
            private int colourNickId;
            /**
             * Same int type as the other dress holders' userId, so it follows the same narrowing
             * rule when filled from toUserId.
             */
            private int userId;

            public int getHeadPendantId() {
                return headPendantId;
            }

            public int getNumberPlateId() {
                return numberPlateId;
            }

            public int getBadgeId() {
                return badgeId;
            }

            public int getDynamicHeadId() {
                return dynamicHeadId;
            }

            public String getDynamicHeadUrl() {
                return dynamicHeadUrl;
            }

            public int getColourNickId() {
                return colourNickId;
            }

            public int getUserId() {
                return userId;
            }

            public void setHeadPendantId(int headPendantId) {
                this.headPendantId = headPendantId;
            }

            public void setNumberPlateId(int numberPlateId) {
                this.numberPlateId = numberPlateId;
            }

            public void setBadgeId(int badgeId) {
                this.badgeId = badgeId;
            }

            public void setDynamicHeadId(int dynamicHeadId) {
                this.dynamicHeadId = dynamicHeadId;
            }

            public void setDynamicHeadUrl(String dynamicHeadUrl) {
                this.dynamicHeadUrl = dynamicHeadUrl;
            }

            public void setColourNickId(int colourNickId) {
                this.colourNickId = colourNickId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
