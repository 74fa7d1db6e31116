/*
 * Holds a room ranking: a list of ranked room entries and one separate entry for the viewer's own
 * room. The list entries carry room identity, score, rank and online state, plus nested level
 * data, dress data and medals. The self entry is a smaller class with only seven of those fields.
 * No method computes anything; all values come from the setters, with defaults of 0, false or
 * null.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.MedalBean;

import java.util.ArrayList;
import java.util.List;

public class RankRoomBean {

    /**
     * The nested RankRoomBean.RanksBean shadows the package-level RanksBean class here, so this
     * list holds room entries, not user entries.
     */
    private List<RanksBean> ranks;

    private SelfBean self;

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public static class RanksBean {
        private long roomId;
        private String roomName;
        private String roomImage;
        /**
         * Both surfing and comSurfing are Strings in room entries, whereas RankCpBean entries keep
         * surfing as an int.
         */
        private String surfing;
        private String comSurfing;
        private int rank;
        /**
         * Stored as long, but setScore takes an int, so a value set through this class is always
         * within the int range; a value written into the field by other means can be larger.
         */
        private long score;
        /**
         * Uses the nested LevelInfoBeanBean, not the user LevelInfoBean that the package-level
         * RanksBean uses, so the two types are not interchangeable.
         */
        private LevelInfoBeanBean levelInfoBean;
        private int rankCount;
        /**
         * A String here, while the package-level RanksBean stores rankTime as a long.
         */
        private String rankTime;
        private boolean online;
        private DressUpBean dressBean;

        public String getComSurfing() {
            return comSurfing;
        }

        public long getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getRoomImage() {
            return roomImage;
        }

        public String getSurfing() {
            return surfing;
        }

        public int getRank() {
            return rank;
        }

        public long getScore() {
            return score;
        }

        public void setComSurfing(String comSurfing) {
            this.comSurfing = comSurfing;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomImage(String roomImage) {
            this.roomImage = roomImage;
        }

        public void setSurfing(String surfing) {
            this.surfing = surfing;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * The int argument widens to long on assignment, e.g. setScore(1500) stores 1500L.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public LevelInfoBeanBean getLevelInfoBean() {
            return levelInfoBean;
        }

        public void setLevelInfoBean(LevelInfoBeanBean levelInfoBean) {
            this.levelInfoBean = levelInfoBean;
        }

        public int getRankCount() {
            return rankCount;
        }

        public void setRankCount(int rankCount) {
            this.rankCount = rankCount;
        }

        public String getRankTime() {
            return rankTime;
        }

        public void setRankTime(String rankTime) {
            this.rankTime = rankTime;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public DressUpBean getDressBean() {
            return dressBean;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }

        /**
         * Declared after the methods but still an instance field; the getter returns the stored
         * list, or null when it was never set.
         */
        private ArrayList<MedalBean> medalBeans;

        public ArrayList<MedalBean> getMedalBeans() {
            return medalBeans;
        }

        public void setMedalBeans(ArrayList<MedalBean> medalBeans) {
            this.medalBeans = medalBeans;
        }

        /**
         * Level data nested in each room entry. Its score is long but is set through an int
         * parameter, the same widening as the entry's setScore.
         */
        public static class LevelInfoBeanBean {

            private int level;

            private long score;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public long getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

        }
    }

    /**
     * The viewer's own room. It has no comSurfing, level, dress, medal, rankCount or rankTime
     * fields, and it keeps rank and score as ints where list entries keep score as long.
     */
    public static class SelfBean {
        private long roomId;
        private String roomName;
        private String roomImage;
        private String surfing;
        private int rank;
        private int score;
        private boolean online;
        public int getRank() {
            return rank;
        }

        public long getRoomId() {
            return roomId;
        }

        public String getRoomImage() {
            return roomImage;
        }

        public String getRoomName() {
            return roomName;
        }

        public int getScore() {
            return score;
        }

        public String getSurfing() {
            return surfing;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setRoomImage(String roomImage) {
            this.roomImage = roomImage;
        }

        public void setSurfing(String surfing) {
            this.surfing = surfing;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }
    }
}
