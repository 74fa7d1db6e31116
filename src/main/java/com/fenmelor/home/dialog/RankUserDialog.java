/*
 * Dialog showing a single first-ranked user. bindData fills the avatar, nickname styling and badge
 * from the bean's dress-up data. It then sets the formatted rank date, a fixed NO.1 rank and a
 * title picked by type and, for type 0, by sex. It writes views that initView finds, so initView
 * must run first. A long press on moreImage goes to the listener set through setListener.
 */
package com.fenmelor.home.dialog;

import android.annotation.SuppressLint;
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

public class RankUserDialog extends CommonDialog {

    private AvatarLongClickListener listener;

    private UserHeadImage headImage;

    private NikeNameTextView nickText;

    private BadgeView badgeView;

    private TextView dateText;

    private TextView rankText;

    private TextView titleText;

    private ImageView moreImage;

    ConstraintLayout rootView;

    public RankUserDialog(@NonNull Context context) {
        super(context);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(RanksBean bean, int type, int sex) {
        nickText.setText(bean.getNickName());
        DressUpBean dressUpBean = bean.getDressBean();
        // An absent dress-up bean is replaced by an empty one so the views still have an object.
        // Otherwise the bean's own object receives the head picture.
        if (dressUpBean == null){
            dressUpBean = new DressUpBean();
        }
        dressUpBean.headPicImage = bean.getHeadPic();
        headImage.setHeadData(dressUpBean);
        nickText.setDressBean(dressUpBean);
        badgeView.hideBadge(dressUpBean,false);
        nickText.setTextColor(Color.parseColor("#ffffff"));

        // The badge ends up visible only when DressUpManager resolves the badge id, and its image
        // path goes through UrlManager before loading. These visibility calls come after
        // hideBadge.
        BadgeItemBean badgeItem =  DressUpManager.getBadgeById(dressUpBean.getBadgeId());
        if (badgeItem!=null){
             String imgUrl = UrlManager.getRealHeadPath(badgeItem.getImage());
            ImageUtil.displayImage(badgeView,imgUrl,0);
            badgeView.setVisibility(View.VISIBLE);
        }else{
            badgeView.setVisibility(View.GONE);
        }

        // rank time comes as yyyyMMdd
        String rankdate = bean.getRankTime() + "";
        // An eight-character value becomes yyyy-MM-dd, and characters past the eighth are dropped.
        // A shorter value throws in substring, and the catch shows the raw text, so 123456 stays
        // 123456.
        try {
            rankdate = rankdate.substring(0, 4) + "-" + rankdate.substring(4, 6) + "-" + rankdate.substring(6, 8);
        } catch (Exception ignored) {
        }
        dateText.setText(rankdate);
        // The rank text is always NO.1, whatever the bean holds.
        rankText.setText("NO.1");

        // For type 0, sex 1 gives the rich-king text and sex 2 the charm-king text; any other sex
        // leaves the title unchanged. Type 1 uses the week-king text whatever the sex. Any other
        // type changes nothing.
        if (type == 0) {
            if (sex == 1){
                titleText.setText(ResourceHelper.getString(R.string.text_ranks_rich_king));
            }else if (sex == 2){
                titleText.setText(ResourceHelper.getString(R.string.text_ranks_charm_king));
            }
        } else if (type == 1) {
            titleText.setText(ResourceHelper.getString(R.string.text_ranks_week_king));
        }
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_room_rank_user, container, false);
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
        headImage = findViewById(R.id.headImage);
        nickText = findViewById(R.id.nickText);
        badgeView = findViewById(R.id.headerVisor);
        dateText = findViewById(R.id.dateText);
        rankText = findViewById(R.id.rankText);
        titleText = findViewById(R.id.tv_title);
        moreImage = findViewById(R.id.moreImage);
        // Returning true consumes the long press. setListener must have been called before one
        // happens.
        moreImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onLongClick(moreImage);
                return true;
            }
        });
    }

    public void setListener(AvatarLongClickListener listener) {
        this.listener = listener;
    }

    public interface AvatarLongClickListener {

        void onLongClick(View v);

    }
}
