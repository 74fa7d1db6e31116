/*
 * Fetches the recommended users with one HTTP call and filters them before handing them to the
 * caller's callback. The response is unwrapped by HttpManager.HttpRequestFunc and passed through
 * RxMainHelper's schedulers. The caller gets either a fresh filtered list or the ApiException as
 * it came.
 */
package app.repository;

import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Users recommended to make friends with (key recommend_user_list): of the given sex, in the
 * region, who logged in before lastLoginTime (0 = the newest).
 */
public class RecommendRepository extends BaseModel {

    public void getRecommendList(int sex, long lastLoginTime, long region, boolean onlyFriends,
                                 RequestCallback<List<RecommendBean>> callback) {
        // The URL is looked up by key in UrlManager on each call; sex, lastLoginTime and region go
        // to the service as given.
        HttpManager.getInstance().getService()
                .getLikeList(UrlManager.getUrl("recommend_user_list"), sex, lastLoginTime, region)
                .map(new HttpManager.HttpRequestFunc<List<RecommendBean>>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<List<RecommendBean>>() {
                    @Override
                    public void onSuccess(List<RecommendBean> list) {
                        // The caller always gets a new list, which is empty when the server sends
                        // none or no one passes the filter.
                        List<RecommendBean> result = new ArrayList<>();
                        if (list != null) {
                            for (RecommendBean bean : list) {
                                // onlyFriends keeps the users who are already friends
                                if (!onlyFriends || FriendManager.getInstance().findFriend(bean.getFriendUserId()) != null) {
                                    // With onlyFriends false every bean is kept, in the order the
                                    // server sent them.
                                    result.add(bean);
                                }
                            }
                        }
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors pass through unchanged, with no local fallback.
                        callback.onError(e);
                    }
                });
    }
}
