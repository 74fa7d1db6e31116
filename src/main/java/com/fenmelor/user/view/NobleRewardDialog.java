/*
 * Shows the rewards for a noble level as a three-column grid holding a head pendant, a badge and a
 * profile pendant. bindAward fills the item id strings and the level name, and the adapter reads
 * both for every row; initView must run first because it creates the adapter and finds the title.
 * Each row chooses its lookup by adapter position, parses the id as an integer and loads that
 * item's image.
 */
package com.fenmelor.user.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 贵族奖励弹窗
 */
public class NobleRewardDialog extends CommonDialog {
    public NobleRewardDialog(@NonNull Context context) {
        super(context);
    }

    private RecyclerView rewardList;
    private RewardItemAdapter rewardAdapter;
    /**
     * The order is fixed: position 0 holds the pendant id, 1 the taillight id and 2 the profile
     * pendant id, and the adapter depends on it.
     */
    private List<String> rewardItems = new ArrayList<>();
    private TextView titleText;
    /**
     * Shared with the adapter's convert, so it is set before setNewData and new rows show the new
     * name.
     */
    String levelName = "";

    @SuppressLint("SetTextI18n")
    public void bindAward(NoblePowersConfigBean.UpgradeAwardBeanBean item, int level) {
        rewardItems.clear();
        rewardItems.add(item.getPendant());
        rewardItems.add(item.getTaillight());
        rewardItems.add(item.getProfilePendant());
        // The level is shifted down by one before the lookup, so level 1 reads entry 0.
        levelName = ResourceHelper.getString(NobleResources.getLevelText(level - 1));
        rewardAdapter.setNewData(rewardItems);
        titleText.setText(ResourceHelper.format(R.string.text_noble_reward_dialog_title, levelName));
    }

    @Override
    protected View createContentView(ViewGroup viewGroup) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_noble_reward, viewGroup, false);
    }

    @Override
    protected void initView() {

        rewardList = findViewById(R.id.rv_list);
        titleText = findViewById(R.id.tv_title);
        TextView confirm = findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(v -> dismiss());

        // Three columns put all three rewards on one row.
        GridLayoutManager lm = new GridLayoutManager(getContext(), 3);
        rewardList.setLayoutManager(lm);
        rewardAdapter = new RewardItemAdapter(R.layout.item_noble_reward_list, new ArrayList<>());
        rewardList.setAdapter(rewardAdapter);
    }


    private class RewardItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RewardItemAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_gift_name, ResourceHelper.format(R.string.text_noble_reward_dialog_only, levelName));
            TextView tvContent = helper.getView(R.id.tv_content);
            ImageView icon = helper.getView(R.id.iv_icon);
            // The position chooses the store that resolves the id; the second entry, the
            // taillight, is looked up as a badge.
            switch (helper.getAdapterPosition()) {
                case 0:
                    // Integer.parseInt throws NumberFormatException for a null or non-numeric id;
                    // an id with no match skips the image load but still sets the caption.
                    HeadPendantItemBean bean = DressUpManager.getPendantById(Integer.parseInt(item));
                    if (bean != null) {
                        String showUrl = UrlManager.getRealHeadPath(bean.getImage());
                        ImageUtil.displayStaticImage(mContext, icon, showUrl);
                    }
                    tvContent.setText(ResourceHelper.getString(R.string.head_pendant));
                    return;
                case 1:
                    BadgeItemBean bean1 = DressUpManager.getBadgeById(Integer.parseInt(item));
                    if (bean1 != null) {
                        String showUrl = UrlManager.getRealHeadPath(bean1.getImage());
                        ImageUtil.displayStaticImage(mContext, icon, showUrl);
                    }
                    tvContent.setText(ResourceHelper.getString(R.string.personal_badge));
                    return;
                case 2:
                    ProfilePendantItemBean bean2 = StaticResourceManager.getInstance().getProfilePendant(Integer.parseInt(item));
                    if (bean2 != null) {
                        String showUrl = UrlManager.getRealHeadPath(bean2.getImage());
                        ImageUtil.displayStaticImage(mContext, icon, showUrl);
                    }
                    tvContent.setText(ResourceHelper.getString(R.string.text_noble_reward_dialog_profilependant));
                // Case 2 falls through to default, which only returns.
                default:
                    return;
            }
        }
    }
}
