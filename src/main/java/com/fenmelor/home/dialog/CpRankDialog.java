/*
 * Dialog showing the top couple of a ranking. bindData writes the nickname, avatar, name styling
 * and badge for the sending user, then does the same for the receiving user. It then sets the
 * formatted rank date, a fixed NO.1 rank and title texts chosen by the type argument. The views it
 * writes are found in initView, so initView must have run first. A long press on moreImage is
 * forwarded to the listener given through setListener.
 */
package com.fenmelor.home.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.widget.BadgeView;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.dialog.CommonDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public class CpRankDialog extends CommonDialog {
    private CpLongClickListener listener;

    private UserHeadImage fromHead, toHead;

    private NikeNameTextView fromName, toName;

    private BadgeView fromBadge, toBadge;

    private TextView dateText;

    private TextView rankText;

    private TextView dailyTitle;

    private TextView weeklyTitle;

    private ImageView moreImage;

    ConstraintLayout rootView;

    public CpRankDialog(@NonNull Context context) {
        super(context);
    }

    public void bindData(RanksBean bean, int type) {
        fromName.setText(bean.getNickName());
        DressUpBean fromBean = bean.getDressBean();
        // A missing dress-up bean is replaced with an empty one so the avatar and name views still
        // have an object to read. When a bean is present, that same object has the head picture
        // written into it.
        if (fromBean == null){
            fromBean = new DressUpBean();
        }
        fromBean.headPicImage = bean.getHeadPic();
        fromHead.setHeadData(fromBean);
        fromName.setDressBean(fromBean);
        fromBadge.hideBadge(fromBean,false);
        fromName.setTextColor(Color.parseColor("#ffffff"));

        // The setVisibility calls below come after hideBadge. The badge shows only when
        // DressUpManager knows the bean's badge id, and its image path is resolved through
        // UrlManager before loading.
        BadgeItemBean fromBadgeItem =  DressUpManager.getBadgeById(fromBean.getBadgeId());
        if (fromBadgeItem!=null){
            String imgUrl = UrlManager.getRealHeadPath(fromBadgeItem.getImage());
            ImageUtil.displayImage(fromBadge,imgUrl,0);
            fromBadge.setVisibility(View.VISIBLE);
        }else{
            fromBadge.setVisibility(View.GONE);
        }



        // The receiving user goes through the same steps as the sending user above, using the
        // bean's toUser fields.
        toName.setText(bean.getToUserNickName());
        DressUpBean toBean = bean.getToUserDressBean();
        if (toBean == null){
            toBean = new DressUpBean();
        }
        toBean.headPicImage = bean.getToUserHeadPic();
        toHead.setHeadData(toBean);
        toName.setDressBean(toBean);
        toBadge.hideBadge(toBean,false);
        toName.setTextColor(Color.parseColor("#ffffff"));

        BadgeItemBean toBadgeItem =  DressUpManager.getBadgeById(toBean.getBadgeId());
        if (toBadgeItem!=null){
            String imgUrl = UrlManager.getRealHeadPath(toBadgeItem.getImage());
            ImageUtil.displayImage(toBadge,imgUrl,0);
            toBadge.setVisibility(View.VISIBLE);
        }else{
            toBadge.setVisibility(View.GONE);
        }


        // rank time comes as yyyyMMdd
        String rankdate = bean.getRankTime() + "";
        // An eight-character value becomes yyyy-MM-dd, and characters past the eighth are dropped.
        // A shorter value makes substring throw, and the catch keeps the raw text, so a six-digit
        // value such as 123456 is shown unchanged.
        try {
            rankdate = rankdate.substring(0, 4) + "-" + rankdate.substring(4, 6) + "-" + rankdate.substring(6, 8);
        } catch (Exception ignored) {
        }
        dateText.setText(rankdate);
        // The dialog always presents first place, whatever the bean holds.
        rankText.setText("NO.1");
        // Type 0 selects the daily couple texts and type 1 the weekly ones. Any other value leaves
        // both titles as they already were.
        if (type == 0) {
            dailyTitle.setText(ResourceHelper.getString(R.string.text_ranks_cp_daily_dialog));
            weeklyTitle.setText(ResourceHelper.getString(R.string.text_ranks_cp_king));
        } else if (type == 1) {
            dailyTitle.setText(ResourceHelper.getString(R.string.text_ranks_cp_weeky_dialog));
            weeklyTitle.setText(ResourceHelper.getString(R.string.text_ranks_week_king));
        }
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_room_cp_rank, container, false);
    }

    /**
     * Root layout found in initView; null until initView has run.
     */
    public View getRootView() {
        return rootView;
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.rootView);

        fromHead = findViewById(R.id.headImage);
        fromName = findViewById(R.id.nickText);
        fromBadge = findViewById(R.id.headerVisor);
        toHead = findViewById(R.id.toHeadImage);
        toName = findViewById(R.id.toNickText);
        toBadge = findViewById(R.id.toHeaderVisor);

        dateText = findViewById(R.id.dateText);
        rankText = findViewById(R.id.rankText);
        dailyTitle = findViewById(R.id.titleText);
        weeklyTitle = findViewById(R.id.tv_title);

        moreImage = findViewById(R.id.moreImage);
        // Returning true consumes the long press. The listener must be set before a long press
        // happens.
        moreImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onLongClick(moreImage);
                return true;
            }
        });
    }

    public void setListener(CpLongClickListener listener) {
        this.listener = listener;
    }

    public interface CpLongClickListener {

        void onLongClick(View v);

    }
}
