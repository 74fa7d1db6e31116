/*
 * Fetches recommended users page by page and keeps an accumulated list, which goes to the view
 * whole after each response. Requests run one at a time and at most once a minute. lastLoginTime
 * from the last item of a page is the cursor for the next request. resetWithSex starts over: it
 * sets the target sex, clears the list and cursor, and bumps requestGeneration so that callbacks
 * from a request started earlier are ignored.
 */
package app.presenter;

import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvp.AbstractPresenter;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import app.contract.RecommendView;
import app.repository.RecommendRepository;

public class RecommendPresenter extends AbstractPresenter<RecommendRepository, RecommendView> {
    private List<RecommendBean> recommendList = new ArrayList<>();
    private boolean onlyFriends;
    private boolean loading;
    /**
     * Starts as 2 when the current user's sex is 1, otherwise 1; it is read once at construction,
     * so UserManager must already hold a user bean.
     */
    private int targetSex = UserManager.getInstance().getUserBean().getSex() == 1 ? 2 : 1;
    private long lastLoginTime;
    private long lastRequestTime;
    private int requestGeneration;

    public void loadRecommend() {
        if (loading) return;
        // Calls within 60000 ms of the last completed response are dropped. lastRequestTime starts
        // at 0, so the first call goes through. Example: a response at 100000 blocks calls until
        // 160000.
        if (System.currentTimeMillis() - lastRequestTime <= 60000) {
            return;
        }
        loading = true;
        // Captured so that each callback can compare it with the current requestGeneration after a
        // possible reset.
        final int generation = requestGeneration;
        if (model == null) model = new RecommendRepository();
        model.getRecommendList(targetSex, lastLoginTime, UserManager.getInstance().getUserBean().getRegion(), onlyFriends, new RequestCallback<List<RecommendBean>>() {
            @Override
            public void onSuccess(List<RecommendBean> t) {
                // A stale callback returns without touching loading; resetWithSex has already set
                // it to false.
                if (generation != requestGeneration) return;
                if(recommendList == null) {
                    recommendList = new ArrayList<>();
                }
                lastRequestTime = System.currentTimeMillis();
                if (t.size() > 0) {
                    //计算最后登录时间
                    RecommendBean bean = t.get(t.size() -1);
                    lastLoginTime = bean.getLastLoginTime();
                }
                for (RecommendBean f: t) {
                    // Membership uses RecommendBean equality, but the replacement matches
                    // getFriendUserId with ==. A user already present is replaced in place,
                    // keeping the order; new users are appended at the end.
                    if (recommendList.contains(f)) {
                        for (int i = 0; i < recommendList.size(); i++) {
                            if (recommendList.get(i).getFriendUserId() == f.getFriendUserId()) {
                                recommendList.set(i, f);
                                break;
                            }
                        }
                    } else {
                        recommendList.add(f);
                    }
                }
                eachView(view -> showList(view));
                loading = false;
            }
            private void showList(RecommendView view) {
                view.setData(recommendList);
            }

            @Override
            public void onError(ApiException e) {
                if (generation != requestGeneration) return;
                // The throttle also applies after a failure. The view gets an empty list while
                // recommendList keeps its earlier entries.
                lastRequestTime = System.currentTimeMillis();
                eachView(view -> showEmpty(view));
                loading = false;
            }
            private static void showEmpty(RecommendView view) {
                view.setData(new ArrayList<>());
            }
        });
    }

    public void setOnlyFriends(boolean onlyFriends) {
        this.onlyFriends = onlyFriends;
    }

    public void resetWithSex(int targetSex) {
        this.targetSex = targetSex;
        this.lastRequestTime = 0;
        // Moves any in-flight request into a stale generation, so its callback returns early.
        requestGeneration++;
        loading = false;
        lastLoginTime = 0;
        if (recommendList != null) this.recommendList.clear();
    }
}
