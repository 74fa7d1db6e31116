/*
 * Describes one person linked to a family, with role, application time, score and an optional
 * nested profile. The profile class groups display data such as name, picture, level, dress and a
 * medal list. Every accessor reads or writes a single field directly, with no validation or
 * copying.
 */
package com.lee.module_base.api.bean.family;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import java.util.List;

/**
 * A member (or applicant) of a family; type is the role: 0 leader, 1 manager, 2 member.
 */
public class FamilyMemberBean {
    private int userId;
    /**
     * Stored as given: values outside the roles named on the class are kept unchanged, and no
     * other code here checks them.
     */
    private int type;
    /**
     * Kept as a long, like score. Nothing in this class reads, compares or converts it.
     */
    private long applyTime;
    private long score;
    /**
     * Null until set, so any read of nested profile data must check it first.
     */
    private InfoBeanBean infoBean;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public InfoBeanBean getInfoBean() {
        return infoBean;
    }

    public void setInfoBean(InfoBeanBean infoBean) {
        this.infoBean = infoBean;
    }

    /**
     * Profile of the member.
     */
    public static class InfoBeanBean {
        /**
         * Every profile field starts as null or 0 until its setter runs. No constructor fills
         * them.
         */
        private String nickName;
        private String headPicUrl;
        private int sex;
        /**
         * Kept as a raw long. Nothing here converts it or computes an age from it.
         */
        private long birthday;
        private int surfing;
        private DressUpBean dressBean;
        private LevelInfoBean levelInfoBean;
        /**
         * The setter keeps the list reference it is given and the getter returns that same
         * reference, so a change made through either side is seen by every holder. It can also be
         * null.
         */
        private List<MedalBean> medalBeans;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getSurfing() {
            return surfing;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }

        public DressUpBean getDressBean() {
            return dressBean;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }

        public LevelInfoBean getLevelInfoBean() {
            return levelInfoBean;
        }

        public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
            this.levelInfoBean = levelInfoBean;
        }

        public List<MedalBean> getMedalBeans() {
            return medalBeans;
        }

        public void setMedalBeans(List<MedalBean> medalBeans) {
            this.medalBeans = medalBeans;
        }
    }
}
