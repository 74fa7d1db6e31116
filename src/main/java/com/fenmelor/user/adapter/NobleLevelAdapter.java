/*
 * Binds one row of a noble-privilege list. Each row's adapter position picks its title and detail
 * template from NobleResources, and the current noble level decides what the row shows: its real
 * value, a greyed icon with the level that unlocks it, or both. updateData stores the level and
 * the server config, then calls setNewData, which rebinds every row through convert. convert reads
 * those fields and does nothing until a config has been given. After choosing the text, convert
 * writes it back into the bound NoblePowerBean, so the bean list holds the same detail strings the
 * screen shows.
 */
package com.fenmelor.user.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.user.NoblePowerBean;
import com.lee.module_base.api.bean.user.NoblePowersConfigBean;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

/**
 * Apart from the image, row content depends on the row index rather than on item fields, so the
 * list passed to updateData must be ordered to match the NobleResources indices used below, up to
 * 23.
 */
public class NobleLevelAdapter extends BaseQuickAdapter<NoblePowerBean, BaseViewHolder> {


    public NobleLevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    List<NoblePowerBean> powers;
    /**
     * Server values for the numeric privileges; it is null until updateData runs, and while it is
     * null convert leaves every row's views untouched.
     */
    NoblePowersConfigBean powersConfig;


    /**
     * The 1-based noble level that the switch in convert matches, cases 1 to 7; its name is
     * NobleResources.getLevelText(level - 1), so level 3 reads text index 2. Any other value skips
     * the switch, and only the first 15 rows get detail text.
     */
    int level=1;
    /**
     * Fills one row in three passes: rows 0 to 14 are filled the same way at every level, rows 15
     * and up are filled by the level switch, and finally the displayed detail is copied into the
     * item.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, NoblePowerBean item) {
        if (powersConfig == null) {
            return;
        }

        ImageView imgNoblePower = helper.getView(R.id.img_noble_power);
        TextView tvNoblePowerTitle = helper.getView(R.id.tv_noble_power_title);
        TextView tvNoblePowerDetail = helper.getView(R.id.tv_noble_power_detail);
        // The row index, not the item, chooses the title and detail, so rows 0 to 14 show the same
        // text pattern at every level and differ only in the inserted level name and config
        // values.
        int position = helper.getAdapterPosition();

        // For level 1 this is text index 0; every detail template below receives it as its first
        // argument.
        String level_des = ResourceHelper.getString(NobleResources.getLevelText(level - 1));

        // Set in colour first; the level cases below replace it with a greyscale copy of the same
        // drawable for rows that are still locked.
        imgNoblePower.setImageResource(item.getImg());
        tvNoblePowerTitle.setText(ResourceHelper.getString(NobleResources.getPowerText(position)));

        // Rows below 12 need only the level name, while rows 12, 13 and 14 also take a config
        // value.
        if (position < 12) {
            tvNoblePowerDetail.setText(ResourceHelper.format(NobleResources.getPowerDetailText(position),level_des));
        }
        if (position == 12) {
          tvNoblePowerDetail.setText(ResourceHelper.format(NobleResources.getPowerDetailText(position),level_des, powersConfig.getGoldCoinDay()));
        }
        if (position == 13) {
            tvNoblePowerDetail.setText(ResourceHelper.format(NobleResources.getPowerDetailText(position),level_des, powersConfig.getLockRoomPrice()));
        }
        if (position == 14) {
            //免费踢人次数
            tvNoblePowerDetail.setText(ResourceHelper.format(NobleResources.getPowerDetailText(position),level_des, powersConfig.getFreeKickingCount()));
        }
        // Template for locked rows; it is given the name of the level that unlocks the privilege.
        String can_get = ResourceHelper.getString(R.string.text_noble_power_detail_can_get);

        // True for rows 15 and up; only cases 1 and 2 use it, because every one of those rows is
        // still locked there.
        boolean canGet = position > 14;
        // Unlock thresholds follow from the getLevelText index passed with can_get: index 2 names
        // level 3, so rows 15 and 16 open at level 3, rows 17 to 21 at level 4, row 22 at level 5
        // and row 23 at level 7. These match the cases where each row starts showing real values.
        switch (level) {
            case 1:
            case 2:
                //可以获取的特权
                if (canGet) {//未解锁的特权置灰
                    ImageUtil.loadBlackWhiteStatic(imgNoblePower, mContext.getResources().getDrawable(item.getImg()));
                }

                if (position == 15 || position == 16) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(2))));
                }

                if (position == 17 || position == 18 || position == 19 || position == 20 || position == 21) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(3))));
                }
                if (position == 22) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(4))));
                }
                if (position == 23) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(6))));
                }
                break;
            // Rows 15 and 16 are open from this level, so only rows above 16 are greyed.
            case 3:
                if (position > 16) {
                    ImageUtil.loadBlackWhiteStatic(imgNoblePower, mContext.getResources().getDrawable(item.getImg()));
                }
                if (position == 15) {
                    //门店打折
                    int discount = (int) (Float.parseFloat(powersConfig.getStoreDiscount()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 16) {
                    //热度奖励
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)),  level_des, powersConfig.getPopularity()));
                }
                if (position == 17 || position == 18 || position == 19 || position == 20 || position == 21) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(3))));
                }
                if (position == 22) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(4))));
                }
                if (position == 23) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(6))));
                }

                break;
            // Rows 17 to 21 open at this level; only rows 22 and 23 stay greyed.
            case 4:
                if (position > 21) {
                    ImageUtil.loadBlackWhiteStatic(imgNoblePower, mContext.getResources().getDrawable(item.getImg()));
                }
                if (position == 15) {
                    //门店打折
                    int discount = (int) (Float.parseFloat(powersConfig.getStoreDiscount()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 16) {
                    //热度奖励
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getPopularity()));
                }
                if (position == 17) {
                    //等级提升
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)),level_des, powersConfig.getLevelAcceleration()));
                }
                if (position == 18) {
                    //好友数量上限
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des,powersConfig.getNumberFriends()));
                }
                if (position == 19) {
                    // Kept as a float, so the text carries a decimal: "0.2" gives 20.0 and shows
                    // as "20.0%", unlike the integer percentages of rows 15 and 20.
                    float refining = Float.parseFloat(powersConfig.getExchangePromotion()) * 100;
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)),level_des, refining + "%"));

                }
                if (position == 20) {
                    // Parsed as a double and rounded: "0.3" gives 30, shown as "30%".
                    int transfer = (int) Math.round(Double.parseDouble(powersConfig.getFlowImprovement()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)),level_des, transfer + "%"));
                }
                if (position == 21) {
                    // Row 21's detail is shown as the plain resource string, with no level name or
                    // value inserted.
                    tvNoblePowerDetail.setText(ResourceHelper.getString(NobleResources.getPowerDetailText(position)));
                }
                if (position == 22) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(4))));
                }
                if (position == 23) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(6))));
                }
                break;
            // Row 22 opens at this level and shows the gift return; only row 23 is greyed.
            case 5:
                if (position > 22) {
                    ImageUtil.loadBlackWhiteStatic(imgNoblePower, ResourceHelper.getDrawable(item.getImg()));
                }
                if (position == 15) {
                    //门店打折
                    int discount = (int) (Float.parseFloat(powersConfig.getStoreDiscount()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 16) {
                    //热度奖励
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getPopularity()));
                }
                if (position == 17) {
                    //等级提升
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getLevelAcceleration()));
                }
                if (position == 18) {
                    //好友数量上限
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getNumberFriends()));
                }
                if (position == 19) {
                    float refining = Float.parseFloat(powersConfig.getExchangePromotion()) * 100;
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, refining + "%"));

                }
                if (position == 20) {
                    int transfer = (int) Math.round(Double.parseDouble(powersConfig.getFlowImprovement()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, transfer + "%"));
                }
                if (position == 21) {
                    tvNoblePowerDetail.setText(ResourceHelper.getString(NobleResources.getPowerDetailText(position)));
                }
                if (position == 22) {
                    // Same float form as row 19: "0.1" gives 10.0 and shows as "10.0%".
                    float discount = Float.parseFloat(powersConfig.getGiftReturn()) * 100;
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 23) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(6))));
                }

                break;
            // Binds exactly as level 5, so row 23 stays locked until level 7.
            case 6:
                if (position > 22) {
                    ImageUtil.loadBlackWhiteStatic(imgNoblePower, ResourceHelper.getDrawable(item.getImg()));
                }
                if (position == 15) {
                    //门店打折
                    int discount = (int) (Float.parseFloat(powersConfig.getStoreDiscount()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 16) {
                    //热度奖励
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getPopularity()));
                }
                if (position == 17) {
                    //等级提升
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getLevelAcceleration()));
                }
                if (position == 18) {
                    //好友数量上限
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getNumberFriends()));
                }
                if (position == 19) {
                    float refining = Float.parseFloat(powersConfig.getExchangePromotion()) * 100;
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, refining + "%"));

                }
                if (position == 20) {
                    int transfer = (int) Math.round(Double.parseDouble(powersConfig.getFlowImprovement()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, transfer + "%"));
                }
                if (position == 21) {
                    tvNoblePowerDetail.setText(ResourceHelper.getString(NobleResources.getPowerDetailText(position)));
                }
                if (position == 22) {
                    float discount = Float.parseFloat(powersConfig.getGiftReturn()) * 100;
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 23) {
                    tvNoblePowerDetail.setText(ResourceHelper.format(can_get, ResourceHelper.getString(NobleResources.getLevelText(6))));
                }
                break;
            // The highest level handled: nothing is greyed, and row 23 shows its own detail text
            // instead of the unlock hint.
            case 7:

                if (position == 15) {
                    //门店打折
                    int discount = (int) (Float.parseFloat(powersConfig.getStoreDiscount()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 16) {
                    //热度奖励
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getPopularity()));
                }
                if (position == 17) {
                    //等级提升
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getLevelAcceleration()));
                }
                if (position == 18) {
                    //好友数量上限
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, powersConfig.getNumberFriends()));
                }
                if (position == 19) {
                    float refining = Float.parseFloat(powersConfig.getExchangePromotion()) * 100;
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, refining + "%"));

                }
                if (position == 20) {
                    int transfer = (int) Math.round(Double.parseDouble(powersConfig.getFlowImprovement()) * 100);
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, transfer + "%"));
                }
                if (position == 21) {
                    tvNoblePowerDetail.setText(ResourceHelper.getString(NobleResources.getPowerDetailText(position)));
                }
                if (position == 22) {
                    float discount = Float.parseFloat(powersConfig.getGiftReturn()) * 100;
                    tvNoblePowerDetail.setText(ResourceHelper.format(ResourceHelper.getString(NobleResources.getPowerDetailText(position)), level_des, discount + "%"));
                }
                if (position == 23) {
                    tvNoblePowerDetail.setText(ResourceHelper.getString(NobleResources.getPowerDetailText(position)));
                }
                break;
        }
        // Copies whatever the detail view holds after the branches above. For rows above 23, or a
        // level outside 1 to 7, no branch sets the text, so the recycled view keeps its previous
        // text and that is what gets stored.
        item.setDetail(tvNoblePowerDetail.getText().toString());
    }

    /**
     * The fields are assigned before setNewData because setNewData triggers the rebind, and
     * convert reads level and powersConfig as each row binds. Passing a null config makes every
     * later bind return early.
     */
    public void updateData(int levelPosition,List<NoblePowerBean> powers, NoblePowersConfigBean noblePowersConfig){

        this.level = levelPosition;
        this.powers = powers;
        this.powersConfig = noblePowersConfig;

        setNewData(powers);

    }

    /**
     * Delegates unchanged; updateData relies on it to replace the list and refresh every row.
     */
    @Override
    public void setNewData(@Nullable List<NoblePowerBean> data) {
        super.setNewData(data);
    }
}
