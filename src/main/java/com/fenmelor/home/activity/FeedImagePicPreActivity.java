/*
 * Shows images full screen in a horizontal pager, one image per page, with a "current/total"
 * title. Both start methods pass an ArrayList of URL strings plus a starting position and a type,
 * and each fades the screen in and out. initData reads these extras, and initView builds the
 * pager, scrolls to the starting image and keeps the title in step with scrolling. Type
 * TYPE_EDITABLE adds a delete icon that removes the visible image. TYPE_READ_ONLY adds a long
 * press that downloads the image after a storage permission request. Tapping any item's child view
 * closes the screen.
 */
package com.fenmelor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.ActivityFeedImagePicPreBinding;
import com.fenmelor.family.adapter.ImagesDetailAdapter;
import com.fenmelor.home.adapter.PicPreAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.view.BottomDialog;
import com.fenmelor.util.PermissionUtil;
import com.fenmelor.util.SaveImageUtils;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedImagePicPreActivity extends BaseVMActivity<FamilyViewModel, ActivityFeedImagePicPreBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * TYPE_EDITABLE enables the delete icon and TYPE_READ_ONLY the long-press download; any other
     * type, including the default -1, gets neither.
     */
    public static int TYPE_EDITABLE = 1;
    public static int TYPE_READ_ONLY = 2;
    private ImagesDetailAdapter adapter;
    private List<Object> images;
    /**
     * Index of the first image to show; if the extra is missing it is -1, which makes the first
     * title "0/n".
     */
    private int position;
    private int type;
    LinearLayoutManager layoutManager;

    /**
     * Turns each PicItem into its url so both starters pass the same extra shape; a null list
     * starts nothing.
     */
    public static void startWithPicList(BaseActivity context, ArrayList<PicPreAdapter.PicItem> data, int product_pos, int type) {
        if (data != null) {
            ArrayList<String> urls = new ArrayList<>();
            for (PicPreAdapter.PicItem item : data) {
                urls.add(item.url);
            }
            Intent starter = new Intent(context, FeedImagePicPreActivity.class);
            starter.putExtra("data", urls);
            starter.putExtra("position", product_pos);
            starter.putExtra("type", type);
            context.startActivity(starter);
            context.overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out);
        }
    }

    public static void startWithUrls(Activity context, ArrayList<String> data, int product_pos, int type) {
        if (data != null) {
            Intent starter = new Intent(context, FeedImagePicPreActivity.class);
            starter.putExtra("data", data);
            starter.putExtra("position", product_pos);
            starter.putExtra("type", type);
            context.startActivity(starter);
            context.overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out);
        }
    }

    private void deleteCurrent() {
        // With the snap helper the first visible item is the page on screen.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (adapter.getData().size() > 0) {
            adapter.remove(position);
            int size = adapter.getData().size();
            // min keeps the index in range. Deleting the last of 3 at position 2 leaves size 2 and
            // shows "2/2", while deleting the only image shows "0/0".
            binding.toolbar.setTitle(Math.min(position + 1, size) + "/" + size);
        }
    }

    private void updateTitle() {
        // Called only once scrolling stops, so the index is the snapped page. For example, page 3
        // of 5 shows "3/5".
        int cur = layoutManager.findFirstVisibleItemPosition() + 1;
        String title = cur + "/" + images.size();
        binding.toolbar.setTitle(title);
    }

    private void initView() {
        // Starting at position 0 of 5 images gives "1/5".
        String title = position + 1 + "/" + images.size();
        binding.toolbar.setTitle(title);

        if (type == TYPE_EDITABLE) {
            binding.toolbar.setMenuIcon(R.drawable.ic_delete_pic, v -> deleteCurrent());
        }
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new ImagesDetailAdapter(R.layout.item_image_pre, images);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Updating only when scrolling stops avoids changing the title mid-swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateTitle();
                }
            }
        });

        // Snaps the pager so a fling settles on exactly one image.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);

        adapter.setOnItemChildClickListener(this);
        if (type == TYPE_READ_ONLY)
            adapter.setOnItemChildLongClickListener(this);
        // Scrolling after the adapter is set makes the pager open on the chosen image.
        binding.recyclerView.scrollToPosition(position);
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the same fade used by the starters, so closing matches opening.
        overridePendingTransition(R.anim.anim_activity_alpha_in, R.anim.anim_activity_alpha_out);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Both starters put an ArrayList<String> under "data", which is why later reads cast items
        // to String.
        images = (List<Object>) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", -1);
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_image_pic_pre;
    }

    @Override
    protected void processLogic() {
        initView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        finish();
    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        String url = (String) this.adapter.getItem(position);
        BottomDialog dialog = new BottomDialog(this);
        dialog.addItem(getString(R.string.download));
        dialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
            @Override
            public void onClickCallback(BottomDialog clickedDialog, int itemIndex) {
                // The download runs and the menu closes only after storage permission is granted;
                // on refusal the failure is only logged and the menu stays open. Both lambdas
                // return null to satisfy the Kotlin function types.
                PermissionUtil.INSTANCE.requestStoragePermissions(
                        FeedImagePicPreActivity.this,
                        () -> {
                            SaveImageUtils.downLoadImage(url);
                            clickedDialog.dismiss();
                            return null;
                        },
                        () -> {
                            LogUtils.d("fail", "downLoadImage");
                            return null;
                        });
            }
        });
        dialog.show();
        // Returning true consumes the long press so no click follows it.
        return true;
    }
}
