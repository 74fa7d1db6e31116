/*
 * Shows mic seats as selectable gift recipients with a mic number and head picture. The selection
 * lives on the MicInfo.UserBean objects in the data list, not in adapter fields. Every method that
 * changes a selection flips isSelect and notifies with payload 0, so convertPayloads redraws only
 * the border and background through setSelectState. isSingle limits the choice to one user and
 * makes setAllSelect do nothing. getSelectIds and getSelectRoomIds collect the selected users,
 * either as one list or grouped by room id.
 */
package com.fenmelor.room.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MyGiftUserAdapter extends BaseQuickAdapter<MicInfo, BaseViewHolder> {
    /**
     * A reused buffer that each getSelectIds call rebuilds and returns, so a later call overwrites
     * the list an earlier caller holds.
     */
    private final List<MicInfo.UserBean> selectIds = new ArrayList<>();
    /**
     * Set by setAllSelect and recomputed by setSelectIds after each change; setSingle resets it to
     * false when it clears selections.
     */
    public boolean isAllMic;

    /**
     * Changed through setSingle, which also reconciles the existing selections.
     */
    public boolean isSingle;

    public MyGiftUserAdapter() {
        super(R.layout.item_mygift_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicInfo item) {
        CircleImageView headPic = (CircleImageView) helper.getView(R.id.civ_user_picture);
        helper.setText(R.id.tv_mic_number, String.valueOf(item.getMicNumber()));
        MicInfo.UserBean userInfoBean = item.getUser();
        // A seat with no user gets its image cleared, so a recycled row does not show another
        // user's head.
        if (userInfoBean != null) {
            ImageUtil.displayUserHeadPic(headPic, UrlManager.getRealHeadPath(userInfoBean.getHeadPicUrl()));
        } else {
            headPic.setImageDrawable(null);
        }
        // A full bind also applies the selection state, so a rebound row keeps its highlight.
        setSelectState(helper, item);
    }

    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, MicInfo item, @NonNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // A non-empty payload list means a partial refresh from notifyItemChanged(i, 0), so only
        // the selection look is redrawn and the image is not reloaded.
        if (payloads.size() > 0) {
            setSelectState(helper, item);
        }

    }

    private void setSelectState(BaseViewHolder helper, MicInfo item) {
        if (item == null) {
            return;
        }
        CircleImageView headPic = (CircleImageView) helper.getView(R.id.civ_user_picture);
        LinearLayout userInfo = (LinearLayout) helper.getView(R.id.ll_user_info);

        // Mic number 0 hides the info strip entirely.
        userInfo.setVisibility(item.getMicNumber() != 0 ? View.VISIBLE : View.GONE);

        // Border color and background follow isSelect. A seat with no user keeps whatever it had.
        if (item.getUser() != null) {
            if (item.getUser().isSelect()) {
                headPic.setBorderColor(ResourceHelper.getColor(R.color.c_ffdb9b));
                userInfo.setBackgroundResource(R.drawable.bg_mygift_user_black11);
            } else {
                headPic.setBorderColor(ResourceHelper.getColor(R.color.transparent));
                userInfo.setBackgroundResource(R.drawable.bg_mygift_user_black);
            }
        }
    }

    /**
     * 取消所有的选择
     */
    public void cancelAllSelected() {
        // Only rows that were selected are changed and notified.
        for (int i = 0; i < getData().size(); i++) {
            MicInfo.UserBean userInfoBean = getData().get(i).getUser();
            if (userInfoBean != null && userInfoBean.isSelect()) {
                userInfoBean.setSelect(false);
                notifyItemChanged(i, 0);
            }
        }
    }

    /**
     * 获取用户选中的麦上嘉宾
     *
     * @return 选中的用户集合
     */
    public List<MicInfo.UserBean> getSelectIds() {
        // The persistent buffer must be emptied first or users would pile up across calls.
        if (selectIds.size() > 0) {
            selectIds.clear();
        }
        for (int i = 0; i < getData().size(); i++) {
            MicInfo.UserBean userInfoBean = getData().get(i).getUser();
            if (userInfoBean != null && userInfoBean.isSelect()) {
                selectIds.add(userInfoBean);
            }
        }
        return selectIds;
    }

    /**
     * Builds a fresh map of the selected users keyed by room id. For example, selected users A and
     * B in room 7 and C in room 9 give {7: [A, B], 9: [C]}.
     */
    public Map<Long, List<MicInfo.UserBean>> getSelectRoomIds() {
        Map<Long, List<MicInfo.UserBean>> selectMap = new HashMap<>();
        for (int i = 0; i < getData().size(); i++) {
            MicInfo micInfo = getData().get(i);
            if (micInfo != null) {
                MicInfo.UserBean userInfoBean = micInfo.getUser();
                if (userInfoBean != null && userInfoBean.isSelect()) {
                    if (!selectMap.containsKey(micInfo.getRoomId())) {
                        selectMap.put(micInfo.getRoomId(), new ArrayList<>());
                    }
                    // The key was put just above when absent, so the get here returns a list.
                    Objects.requireNonNull(selectMap.get(micInfo.getRoomId())).add(userInfoBean);
                }
            }
        }
        return selectMap;
    }


    /**
     * Selects every seat that has a user, whatever the isSingle setting.
     */
    public void selectLiveUser() {
        for (int i = 0; i < getData().size(); i++) {
            MicInfo.UserBean userInfoBean = getData().get(i).getUser();
            if (userInfoBean != null) {
                userInfoBean.setSelect(true);
                notifyItemChanged(i, 0);
            }
        }
    }


    /**
     * 设置全选中
     *
     * @param isAll 是否全选中
     */
    public void setAllSelect(boolean isAll) {
        // In single mode the call returns at once and leaves both the selections and isAllMic
        // unchanged.
        if (isSingle) {
            return;
        }
        isAllMic = isAll;
        for (int i = 0; i < getData().size(); i++) {
            MicInfo.UserBean userInfoBean = getData().get(i).getUser();
            if (userInfoBean != null) {
                userInfoBean.setSelect(isAll);
                notifyItemChanged(i, 0);
            }

        }
    }


    /**
     * 设置选中，取消选中
     */
    public void setSelectIds(MicInfo.UserBean item) {
        // In single mode the matching user ends up selected, and tapping it again keeps it
        // selected. Every other selected user is cleared, and only rows that change are notified.
        if (isSingle) {
            for (int i = 0; i < getData().size(); i++) {
                MicInfo.UserBean userInfoBean = getData().get(i).getUser();
                if (userInfoBean != null) {
                    if (userInfoBean.getUserId()== item.getUserId()) {
                        if (!userInfoBean.isSelect()) {
                            userInfoBean.setSelect(true);
                            notifyItemChanged(i, 0);
                        }
                    } else if (userInfoBean.isSelect()) {
                        userInfoBean.setSelect(false);
                        notifyItemChanged(i, 0);
                    }
                }
            }
        } else {
            for (int i = 0; i < getData().size(); i++) {
                MicInfo.UserBean userInfoBean = getData().get(i).getUser();
                // In multi mode each row whose user id matches is toggled; a null item matches
                // nothing.
                if (userInfoBean != null && item != null && userInfoBean.getUserId() == item.getUserId()) {
                    userInfoBean.setSelect(!userInfoBean.isSelect());
                    notifyItemChanged(i, 0);
                }
            }
        }
        // True only when the selected count equals the row count. For example, 8 rows with 8
        // selected gives true, and a seat without a user is in the count but cannot be selected.
        // getSelectIds also refills selectIds here.
        isAllMic = !(getSelectIds().size() != getData().size());
    }

    /**
     * 设置单选模式
     *
     * @param isSingle 是否是单选模式
     */
    public void setSingle(boolean isSingle) {
        // The selected users are counted afresh here. Exactly one selected user is kept across the
        // switch; any other count clears all selections first.
        if (this.isSingle == isSingle) return;
        if (getSelectIds().size() != 1) {
            // Empties the shared buffer that getSelectIds has just filled, to match the cleared
            // selections.
            selectIds.clear();
            isAllMic = false;
            for (int i = 0; i < getData().size(); i++) {
                MicInfo.UserBean userInfoBean = getData().get(i).getUser();
                if (userInfoBean != null) {
                    if (userInfoBean.isSelect()) {
                        userInfoBean.setSelect(false);
                    }
                }
            }
        }
        this.isSingle = isSingle;
        // A full refresh rebinds every row, including the ones whose isSelect was cleared above
        // without a notify.
        notifyDataSetChanged();
    }
}
