/*
 * Reports a Google sign-in result: the account, or a failure status code.
 */
package app.login;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface GoogleSignInCallback {
    void onSuccessResult(GoogleSignInAccount account);

    void onError(int errorCode);
}
