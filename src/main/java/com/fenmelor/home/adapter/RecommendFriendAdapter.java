/*
 * Lists recommended users with avatar, name, age and sex, an optional signature and an add-friend
 * button. The adapter remembers which user ids have been sent a request: markApplied records the
 * id and asks for matching rows to be rebound, and convert turns the button of any recorded user
 * into a disabled "applied" state.
 */
package com.fenmelor.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

public class RecommendFriendAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {

    /**
     * Ids are only ever added, through markApplied, so a user stays marked for the adapter's
     * lifetime, even after new data is set.
     */
    private List<Long> appliedUserIds = new ArrayList<>();

    public RecommendFriendAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendBean item) {
        TextView btn = helper.getView(R.id.rl_friend_invite);
        UserHeadImage avatarImageView = helper.getView(R.id.iv_head);
        TextView tvName = (NikeNameTextView) helper.getView(R.id.txt_name);
        TextView tvDes = helper.getView(R.id.tv_des);
        SexAgeView sexView = helper.getView(R.id.sv_age);
        sexView.setData(item.getBirthday(), item.getSex());
        DressUpBean dressBean = item.getDressBean();
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = item.getHeadPicUrl();
        avatarImageView.setHeadData(dressBean);
        tvName.setText(item.getNickName());
        tvDes.setText(item.getSignature());
        tvDes.setVisibility(!TextUtils.isEmpty(item.getSignature()) ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.rl_friend_invite);
        helper.addOnClickListener(R.id.iv_head);

        // The button is reset to an enabled "add buddy" on every bind first, because a recycled
        // row may still carry the disabled state of another user.
        btn.setEnabled(true);
        btn.setText(R.string.add_buddy);
        if (appliedUserIds.contains(item.getFriendUserId())) {
            btn.setEnabled(false);
            btn.setText(ResourceHelper.getString(R.string.text_applied));
        }
    }

    public void markApplied(Long userId) {
        // The id is added before notifying, since the rebind that notifyItemChanged triggers reads
        // this list; a repeat call adds the id again, which still matches.
        appliedUserIds.add(userId);
        int i = 0;
        for(RecommendBean bean:getData()){
            if (bean.getFriendUserId() == userId.longValue()) {
                notifyItemChanged(i);
            }
            i++;
        }
    }
}
