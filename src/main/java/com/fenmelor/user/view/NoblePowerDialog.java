/*
 * Previews one noble privilege in a dialog. setNobleLevel first hides every optional view, then
 * shows the views needed by the privilege kind in subLevel and sets the main icon, which for many
 * kinds varies with subCategory through NobleResources. setNobleLevel uses the view fields that
 * initView assigns, so initView must have run first. Tapping the icon closes the dialog.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.CommonDialog;

/**
 * 功能: 贵族权益
 **/
public class NoblePowerDialog extends CommonDialog {

    public NoblePowerDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Package-private view references, all assigned in initView.
     */
    ImageView iconIv;
    ImageView medalIv;
    RelativeLayout nameplateRl;
    ImageView leftNamePlateIv;
    ImageView rightNamePlateIv;
    TextView previousLevelTv;
    TextView detailTv;
    ImageView freeIv;
    TextView freeTv;
    TextView comboTv;

    /**
     * 设置贵族权益预览
     *
     * @param subLevel    权益种类   0-23
     * @param subCategory 贵族等级
     */
    public void setNobleLevel(int subLevel, int subCategory) {
        // Resetting every optional view first means a repeated call never keeps views from an
        // earlier privilege. Every branch sets iconIv, so it never keeps an old image.
        previousLevelTv.setVisibility(View.GONE);
        medalIv.setVisibility(View.GONE);
        nameplateRl.setVisibility(View.GONE);
        detailTv.setVisibility(View.GONE);
        freeIv.setVisibility(View.GONE);
        freeTv.setVisibility(View.GONE);
        comboTv.setVisibility(View.GONE);
        switch (subLevel) {
            // Kinds 1 and 0 both show the previous level's text, looked up with subCategory - 1;
            // for example, subCategory 4 shows the text for level 3. Kind 1 adds the medal for the
            // current level, and kind 0 adds the two nameplate images.
            case 1:
                previousLevelTv.setVisibility(View.VISIBLE);
                medalIv.setVisibility(View.VISIBLE);

                previousLevelTv.setText(NobleResources.getLevelText(subCategory - 1));
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_bg);
                medalIv.setImageResource(NobleResources.getMedalIcon(subCategory));
                break;
            case 0:
                previousLevelTv.setVisibility(View.VISIBLE);
                nameplateRl.setVisibility(View.VISIBLE);

                previousLevelTv.setText(NobleResources.getLevelText(subCategory - 1));
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_bg);
                leftNamePlateIv.setImageResource(NobleResources.getNameplateLineIcon(subCategory));
                rightNamePlateIv.setImageResource(NobleResources.getNameplateIcon(subCategory));
                break;
            case 2:
                iconIv.setImageResource(NobleResources.getPowerPre2Icon(subCategory));
                break;
            case 3:
                iconIv.setImageResource(NobleResources.getPowerPre3Icon(subCategory));
                break;
            case 4:
                iconIv.setImageResource(NobleResources.getPowerPre4Icon(subCategory));
                break;
            case 5:
                // Three bands by subCategory: 3 or below uses the first image, 6 or above the
                // third, and 4 and 5 the second. For example, 5 falls into the second band.
                if (subCategory <= 3) {
                    iconIv.setImageResource(R.drawable.icon_noble_power_pre_5_1);
                } else if (subCategory >= 6) {
                    iconIv.setImageResource(R.drawable.icon_noble_power_pre_5_3);
                } else {
                    iconIv.setImageResource(R.drawable.icon_noble_power_pre_5_2);
                }
                break;
            case 6:
                iconIv.setImageResource(NobleResources.getPowerPre6Icon(subCategory));
                break;
            case 7:
                iconIv.setImageResource(NobleResources.getPowerPre7Icon(subCategory));
                break;
            case 8:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_8);
                break;
            case 9:
                iconIv.setImageResource(NobleResources.getPowerPre9Icon(subCategory));
                break;
            case 10:
                iconIv.setImageResource(NobleResources.getPowerPre10Icon(subCategory));
                break;
            case 11:
                iconIv.setImageResource(NobleResources.getPowerPre11Icon(subCategory));
                break;
            case 12:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_12);
                break;
            case 13:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_13);
                break;
            // Kinds 14, 16 and 23 are text-only: each shows detailTv over the blank background
            // image.
            case 14:
                detailTv.setVisibility(View.VISIBLE);

                detailTv.setText(ResourceHelper.getString(R.string.text_noble_power_detail_21));
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_bg_null);
                break;
            case 15:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_14);
                break;
            case 16:
                detailTv.setVisibility(View.VISIBLE);

                detailTv.setText(ResourceHelper.getString(R.string.text_noble_power_16));
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_bg_null);
                break;
            case 17:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_16);
                break;
            case 18:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_17);
                break;
            case 19:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_18);
                break;
            case 20:
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_19);
                break;
            // Kind 21 is the only one that shows the free icon and label together.
            case 21:
                freeIv.setVisibility(View.VISIBLE);
                freeTv.setVisibility(View.VISIBLE);

                freeTv.setText(ResourceHelper.getString(R.string.text_noble_free));
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_21);
                break;
            case 22:
                comboTv.setVisibility(View.VISIBLE);
                comboTv.setText(ResourceHelper.getString(R.string.text_noble_power_22));
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_20);
                break;
            case 23:
                detailTv.setVisibility(View.VISIBLE);
                detailTv.setText(ResourceHelper.getString(R.string.text_noble_power_detail_23));
                iconIv.setImageResource(R.drawable.icon_noble_power_pre_bg_null);
                break;
            // Any other subLevel, including negative values, gets the fallback image with no extra
            // views.
            default:
                iconIv.setImageResource(R.drawable.bg_noble_power_text_min);
                break;
        }
    }


    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_noble_power, container, false);
    }

    @Override
    protected void initView() {
        iconIv = findViewById(R.id.iconIv);
        medalIv = findViewById(R.id.medalIv);
        nameplateRl = findViewById(R.id.nameplateRl);
        leftNamePlateIv = findViewById(R.id.leftNamePlateIv);
        rightNamePlateIv = findViewById(R.id.rightNamePlateIv);
        previousLevelTv = findViewById(R.id.previousLevelTv);
        detailTv = findViewById(R.id.detailTv);
        freeIv = findViewById(R.id.freeIv);
        freeTv = findViewById(R.id.freeTv);
        comboTv = findViewById(R.id.comboTv);

        // The icon is the only close control shown here.
        iconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
