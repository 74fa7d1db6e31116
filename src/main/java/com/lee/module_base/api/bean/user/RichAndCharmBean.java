package com.lee.module_base.api.bean.user;

/**
 * Riches and charm values and levels of a user.
 */
public class RichAndCharmBean {
    private long riches;
    private long charm;
    private int richesLevel;
    private int charmLevel;

    public long getRiches() {
        return riches;
    }

    public void setRiches(long riches) {
        this.riches = riches;
    }

    public long getCharm() {
        return charm;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }

    public int getRichesLevel() {
        return richesLevel;
    }

    public void setRichesLevel(int richesLevel) {
        this.richesLevel = richesLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    /**
     * The values from a profile's charm section, or null when the profile has none.
     */
    public static RichAndCharmBean getBean(UserProfileBean profileBean) {
        if (profileBean == null || profileBean.getCharm() == null || profileBean.getCharm().getData() == null) {
            return null;
        }
        UserProfileBean.CharmBean.DataBeanX data = profileBean.getCharm().getData();
        RichAndCharmBean bean = new RichAndCharmBean();
        bean.setRiches(data.getRiches());
        bean.setCharm(data.getCharm());
        bean.setRichesLevel(data.getRichesLevel());
        bean.setCharmLevel(data.getCharmLevel());
        return bean;
    }
}
