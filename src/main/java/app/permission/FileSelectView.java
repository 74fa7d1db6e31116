/*
 * MVP view that receives a selected file, a list of strings, or a failure message.
 */
package app.permission;

import com.lee.module_base.base.mvp.BaseView;

import java.io.File;
import java.util.List;

public interface FileSelectView extends BaseView {
    void selectSuccess(File imgFile);

    void selectSuccess(List<String> selectList);

    void selectFailed(String msg);
}
