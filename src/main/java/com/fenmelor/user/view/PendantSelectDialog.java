/*
 * Bottom dialog listing the user's pendants in a header list above a list of owned gifts and
 * pendants, and letting the user wear or take off a pendant. initViews builds the service, the
 * vertical owned list and the header from createHeaderView, so setPendantData can only fill the
 * two adapters after that. Tapping a pendant in the header opens a confirmation whose wording
 * depends on the pendant's status. Confirming sends the request; on success the local status is
 * flipped, a ProfilePendantEvent is posted on the default EventBus and the dialog closes.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.user.model.PendantService;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.PendantHouseAdapter;
import com.fenmelor.user.adapter.PendantOwnedAdapter;
import com.lee.module_base.api.bean.event.ProfilePendantEvent;
import com.lee.module_base.api.bean.user.ProfileGiftNewBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PendantSelectDialog extends BaseBottomEnterDialog {

    private RecyclerView recyclerView;
    /**
     * 拥有的头饰和礼物;
     */
    private PendantOwnedAdapter ownedAdapter;

    /**
     * 佩戴头饰
     */
    private PendantService pendantService;
    /**
     * 我的头饰
     */
    private PendantHouseAdapter houseAdapter;
    private RecyclerView houseList;

    public PendantSelectDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 创建我的头饰布局;
     */
    private View createHeaderView() {
        // Inflates the header holding the pendant list and help action; it also creates
        // houseAdapter, which setPendantData and confirmPendant rely on.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_profile_pendant_header, null);
        houseList = view.findViewById(R.id.recyclerView);
        houseAdapter = new PendantHouseAdapter(2131559094);
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserProfileBean.Pendant data = ((PendantHouseAdapter) adapter).getData().get(position);
                confirmPendant(data);
            }
        });
        houseList.setAdapter(houseAdapter);


        View viewById = view.findViewById(R.id.tv_desc_action);
        RxViewUtils.setOnClickListeners(viewById, clicked -> showHelpDialog(clicked));
        return view;
    }

    /**
     * 显示帮助弹窗;
     */
    private void showHelpDialog(View view) {
        new MessageDialog(getContext())
                .show();
    }

    private void applyPendant(UserProfileBean.Pendant pendant) {
        requestWear(pendant);
    }

    /**
     * Ignores a null pendant. The message asks to wear by default and switches to the remove
     * wording only when a pendant with the same goods id is in the header list and the tapped
     * pendant's status is 1; the loop stops at the first id match.
     */
    private void confirmPendant(UserProfileBean.Pendant pendant) {
        if (pendant == null) {
            return;
        }
        int content = R.string.sure_wearing_pendant;
        for (int i = 0; i < houseAdapter.getData().size(); i++) {
            if (houseAdapter.getData().get(i).getGoodsId() == pendant.getGoodsId()) {
                if (pendant.getStatus() == 1) {
                    content = R.string.want_to_remove_frame;
                }
                break;
            }
        }

        // Cancel only closes the confirmation; the sure button alone sends the request.
        new TwoButtonDialog(getContext())
                .setContent(ResourceHelper.getString(content))
                .setSure(R.string.sure, () -> applyPendant(pendant))
                .setCancel(R.string.cancel, null)
                .show();
    }

    /**
     * 请求佩戴头饰;
     */
    private void requestWear(UserProfileBean.Pendant data) {
        // The shared loading dialog stays up until either callback dismisses it; on error only
        // that happens, so the pendant dialog stays open with no state changed.
        LoadingDialog.getInstance(getContext()).show();
        pendantService.wearPendant(data, new RequestCallback<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean>() {
            @Override
            public void onError(ApiException e) {
                LoadingDialog.getInstance(getContext()).dismiss();

            }

            @Override
            public void onSuccess(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean result) {
                // 0: 脱下
                if (result.getStatus() == 0) {
                    // When the server reports status 0, the header list clears the current mark
                    // for this goods id and the item is marked not current.
                    houseAdapter.setCurrentPendant(data.getGoodsId(), false);
                    data.setCurrent(false);
                }
                // The local status flips whatever the server returned: 1 becomes 0 and 0 becomes
                // 1, and the posted event carries the flipped value.
                data.setStatus(data.getStatus() == 0 ? 1 : 0);
                // 发送头饰事件;
                EventBus.getDefault().post(new ProfilePendantEvent(data, data.getStatus()));
                LoadingDialog.getInstance(getContext()).dismiss();

                dismiss();

            }
        });
    }


    public void setPendantData(List<UserProfileBean.Pendant> specialBeans,
                               List<ProfileGiftNewBean> list,
                               long wearId) {

        // 我的头饰数据;
        houseAdapter.setNewData(specialBeans);
        // Marks the worn pendant by goods id after the list is replaced, so the new data carries
        // the mark.
        houseAdapter.setCurrentPendant(wearId, true);
        // 礼物 头饰数据;
        ownedAdapter.setNewData(list);
    }


    @Override
    protected void initViews(Context context) {
        // The service must exist before any confirmation, since requestWear calls it.
        pendantService = new PendantService();
        recyclerView = findViewById(R.id.recyclerView);
        TextView tv_privilege = findViewById(R.id.tv_privilege);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        ownedAdapter = new PendantOwnedAdapter(true, gridLayoutManager);
        recyclerView.setAdapter(ownedAdapter);
        // The header is added after the adapter is set, so it sits above the owned items in the
        // same scrolling list.
        ownedAdapter.addHeaderView(createHeaderView());
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_profile_pendant;
    }
}
