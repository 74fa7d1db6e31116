/*
 * Shows the current user's soul gem list, where each row has a partner's avatar, nickname, gift
 * name with level, and experience against that level's bound. initData uses the list passed by
 * launch in the "bean" extra. When that extra is absent or has no list, it fetches the list
 * through UserProfileModel and fills the adapter when the reply arrives. Rows are drawn by
 * SoulGemAdapter2, which reads the static levelRanges table filled by initLevelRanges, and a
 * SoulGemFootView sits below them as a footer. Tapping a row opens the profile of that row's
 * toUserId.
 */
package com.fenmelor.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.model.UserProfileModel;
import com.fenmelor.user.view.SoulGemFootView;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.ProfileSoulGemBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 宝石中心
 */
public class SoulGemCenterActivity extends BaseActivity {
    /**
     * Ten level ranges, indexed by level minus one; being static, the list outlives any one
     * activity and is filled only by the first initLevelRanges call.
     */
    public static List<SoulGemFootView.SoulGemItem> levelRanges = new ArrayList<>();
    private SoulGemAdapter2 adapter;
    private RecyclerView recyclerView;
    private ProfileSoulGemBean soulGem;

    private void initLevelRanges(){
        // The empty check keeps each later launch from adding the ten entries a second time.
        if(levelRanges.size() == 0){
            levelRanges.add(new SoulGemFootView.SoulGemItem("0","1000","1"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("1001","7000","2"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("7001","15000","3"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("15001","30000","4"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("30001","50000","5"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("50001","100000","6"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("100001","500000","7"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("500001","1000000","8"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("1000001","2000000","9"));
            levelRanges.add(new SoulGemFootView.SoulGemItem("2000001","5000000","10"));
        }
    }
    /**
     * Passes the bean as a serializable extra under "bean", the key initData reads back; a null
     * bean makes the screen fetch the list itself.
     */
    public static void launch(Context context, ProfileSoulGemBean soulGem) {
        Intent intent = new Intent(context, SoulGemCenterActivity.class);
        intent.putExtra("bean", soulGem);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soul_gem;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the adapter field rather than the callback parameter; a null row
        // opens nothing.
        ProfileSoulGemBean.DataBean item = this.adapter.getItem(position);
        if (item != null) {
            UserProfileActivity.Companion.jumpActivity(this, String.valueOf(item.getToUserId()));
        }
    }

    private void loadData() {
        UserProfileModel model = new UserProfileModel();
        // Requests the logged-in user's profile by id, and only its userSoulCp part is used.
        model.loadSoulGem(UserManager.getInstance().getUserId() + "", new RequestCallback<UserProfileBean>() {
            @Override
            public void onSuccess(UserProfileBean bean) {
                ProfileSoulGemBean data = bean.userSoulCp;
                // Drops the reply if the screen is closing or the reply carries no list; errors
                // are ignored too, so the list then stays empty.
                if (isFinishing() || data == null || data.getData() == null) {
                    return;
                }
                adapter.setNewData(data.getData());
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(105);
        initLevelRanges();
        Intent intent = getIntent();
        // The instanceof check also covers a missing extra, which leaves soulGem null.
        Serializable serializableExtra = intent.getSerializableExtra("bean");
        if (serializableExtra instanceof ProfileSoulGemBean) {
            soulGem = (ProfileSoulGemBean) serializableExtra;
        }
        recyclerView = findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<ProfileSoulGemBean.DataBean> data = new ArrayList<>();
        // Without a passed list the request is sent here, and its reply later replaces, through
        // setNewData, the empty list set below.
        if (soulGem == null || soulGem.getData() == null) {
            loadData();
        } else {
            data.addAll(soulGem.getData());
        }
        adapter = new SoulGemAdapter2(R.layout.item_soul_gem2);
        adapter.addFooterView(new SoulGemFootView(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> this.onItemClicked(quickAdapter, view, position));
    }

    static class SoulGemAdapter2 extends BaseQuickAdapter<ProfileSoulGemBean.DataBean, BaseViewHolder> {
        public SoulGemAdapter2(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProfileSoulGemBean.DataBean item) {
            ImageView imageView = helper.getView(R.id.iv_header);
            String giftName = "";
            // The gift name comes from the static goods table by goodsId and stays empty when no
            // gift matches, so the row then reads just "(LVn)".
            GiftItemBean gift = StaticResourceManager.getInstance().getGoodsDataById(item.getGoodsId());
            if (gift != null) {
                giftName = gift.getGiftName();
            }
            // The plain score label is the fallback; the fuller label below appends the subtitle
            // of range level-1.
            String soulLabel = mContext.getString(R.string.soul_gem_experience) + item.getLevelScore();
            try {
                // For example, level 3 with score 8000 gives the experience text, then "8000/",
                // then the third range's subtitle; a level of 0 or above 10 makes get throw, and
                // the empty catch keeps the fallback.
                soulLabel = mContext.getString(R.string.soul_gem_experience) + item.getLevelScore()+"/"+levelRanges.get(item.getLevel() - 1).subtitle;
            }catch (Exception ex) {
            }

            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(item.getHeadImageUrl()));
            helper.setText(R.id.tv_name, item.getNickName()).setText(R.id.tv_soul_gem, giftName + "(LV" + item.getLevel() + ")")
                    .setText(R.id.tv_soul_gem_label, soulLabel);
        }

    }
}
