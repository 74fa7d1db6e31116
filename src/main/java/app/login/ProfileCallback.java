/*
 * Receives the ThirdBean built from a fetched user profile.
 */
package app.login;

import com.fenmelor.login.bean.ThirdBean;

public interface ProfileCallback {
    void onProfileLoaded(ThirdBean thirdBean);
}
