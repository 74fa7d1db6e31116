/*
 * Bottom dialog that shows a lucky-gift prize pool as a list of numbered tiles, with a marquee of
 * recent winners scrolling above or beside it. loadData sends two independent requests. The pool
 * response fills the tile adapter, and the history response is formatted into marquee lines. The
 * poolList field marks the latest loadData call, so a pool response from an earlier call is
 * dropped. The record button opens a LuckyHistoryDialog through the activity's fragment manager,
 * so the Context given to the constructor must be a FragmentActivity.
 */
package com.fenmelor.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.LuckyNewHistoryBean;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class LuckyGiftDialog extends BaseBottomEnterDialog {

    /**
     * Holds the list created by the most recent loadData call. Pool callbacks compare their own
     * list to it by reference (not by content) to tell whether they are still current.
     */
    List<RoomLuckyPoolBean.AttrsBean> poolList;

    private ImageView ivClose;
    private ImageView ivRule;
    private ImageView ivRecord;
    private TextView tvSend;
    private RecyclerView rv;
    private MarqueeView autoRv;

    private FragmentActivity mContext;
    private LuckyHistoryDialog historyDialog;

    public LuckyGiftDialog(@NonNull Context context) {
        super(context);
        // The cast throws ClassCastException for any non-FragmentActivity context. The activity is
        // needed later for getSupportFragmentManager when the history dialog is shown.
        mContext = (FragmentActivity) context;
    }

    private NumAdapter numAdapter;

    /** Item backgrounds, by position in the pool list. */
    private static final int[] luckyGiftRes = {
            R.drawable.luckygift_1,
            R.drawable.luckygift_2,
            R.drawable.luckygift_3,
            R.drawable.luckygift_4
    };

    /**
     * Clamps level into 0..3 so it always indexes one of the four backgrounds. For example, level
     * 5 gives luckygift_4, and level -1 (RecyclerView.NO_POSITION) gives luckygift_1.
     */
    public static int getNobleIntoRoomBg(int level) {

        if (level  < 0) {
            level = 0;
        } else if (level > 3) {
            level = 3;
        }
        return luckyGiftRes[level];
    }

    @Override
    protected void initViews(Context context) {
        ivClose = findViewById(R.id.iv_close);
        ivRule = findViewById(R.id.iv_rule);
        ivRecord = findViewById(R.id.iv_record);
        tvSend = findViewById(R.id.tv_send);
        rv = findViewById(R.id.rv);
        autoRv = findViewById(R.id.auto_rv);

        numAdapter = new NumAdapter(R.layout.dialog_lucky_num_item);
        rv.setAdapter(numAdapter);
        ivClose.setOnClickListener(view -> dismiss());
        // The send button only closes the dialog; no request is made here.
        tvSend.setOnClickListener(view -> dismiss());
        ivRule.setOnClickListener(view -> {
            AppUtils.showPop(ResourceHelper.getString(R.string.text_lucky_tip_rule), ivRule);
        });

        ivRecord.setOnClickListener(view -> {
            // A new history fragment is built on every click with type 9. LuckyHistoryDialog
            // treats that type as fruit history and also hides zero-price entries for it.
            historyDialog = LuckyHistoryDialog.Instance(9);
            historyDialog.show(mContext.getSupportFragmentManager(),"history");
        });
    }

    public void loadData(int goodId) {

        // A fresh list per call. Assigning it to poolList makes this call the current one, which
        // invalidates responses still pending from earlier calls.
        final List<RoomLuckyPoolBean.AttrsBean> requestList = new ArrayList<>();
        poolList = requestList;
        RoomRequest.loadTurntable(goodId, 9, new RequestCallback<RoomLuckyPoolBean>() {
            @Override
            public void onError(ApiException e) {
                // On error, the current request's list is still empty, so this clears the tiles
                // rather than leaving old data.
                if (requestList == poolList) {
                    numAdapter.setNewData(requestList);
                }
            }

            @Override
            public void onSuccess(RoomLuckyPoolBean roomLuckyPoolBean) {
                LogUtils.i("lucky== "+ GsonUtil.GsonString(roomLuckyPoolBean));
                // A newer loadData call has replaced poolList, so this response is ignored.
                if (requestList != poolList) {
                    return;
                }
                // A null or empty attrs list leaves the adapter untouched, so any tiles shown
                // before stay visible.
                if (roomLuckyPoolBean.getAttrs() != null && roomLuckyPoolBean.getAttrs().size() > 0) {
                    for (RoomLuckyPoolBean.AttrsBean attrsBean : roomLuckyPoolBean.getAttrs()) {
                        // Entries whose goods value is 0 are skipped, so tile positions count only
                        // nonzero entries.
                        if (attrsBean.getGoods() != 0) {
                            requestList.add(attrsBean);
                        }
                    }
                    numAdapter.setNewData(requestList);
                }
            }
        });

        // This request has no staleness check. Every non-empty response restarts the marquee with
        // its own lines.
        RoomRequest.loadLuckyNewHistory(9,new RequestCallback<List<LuckyNewHistoryBean>>() {
            @Override @SuppressLint("StringFormatMatches")
            public void onSuccess(List<LuckyNewHistoryBean> luckyHistoryBeans) {
                LogUtils.i("lucky==list "+ GsonUtil.GsonString(luckyHistoryBeans));
                // An empty history leaves the marquee as it was.
                if (!luckyHistoryBeans.isEmpty()) {
                    List<String> list = new ArrayList<>();
                    String str=ResourceHelper.getString( R.string.text_lucky_tip);
                    for (LuckyNewHistoryBean item : luckyHistoryBeans) {
                        // The text_lucky_tip format receives the user name first and the number
                        // second.
                        String text = ResourceHelper.format(str,
                                item.getUserName(),
                                item.getNum());
                        list.add(text);
                    }
                    autoRv.startWithList(list);
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    protected int layoutResId() {
        return R.layout.yj_room_message_dialog;
    }

    /**
     * Each tile shows its goods value, and its background is chosen by adapter position. The first
     * four tiles get distinct backgrounds, and every later tile reuses the fourth.
     */
    static class NumAdapter extends BaseQuickAdapter<RoomLuckyPoolBean.AttrsBean, BaseViewHolder> {

        public NumAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RoomLuckyPoolBean.AttrsBean item) {
            helper.setText(R.id.tv_num, String.valueOf(item.getGoods()));
            helper.setImageResource(R.id.iv_bg, LuckyGiftDialog.getNobleIntoRoomBg(helper.getAdapterPosition()));
        }
    }
}
