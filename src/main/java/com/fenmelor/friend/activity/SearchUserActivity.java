/*
 * Lets the user type a query, sends it to UserSearchViewModel when the keyboard's search action
 * fires, and lists the matching users through SearchUserAdapter. processLogic sets up the views
 * first, then the adapter, then observes searchResults, which either replaces the rows or installs
 * an empty view. Tapping a row's head image opens that user's profile. Tapping its chat button
 * either opens a chat or sends a friend request. While a request is in flight the user's id sits
 * in the adapter's pending list, which disables that row's button; most failed requests remove the
 * id again so the button comes back.
 */
package com.fenmelor.friend.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.friend.viewmodel.UserSearchViewModel;
import com.fenmelor.room.R;
import com.fenmelor.widget.EmptyView;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.activity.BaseMVVMActivity;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends BaseMVVMActivity<UserSearchViewModel> {

    /**
     * Created lazily on the first null search result and then kept attached to the adapter, so
     * later null results reuse it.
     */
    EmptyView emptyView;

    private ImageView backButton;
    private EditText searchEdit;
    private ImageView clearButton;
    private RecyclerView resultList;
    private SearchUserAdapter adapter;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_user_layout;
    }

    /**
     * Must run after initView, since it reads resultList. The child click listener only reacts to
     * chatBtn and headImg, the two views convert registers as clickable children.
     */
    private void initAdapter() {
        resultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchUserAdapter(R.layout.item_friend_search_layout);
        resultList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the outer field rather than the lambda's raw
                // BaseQuickAdapter parameter. A null item makes the click do nothing.
                UserProfileBean.UserBean.DataBeanXXXX user = SearchUserActivity.this.adapter.getItem(position);
                if (user != null) {
                    int id = view.getId();
                    if (id == R.id.chatBtn) {
                        // Appending to an empty string turns the friend state into text whatever
                        // its type. State 2 opens the chat; every other state sends a friend
                        // request.
                        if ("2".equals("" + user.getFriendState())) {
                            DidoRouter.getInstance().build("chat")
                                    .withLong("chat_u_id", user.getUserId())
                                    .navigation(SearchUserActivity.this);
                        } else {
                            // The user is marked pending before the request is sent, so the rebind
                            // disables the button and a second tap cannot send another request.
                            SearchUserActivity.this.adapter.addPending(user.getUserId());
                            FriendManager.getInstance().applyFriend(user.getUserId(), new RequestCallback<String>() {
                                @Override
                                public void onSuccess(String data) {

                                }

                                @Override
                                public void onError(ApiException error) {
                                    // Nothing changes once the activity is finishing, and error
                                    // code 10006 also keeps the row pending; any other error
                                    // re-enables the button. On success the id stays pending for
                                    // as long as this adapter lives.
                                    if (!isFinishing() && error.getCode() != 10006) {
                                        SearchUserActivity.this.adapter.removePending(user.getUserId());
                                    }
                                }
                            });
                        }
                    } else if (id == R.id.headImg) {
                        DidoRouter.getInstance().build("user_profile")
                                .withString("userId", user.getUserId() + "")
                                .navigation(SearchUserActivity.this);
                    }

                }
            }
        });
    }

    static class SearchUserAdapter extends BaseQuickAdapter<UserProfileBean.UserBean.DataBeanXXXX, BaseViewHolder> {

        /**
         * Ids whose row renders a disabled add button. It is a plain list, so the same id can
         * appear more than once.
         */
        private List<Long> pendingRequestIds = new ArrayList<>();

        public void removePending(long friendId) {
            // The long boxes to Long, so this removes one matching id rather than an index. An id
            // that was added twice stays pending after one removal.
            pendingRequestIds.remove(friendId);
            // Rebinds every row, because the adapter keeps no map from user id to row position.
            notifyDataSetChanged();
        }

        public void addPending(long friendId) {
            pendingRequestIds.add(friendId);
            notifyDataSetChanged();
        }


        private SearchUserAdapter(int layoutResId) {
            super(layoutResId);
            List<MicInfo> micInfos = AudioRoomManager.getInstance().getOnMicInfoList();
            for (MicInfo info : micInfos) {
                pendingRequestIds.add(info.getRoomId());
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, UserProfileBean.UserBean.DataBeanXXXX item) {
            CountryView country = helper.getView(R.id.itemCountry);
            country.setData(item.getUserCountry());
            helper.setText(R.id.nameTextView, item.getNickName())
                    .addOnClickListener(R.id.chatBtn)
                    .addOnClickListener(R.id.headImg);
            TextView chatBtn = helper.getView(R.id.chatBtn);
            boolean isPending = pendingRequestIds.contains(item.getUserId());
            // Friend state 2 wins over pending: the button reads chat and stays enabled even if
            // the id is in the pending list.
            if ("2".equals("" + item.getFriendState())) {
                chatBtn.setText(R.string.chat);
                chatBtn.setEnabled(true);
                helper.addOnClickListener(R.id.chatBtn);
            } else if (isPending) {
                chatBtn.setEnabled(false);
                chatBtn.setText(R.string.add_buddy);
            } else {
                chatBtn.setEnabled(true);
                helper.addOnClickListener(R.id.chatBtn);
                chatBtn.setText(R.string.add_buddy);
            }
            // Hidden on the signed-in user's own row, so users cannot chat with or add themselves.
            helper.setVisible(R.id.chatBtn, item.getUserId() != UserManager.getInstance().getUserId());
            SexAgeView view = helper.getView(R.id.sexAgeView);
            view.setData(item.getBirthday(), item.getSex());
            UserHeadImage iconImage = helper.getView(R.id.headImg);
            // When the item has a dress bean, that bean is changed in place and its headPicImage
            // is overwritten with the item's head picture. Otherwise a fresh bean carries only the
            // picture.
            DressUpBean dress = item.dressBean;
            if (dress == null) {
                dress = new DressUpBean();
            }
            dress.headPicImage = item.getHeadPicUrl();
            iconImage.setHeadData(dress);
        }
    }

    /**
     * Looks up the views and attaches their listeners. The rest of the activity assumes these
     * fields are set.
     */
    private void initView() {
        backButton = findViewById(R.id.toolBarBack);
        searchEdit = findViewById(R.id.searchEt);
        clearButton = findViewById(R.id.clearBtn);
        resultList = findViewById(R.id.searchResultList);


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    KeyboardUtil.hideKeyboard(searchEdit);
                    // Trimmed, so a query of only spaces reaches the view model as an empty
                    // string.
                    String key = searchEdit.getText().toString().trim();
                    mViewModel.search(key);
                }

                // Returning false leaves the action unconsumed, so the editor still applies its
                // default handling.
                return false;
            }
        });
        //有输入时显示清除按钮
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear button, including text set by code. Clearing
                // through the button hides it again via this same callback.
                if (s.toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // Order matters: initAdapter needs resultList from initView, and the observer calls into
        // the adapter, so it is registered last.
        initView();
        initAdapter();
        mViewModel.searchResults.observe(this, new Observer<List<UserProfileBean.UserBean.DataBeanXXXX>>() {
            @Override
            public void onChanged(List<UserProfileBean.UserBean.DataBeanXXXX> dataBeans) {
                // A null result keeps whatever rows are already shown and only installs the empty
                // view, which the adapter displays once it has no data.
                if (dataBeans == null) {
                    if (emptyView == null) {
                        emptyView = new EmptyView(SearchUserActivity.this);
                        emptyView.setEmptyText(R.string.msg_no_data);
                        adapter.setEmptyView(emptyView);
                    }
                } else {
                    // Any non-null list replaces the rows, even an empty one. An empty list shows
                    // the empty view only if an earlier null result installed it.
                    adapter.setNewData(dataBeans);
                }

            }
        });
    }
}
