/*
 * Holds several ranking lists delivered in one object: charm and riches lists split by day and
 * week, a general ranks list, and one SelfBean entry in self. Each field is set by its setter or
 * by deserialization and returned as stored. A list missing from the data therefore stays null
 * rather than empty.
 */
package com.lee.module_base.api.bean.room;

import java.util.List;

public class AppRankBean {
    /**
     * charmDay : []
     * charmWeek : []
     * ranks : []
     * richesDay : []
     * richesWeek : []
     * self : {"rank":0,"score":0}
     */



    private List<RanksBean> charmDay;
    private List<RanksBean> charmWeek;
    private List<RanksBean> ranks;
    private List<RanksBean> richesDay;
    private List<RanksBean> richesWeek;
    /**
     * self is a single entry rather than a list; the sample above shows it with rank 0 and score
     * 0.
     */
    private SelfBean self;

    public List<RanksBean> getCharmDay() {
        return charmDay;
    }

    public void setCharmDay(List<RanksBean> charmDay) {
        this.charmDay = charmDay;
    }

    public List<RanksBean> getCharmWeek() {
        return charmWeek;
    }

    public void setCharmWeek(List<RanksBean> charmWeek) {
        this.charmWeek = charmWeek;
    }

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    public List<RanksBean> getRichesDay() {
        return richesDay;
    }

    public void setRichesDay(List<RanksBean> richesDay) {
        this.richesDay = richesDay;
    }

    public List<RanksBean> getRichesWeek() {
        return richesWeek;
    }

    public void setRichesWeek(List<RanksBean> richesWeek) {
        this.richesWeek = richesWeek;
    }

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    /**
     * SelfBean carries its own profile fields alongside rank and score. Here birthday is a String
     * and userId an int, unlike the long values UserBean uses, so convert before comparing the
     * two.
     */
    public static class SelfBean {

        private String birthday;
        private String headPic;
        private String nickName;
        private int rank;
        private int score;
        private int sex;
        /**
         * surfing is an int here, while UserBean keeps its surfing values as Strings.
         */
        private int surfing;
        private String userCountry;
        private int userId;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public int getSurfing() {
            return surfing;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }

        public String getUserCountry() {
            return userCountry;
        }

        public void setUserCountry(String userCountry) {
            this.userCountry = userCountry;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

}
