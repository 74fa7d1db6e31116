/*
 * Shows one user's photo album in a three-column grid, loaded 20 at a time through load-more, with
 * likes, view counts, a full-screen preview and, on the user's own album, delete by long press.
 * processLogic reads the uid, builds the views, registers the observers and then requests page 1.
 * Each non-empty album result fills or extends the adapter and advances page, so page always names
 * the next page to fetch. A like tap queues the photo in pendingPraise and sends the request; each
 * praise result takes the oldest queued photo and marks it liked. A delete result arrives as an id
 * and removes the matching rows.
 */
package com.fenmelor.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.ActivityPhotoAlbumBinding;
import com.fenmelor.home.adapter.PhotoAlbumAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.view.BottomDialog;
import com.fenmelor.user.viewmodel.UserProfileViewModel;
import com.lee.module_base.api.bean.user.PhotoAlbumBean;
import com.lee.module_base.api.bean.user.PhotoAlbumDataBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.RxViewUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayDeque;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public class PhotoAlbumActtivity extends BaseVMActivity<UserProfileViewModel, ActivityPhotoAlbumBinding> implements Consumer<View>, OnLoadMoreListener {

    /**
     * Read from the "uid" extra that start puts in. initView parses it with Long.valueOf, so it
     * must hold a number.
     */
    private String uid;

    private ErrorAndEmptyManager errorManager;
    /**
     * The next page to request. It starts at 1 and only advances when a page returns at least one
     * photo.
     */
    private int page = 1;
    private PhotoAlbumBean photoAlbum;
    private PhotoAlbumAdapter photoAdapter;
    /**
     * Row of the photo whose praise result is being applied. The praise observer looks it up
     * from the pending praise queue when each result arrives.
     */
    private int praisePosition;
    /**
     * Photos with a praise request in flight, in the order the requests were sent.
     */
    private final ArrayDeque<PhotoAlbumDataBean> pendingPraise = new ArrayDeque<>();

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    private void loadUid() {
        uid = getIntent().getStringExtra("uid");
    }

    @Override
    public int getLayoutId() {
        return 2131558508;
    }

    private void initObserve() {

        mViewModel.getPhotoAlbumLiveData().observe(this, new Observer<PhotoAlbumBean>() {
            @Override
            public void onChanged(PhotoAlbumBean photoAlbumBean) {
                photoAlbum = photoAlbumBean;
                // Example: page 1 returns 20 photos, which replace the data, and page becomes 2.
                // If page 2 then returns none, nothing changes and no empty view shows, because
                // page is no longer 1. Either way, finishLoadMore stops the load-more spinner.
                if (photoAlbum != null && photoAlbum.getList() != null && photoAlbum.getList().size() > 0) {

                    errorManager.hideAll();
                    if (1 == page) {
                        photoAdapter.setNewData(photoAlbum.getList());
                    } else {
                        photoAdapter.addData(photoAlbum.getList());
                    }

                    page++;

                } else if (1 == page) {
                    errorManager.showEmpty2();
                }
                binding.refreshLayout.finishLoadMore();
            }
        });

        mViewModel.isPraise().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean praise) {
                // Results are matched to photos in request order. The row is looked up by identity
                // in the current list, because rows can shift after deletes; a photo no longer
                // present gives -1 and is skipped. A false result still removes its photo from the
                // queue.
                PhotoAlbumDataBean praised = pendingPraise.poll();
                if (praised != null) {
                    praisePosition = photoAdapter.getData().indexOf(praised);
                }
                if (praise && praised != null && praisePosition >= 0) {
                    photoAdapter.getData().get(praisePosition).setPraise(true);
                    long count = photoAdapter.getData().get(praisePosition).getPraiseCount();
                    // The like count is raised locally by one rather than reloaded, and only that
                    // row is redrawn.
                    count = count + 1;
                    photoAdapter.getData().get(praisePosition).setPraiseCount(count);
                    photoAdapter.notifyItemChanged(praisePosition);
                }
            }
        });

        mViewModel.getDeletePhotoLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // Every row whose id equals the deleted id is removed. If the list is then empty,
                // the empty state is shown.
                if (photoAdapter != null) {
                    if (photoAdapter.getData() != null) {
                        if (photoAdapter.getData().size() > 0) {
                            for (int i = 0; i < photoAdapter.getData().size(); i++) {
                                if (id.equals(photoAdapter.getData().get(i).getId())) {
                                    photoAdapter.remove(i);
                                }
                            }

                            if (photoAdapter.getData().size() <= 0) {
                                errorManager.showEmpty2();
                            }

                        }
                    }
                }
            }
        });
    }

    private void initView() {

        RxViewUtils.setOnClickListeners(binding.toolBarBack,PhotoAlbumActtivity.this,0);

        errorManager = new ErrorAndEmptyManager(binding.getRoot());

        // Pull-to-refresh is off, so new data only comes through load-more at the bottom.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        photoAdapter = new PhotoAlbumAdapter(2131558967, new ArrayList<>());
        binding.recyclerView.setAdapter(photoAdapter);


        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (photoAdapter == null) {
                    return;
                }

                PhotoAlbumDataBean dataBean = photoAdapter.getItem(position);

                // The visit is reported to the server, and the local count is raised by one at the
                // same time without waiting for a reply.
                mViewModel.updateAlumVisitCount(dataBean.getId());
                long number = photoAdapter.getData().get(position).getVisitCount();
                number = number + 1;
                photoAdapter.getData().get(position).setVisitCount(number);
                photoAdapter.notifyItemChanged(position);

                // The preview gets the whole loaded list plus the tapped index, so it can page
                // through every photo loaded so far.
                PhotoAlbumBean photoAlbumBean = new PhotoAlbumBean();
                photoAlbumBean.setList(photoAdapter.getData());
                ImagePreviewForPhotoTwoActivity.Companion.router(PhotoAlbumActtivity.this, photoAlbumBean, position);

            }
        });


        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (photoAdapter == null) {
                    return;
                }

                PhotoAlbumDataBean dataBean = photoAdapter.getItem(position);

                switch (view.getId()) {
                    case 2131364221: // the like icon, as PhotoAlbumAdapter registers it
                        // Only photos not yet liked send a request. The photo is queued before
                        // sending, so the praise observer can find it when the result comes back.
                        if (!dataBean.getPraise()) {
                            pendingPraise.add(dataBean);
                            mViewModel.updateAlumPraiseCount(dataBean.getId());
                        }
                        break;
                }

            }
        });


        // Long-press delete is only wired up when the album's uid equals the signed-in user's id.
        if (UserManager.getInstance().getUserId() == Long.valueOf(uid)) {

            photoAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                    BottomDialog dialog = new BottomDialog(PhotoAlbumActtivity.this);
                    dialog.addItem(getString(R.string.delete), Color.parseColor("#FF2929"));
                    dialog.setOnClickCallback(new BottomDialog.OnClickCallback() {
                        @Override
                        public void onClickCallback(BottomDialog bd, int item) {

                            // Item 0 is the single Delete entry added above. The dialog is
                            // dismissed whichever item is chosen.
                            if (item == 0) {
                                if (photoAdapter.getData() == null) {
                                    return;
                                }
                                // Uses the position from the long press. The row is removed only
                                // when the delete result arrives through getDeletePhotoLiveData.
                                mViewModel.deletePhoto(photoAdapter.getData().get(position).getId());
                            }
                            bd.dismiss();
                        }
                    });
                    dialog.show();

                    return true;
                }
            });

        }


    }

    private void loadPhotoAlbum() {
        // The page number is sent as a string, with a fixed page size of 20.
        mViewModel.getPhotoAlbum(uid, "" + page, "20");
    }

    @Override
    protected void processLogic() {
        loadUid();
        initView();
        initObserve();
        // Reset before the first request, so the first result replaces the adapter data instead of
        // appending to it.
        page = 1;
        loadPhotoAlbum();
    }

    public static void start(Activity activity, String uid) {
        Intent intent = new Intent(activity, PhotoAlbumActtivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the current value of page, which the album observer has already moved past the
        // last page loaded.
        loadPhotoAlbum();
    }

    @Override
    public void accept(View view) throws Exception {
        // Clicks arrive here through RxViewUtils; only the toolbar back button is handled, and it
        // closes the screen.
        switch (view.getId()) {
            case R.id.toolBarBack:
                finish();
                break;
        }
    }


}
