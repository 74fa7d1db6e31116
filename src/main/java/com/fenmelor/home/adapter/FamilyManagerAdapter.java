/*
 * Binds family member rows for either the member list or the manage screen, as chosen by the
 * constructor flag. Each row gets a decorated head, name, badge, level, sex and age, medals and a
 * role icon. It also gets a manage control and an eject button, whose visibility depends on the
 * viewed member's type and on the signed-in user's own family role from UserManager.
 */
package com.fenmelor.home.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.view.ManageTextView;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.LevelView;
import com.fenmelor.widget.ThreeMedalView;
import com.lee.module_base.api.bean.family.FamilyMemberBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.List;

public class FamilyManagerAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    /**
     * A value of 1 means the adapter serves the manage screen. Any other value hides the manage
     * control on every row.
     */
    private int source = 0;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items to show.
     * @param fromManage  1 - 管理
     */
    public FamilyManagerAdapter(int layoutResId, @Nullable List<FamilyMemberBean> data, int fromManage) {
        super(layoutResId, data);
        this.source = fromManage;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberBean item) {
        ManageTextView textView = helper.getView(R.id.manage_view);
        // Visibility is set before the null check, so it also applies to rows without user info.
        if (fromManager()) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        UserHeadImage userHeadImage = helper.getView(R.id.iv_head);
        helper.addOnClickListener(R.id.iv_head);

        FamilyMemberBean.InfoBeanBean infoBean = item.getInfoBean();
        if (null != infoBean) {
            // The manage control gets state true only for type 2 members. Type 0 gets the family
            // leader text instead, and it is the only type whose control is not registered as a
            // click target.
            textView.setState(getType(item.getType()));
            if (item.getType() == 0) {
                textView.setText(R.string.family_leader);
            } else {
                helper.addOnClickListener(R.id.manage_view);
            }

            helper.addOnClickListener(R.id.iv_head);

            // This requires a signed-in user with a family bean. Example: a user of role 1 sees
            // eject only on type 2 rows. On type 0 and type 1 rows the button is made invisible
            // and still keeps its space.
            int myRole = UserManager.getInstance().getUserBean().getFamilyBean().getUserType();
            // 如果是族长去编辑 管理员和 成员， 管理员可以去踢成员
            if ((myRole == 0 && (item.getType() == 1 || item.getType() == 2)) || (myRole == 1 && item.getType() == 2)) {
                helper.setVisible(R.id.iv_eject, true);
                helper.addOnClickListener(R.id.iv_eject);
            } else {
                helper.setVisible(R.id.iv_eject, false);
            }

            helper.setGone(R.id.iv_member_role, true);
            helper.setImageResource(R.id.iv_member_role, FamilyFeedHelper.getRoleIcon(item.getType()));

            // As in the apply list, the head URL is copied into the dress-up bean before the head
            // view draws it.
            DressUpBean dressUpBean = item.getInfoBean().getDressBean();
            dressUpBean.headPicImage = item.getInfoBean().getHeadPicUrl();
            userHeadImage.setHeadData(dressUpBean);
            helper.setText(R.id.tv_user_name, infoBean.getNickName());

            ((BadgeView) helper.getView(R.id.img_badge)).hideBadge(dressUpBean, true);

            LevelView levelView = helper.getView(R.id.level_view);
            LevelInfoBean levelInfoBean = infoBean.getLevelInfoBean();
            if (null != levelInfoBean) {
                levelView.setVisibility(View.VISIBLE);
                levelView.setLevel(levelInfoBean.getLevel());
            } else {
                levelView.setVisibility(View.GONE);
            }

            SexAgeView sexAgeView = helper.getView(R.id.sex_age_view);
            sexAgeView.setData(infoBean.getBirthday(), infoBean.getSex());

            ThreeMedalView threeMedalView = helper.getView(R.id.three_medal_view);
            threeMedalView.setDatas(infoBean.getMedalBeans());
        }
    }

    private boolean getType(int type) {
        return type == 2;
    }

    private boolean fromManager() {
        return source == 1;
    }
}
