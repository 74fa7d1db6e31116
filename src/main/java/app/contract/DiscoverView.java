package app.contract;

import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.base.mvp.BaseView;

import java.util.List;

/**
 * A screen that shows the room countries and tags loaded by TagCountryPresenter.
 */
public interface DiscoverView extends BaseView {

    void setCountry(List<CountryItemBean> countries);

    void setTag(List<TagItemBean> tags);
}
