/*
 * Carries one user's card data (identity, profile fields, level, dress-up, medals and friend
 * status) plus two nested holders, one for riches and charm values and one for noble data. Every
 * member is a plain field behind a getter and setter with no validation. The nested holders and
 * the medal list are stored by reference, so setting them shares the caller's objects. friendState
 * is the only field given an initial value.
 */
package com.lee.module_base.api.bean.game;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;

import java.util.List;

public class GameUserCardBean {

    private UserRichesCharmBean userRichesCharm;
    private int surfing;
    private NobleBean noble;
    private long gameRoomId;
    private int sex;
    private String headPic;
    private String nickName;
    /**
     * An int here, whereas GameUserRankBean keeps userId as a long, so comparing ids across the
     * two widens this one to long.
     */
    private int userId;
    private LevelInfoBean levelInfoBean;
    private String country;
    /**
     * A boxed Boolean, so it stays null until set; getIsFriend can return null, and unboxing that
     * straight into a boolean throws a NullPointerException.
     */
    private Boolean isFriend;
    /**
     * Kept as a raw long; nothing here turns it into a date or an age.
     */
    private long birthday;
    private DressUpBean dressBean;
    /**
     * Null until set, and getMedal hands back the same list object, so changes made through it
     * change this bean's data.
     */
    private List<MedalBean> medal;
    /**
     * Starts as an empty string rather than null, so getFriendState is non-null unless
     * setFriendState is given null.
     */
    private String friendState="";

    public long getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public DressUpBean getDressBean() {
        return dressBean;
    }

    public String getFriendState() {
        return friendState;
    }

    public long getGameRoomId() {
        return gameRoomId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public Boolean getIsFriend() {
        return isFriend;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    public List<MedalBean> getMedal() {
        return medal;
    }

    public String getNickName() {
        return nickName;
    }

    public NobleBean getNoble() {
        return noble;
    }

    public int getSex() {
        return sex;
    }

    public int getSurfing() {
        return surfing;
    }

    public int getUserId() {
        return userId;
    }

    public UserRichesCharmBean getUserRichesCharm() {
        return userRichesCharm;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setFriendState(String friendState) {
        this.friendState = friendState;
    }

    public void setGameRoomId(long gameRoomId) {
        this.gameRoomId = gameRoomId;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public void setMedal(List<MedalBean> medal) {
        this.medal = medal;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNoble(NobleBean noble) {
        this.noble = noble;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserRichesCharm(UserRichesCharmBean userRichesCharm) {
        this.userRichesCharm = userRichesCharm;
    }

    /**
     * Static nested holder for the riches and charm numbers and their levels. Being static, it
     * needs no enclosing GameUserCardBean instance and is attached through setUserRichesCharm. Its
     * userId is separate from the outer userId, and nothing here keeps the two equal.
     */
    public static class UserRichesCharmBean {

        private int userId;
        private int charm;
        private int charmLevel;
        private int riches;
        private int richesLevel;

        public int getCharm() {
            return charm;
        }

        public int getCharmLevel() {
            return charmLevel;
        }

        public int getRiches() {
            return riches;
        }

        public int getRichesLevel() {
            return richesLevel;
        }

        public int getUserId() {
            return userId;
        }

        public void setCharm(int charm) {
            this.charm = charm;
        }

        public void setCharmLevel(int charmLevel) {
            this.charmLevel = charmLevel;
        }

        public void setRiches(int riches) {
            this.riches = riches;
        }

        public void setRichesLevel(int richesLevel) {
            this.richesLevel = richesLevel;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested holder for noble data, reached through getNoble. startTime and endTime are
     * longs while the type and scores are ints, and no method relates the two times or checks one
     * against the other.
     */
    public static class NobleBean {

        private long endTime;
        private long startTime;
        private int userId;
        private int nobleType;
        private int score;
        private int stayScore;

        public long getEndTime() {
            return endTime;
        }

        public int getNobleType() {
            return nobleType;
        }

        public int getScore() {
            return score;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStayScore() {
            return stayScore;
        }

        public int getUserId() {
            return userId;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setNobleType(int nobleType) {
            this.nobleType = nobleType;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStayScore(int stayScore) {
            this.stayScore = stayScore;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
