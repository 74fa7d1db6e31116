/*
 * Shows the result of a rocket box grab: who grabbed it, their head picture, the coin amount and
 * the gift's picture and icon. The factory method packs every value into the arguments Bundle,
 * initViews reads them back and passes them to getResultData to fill the views, and initData does
 * nothing. Of the three buttons, close only dismisses, "other" swaps this dialog for a
 * RocketBoxResultListDialog of the same box, and "thanks" posts an AtTanksEvent with the grabber's
 * name on EventBus before closing.
 */
package com.fenmelor.room.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.AtTanksEvent;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.fragment.BaseDialogFragment;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class RocketBoxResultDialog extends BaseDialogFragment {

    private TextView tvCoin;
    private CircleImageView ivHead;
    private Bundle arguments;
    private ImageView ivClose;
    private ImageView ivGiftPic;
    private ImageView ivIcon;
    private int boxID;
    private TextView tvName;
    private long robUserId;
    private TextView tvOther;
    private String name;
    private TextView tvThanks;

    /**
     * Keys written here must match those read in initViews; note that the coin amount travels
     * under the key "glodValue".
     */
    public static RocketBoxResultDialog Instance(int id, int goodId, long robUserId, String headUrl, String name,int coin) {
        RocketBoxResultDialog dialog = new RocketBoxResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("boxID", id);
        bundle.putInt("goodId", goodId);
        bundle.putLong("robUserId", robUserId);
        bundle.putString("headUrl", headUrl);
        bundle.putString("name", name);
        bundle.putInt("glodValue", coin);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void initViews(final View view) {
        ivClose = view.findViewById(R.id.iv_close);
        ivHead = view.findViewById(R.id.iv_head);
        ivGiftPic = view.findViewById(R.id.iv_gift_pic);
        ivIcon = view.findViewById(R.id.iv_icon);
        tvName = view.findViewById(R.id.tv_name);
        tvCoin = view.findViewById(R.id.tv_coin);
        tvOther = view.findViewById(R.id.tv_other);
        tvThanks = view.findViewById(R.id.tv_thanks);
        // Arguments are read in initViews rather than initData, so all view filling happens once
        // the views exist.
        arguments = getArguments();

        // Without arguments boxID stays 0 and name stays null, and those defaults are what the
        // "other" and "thanks" buttons then pass on.
        if (arguments != null) {
            boxID = arguments.getInt("boxID");
            robUserId = arguments.getLong("robUserId");
            name = arguments.getString("name");
            // goodId and headUrl are used only for this one fill and are not kept in fields.
            getResultData(arguments.getInt("goodId"), arguments.getString("headUrl"), name, arguments.getInt("glodValue"));

        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        tvOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // This dialog closes first, then the list dialog for the same boxID opens through
                // the fragment manager under the tag "rocketResultList".
                dismiss();
                resultListDialog = RocketBoxResultListDialog.Instance(boxID);
                resultListDialog.show(getFragmentManager(), "rocketResultList");
            }
        });

        tvThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The name is read from the field saved in initViews, not from the view text.
                EventBus.getDefault().post(new AtTanksEvent(RocketBoxResultDialog.this.name));
                dismiss();
            }
        });
    }

    /**
     * Holds the list dialog opened by the "other" button; it is assigned only in that click
     * handler.
     */
    RocketBoxResultListDialog resultListDialog;

    /**
     * 拿礼物的信息
     *
     * @param goodId
     */
    private void getResultData(final int goodId, final String headPic, final String robUserName, final int coin) {
        //赠送xxx抢得了rocket宝箱
        tvName.setText(ResourceHelper.format(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_who), robUserName));
        // The raw head path is resolved to a full URL through UrlManager before loading.
        ImageUtil.displayUserHeadPic(ivHead, UrlManager.getRealHeadPath(headPic));
        tvCoin.setText(String.valueOf(coin));
        // Gift details come from the static goods cache; if the goods id is unknown the icon and
        // gift picture keep their layout defaults, while name, head and coin are already set.
        final GiftItemBean bean = StaticResourceManager.getInstance().getGoodsDataById(goodId);
        if (bean != null) {
            // A sendType of 6 shows the small game-coin icon; any other value shows a fixed
            // drawable instead.
            if (bean.sendType==6) {
                ivIcon.setImageResource(R.drawable.icon_game_coin_small);
            }else {
                ivIcon.setImageResource(2131232169);
            }
            ImageUtil.displayStaticImage(getContext(), ivGiftPic, UrlManager.getRealHeadPath(bean.getImage()));
        }


    }

    @Override
    protected int getLayoutId() {
        return 2131558725;
    }
}
