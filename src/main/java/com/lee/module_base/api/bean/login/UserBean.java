/*
 * Holds one user's profile as a data bean with getters and setters, where several getters fill in
 * defaults instead of returning null. getNobleUserBean, getLevelInfoBean, getMedal and
 * getDressCurrent create a value on their first call and store it in the field. Later calls, and
 * changes made through the returned object, therefore share that one instance. getSurfing and the
 * two dress getters derive their results from other fields, and equality and hashing use userId
 * alone. The nested WeChatUserInfoBean and UserInfo each hold a head picture and a nickname.
 */
package com.lee.module_base.api.bean.login;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.NobleUserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class UserBean {
    /**
     * Candidate values for sex; setSex stores any int it is given, so nothing here limits sex to
     * these two.
     */
    public static final int SEX_BOY = 1;
    public static final int SEX_GIRL = 2;

    /**
     * headPicUrl, nickName, userId, profileImage, familyName, familyId, charmLevel, richesLevel
     * and nobleUserBean are public, so code can read or write them directly and bypass the
     * accessors and the defaults they supply.
     */
    public String headPicUrl;
    public String nickName;
    public long userId;
    private long birthday;
    private int sex;
    private long cpUserId;
    private DressUpBean dressBean;//装扮
    private String signature;
    public String profileImage;
    private LevelInfoBean levelInfoBean;
    public NobleUserBean nobleUserBean;
    private List<MedalBean> medal;
    public String familyName;
    private String token;
    private long registerTime;
    private long activeTime;
    private int userType;

    private WeChatUserInfoBean weChatUserInfo;
    private UserInfo userInfo;

    private int verifyCode;
    /**
     * When non-empty, verifyPicUrl takes the place of headPicUrl as the head picture that
     * getDressCurrent writes.
     */
    private String verifyPicUrl;
    private DressUpBean dressCurrent;
    public int familyId;
    private FamilyBean familyBean;
    private long region;
    private String city;
    private String selfSurfing;
    private String familySurfing;
    private String comSurfing;
    private String surfing;

    private boolean videoRights;

    /**
     * dayReward is a boxed Integer, so it can be null, which keeps an absent value apart from 0.
     */
    private Integer dayReward;

    public int charmLevel;

    public int richesLevel;

    private boolean disturb;

    private boolean onlineShow;

    private boolean tracked;

    private boolean hideContribution;

    private String inviteUserCode;

    private String userCountry;

    /**
     * Returns comSurfing when it is non-empty, otherwise surfing, which may itself be null or
     * empty. For example, comSurfing "" with surfing "a" gives "a", while comSurfing "b" gives "b"
     * whatever surfing holds; selfSurfing and familySurfing play no part.
     */
    @Nullable
    public String getSurfing() {
        if (TextUtils.isEmpty(getComSurfing())) return surfing;
        else if (!TextUtils.isEmpty(comSurfing)) return comSurfing;
        else return null;
    }

    public boolean isOnlineShow() {
        return onlineShow;
    }

    public void setOnlineShow(boolean onlineShow) {
        this.onlineShow = onlineShow;
    }

    public boolean isTracked() {
        return tracked;
    }

    public void setTracked(boolean tracked) {
        this.tracked = tracked;
    }

    public boolean isDisturb() {
        return disturb;
    }

    public void setDisturb(boolean disturb) {
        this.disturb = disturb;
    }

    public boolean isHideContribution() {
        return hideContribution;
    }

    public void setHideContribution(boolean hideContribution) {
        this.hideContribution = hideContribution;
    }

    public String getInviteUserCode() {
        return inviteUserCode;
    }

    public void setInviteUserCode(String inviteUserCode) {
        this.inviteUserCode = inviteUserCode;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    /**
     * When no NobleUserBean is set, creates a zero-filled one on the first call and keeps it in
     * the field, so this getter never returns null. A later setNobleUserBean(null) brings the
     * default back on the next call.
     */
    public NobleUserBean getNobleUserBean() {
        if (nobleUserBean == null) {
            nobleUserBean = new NobleUserBean();
            nobleUserBean.setScore(0);
            nobleUserBean.setNobleType(0);
            nobleUserBean.setEndTime(0);
            nobleUserBean.setStartTime(0);
            nobleUserBean.setNobleType(0);
        }
        return nobleUserBean;
    }

    public void setNobleUserBean(NobleUserBean nobleUserBean) {
        this.nobleUserBean = nobleUserBean;
    }

    public boolean isVideoRights() {
        return videoRights;
    }

    public void setVideoRights(boolean videoRights) {
        this.videoRights = videoRights;
    }

    public String getComSurfing() {
        return comSurfing;
    }

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
    }

    /**
     * Overloads setDayReward(Integer): a plain int argument picks this one and is boxed, while
     * null can only go through the Integer overload.
     */
    public void setDayReward(int dayReward) {
        this.dayReward = dayReward;
    }

    public Integer getDayReward() {
        return dayReward;
    }

    public void setDayReward(Integer dayReward) {
        this.dayReward = dayReward;
    }

    public String getSelfSurfing() {
        return selfSurfing;
    }

    public void setSelfSurfing(String selfSurfing) {
        this.selfSurfing = selfSurfing;
    }

    public String getFamilySurfing() {
        return familySurfing;
    }

    public void setFamilySurfing(String familySurfing) {
        this.familySurfing = familySurfing;
    }

    public long getRegion() {
        return region;
    }

    public void setRegion(long region) {
        this.region = region;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public WeChatUserInfoBean getWeChatUserInfo() {
        return weChatUserInfo;
    }

    public void setWeChatUserInfo(WeChatUserInfoBean weChatUserInfo) {
        this.weChatUserInfo = weChatUserInfo;
    }

    /**
     * Creates an empty DressUpBean if none is set, then overwrites its headPicImage on every call:
     * with verifyPicUrl when that is non-empty, else with headPicUrl. With headPicUrl "a" and
     * verifyPicUrl "b" the result carries "b"; clear verifyPicUrl and the next call sets "a". The
     * write lands on the stored object, including one passed to setDressCurrent, so every holder
     * sees it.
     */
    public DressUpBean getDressCurrent() {
        if (dressCurrent == null) {
            dressCurrent = new DressUpBean();
        }
        String pic = getHeadPicUrl();
        if (!TextUtils.isEmpty(verifyPicUrl)) pic = verifyPicUrl;
        dressCurrent.headPicImage = pic;
        return dressCurrent;
    }

    public void setDressCurrent(DressUpBean dressCurrent) {
        this.dressCurrent = dressCurrent;
    }

    public FamilyBean getFamilyBean() {
        return familyBean;
    }

    public void setFamilyBean(FamilyBean familyBean) {
        this.familyBean = familyBean;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The SerializedName values match the field names, which pins these JSON keys even if the Gson
     * instance uses a different field naming policy.
     */
    public static class WeChatUserInfoBean {

        @SerializedName("headPicUrl")
        private String headPicUrl;
        @SerializedName("nickName")
        private String nickName;

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }


    public long getCpUserId() {
        return cpUserId;
    }

    public void setCpUserId(long cpUserId) {
        this.cpUserId = cpUserId;
    }

    public DressUpBean getDressBean() {
        return dressBean;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    /**
     * Returns the dress bean with its head picture set to the current head picture url.
     */
    public DressUpBean getHeadSvgaDress() {
        // Unlike getDressCurrent, this ignores verifyPicUrl, creates nothing and returns null when
        // dressBean is unset. Otherwise it writes headPicUrl into the stored dressBean, which also
        // changes what getDressBean returns.
        if (dressBean != null) {
            dressBean.headPicImage = getHeadPicUrl();
        }
        return dressBean;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    /**
     * Defaults to a new LevelInfoBean at level 1 with score 0, stored so that later calls return
     * the same object.
     */
    public LevelInfoBean getLevelInfoBean() {
        if (levelInfoBean == null) {
            levelInfoBean = new LevelInfoBean();
            levelInfoBean.setLevel(1);
            levelInfoBean.setScore(0);
        }
        return levelInfoBean;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    /**
     * Returns the stored list, creating an empty ArrayList once when none is set, so items the
     * caller adds stay on this bean.
     */
    public List<MedalBean> getMedal() {
        if (medal == null) medal = new ArrayList<>();
        return medal;
    }

    public void setMedal(List<MedalBean> medal) {
        this.medal = medal;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(int verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getVerifyPicUrl() {
        return verifyPicUrl;
    }

    public void setVerifyPicUrl(String verifyPicUrl) {
        this.verifyPicUrl = verifyPicUrl;
    }

    /**
     * Two beans are equal when their userId matches, whatever their other fields hold. The
     * instanceof check lets a subclass instance compare equal to a UserBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserBean)) {
            return false;
        }
        UserBean that = (UserBean) obj;
        return this.getUserId() == that.getUserId();
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUserId());
    }

    /**
     * Nested head picture and nickname. Only headPicUrl carries a SerializedName annotation here.
     */
    public static class UserInfo{
        @SerializedName("headPicUrl")
        private String headPicUrl;
        private String nickName;

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
