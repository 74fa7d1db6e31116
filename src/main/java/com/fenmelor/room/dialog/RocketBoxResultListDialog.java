/*
 * Lists every user who grabbed from one rocket box, one row per RoomRocketBoxListBean. initViews
 * sets up the RecyclerView with a ListAdapter and reads boxID from the arguments, and initData
 * requests the list for that boxID and hands the result to the adapter. The request sends the
 * right box only if initViews has run before initData, because boxID is 0 until then. Each row
 * shows the user's head, nickname and gold value plus the gift picture and an icon looked up in
 * the static goods cache.
 */
package com.fenmelor.room.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomRocketBoxListBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.fragment.BaseDialogFragment;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.CircleImageView;

import java.util.List;

public class RocketBoxResultListDialog extends BaseDialogFragment {
    /**
     * Created in initViews and filled in the success callback of initData.
     */
    ListAdapter adapter;
    private Bundle arguments;
    private int boxID;
    private ImageView ivClose;
    private RecyclerView recyclerView;

    public static RocketBoxResultListDialog Instance(int id) {
        RocketBoxResultListDialog dialog = new RocketBoxResultListDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("boxID", id);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    protected void initData() {
        RoomRequest.robGiftBoxList(boxID, new RequestCallback<List<RoomRocketBoxListBean>>() {
            @Override
            public void onError(final ApiException ex) {

            }

            @Override
            public void onSuccess(final List<RoomRocketBoxListBean> bean) {
                // An empty result leaves the adapter's current data in place instead of replacing
                // it with nothing.
                if (bean.size() > 0) {
                    adapter.setNewData(bean);
                }
            }
        });
    }

    @Override
    protected void initViews(final View view) {
        ivClose = view.findViewById(R.id.iv_close);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListAdapter(2131559134);
        recyclerView.setAdapter(adapter);
        arguments = getArguments();
        if (arguments != null) {
            boxID = arguments.getInt("boxID");
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
    }

    /**
     * Inner class, so it can use the dialog's context through the adapter's mContext when loading
     * images.
     */
    class ListAdapter extends BaseQuickAdapter<RoomRocketBoxListBean, BaseViewHolder> {

        public ListAdapter(final int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final RoomRocketBoxListBean item) {
            CircleImageView imageView = helper.getView(2131363218);
            ImageView ivGiftPic = helper.getView(2131363150);
            ImageView ivIcon = helper.getView(R.id.iv_icon);
            // The row's tv_time view shows the gold value, not a time.
            helper.setText(R.id.tv_time, String.valueOf(item.getGoldValue()));
            helper.setText(R.id.tv_content,item.getNickName());
            ImageUtil.displayUserHeadPic(imageView, UrlManager.getRealHeadPath(item.getHeadPic()));
            // The boxed goods id is unboxed here, so each row needs a non-null goods id.
            final GiftItemBean bean = StaticResourceManager.getInstance().getGoodsDataById(item.getGoodsId().intValue());
            if (bean != null) {
                // Same icon rule as the result dialog: sendType 6 shows the game-coin icon,
                // anything else a fixed drawable.
                if (bean.sendType==6) {
                    ivIcon.setImageResource(R.drawable.icon_game_coin_small);
                }else {
                    ivIcon.setImageResource(2131232169);
                }
                // The last argument 0 is passed as the placeholder resource.
                ImageUtil.displayImage(mContext, ivGiftPic, UrlManager.getRealHeadPath(bean.getImage()), 0);
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558726;
    }
}
