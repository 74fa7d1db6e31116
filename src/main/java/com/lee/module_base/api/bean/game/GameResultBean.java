/*
 * Holds the outcome of one game room: its id and a list with one RankBeansBean per player row.
 * Values pass through unchanged. getRankBeans returns the stored list itself, so it is null until
 * set, and any edit to the returned list changes this object.
 */
package com.lee.module_base.api.bean.game;

import java.util.List;

public class GameResultBean {

    private long gameRoomId;
    private List<RankBeansBean> rankBeans;

    public long getGameRoomId() {
        return gameRoomId;
    }

    public void setGameRoomId(long gameRoomId) {
        this.gameRoomId = gameRoomId;
    }

    public List<RankBeansBean> getRankBeans() {
        return rankBeans;
    }

    public void setRankBeans(List<RankBeansBean> rankBeans) {
        this.rankBeans = rankBeans;
    }

    /**
     * Represents one player's result row. beforeScore, gameScore and score are three separately
     * stored ints, and none is computed from another here. For example, with beforeScore 100 and
     * score 120, nothing in this class produces 20; a caller wanting the difference must subtract
     * the two itself.
     */
    public static class RankBeansBean {

        private int beforeScore;
        private int gameScore;
        private int gold;
        private String headPic;
        private String nickName;
        private int score;
        private int star;
        /**
         * team and win are plain ints with no fixed set of values enforced here, so any int set on
         * them is returned as is.
         */
        private int team;
        /**
         * The player id is a long, matching the width of gameRoomId and the user ids in
         * GameRoomBean.GameUsersBean.
         */
        private long userId;
        private int win;

        public int getBeforeScore() {
            return beforeScore;
        }

        public void setBeforeScore(int beforeScore) {
            this.beforeScore = beforeScore;
        }

        public int getGameScore() {
            return gameScore;
        }

        public void setGameScore(int gameScore) {
            this.gameScore = gameScore;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getTeam() {
            return team;
        }

        public void setTeam(int team) {
            this.team = team;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public int getWin() {
            return win;
        }

        public void setWin(int win) {
            this.win = win;
        }
    }
}
