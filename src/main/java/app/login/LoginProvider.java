/*
 * Contract for a login source: login starts the flow, and onActivityResult receives the Activity
 * result that completes it.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;

public interface LoginProvider {
    void login(Activity activity);
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
