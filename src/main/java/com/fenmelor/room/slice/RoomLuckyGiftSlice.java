/*
 * Shows a lucky-gift reward by playing an SVGA animation with a "+amount" gold caption. Amounts
 * from RoomLuckyGiftMessage events are queued, so each plays after the previous one finishes. The
 * SVGA callback's onFinished either starts the next queued amount or hides the slice when the
 * queue is empty.
 */
package com.fenmelor.room.slice;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.base.rongCloud.ws.message.RoomLuckyGiftMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGACallback;

import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomLuckyGiftSlice extends BaseSlice<RoomActivity> {

    private SVGAImageView svgaImageView;
    /**
     * Set by startAnim and cleared only in onFinished, so amounts that arrive mid-animation wait
     * in the queue.
     */
    private boolean animating = false;
    private TextView tv;
    private LinkedBlockingQueue<String> queue;

    private void addString(String s) {
        if (queue != null) {
            LogUtils.i("luckygift", "add==" + s);
            queue.add(s);
        }
        startAnim();
    }

    private void startAnim() {
        if (animating) return;
        show();
        String bean = queue.poll();
        animating = true;
        SVGAUtils.displayAssetSVGA(svgaImageView, "luck/lucky_gift.svga");
        LogUtils.i("luckygift", "s ==" + bean);
        // For example, a total gold of "500" shows as "+500" followed by the localized gold text.
        tv.setText("+" + bean + ResourceHelper.getString(R.string.text_topup_gold));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_get_lucky_gift;
    }

    @Override
    protected void initData() {
        registerEvent();
        // The queue must exist before events arrive, because addString skips enqueuing while it is
        // null.
        queue = new LinkedBlockingQueue<>();
        tv = mRootView.findViewById(R.id.tv_content);
        svgaImageView = mRootView.findViewById(R.id.svgaImageView);
        svgaImageView.setCallback(new SVGACallback() {
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onFinished() {
                animating = false;
                // animating is cleared first so that the startAnim call below is not rejected.
                if (queue == null || queue.size() == 0) {
                    hide();
                } else {
                    startAnim();
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void open(RoomLuckyGiftMessage roomLuckyGiftMessage) {
        if (roomLuckyGiftMessage != null) {
            addString(roomLuckyGiftMessage.getTotalGold());
        }
    }
}
