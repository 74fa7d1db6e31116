/*
 * Dialog for robbing a room rocket gift box. Instance packs the box bean into the arguments, and
 * initViews reads it back. bindData then picks one of three states: already robbed (rob-again text
 * and the link to other results), not yet open (a countdown to the rob time), or open (the rob
 * button). Tapping rob sends robGiftBox. Success notifies the listener and swaps this dialog for a
 * result dialog. Each known error code either switches the view to the finished state, shows a
 * toast, or closes the dialog. isRobOver gates the link to the results list.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.fenmelor.util.CountDown;
import com.lee.module_base.api.bean.room.RoomRocketBoxBean;
import com.lee.module_base.api.bean.room.RoomRocketBoxGiftBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.fragment.BaseDialogFragment;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.CircleImageView;

public class RocketBoxDialog extends BaseDialogFragment {

    private ImageView ivClose, ivNext;
    private CircleImageView ivHead;
    private TextView tvName, tvTime, tvRob, tvIntro;
    private Context mContext;
    /**
     * The box passed in through the arguments. bindData copies its id, head picture and name into
     * fields that the rob request and the result dialog use later.
     */
    RoomRocketBoxBean rocketBoxBean;
    private CountDown countDownTimer;

    /**
     * True only while the view shows the finished state; clickOthers does nothing otherwise.
     */
    private boolean isRobOver = false;
    private int boxID;
    private String headUrl, name;
    private Bundle arguments;
    private RocketBoxResultDialog resultDialog;
    private RocketBoxResultListDialog resultListDialog;
    private RobBoxGiftListener robListener;

    /**
     * Stores the bean as a Parcelable under "rocketBox", the key initViews reads back. Because it
     * lives in the fragment arguments, it is restored when the fragment is recreated.
     */
    public static RocketBoxDialog Instance(RoomRocketBoxBean rocketBoxBean) {
        RocketBoxDialog fragment = new RocketBoxDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("rocketBox", rocketBoxBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // Clearing the listener here means a rob response that arrives after this dismiss path
        // does not reach the caller.
        this.robListener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_dialog_rocket_box;
    }

    @Override
    protected void initViews(View view) {
        ivClose = view.findViewById(R.id.iv_close);
        ivNext = view.findViewById(R.id.iv_next);
        ivHead = view.findViewById(R.id.iv_room_rocket_rob_head);
        tvName = view.findViewById(R.id.tv_room_rocket_rob_name);
        tvTime = view.findViewById(R.id.tv_room_rocket_rob_time);
        tvRob = view.findViewById(R.id.tv_room_rocket_rob_now);
        tvIntro = view.findViewById(R.id.tv_room_rocket_rob_others);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RxViewUtils.setOnClickListeners(tvRob, this::clickRob);
        RxViewUtils.setOnClickListeners(tvIntro, this::clickOthers);
        arguments = getArguments();
        // Without arguments no data is bound, and boxID stays 0.
        if (arguments != null) {
            rocketBoxBean = arguments.getParcelable("rocketBox");
            bindData(rocketBoxBean);
        }
    }

    private void bindData(RoomRocketBoxBean rocketBoxBean) {
        boxID = rocketBoxBean.getBoxId();
        headUrl = rocketBoxBean.getHeadPic();
        name = rocketBoxBean.getNickName();
        ImageUtil.displayUserHeadPic(ivHead, UrlManager.getRealHeadPath(rocketBoxBean.getHeadPic()));
        tvName.setText(ResourceHelper.format(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_who), rocketBoxBean.getNickName()));
        // A box the user has already robbed goes straight to the finished state: the rob button is
        // hidden, the next arrow and the others link are shown, and isRobOver is set.
        if (rocketBoxBean.isRobFlag()) {
            tvTime.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_again));
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setTextSize(14);
            ivNext.setVisibility(View.VISIBLE);
            tvIntro.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_others));
            isRobOver = true;
            tvRob.setVisibility(View.GONE);
        } else {
            tvTime.setText("");
            tvIntro.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_not_open));
            // Milliseconds until robbing opens. For example, a robTime 5 000 ms ahead gives 5000,
            // so a 48 sp countdown shows the time each second and onFinish swaps it for the rob
            // button. Zero or a negative value skips the countdown and shows the button at once.
            long time = rocketBoxBean.getRobTime() - System.currentTimeMillis();
            if (time > 0) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setTextSize(48);
                tvRob.setVisibility(View.GONE);
                // An existing CountDown is reused and reconfigured rather than replaced.
                if (countDownTimer == null) {
                    countDownTimer = new CountDown();
                }
                countDownTimer.setMillisInFuture(time);
                countDownTimer.setInterval(1000);
                countDownTimer.setListener(new CountDown.TickListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvTime.setText(DateTimeUtils.secToTime2(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        tvTime.setVisibility(View.GONE);
                        tvRob.setVisibility(View.VISIBLE);
                    }
                });
                countDownTimer.start();
            } else {
                tvTime.setVisibility(View.GONE);
                tvRob.setVisibility(View.VISIBLE);
            }
        }
    }


    private void clickOthers(View view) {
        // The results list opens only from the finished state. This dialog closes first, and the
        // list is shown from the same fragment manager under "rocketResultList".
        if (isRobOver) {
            dismiss();
            resultListDialog = RocketBoxResultListDialog.Instance(boxID);
            resultListDialog.show(getFragmentManager(), "rocketResultList");
        }
    }

    private void clickRob(View view) {
        // The next arrow is hidden while the request is in flight. The error branches that end in
        // the finished state show it again.
        ivNext.setVisibility(View.GONE);
        RoomRequest.robGiftBox(boxID, new RequestCallback<RoomRocketBoxGiftBean>() {
            @Override
            public void onSuccess(RoomRocketBoxGiftBean data) {
                LogUtils.i("点击抢红包==" + data);
                // On success the listener gets the box id returned by the server. This dialog is
                // then closed and, unless the user closed it first, the result dialog is shown from
                // the same fragment manager.
                if (data != null) {
                    if (robListener != null) {
                        robListener.isSuccess(true, data.getBoxId());
                    }
                    dismiss();
                    resultDialog = RocketBoxResultDialog.Instance(boxID, data.getGoodsId(),
                            data.getRobUser(), headUrl, name, data.getGoldValue());
                    if (getFragmentManager() != null) {
                        resultDialog.show(getFragmentManager(), "rocketBoxResult");
                    }
                    isRobOver = false;
                }
            }

            @Override
            public void onError(ApiException e) {
                // Cleared first, so only the branches that switch to the finished state re-enable
                // the others link.
                isRobOver = false;
                // Code 330007 produces the same finished view that bindData shows for a box whose
                // robFlag is set.
                if (e.getCode() == 330007) {
                    tvTime.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_again));
                    tvTime.setTextSize(14);
                    tvTime.setVisibility(View.VISIBLE);
                    ivNext.setVisibility(View.VISIBLE);
                    tvIntro.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_others));
                    isRobOver = true;
                    tvRob.setVisibility(View.GONE);
                } else if (e.getCode() == 330004) {
                    if (robListener != null) {
                        robListener.isSuccess(false, boxID);
                    }
                    tvRob.setVisibility(View.GONE);
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setTextSize(14);
                    tvTime.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_late));
                    ivNext.setVisibility(View.VISIBLE);
                    tvIntro.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_others));
                    isRobOver = true;
                } else if (e.getCode() == 330003) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_not_open));
                } else if (e.getCode() == 330006) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_over));
                    dismiss();
                } else if (e.getCode() == 300) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_gift_rocket_rob_late));
                    dismiss();
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.fail));
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * The listener receives isSuccess(true, server box id) after a successful rob and
     * isSuccess(false, boxID) for code 330004. No other branch calls it.
     */
    public void setRobListener(RobBoxGiftListener robListener) {
        this.robListener = robListener;
    }

    /**
     * Callback for rob outcomes; boxId says which box the result belongs to.
     */
    public interface RobBoxGiftListener {
        void isSuccess(boolean isGet, int boxId);
    }
}
