/*
 * Shows the room tags in a three-column grid. A tap either returns the tag through EventBus and
 * closes, or opens RoomListByTagActivity with type "1". initData reads the "is" extra, builds the
 * grid, then loads tags from the static resource cache or, if that is empty, from a type-100
 * request. A failed request leaves the grid empty.
 */
package com.fenmelor.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.StaticResourceBean;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.common.StaticResourceModel;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTagActivity extends BaseActivity {
    /**
     * Select mode flag from the "is" extra: when true, a tap returns the tag instead of opening a
     * room list.
     */
    private boolean isSelect = false;
    private RecyclerView rclView;
    private MyAdapter myAdapter;

    private void initView() {

        rclView = findViewById(R.id.rcl_view);
        rclView.setLayoutManager(new GridLayoutManager(this, 3));

        myAdapter = new MyAdapter(R.layout.item_select_tag);
        rclView.setAdapter(myAdapter);
        // A null item for the tapped position is ignored. Otherwise the tag is posted and the
        // screen finishes in select mode, or a room list is opened.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            TagItemBean item = myAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (isSelect) {
                EventBus.getDefault().post(item);
                finish();
            } else {
                // Type "1" marks a tag filter, and the tag id is passed as a string along with the
                // tag text.
                RoomListByTagActivity.Companion.jumpActivity(this,"1",""+item.getId(),item.getTag());
            }
        });
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        isSelect = getIntent().getBooleanExtra("is", false);
        initView();
        loadData();


    }

    public static void jumpActivity(Context act, boolean isSelect) {
        Intent intent = new Intent(act, SelectTagActivity.class);
        intent.putExtra("is", isSelect);
        act.startActivity(intent);
    }

    private void loadData() {


        //静态资源的缓存
        List<TagItemBean> label = StaticResourceManager.getInstance().getLabelData();

        // A cached, non-empty label list is shown directly and skips the request.
        if (label != null && !label.isEmpty()) {
            myAdapter.setNewData(label);
            return;
        }

        new StaticResourceModel().getStaticResource(100, new RequestCallback<StaticResourceBean>() {
            @Override
            public void onError(ApiException apiException) {

            }

            @Override
            public void onSuccess(StaticResourceBean bannerResponse) {
                // The adapter is filled only when both the response and its label block are
                // present; label.info is passed on as it is.
                if (bannerResponse != null && bannerResponse.label != null) {
                    myAdapter.setNewData(bannerResponse.label.info);
                }
            }
        });


    }


    /**
     * Grid adapter that can highlight one tag, matched by id, through selectTagBean.
     */
    public static class MyAdapter extends BaseQuickAdapter<TagItemBean, BaseViewHolder> {

        private TagItemBean selectTagBean;

        public MyAdapter(int layoutId) {
            super(layoutId);
        }

        public TagItemBean getSelectTagBean() {
            return this.selectTagBean;
        }

        /**
         * A null argument is ignored, so a selection cannot be cleared this way. A valid one
         * redraws every row, since the previous highlight's position is not tracked.
         */
        public void setSelectTagBean(TagItemBean selectTagBean) {
            if (selectTagBean == null) {
                return;
            }
            this.selectTagBean = selectTagBean;
            this.notifyDataSetChanged();

        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, TagItemBean tagBean) {
            if (tagBean == null) {
                return;
            }
            if (selectTagBean != null) {
                // Only when a selection exists: the row whose id equals the selected id gets
                // bg_gradient_tag, every other row gets select_tag_bg. With no selection the
                // background is left untouched.
                holder.setBackgroundRes(R.id.tv_tag_name, tagBean.getId() == selectTagBean.getId() ? R.drawable.bg_gradient_tag : R.drawable.select_tag_bg);
            }
            holder.setText(R.id.tv_tag_name, tagBean.getTag());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_tag;
    }

    @Override
    protected boolean isShowAudioRoomView() {
        return false;
    }

    @Override
    protected void toolBarSetting(BaseToolBar bar) {
        super.toolBarSetting(bar);

        bar.setTitle(R.string.tag);
        bar.setBackIcon(R.drawable.icon_title_bar_back);
        //设置透明背景
        bar.setBackgroundToolbar(R.color.transparent);


    }

}
