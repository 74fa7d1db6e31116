/*
 * Shows user search results in a list fed by SearchViewModel's search-user LiveData. initData
 * creates the RecyclerView and the SearchUserAdapter, and processLogic dereferences that adapter,
 * so setupRecyclerView must already have run. Each row's button either opens a chat (friend state
 * "2") or sends a friend request. While a request is pending, the adapter keeps that user id in
 * pendingIds and rebinds, so the button shows disabled. Tapping an avatar opens the user profile
 * route.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.viewmodel.SearchViewModel;
import com.fenmelor.room.R;
import com.fenmelor.widget.EmptyView;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索用户fragment
 */

public class SearchUserFragment extends BaseMVVMFragment<SearchViewModel> {
    private RecyclerView recyclerView;
    private SearchUserAdapter adapter;
    /**
     * Created lazily on the first empty result and handed to the adapter once; later empty results
     * reuse it.
     */
    private EmptyView emptyView;

    public static SearchUserFragment newInstance() {
        Bundle args = new Bundle();
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(View view) {
        recyclerView = view.findViewById(R.id.rcl_view);
        setupRecyclerView();
    }


    @Override
    protected void processLogic() {
        // For an empty or null list, both branches pass the list to setNewData, so old rows are
        // cleared and the adapter's empty view shows instead.
        mViewModel.getSearchUserLiveData().observe(this, list -> {
            if (list == null || list.size() == 0) {
                if (emptyView == null) {
                    emptyView = new EmptyView(getContext());
                    emptyView.setEmptyText(R.string.msg_no_data);
                    adapter.setEmptyView(emptyView);
                }
                adapter.setNewData(list);
            } else {
                adapter.setNewData(list);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131559362;
    }


    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Row layout is a raw resource number. convert binds each item into it.
        adapter = new SearchUserAdapter(2131559170);
        recyclerView.setAdapter(adapter);
        // convert registers tvAddFriend and user_head as child click targets, and handleChildClick
        // routes taps on them.
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> handleChildClick(quickAdapter, view, position));
    }

    private void handleChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside the data, for example after
        // the list was replaced, so the guard below drops such clicks.
        UserProfileBean.UserBean.DataBeanXXXX user = adapter.getItem(position);
        if (user == null) return;
        switch (view.getId()) {
            case R.id.user_head:
                DidoRouter.getInstance()
                        .build("user_profile")
                        .withString("userId", "" + user.getUserId())
                        .navigation(getContext());
                break;
            case R.id.tvAddFriend:
                // The friend state is compared as text, so a state of 2 opens the chat route and
                // any other value sends a request.
                if ("2".equals("" + user.getFriendState())) {
                    DidoRouter.getInstance()
                            .build("chat")
                            .withLong("chat_u_id", user.getUserId())
                            .navigation(getContext());
                } else {
                    // The id is marked pending before the request returns, so the row rebinds
                    // disabled at once and a second tap can't resend.
                    adapter.addPendingId(user.getUserId());
                    FriendManager.getInstance().applyFriend(user.getUserId(), new RequestCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // On success the clicked view's label is changed directly. The id
                            // stays pending, so the button remains disabled.
                            if (view instanceof TextView) {
                                ((TextView) view).setText(ResourceHelper.getString(R.string.text_applied));
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // The pending mark is cleared, re-enabling the button, only if the
                            // fragment isn't finishing and the error code is not 10006. With code
                            // 10006 the button stays disabled.
                            if (!isFinish() && e.getCode() != 10006) {
                                adapter.removePendingId(user.getUserId());
                            }
                        }
                    });
                }
                break;
        }
    }

    static class SearchUserAdapter extends BaseQuickAdapter<UserProfileBean.UserBean.DataBeanXXXX, BaseViewHolder> {

        /**
         * User ids whose add button renders disabled. addPendingId does not check for duplicates.
         */
        private List<Long> pendingIds = new ArrayList<>();

        private SearchUserAdapter(int layoutResId) {
            super(layoutResId);
            // The list is seeded with the room id of each on-mic entry, so any row whose user id
            // equals one of these values also starts disabled.
            List<MicInfo> onMicInfos = AudioRoomManager.getInstance().getOnMicInfoList();
            for (MicInfo onMicInfo : onMicInfos) {
                pendingIds.add(onMicInfo.getRoomId());
            }
        }

        private void removePendingId(long id) {
            // A primitive long can't narrow to remove(int), so Java boxes it and calls
            // remove(Object). That removes only the first match: an id added twice stays pending
            // after one removal.
            pendingIds.remove(id);
            // Every row is rebound so convert reads the updated pendingIds.
            notifyDataSetChanged();
        }

        private void addPendingId(long id) {
            pendingIds.add(id);
            notifyDataSetChanged();
        }

        @Override
        protected void convert(BaseViewHolder helper, UserProfileBean.UserBean.DataBeanXXXX item) {
            CountryView countryView = helper.getView(R.id.countryView);
            countryView.setData(item.getCity());
            helper.setText(R.id.tvName, item.getNickName())
                    .addOnClickListener(R.id.tvAddFriend)
                    .addOnClickListener(R.id.user_head);

            TextView textView = helper.getView(R.id.tvAddFriend);
            // The user id is boxed to Long for contains, matching the boxed entries in pendingIds.
            boolean existPending = pendingIds.contains(item.getUserId());
            // There are three button states: friend shows chat and is enabled; pending shows
            // add_buddy and is disabled; otherwise it shows add_buddy and is enabled.
            if ("2".equals("" + item.getFriendState())) {
                textView.setText(R.string.chat);
                textView.setEnabled(true);
                helper.addOnClickListener(R.id.tvAddFriend);
            } else {
                if (existPending) {
                    textView.setEnabled(false);
                    textView.setText(R.string.add_buddy);
                } else {
                    textView.setEnabled(true);
                    helper.addOnClickListener(R.id.tvAddFriend);
                    textView.setText(R.string.add_buddy);
                }
            }
            // The button is hidden on the row of the signed-in user, whatever state was set above.
            helper.setVisible(R.id.tvAddFriend, item.getUserId() != UserManager.getInstance().getUserId());
            SexAgeView sexAgeView = helper.getView(R.id.optionView);
            sexAgeView.setData(item.getBirthday(), item.getSex());
            UserHeadImage userHead = helper.getView(R.id.user_head);
            // When the item already has a bean, headPicImage is written into that same bean, so
            // the item itself is changed. Otherwise a fresh bean carries only the head picture.
            DressUpBean dressBean = item.dressBean;
            if (dressBean == null) {
                dressBean = new DressUpBean();
            }
            dressBean.headPicImage = item.getHeadPicUrl();
            userHead.setHeadData(dressBean);
        }
    }
}
