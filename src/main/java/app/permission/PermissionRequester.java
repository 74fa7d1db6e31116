/*
 * Callback contract for requesting runtime permissions for a given Fragment.
 */
package app.permission;

import androidx.fragment.app.Fragment;

/**
 * 权限请求接口
 */
public interface PermissionRequester {

    void requestPermissions(Fragment fragment, String... permissions);
}
