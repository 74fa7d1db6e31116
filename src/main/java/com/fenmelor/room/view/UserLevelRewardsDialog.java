/*
 * Walks through a set of level reward entries one at a time: showData shows one entry and removes
 * it from the set, and each close tap calls showData again on the same set until it is empty, when
 * the dialog is dismissed. setUi builds the title from the entry's level type and level and shows
 * only the first award, as an icon or, for some bag items, a colored nickname sample, plus its
 * count. getGiftImagePath resolves bag item images through static and dress-up lookups.
 */
package com.fenmelor.room.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.staticbean.ProfilePendantItemBean;
import com.lee.module_base.api.message.system.Award;
import com.lee.module_base.api.message.system.LevelPrizeMessage;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.NikeNameTextView;

import java.util.Iterator;
import java.util.Set;

public class UserLevelRewardsDialog extends CommonDialog {
    private TextView tv_title;//头部标题
    private TextView tv_rewards_num;//奖励数量
    private ImageView image;//礼物icon
    private NikeNameTextView tv_user_Name;//彩色昵称
    private ImageView iv_close;//关闭
    /**
     * Holds the very set passed to showData; it shrinks by one entry per showing, so the caller's
     * set shrinks too.
     */
    private Set<LevelPrizeMessage.InfoBean> messageMap;


    public UserLevelRewardsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.m_room_dialog_level_rewards, null, false);
    }



    @Override
    protected void initView() {
        // Not cancelable by back or outside touch, so the close icon is the only way to advance or
        // end the queue.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        image = findViewById(R.id.image_rewards_icon);
        iv_close = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);
        tv_rewards_num = findViewById(R.id.tv_rewards_num);
        tv_user_Name = findViewById(R.id.tv_user_Name);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close does not dismiss directly: it shows the next entry, and showData dismisses
                // once the set is empty.
                if(messageMap != null) {
                    showData(messageMap);
                }
            }
        });
    }

    //获取每次弹窗数据
    private void findInfo(Set<LevelPrizeMessage.InfoBean> messageMap) {
        // Takes whatever element the set's iterator yields first, so display order follows the set
        // implementation.
        LevelPrizeMessage.InfoBean infoBean = null;
        Iterator<LevelPrizeMessage.InfoBean> iterator = messageMap.iterator();
        if(iterator.hasNext()) {
            infoBean = iterator.next();
        }
        setUi(infoBean);
        // Removal comes after setUi; with an empty set infoBean stays null and setUi dismisses the
        // dialog.
        messageMap.remove(infoBean);
    }

    /**
     * Maps a special type to a lookup: 0 gift, 1 head pendant, 3 badge, 4 dynamic head frame, 5
     * car, 6 profile pendant, 7 number plate. Types 1, 3, 4, 5 and 7 set the isNewDressUP
     * preference to true even when the item is not found; 0 and 6 do not. Any other type,
     * including 2, returns the empty string.
     */
    private static String getGiftImagePath(int id, int type) {
        String image = "";
        switch (type) {
            case 0://普通礼物
                GiftItemBean giftItem = StaticResourceManager.getInstance().getGoodsDataById(id);
                if (giftItem != null) {
                    image = giftItem.getImage();
                }
                break;
            case 1://头像挂件
                SPUtils.getInstance().put("isNewDressUP", Boolean.TRUE);//通用设置显示新人
                HeadPendantItemBean pendantItem = DressUpManager.getPendantById(id);
                if (pendantItem != null) {
                    image = pendantItem.getRoundImage();
                }
                break;
            case 3://装扮勋章
                SPUtils.getInstance().put("isNewDressUP", Boolean.TRUE);//通用设置显示新人
                BadgeItemBean badgeItem = DressUpManager.getBadgeById(id);
                if (badgeItem != null) {
                    image = badgeItem.getImage();
                }
                break;
            case 4://装扮动态头像框
                SPUtils.getInstance().put("isNewDressUP", Boolean.TRUE);//通用设置显示新人
                DynamicHeadItemBean dynamicHeadItemBean = DressUpManager.getDynamicHeadById(id);
                if (dynamicHeadItemBean != null) {
                    image = dynamicHeadItemBean.getImage();
                }
                break;
            case 5://装扮坐骑
                SPUtils.getInstance().put("isNewDressUP", Boolean.TRUE);//通用设置显示新人
                CarItemBean carItem = DressUpManager.getCarById(id);
                if (carItem != null) {
                    image = carItem.getImage();
                }
                break;
            case 6://资料卡动态挂件
                ProfilePendantItemBean profilePendant = StaticResourceManager.getInstance().getProfilePendant(id);
                if (profilePendant != null) {
                    image = profilePendant.getImage();
                }
                break;
            case 7://装扮号牌
                SPUtils.getInstance().put("isNewDressUP", Boolean.TRUE);//通用设置显示新人
                NumberPlateItemBean numberPlate = DressUpManager.getNumberPlateById(id);
                if (numberPlate != null) {
                    image = numberPlate.getImage();
                }
                break;
        }
        return image;
    }

    @SuppressLint("SetTextI18n")
    private void setUi(LevelPrizeMessage.InfoBean infoBean){
        if(infoBean != null)
        {
            // Level types 1 to 4 pick the title prefix and append the level, so a level of 5 gives
            // the prefix followed by (LV5); any other type keeps the previous title.
            switch (infoBean.levelType){
                case 1://等级奖励
                    tv_title.setText(ResourceHelper.getString(R.string.user_level_reward) + "(LV" + infoBean.level + ")");
                    break;
                case 2://财富等级
                    tv_title.setText(ResourceHelper.getString(R.string.rich_level_reward) + "(LV" + infoBean.level + ")");
                    break;
                case 3://魅力等级
                    tv_title.setText(ResourceHelper.getString(R.string.charm_level_reward) + "(LV" + infoBean.level + ")");
                    break;
                case 4://勋章
                    tv_title.setText(ResourceHelper.getString(R.string.medal_title_reward) + "(LV" + infoBean.level + ")");
                    break;
            }
            // Only the first award of an entry is shown; any further awards in the list are not
            // displayed.
            if(infoBean.awards !=null && infoBean.awards.size() >0 && infoBean.awards.get(0)!=null) {
                Award award = infoBean.awards.get(0);
                // Resets visibility for each entry, since a previous entry may have hidden the
                // image or shown the nickname.
                image.setVisibility(View.VISIBLE);
                tv_user_Name.setVisibility(View.GONE);
                switch (award.getType()){
                    case 0://经验
                        image.setImageResource(R.drawable.m_sources_icon_exp);
                        break;
                    case 1://钻石
                        image.setImageResource(R.drawable.m_common_icon_diamond);
                        break;
                    case 2://背包礼物
                        String imageUrl = "";
                        // An image on the award itself wins; otherwise the path is looked up from
                        // the special id and special type.
                        if(!TextUtils.isEmpty(award.getImage())){
                            imageUrl = award.getImage();
                        }else {
                            imageUrl = getGiftImagePath(award.getSpecial(), award.getSpecialType());
                        }
                        // An empty path hides the image; for special type 2, which
                        // getGiftImagePath never resolves, a found colored nickname is shown as a
                        // styled sample instead, and otherwise only the count remains visible.
                        if(TextUtils.isEmpty(imageUrl)){//为空即显示特殊处理
                            image.setVisibility(View.GONE);
                            int id = award.getSpecial();
                            if(award.getSpecialType()  == 2){
                                ColorNickItemBean colorNickItemBean = DressUpManager.getColorNameById(id);
                                if (colorNickItemBean != null){
                                    tv_user_Name.setVisibility(View.VISIBLE);
                                    tv_user_Name.setText(R.string.colour_nickname);
                                    tv_user_Name.setType(colorNickItemBean.getType(), colorNickItemBean.getColor());
                                }
                            }
                        }else {
                            ImageUtil.displayImage(getContext(), image, UrlManager.getRealHeadPath(imageUrl), 0);
                            image.setVisibility(View.VISIBLE);
                            tv_user_Name.setVisibility(View.GONE);
                        }
                        break;
                    case 12://红包
                        image.setImageResource(R.drawable.m_sources_icon_red_packed);
                        break;
                }
                // The count is set for every award type, including types with no matching case,
                // which keep whatever icon was shown before.
                tv_rewards_num.setText("x"+ (award.getNumber()));
            }
        }else {
            dismiss();
        }
    }


    public void showData(Set<LevelPrizeMessage.InfoBean> messageMap){
        // An empty set dismisses instead of showing, which is how the close-tap loop ends.
        if(messageMap.size()<=0){
            dismiss();
            return;
        }
        this.messageMap = messageMap;
        findInfo(messageMap);
        show();
    }
}
