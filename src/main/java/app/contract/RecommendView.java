package app.contract;

import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/**
 * A screen listing the users RecommendPresenter recommends; it always gets the whole list.
 */
public interface RecommendView extends BaseView {

    void setData(List<RecommendBean> data);
}
