/*
 * Screen for finding and adding friends: it shows a recommendation list from the presenter, a user
 * search list fed by UserRequest, the user's own surfing id and share buttons. initializeData
 * builds the views and listeners first and only then asks the presenter for recommendations, whose
 * reply arrives through setData. Both lists use one row layout and answer the same two child
 * clicks: the head image opens the profile route, and the follow button sends a friend request
 * behind a loading dialog and marks the row as applied on success. The share buttons and the id
 * label send their clicks to accept.
 */
package com.fenmelor.friend.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.Sharer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.activity.SearchActivity;
import com.fenmelor.home.adapter.RecommendFriendAdapter;
import com.fenmelor.room.R;
import com.fenmelor.sys_share.ShareUtils;
import com.fenmelor.widget.IDTextView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.UserProfileBean.UserBean.DataBeanXXXX;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.activity.AbstractBaseActivity;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.List;

import io.reactivex.functions.Consumer;

import app.contract.RecommendView;

import app.presenter.RecommendPresenter;

/**
 * 添加好友
 */

public class AddFriendActivity extends AbstractBaseActivity<RecommendPresenter> implements Consumer<View>, RecommendView, FacebookCallback<Sharer.Result> {

    /**
     * Filled by setData; after a successful request from this list, the matching row is marked
     * through the adapter's markApplied.
     */
    private RecommendFriendAdapter recommendAdapter;
    private RecyclerView recommendList;
    private RecyclerView searchResultList;
    private EditText searchInput;
    private IDTextView surfingIdText;
    private TextView whatsappButton;
    private TextView twitterButton;
    private TextView systemShareButton;
    private TextView inviteButton;
    private LinearLayout emptyLayout;

    /**
     * Created together on the first invite click and reused after that; the dialog reports its
     * outcome to this activity's FacebookCallback methods.
     */
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    /**
     * Backs the search result list; each search response replaces its contents wholesale.
     */
    private UserSearchAdapter searchAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    public void initializeData() {

        // initView must run first, because loadData's reply goes through setData, which uses the
        // recommendAdapter created in initView.
        initView();
        loadData();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void initializeView() {


    }

    private void initView() {
        emptyLayout = findViewById(R.id.empty);
        surfingIdText = findViewById(R.id.surfingId);
        systemShareButton = findViewById(R.id.systemShare);
        inviteButton = findViewById(R.id.inviteButton);
        whatsappButton = findViewById(R.id.whatsappButton);
        twitterButton = findViewById(R.id.twitterButton);
        searchInput = findViewById(R.id.searchInput);
        searchResultList = findViewById(R.id.searchResultList);
        searchResultList.setLayoutManager(new LinearLayoutManager(this));

        recommendList = findViewById(R.id.list);
        recommendList.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new RecommendFriendAdapter(R.layout.layout_header_user_feed);
        // Looks the row up by position, ignores a null item, then branches on which child view was
        // clicked.
        recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecommendBean userBean = recommendAdapter.getItem(position);
            if (null != userBean) {
                int id = view.getId();
                if (id == R.id.head_image) {
                        // The route takes the id as a string; appending an empty string turns the
                        // numeric friend id into its decimal text.
                        DidoRouter.getInstance().build("user_profile")
                                .withString("userId", userBean.getFriendUserId() + "")
                                .navigation(getApplicationContext());
                } else if (id == R.id.follow_button) {
                        // Both callbacks dismiss the dialog, so it stays up for the length of the
                        // request.
                        LoadingDialog.getInstance(getApplicationContext()).show();
                        FriendManager.getInstance().applyFriend(userBean.getFriendUserId(), new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException e) {
                                LoadingDialog.getInstance(getApplicationContext()).dismiss();
                            }

                            @Override
                            public void onSuccess(String s) {
                                LoadingDialog.getInstance(getApplicationContext()).dismiss();
                                // Updates rows of this list only; the search list is left as it
                                // is.
                                recommendAdapter.markApplied(userBean.getFriendUserId());
                            }
                        });
                }
            }
        });
        recommendList.setAdapter(recommendAdapter);

        searchAdapter = new UserSearchAdapter(R.layout.layout_header_user_feed);
        searchResultList.setAdapter(searchAdapter);
        // Handles rows the same way as the recommendation list, except that the follow button on a
        // friend row (state 2) opens the chat route. That check comes before the plain follow
        // branch, so the plain branch only ever sees other states.
        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DataBeanXXXX item = searchAdapter.getItem(position);
            if (null != item) {
                int id = view.getId();
                if (id == R.id.head_image) {
                        DidoRouter.getInstance().build("user_profile").withString("userId", "" + item.getUserId()).navigation(getApplicationContext());
                } else if (id == R.id.follow_button && item.getFriendState() == 2) {
                        // A friend's row reads chat, so its button opens the chat.
                        DidoRouter.getInstance().build("chat").withLong("chat_u_id", item.getUserId()).navigation(getApplicationContext());
                } else if (id == R.id.follow_button) {
                        LoadingDialog.getInstance(getApplicationContext()).show();
                        FriendManager.getInstance().applyFriend(item.getUserId(), new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException e) {
                                LoadingDialog.getInstance(getApplicationContext()).dismiss();
                            }

                            @Override
                            public void onSuccess(String s) {
                                LoadingDialog.getInstance(getApplicationContext()).dismiss();
                                // Sets the row to state 1, which convert draws as a disabled
                                // applied button.
                                searchAdapter.markApplied(item.getUserId());
                            }
                        });
                }
            }
        });

        // Each click is passed to accept, which branches on the view id.
        RxViewUtils.setOnClickListeners(twitterButton, this);
        RxViewUtils.setOnClickListeners(whatsappButton, this);
        RxViewUtils.setOnClickListeners(inviteButton, this);
        RxViewUtils.setOnClickListeners(systemShareButton, this);
        RxViewUtils.setOnClickListeners(surfingIdText, this);

        String surfing = UserManager.getInstance().getUserBean().getSurfing();
        String textColor = "#ffffff";
        // && binds tighter than ||, so the first branch takes a non-null id shorter than 7
        // characters, or any id for which AppUtils.judgeContainsLetter returns true. For example,
        // "12345" takes the first branch by length, while "1234567" takes it only through that
        // check.
        if (surfing != null && surfing.length() < 7 || AppUtils.judgeContainsLetter(surfing)) {
            surfingIdText.setBackgroundResource(R.drawable.gradient_48e9ff_s24);
            surfingIdText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_num_left, 0);
        } else {
            surfingIdText.setBackgroundResource(R.drawable.bg_ffffff_r16);
            surfingIdText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_son_sym_left, 0);
            // Only this branch changes the text color from white, pairing dark text with the light
            // background.
            textColor = "#333333";
        }

        surfingIdText.setSurfingId(surfing, textColor, true);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false and go to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so input made only of spaces shows the toast instead of
                    // running a search.
                    String input = searchInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(input)) {
                        search(input);
                    } else {
                        ToastUtils.showShort(R.string.content_id_not_null);
                    }
                    return true;
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the search action, this text is not trimmed: spaces alone count as text
                // and show the result list.
                String input = editable.toString();
                if (input.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadData() {
        // Set before loadRecommend, so the flag is already in place when the request is made.
        presenter.setOnlyFriends(true);
        presenter.loadRecommend();

    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.searchInputContainer) {
            SearchActivity.Companion.jumpActivity(this, 1);
        } else if (view.getId() == R.id.inviteButton) {
            // The invite URL is rebuilt on every click, while the dialog and callback manager are
            // created only when either one is still null.
            ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(ShareUtils.getInviteUrl(1))).build();
            if (null == callbackManager || null == shareDialog) {
                callbackManager = CallbackManager.Factory.create();
                shareDialog = new ShareDialog(this);
                shareDialog.registerCallback(callbackManager, this);
            }

            shareDialog.show(content);
        } else if (view.getId() == R.id.whatsappButton) {
            ShareUtils.share2Whatsapp(this, false);
        } else if (view.getId() == R.id.twitterButton) {
            ShareUtils.share2Twitter(this, false);
        } else if (view.getId() == R.id.systemShare) {
            ShareUtils.systemShare(this, false);
        } else if (view.getId() == R.id.surfingId) {
            // The id is read again at click time rather than taken from the label; a null or empty
            // id copies nothing and shows no toast.
            String surfing = UserManager.getInstance().getUserBean().getSurfing();
            if (!TextUtils.isEmpty(surfing)) {
                AppUtils.copyText(surfing);
                ToastUtils.showShort(R.string.copy_success);
            }
        }

    }

    @Override
    public void setData(List<RecommendBean> data) {
        // Replaces the whole recommendation list with the presenter's result.
        recommendAdapter.setNewData(data);
    }

    @Override
    public void onSuccess(Sharer.Result result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(@NonNull FacebookException e) {
    }

    @Override
    public void error(int e) {
    }


    /**
     * Row adapter for search results; it reuses the recommendation row layout, so the child ids
     * come from that layout.
     */
    static class UserSearchAdapter extends BaseQuickAdapter<DataBeanXXXX, BaseViewHolder> {

        private UserSearchAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, DataBeanXXXX item) {
            TextView followButton = (TextView) helper.getView(R.id.follow_button);
            UserHeadImage headImage = (UserHeadImage) helper.getView(R.id.head_image);
            TextView userName = (NikeNameTextView) helper.getView(R.id.user_name);
            TextView userFeed = (TextView) helper.getView(R.id.user_feed);

            SexAgeView sexAgeView = (SexAgeView) helper.getView(R.id.sex_age);
            sexAgeView.setData(item.getBirthday(), item.getSex());

            // When the item carries a dress bean, that same object is changed here: its pendant id
            // is set to 0 and its head picture is replaced by the item's URL. Otherwise a fresh
            // bean is used.
            DressUpBean dressBean = item.dressBean;
            if (null == dressBean) {
                dressBean = new DressUpBean();
            }
            dressBean.setHeadPendantId(0);
            dressBean.headPicImage = item.getHeadPicUrl();
            headImage.setHeadData(dressBean);
            userName.setText(item.getNickName());
            userFeed.setText(item.getSignature());
            // A null or empty signature hides the line.
            userFeed.setVisibility(TextUtils.isEmpty(item.getSignature()) ? View.GONE : View.VISIBLE);

            // Registers both children, so the activity's item child listener receives their
            // clicks.
            helper.addOnClickListener(R.id.follow_button);
            helper.addOnClickListener(R.id.head_image);

            int state = item.getFriendState();
            // State 0 shows an enabled add button, 1 a disabled applied label and 2 an enabled
            // chat button; any other value sets nothing on the button.
            switch (state) {
                case 0:
                    followButton.setEnabled(true);
                    followButton.setText(R.string.add_buddy);
                    break;
                case 1:
                    followButton.setEnabled(false);
                    followButton.setText(R.string.text_applied);
                    break;
                case 2:
                    followButton.setText(R.string.chat);
                    followButton.setEnabled(true);
                    break;
            }

        }

        /**
         * Walks every item, so duplicate rows for the same user all change; the position counts
         * data indexes and goes unchanged to notifyItemChanged.
         */
        public void markApplied(Long userId) {
            List<DataBeanXXXX> dataList = getData();
            int position = 0;
            for (DataBeanXXXX userBean : dataList) {
                // Compares against the unboxed value, so a match depends on the number and not on
                // Long identity.
                if (userBean.getUserId() == userId.longValue()) {
                    userBean.setFriendState(1);
                    notifyItemChanged(position);
                }
                position++;
            }
        }
    }

    /**
     * Called only from the search action, with non-empty trimmed text.
     */
    private void search(String input) {
        // The list is shown before the response arrives. On error, the previous results are
        // cleared.
        emptyLayout.setVisibility(View.GONE);
        searchResultList.setVisibility(View.VISIBLE);
        UserRequest.search(input, new RequestCallback<List<DataBeanXXXX>>() {
            @Override
            public void onSuccess(List<DataBeanXXXX> data) {
                searchAdapter.setNewData(data);
            }

            @Override
            public void onError(ApiException e) {
                searchAdapter.setNewData(null);
            }
        });
    }


}
