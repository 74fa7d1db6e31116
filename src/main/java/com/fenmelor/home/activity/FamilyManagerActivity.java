/*
 * Runs the family member management screen, a refreshable list that loads in pages. From it a
 * member can be kicked out, have the manager role switched on or off, or have their profile
 * opened, and the members can be searched. All list loads go through the shared page counter:
 * onResume, onRefresh and search reset it to 1, and onLoadMore increments it. showList replaces or
 * appends rows depending on that counter. Typing in the search box feeds a debounced Rx stream
 * that calls search. Successful kicks are counted and posted as a FamilyUserCountEvent when the
 * screen is destroyed, and the state extra controls the add button and when the apply list is
 * loaded.
 */
package com.fenmelor.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.ActivityFamilyManagerBinding;
import com.fenmelor.home.adapter.FamilyManagerAdapter;
import com.fenmelor.home.view.ManageTextView;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.BaseListBean;
import com.lee.module_base.api.bean.event.FamilyUserCountEvent;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FamilyManagerActivity extends BaseVMActivity<FamilyViewModel, ActivityFamilyManagerBinding> implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {
    private FamilyManagerAdapter adapter;
    FamilyBean family;
    /**
     * Incremented once per successful kick and posted in onDestroy, even when it is still 0.
     */
    int kickedCount;
    /**
     * From the "state" extra. A value of 2 shows the add button to leaders and managers, and it
     * lets onResume load the apply list. onRefresh loads that list for any value except 1.
     */
    private int state;
    private io.reactivex.disposables.Disposable disposable;
    /**
     * 1-based page index shared by every load; showList treats 1 as a fresh list and anything
     * higher as a page to append.
     */
    private int page = 1;
    /**
     * Resolved once, when the class is initialized; showMemberMenu offers the first entry.
     */
    final private static String[] kickedOutMessages = {
            ResourceHelper.getString(R.string.kicked_out_of_the_family_permanent),
            ResourceHelper.getString(R.string.kicked_out_of_the_family_7)

    };

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.memberList.setLayoutManager(linearLayoutManager);
        // The adapter takes state at construction, so initData must already have set state and
        // family before processLogic calls this.
        adapter = new FamilyManagerAdapter(R.layout.item_member, new ArrayList<>(), state);
        binding.memberList.setAdapter(adapter);
        // Re-stores the same state and sets the add button's visibility from it and from the
        // family role.
        updateState(state, family);

        RxViewUtils.setOnClickListeners(binding.backButton, this::onBackClick);
        RxViewUtils.setOnClickListeners(binding.addButton, this::openApplyList);

        adapter.setOnItemChildClickListener(this);

        String url = UrlManager.getRealHeadPath(family.getFamilyImage());
        ImageUtil.displayImage(this, binding.avatarImage, url, 0);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    @SuppressLint("CheckResult")
    private void observeViewModel() {
        mViewModel.memberList.observe(this, this::showList);
        mViewModel.applyMemberPage.observe(this, this::showTotal);

        // Subscribing registers one TextWatcher on the search box. debounce lets through only the
        // last text after a 500 ms pause, and search then runs on the main thread. For example,
        // typing "abc" quickly emits "a", "ab" and "abc", but only "abc" is searched. The
        // disposable is released in onDestroy.
        disposable = Observable.create(this::createSearchSource)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::search);

    }

    public static void start(Context context, FamilyBean familyBean, int state) {
        Intent intent = new Intent(context, FamilyManagerActivity.class);
        intent.putExtra("data", familyBean);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    private void showList(List list) {
        // page 1 means a refresh, search or resume load, so the rows are replaced; later pages
        // append and end the load-more spinner instead.
        if (page == 1) {
            adapter.setNewData(list);
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
            adapter.addData(list);
        }
        // a full page of 30 means more may follow
        if (null != list && list.size() >= 30) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            // A null list or a short page, such as 12 rows, is taken as the last page.
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    private void showTotal(BaseListBean baseListBean) {
        // Shows the total from the apply-list page as a number, and hides it when the page is null
        // or the total is 0.
        if (null != baseListBean && baseListBean.getTotal() > 0) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(String.valueOf(baseListBean.getTotal()));
        } else {
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * The emitter never completes, so the stream lives until it is disposed. Each change emits the
     * trimmed text, so "ab " and "ab" both send "ab".
     */
    private void createSearchSource(ObservableEmitter<String> emitter) throws Exception {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = s.toString();
                key = key.trim();
                emitter.onNext(key);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void search(String key) throws Exception {
        LogUtils.iTag("mydata", "search:" + key);
        // Clearing the box resets to page 1 and reloads the full list. A non-empty key searches by
        // family id and also resets page to 1.
        page = 1;
        if (TextUtils.isEmpty(key)) {
            mViewModel.loadUserList(family.getFamily(), page);
        } else {
            mViewModel.searchFamilyMember(String.valueOf(family.getFamily()), key);
        }
    }


    /**
     * Asks for confirmation, then kicks the member with 0 as the last argument before the
     * callback. On success the row at the position captured when the menu opened is removed and
     * kickedCount goes up. On failure the menu closes and the error goes to the view model.
     */
    private void showKickDialog(FamilyMemberBean item, BaseQuickAdapter adapter, int position, BottomDialog menuDialog, BottomDialog clickedDialog, int which) {
        TwoButtonDialog buttonDialog = new TwoButtonDialog(this);
        buttonDialog
                .setContent(getString(R.string.are_you_sure_kick_out_per))
                .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                    @Override
                    public void clickListener() {
                        // The loading dialog is dismissed in both callbacks, so it never outlives
                        // the request.
                        LoadingDialog.getInstance(FamilyManagerActivity.this).show();
                        mViewModel.kickMember(family.getFamily(), item.getUserId(), 0, new RequestCallback<String>() {
                            @Override
                            public void onError(ApiException apiException) {
                                menuDialog.dismiss();
                                LoadingDialog.getInstance(FamilyManagerActivity.this).dismiss();
                                mViewModel.handleError(apiException);
                            }

                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.showShort(getString(R.string.success));
                                adapter.remove(position);
                                kickedCount++;
                                LoadingDialog.getInstance(FamilyManagerActivity.this).dismiss();
                                menuDialog.dismiss();
                            }
                        });
                    }
                })
                .setCancel(R.string.cancel, null);
        buttonDialog.show();
    }

    /**
     * state true asks for the manager role (type 1), and false asks for type 2. On success the
     * view's state flips, and the bean's type is rebuilt from it. For example, with state true the
     * request sends 1, the view is set to false, and the bean gets roleOf(!getState()). The row is
     * then redrawn.
     */
    private void updateMemberRole(boolean state, FamilyMemberBean memberBean, ManageTextView manageTextView, BaseQuickAdapter baseQuickAdapter, int position) {
        mViewModel.setFamilyType(family.getFamily(), roleOf(state), memberBean.getUserId(), new RequestCallback<String>() {
            @Override
            public void onError(ApiException apiException) {
                mViewModel.handleError(apiException);
            }

            @Override
            public void onSuccess(String data) {
                manageTextView.setState(!state);
                memberBean.setType(roleOf(!manageTextView.getState()));
                baseQuickAdapter.refreshNotifyItemChanged(position);
            }
        });
    }

    /**
     * Maps the manager flag to the type values sent to setFamilyType and stored on the member:
     * true gives 1, false gives 2.
     */
    private int roleOf(boolean isManager) {
        return isManager ? 1 : 2;
    }

    /**
     * Opens the "family_apply_list" route with the family id as the "family" int.
     */
    private void openApplyList(View view) {
        DidoRouter.getInstance().build("family_apply_list")
                .withInt("family", family.getFamily()).navigation();
    }

    /**
     * Any choice in this one-item menu leads to the kick confirmation; the menu itself is
     * dismissed only from the kick callbacks.
     */
    private void showMemberMenu(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        FamilyMemberBean item = adapter.getItem(position);
        BottomDialog bottomDialog = new BottomDialog(this);
        bottomDialog.addItem(kickedOutMessages[0]);
        bottomDialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog dialog, int which) {
                showKickDialog(item, baseQuickAdapter, position, bottomDialog, dialog, which);
            }
        });
        bottomDialog.show();
    }

    /**
     * Only a ManageTextView responds, and canSetManager decides both the prompt text and whether
     * the role is being granted or removed.
     */
    private void showManagerDialog(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view instanceof ManageTextView) {
            ManageTextView manageTextView = (ManageTextView) view;
            FamilyMemberBean item = adapter.getItem(position);
            // type 0 is the family leader, whose role cannot be changed
            if (item.getType() == 0) {
                return;
            }
            boolean state = manageTextView.canSetManager();
            String message = getString(state ? R.string.set_member_manager : R.string.remove_member_manager);
            TwoButtonDialog buttonDialog = new TwoButtonDialog(this);
            buttonDialog
                    .setContent(message)
                    .setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void clickListener() {
                            updateMemberRole(state, item, manageTextView, baseQuickAdapter, position);
                        }
                    })
                    .setCancel(R.string.cancel, null)
                    .show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_manager;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        family = (FamilyBean) getIntent().getSerializableExtra("data");
        state = getIntent().getIntExtra("state", 0);
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, so listeners get the kick count as the screen closes.
        EventBus.getDefault().post(new FamilyUserCountEvent(kickedCount));
        super.onDestroy();
        // Disposing stops the debounced search subscription, so no search runs after the screen is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1, dropping any extra pages loaded
        // before.
        page = 1;
        mViewModel.loadUserList(family.getFamily(), page);

        // On resume the apply list loads only for leaders or managers with state 2, a narrower
        // rule than onRefresh's state != 1.
        if (family.isLeader() || family.isManager()) {
            if (state == 2) {
                mViewModel.loadApplyList(family.getFamily(), page);
            }
        }
    }

    @Override
    protected void processLogic() {
        initView();
        observeViewModel();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Looked up here for the avatar case, which opens the profile by user id.
        FamilyMemberBean familyMemberBean = adapter.getItem(i);
        switch (view.getId()) {
            case R.id.iv_eject:
                showMemberMenu(baseQuickAdapter, view, i);
                break;
            case R.id.iv_head:
                UserProfileActivity.Companion.jumpActivity(this, String.valueOf(familyMemberBean.getUserId()));
                break;
            case R.id.manage_view:
                showManagerDialog(baseQuickAdapter, view, i);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // While the search box holds text, the rows are search results, which have no pages, so
        // the spinner is ended and page stays unchanged.
        if (!TextUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
            refreshLayout.finishLoadMore();
            return;
        }
        // Because page is now above 1, showList appends the next page.
        page++;
        mViewModel.loadUserList(family.getFamily(), page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Load-more is turned back on before reloading, and showList turns it off again if page 1
        // comes back short.
        binding.refreshLayout.setEnableLoadMore(true);
        mViewModel.loadUserList(family.getFamily(), page);

        if (family.isLeader() || family.isManager()) {
            if (state != 1) {
                mViewModel.loadApplyList(family.getFamily(), 1);
            }
        }
    }

    /**
     * Stores state and shows the add button only when state is 2 and the family role is leader or
     * manager; every other case hides it.
     */
    public void updateState(int state, FamilyBean family) {
        this.state = state;
        LogUtils.iTag("mydata", "setState:" + state);
        if (state == 2) {
            if (family.isLeader() || family.isManager()) {
                binding.addButton.setVisibility(View.VISIBLE);
            } else {
                binding.addButton.setVisibility(View.GONE);
            }
        } else {
            binding.addButton.setVisibility(View.GONE);
        }
    }
}
