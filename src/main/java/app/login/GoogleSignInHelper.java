/*
 * Static helpers for Google sign-in: buildClient makes a client that requests an ID token for the
 * server client id held in resources, startSignIn launches that client's intent for a result, and
 * handleActivityResult turns the returned intent into either an account or a status code for a
 * GoogleSignInCallback. The caller routes the Activity result back here after startSignIn.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.fenmelor.R;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;

public class GoogleSignInHelper {

    /**
     * Public and not final; startSignIn takes the request code explicitly, so callers decide
     * whether to pass this value.
     */
    public static int signInRequestCode = 220;
    private static final String TAG = "e";

    static {
        new GoogleSignInHelper();
    }

    private GoogleSignInHelper() {
    }

    public static void startSignIn(Activity activity, GoogleSignInClient client, int requestCode) {
        Intent signInIntent = client.getSignInIntent();
        activity.startActivityForResult(signInIntent, requestCode);
    }

    private static void handleSignInTask(@NonNull Task<GoogleSignInAccount> task, GoogleSignInCallback callback) {
        try {
            // getResult rethrows a failed sign-in as ApiException, whose status code becomes the
            // onError argument.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            account.getIdToken();
            // Logs only whether an ID token is present, never the token itself.
            LogUtils.i(TAG, "account。hasIdToken=" + (account.getIdToken() != null) + "\n DisplayName=" + account.getDisplayName() + "\n PhotoUrl=" + account.getPhotoUrl());
            callback.onSuccessResult(account);
        } catch (ApiException e) {
            callback.onError(e.getStatusCode());
            LogUtils.i(TAG, "signInResult:failed code=" + e.getStatusCode());
            e.printStackTrace();
        }

    }

    public static GoogleSignInClient buildClient(Activity activity) {
        // requestIdToken makes the returned account carry an ID token issued for the server client
        // id stored in string resources.
        GoogleSignInOptions options = (new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)).requestIdToken(ResourceHelper.getString(R.string.server_client_id)).build();
        return GoogleSignIn.getClient(activity, options);
    }

    public static void handleActivityResult(int reqCode, Intent data, int resultCode, GoogleSignInCallback callback) {
        if (reqCode == resultCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInTask(task, callback);
        }

    }
}
