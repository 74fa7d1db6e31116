/*
 * MVP view with one no-argument callback for a permissions result.
 */
package app.permission;

import com.lee.module_base.base.mvp.BaseView;

public interface AllPermissionsView extends BaseView {

    void getAllPermissionSuccess();
}
