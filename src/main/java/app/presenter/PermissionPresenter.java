package app.presenter;

import androidx.fragment.app.Fragment;

import com.fenmelor.room.R;
import com.lee.module_base.base.mvp.BasePresenter;

import app.permission.AllPermissionsView;
import app.permission.PermissionRequester;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks for a set of runtime permissions through EasyPermissions. When all are already granted the
 * view hears at once; otherwise the fragment's EasyPermissions callbacks take over.
 */
public class PermissionPresenter extends BasePresenter<AllPermissionsView> implements PermissionRequester {

    public static final int REQUEST_CODE = 19100;

    public PermissionPresenter(AllPermissionsView view) {
        super(view);
    }

    @Override
    public void requestPermissions(Fragment fragment, String... permissions) {
        if (fragment.getContext() == null) return;
        if (permissions == null || permissions.length == 0
                || EasyPermissions.hasPermissions(fragment.getContext(), permissions)) {
            eachView(AllPermissionsView::getAllPermissionSuccess);
            return;
        }
        EasyPermissions.requestPermissions(fragment, fragment.getString(R.string.app_name), REQUEST_CODE, permissions);
    }
}
