/*
 * Groups a monthly ranking result into the current list, last month's list and the viewing user's
 * own row. All three use the same ListBean shape, so code that draws a row can take an entry from
 * any of them. Each ListBean reuses nested types from the room-ranking, user-profile and dress-up
 * beans rather than declaring its own, so a change to those types changes what a rank row carries.
 * Fields pass through getters and setters unchanged with no defaults, so either list, or selfRank,
 * is null until set.
 */
package com.lee.module_base.api.bean.game;

import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.UserProfileBean;

import java.util.List;

public class GameMonthRankBean {

    private List<ListBean> lastMonth;
    private List<ListBean> list;
    /**
     * The viewer's own row is a single entry kept apart from list, and nothing here checks whether
     * the same user also appears in list or whether the two copies agree.
     */
    private ListBean selfRank;

    public List<ListBean> getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(List<ListBean> lastMonth) {
        this.lastMonth = lastMonth;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public ListBean getSelfRank() {
        return selfRank;
    }

    public void setSelfRank(ListBean selfRank) {
        this.selfRank = selfRank;
    }

    /**
     * Represents one ranked user: profile fields, position and score, plus noble, level, charm and
     * dress-up data. rank and score are stored as given; the class neither derives one from the
     * other nor checks that rows in a list are ordered by either.
     */
    public static class ListBean {

        private String birthday;
        private String country;
        private String headPic;
        /**
         * This type is borrowed from RankRoomBean's nested classes, so any field added there also
         * appears on every rank row here.
         */
        private RankRoomBean.RanksBean.LevelInfoBeanBean levelInfoBean;
        private String nickName;
        private NobleBean noble;
        private int rank;
        private int score;
        private int sex;
        /**
         * The id is a long, the same width as GameRoomBean.GameUsersBean.userId and
         * GameRoomUsersBean.userId, so it can be compared with those directly without narrowing.
         */
        private long userId;
        /**
         * Charm data reuses a nested type of UserProfileBean; like every other field here it is
         * null until set.
         */
        private UserProfileBean.CharmBean.DataBeanX userRichesCharm;
        private DressUpBean dressBean;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public RankRoomBean.RanksBean.LevelInfoBeanBean getLevelInfoBean() {
            return levelInfoBean;
        }

        public void setLevelInfoBean(RankRoomBean.RanksBean.LevelInfoBeanBean levelInfoBean) {
            this.levelInfoBean = levelInfoBean;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public NobleBean getNoble() {
            return noble;
        }

        public void setNoble(NobleBean noble) {
            this.noble = noble;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public UserProfileBean.CharmBean.DataBeanX getUserRichesCharm() {
            return userRichesCharm;
        }

        public DressUpBean getDressBean() {
            return dressBean;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }

        public void setUserRichesCharm(UserProfileBean.CharmBean.DataBeanX userRichesCharm) {
            this.userRichesCharm = userRichesCharm;
        }

        /**
         * Holds noble status for the ranked user, with its own userId stored separately from the
         * enclosing ListBean.userId. Nothing here checks that the two ids match. startTime and
         * endTime are longs kept as given, with no check that start comes before end.
         */
        public static class NobleBean {

            private long endTime;
            private int nobleType;
            private int score;
            private long startTime;
            private int stayScore;
            private long userId;

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public int getNobleType() {
                return nobleType;
            }

            public void setNobleType(int nobleType) {
                this.nobleType = nobleType;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getStayScore() {
                return stayScore;
            }

            public void setStayScore(int stayScore) {
                this.stayScore = stayScore;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}
