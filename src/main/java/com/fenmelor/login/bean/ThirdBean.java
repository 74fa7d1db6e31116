/*
 * Form model for finishing a profile after a third-party login, holding birthday, country and
 * country id, phone, name, gender, picture paths and invite code. The registration flow fills it
 * and reads it back when submitting. It is Serializable, so it can be written out as a whole. Of
 * all the setters, only setName notifies data binding, which pairs with the @Bindable getName.
 * Gender and both picture paths are public fields that callers read and write directly.
 */
package com.fenmelor.login.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class ThirdBean extends BaseObservable implements Serializable {

    /*生日*/
    private long birthday;
    /*国家*/
    private String country;
    /*国家码*/
    private String countryCode;
    /*国家区号 (code of the picked country entry)*/
    private String code;
    /*国家id*/
    private long countryId;
    /*手机*/
    private Long phone;
    /*来源*/
    private String source;
    /*邮箱*/
    private String email;
    /*token*/
    private String token;
    /*邀请码*/
    private String inviteCode;
    /*姓名*/
    private String name;
    /*性别*/
    public boolean male = true;
    /*三方id*/
    private String thirdId;
    /*头像图片*/
    public String headPicUrl;
    //随机选择的头像路径
    public String randomHeadPath;

    /**
     * Stored untrimmed; submit trims it before sending.
     */
    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setName(String name) {
        this.name = name;
        // This is the only setter that notifies bound views; every other field changes without any
        // data-binding notification.
        notifyPropertyChanged(5);
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Boxed, so null means no phone was set; skipRegister checks this before building its account
     * string.
     */
    public Long getPhone() {
        return phone;
    }

    public String getSource() {
        return source;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public void setGender(int gender) {
    }

    public String getInviteCode() {
        return inviteCode;
    }

    /**
     * Pairs with the notification in setName.
     */
    @Bindable
    public String getName() {
        return name;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
