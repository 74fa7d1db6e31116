/*
 * Runs a Facebook login that asks only for the public_profile permission and reports the outcome
 * to a LoginCallback, and offers a separate static request that fetches profile details into a
 * ThirdBean. The constructor registers the SDK callback, so login() can start the flow, and the
 * host Activity must pass its activity result to onActivityResult for that callback to fire. On
 * success only the user id is passed on, with type 1. The profile fetch takes a token and answers
 * through ProfileCallback with a bean, empty when nothing could be read.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmelor.login.bean.ThirdBean;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookLoginProvider implements LoginProvider {
    /**
     * Created in registerCallback; onActivityResult forwards results to it so the registered
     * LoginManager callback receives them.
     */
    private CallbackManager callbackManager;
    private LoginCallback listener;

    public FacebookLoginProvider(LoginCallback listener) {
        this.listener = listener;
        registerCallback();
    }

    @Override
    public void login(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    /**
     * Called from the constructor; the CallbackManager built here is the one onActivityResult
     * feeds.
     */
    public void registerCallback() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A null result or null getAccessToken() is dropped silently, and no listener method is called.
                if (loginResult != null && loginResult.getAccessToken() != null) {
                    ThirdBean bean = new ThirdBean();
                    // Only the access token's user id is copied; name, picture and birthday are
                    // filled by requestProfile instead.
                    bean.setThirdId(loginResult.getAccessToken().getUserId());
                    // The type argument is the constant 1 for every result from this provider.
                    listener.onSuccess(bean, 1);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
            }

            @Override
            public void onError(FacebookException exception) {
                if (listener != null) {
                    listener.onError(exception.getMessage());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Guards against results arriving before a callback manager exists; after construction it
        // is always set.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Issues an asynchronous Graph me request for the given token; the callback runs later with a
     * bean that is never null, empty when the response carries no object or parsing fails.
     */
    public static void requestProfile(AccessToken token, final ProfileCallback callback) {
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                ThirdBean bean = null;
                if (object != null) {
                    bean = parseProfile(object);
                }
                if (bean == null) {
                    bean = new ThirdBean();
                }
                if (callback != null) {
                    callback.onProfileLoaded(bean);
                }
            }
        });
        Bundle bundle = new Bundle();
        // Asks for id, name, birthday and a 720 by 720 picture aliased as picture_large, which is
        // the key parseProfile reads.
        bundle.putString("fields", "id,name,birthday,picture.width(720).height(720).as(picture_large)");
        request.setParameters(bundle);
        request.executeAsync();
    }

    /**
     * Copies each present field into a fresh bean; any JSONException discards the partly filled
     * bean and yields an empty one instead.
     */
    private static ThirdBean parseProfile(JSONObject object) {
        try {
            ThirdBean bean = new ThirdBean();
            if (object.has("name")) {
                bean.setName(object.getString("name"));
            }
            if (object.has("gender")) {
                // Only the exact string male maps to 1; any other value, such as female, maps to
                // 0, and a missing key gives -1.
                bean.setGender("male".equals(object.getString("gender")) ? 1 : 0);
            } else {
                bean.setGender(-1);
            }
            if (object.has("birthday")) {
                String time = object.getString("birthday");
                // An empty birthday string leaves the birthday unset rather than storing 0.
                if (!TextUtils.isEmpty(time)) {
                    bean.setBirthday(parseBirthday(time));
                }
            }
            // The picture URL sits at picture_large.data.url and is stored with setToken.
            if (object.has("picture_large")) {
                JSONObject img = object.getJSONObject("picture_large");
                if (img != null && img.has("data")) {
                    JSONObject data = img.getJSONObject("data");
                    if (data != null && data.has("url")) {
                        bean.setToken(data.getString("url"));
                    }
                }
            }
            return bean;
        } catch (JSONException e) {
            return new ThirdBean();
        }
    }

    /**
     * Parses a month/day/year string such as 01/02/2000 as January 2, 2000 in the default time
     * zone and returns epoch milliseconds; text that fails to parse, including null, yields 0.
     */
    public static Long parseBirthday(String strValue) {
        String time = "MM/dd/yyyy";
        try {
            SimpleDateFormat format = new SimpleDateFormat(time);
            Date date = format.parse(strValue);
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }
}
