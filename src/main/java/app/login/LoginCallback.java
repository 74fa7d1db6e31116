/*
 * Receives a third-party login outcome: a ThirdBean with a type code, a cancel, or an error
 * message.
 */
package app.login;

import com.fenmelor.login.bean.ThirdBean;

public interface LoginCallback {
    void onSuccess(ThirdBean thirdBean, int type);
    void onCancel();
    void onError(String error);
}
