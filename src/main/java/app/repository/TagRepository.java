/*
 * Supplies the country, tag and label lists of the discover screens: countries through a
 * RoomRequest call, and tags and labels straight from StaticResourceManager's cache.
 */
package app.repository;

import com.lee.module_base.api.bean.staticbean.CountryItemBean;
import com.lee.module_base.api.bean.staticbean.LabelOneBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Room countries (from the server, key query_sort_country_tag), room tags and labels (from the
 * static resources) for the discover screens.
 */
public class TagRepository {

    @SuppressWarnings("unchecked")
    public void getCountries(RequestCallback<List<CountryItemBean>> callback) {
        // The callback goes to RoomRequest unchanged, so it is answered whenever that request
        // completes.
        RoomRequest.loadRoomCountryTag(callback);
    }

    public void getTags(RequestCallback<List<TagItemBean>> callback) {
        // Answered synchronously, before getTags returns; a null cache gives an empty list, never
        // null.
        List<TagItemBean> tags = StaticResourceManager.getInstance().getLabelData();
        callback.onSuccess(tags == null ? new ArrayList<>() : tags);
    }

    public void getLabels(RequestCallback<List<LabelOneBean>> callback) {
        // Same pattern as getTags: answered at once, with null turned into an empty list.
        List<LabelOneBean> labels = StaticResourceManager.getInstance().getLabelOne();
        callback.onSuccess(labels == null ? new ArrayList<>() : labels);
    }
}
