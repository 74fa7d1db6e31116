/*
 * Fetches room notices and header data through RoomRequest and publishes the results on public
 * LiveData fields for observers. Each notice loader asks for a fixed comma-separated set of notice
 * types with a page number and a page size. On success it posts the list, or for the latest notice
 * its first item, and only when that list is non-empty. The history, paged and latest loaders
 * first run the list through markContinuousNotices. Most completion paths post 2 to the inherited
 * loadState, using postValue so a callback need not run on the main thread.
 */
package com.fenmelor.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.room.HeadDataBean;
import com.lee.module_base.api.bean.room.NoticeHistoryBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.mvvm.BaseViewModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.List;

public class AppNoticeViewModel extends BaseViewModel {

    public AppNoticeViewModel(@NonNull Application application) {
        super(application);
    }
    // 最新一条公告(type = 1,11,25,9)
    public MutableLiveData<NoticeHistoryBean> latestNotice = new MutableLiveData<>();
    // 公告列表(type = 0,8,10,24)
    public MutableLiveData<List<NoticeHistoryBean>> noticeHistory = new MutableLiveData<>();
    // 公告列表(type = 1,11,25,9)
    public MutableLiveData<List<NoticeHistoryBean>> noticeHistoryPaged = new MutableLiveData<>();
    // 分类公告列表(type = 5,6,22,23)
    public MutableLiveData<List<NoticeHistoryBean>> noticeHistoryByCategory = new MutableLiveData<>();


    /**
     *  标记连续的公告（相邻两条的发送者与接收者相同）
     */
    private List<NoticeHistoryBean> markContinuousNotices(List<NoticeHistoryBean> noticeList) {
        // Lists of zero or one item come back unchanged; otherwise the list is changed in place
        // and the same reference is returned.
        if (noticeList.size() > 1){
            for (int i = 0; i < noticeList.size() - 1; i++) {
                // Each adjacent pair with equal receiver and sender ids flags both items, and
                // flags are only ever set, never cleared. For example, (to 1, from 2), (to 1, from
                // 2), (to 3, from 2) marks the first two and leaves the third unmarked.
                if (noticeList.get(i).getToUserId() == noticeList.get(i + 1).getToUserId() &&
                    noticeList.get(i).getFromUserId() == noticeList.get(i + 1).getFromUserId()){
                    noticeList.get(i).setContinue(true);
                    noticeList.get(i + 1).setContinue(true);
                }
            }
        }
        return noticeList;
    }

    /**
     * 分类公告列表
     */
    public void loadCategoryNotices(int page) {
        // Posts 1 before the request, and both callbacks later post 2.
        loadState.postValue(1);
        // Category results skip continuity marking, and the page size goes to the request as the
        // string "20".
        RoomRequest.loadNoticeHistory("5,6,22,23", page, "20", new RequestCallback<BaseListBean<NoticeHistoryBean>>() {
            @Override
            public void onError(ApiException exception) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(BaseListBean<NoticeHistoryBean> data) {
                if (data != null) {
                    List<NoticeHistoryBean> noticeList = data.getList();
                    // A null or empty list posts nothing, so observers keep the data they already
                    // have.
                    if (noticeList != null && noticeList.size() > 0) {
                        noticeHistoryByCategory.postValue(noticeList);
                    }
                }
                loadState.postValue(2);
            }
        });
    }
    /**
     * 公告列表
     */
    public void loadHistoryNotices(int page) {
        RoomRequest.loadNoticeHistory("0,8,10,24", page, "20", new RequestCallback<BaseListBean<NoticeHistoryBean>>() {
            @Override
            public void onError(ApiException exception) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(BaseListBean<NoticeHistoryBean> data) {
                if (data != null) {
                    List<NoticeHistoryBean> notices = data.getList();
                    if (notices != null && notices.size() > 0) {
                        // Matching neighbours are flagged before posting, so observers receive the
                        // list with its continuity marks set.
                        noticeHistory.postValue(markContinuousNotices(notices));
                    }
                }
                loadState.postValue(2);
            }
        });
    }
    /**
     * 最新一条公告
     */
    public void loadLatestNotice() {
        // Asks only for page 1 with page size 2, so marking compares at most the first notice with
        // the second before the first one is posted.
        RoomRequest.loadNoticeHistory("1,11,25,9", 1, "2", new RequestCallback<BaseListBean<NoticeHistoryBean>>() {
            @Override
            public void onError(ApiException exception) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(BaseListBean<NoticeHistoryBean> data) {
                if (data != null) {
                    if (data.getList() != null && data.getList().size() > 0) {
                        List<NoticeHistoryBean> notices = markContinuousNotices(data.getList());
                        latestNotice.postValue(notices.get(0));
                    }
                }
            }
        });
    }
    /**
     * 公告列表（分页）
     */
    public void loadPagedNotices(int page) {
        // Uses the same type set as loadLatestNotice but pages through it twenty at a time into
        // noticeHistoryPaged.
        RoomRequest.loadNoticeHistory("1,11,25,9", page, "20", new RequestCallback<BaseListBean<NoticeHistoryBean>>() {
            @Override
            public void onError(ApiException exception) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(BaseListBean<NoticeHistoryBean> data) {
                if (data != null) {
                    List<NoticeHistoryBean> notices = data.getList();
                    if (notices != null && notices.size() > 0) {
                        noticeHistoryPaged.postValue(markContinuousNotices(notices));
                    }
                }
                loadState.postValue(2);
            }
        });
    }



    /**
     * loadHeadData posts whatever onSuccess receives, null included, without the emptiness checks
     * the notice loaders make.
     */
    public MutableLiveData<HeadDataBean> headData = new MutableLiveData<>();
    public void loadHeadData() {
        loadState.postValue(1);
        RoomRequest.loadHeadData(new RequestCallback<HeadDataBean>() {
            @Override
            public void onError(ApiException exception) {
                loadState.postValue(2);
            }

            @Override
            public void onSuccess(HeadDataBean data) {
                headData.postValue(data);
                loadState.postValue(2);
            }
        });
    }
}
