/*
 * A bottom panel for a rock-paper-scissors guessing game in a room, used either to start a new
 * game with a gift as the stake or to answer another user's open game. The two open events set
 * isUser, show the panel and reset it; the user then picks a hand with three radio buttons and a
 * stake gift from a horizontal list. The start button sends startGame or joinFingerGame through
 * the view model. LiveData observers registered in initView handle the gift list, the create and
 * join results and error codes, then update FingerManager and post EventBus events for other
 * panels. guessType and pendingGift are saved when the create request is sent and read back when
 * its result arrives.
 */
package com.fenmelor.room.slice;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.adapter.FingerGameAdapter;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.OpenFingerGuessingEvent;
import com.fenmelor.room.view.CoinTextView;
import com.fenmelor.room.viewmodel.FingerGuessingViewModel;
import com.lee.module_base.api.bean.room.FingerGuessingGiftBean;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessPlayingEvent;
import com.lee.module_base.api.bean.room.event.OpenFingerGuessingChooseEvent;
import com.lee.module_base.api.bean.room.event.ShowFingerGameEvent;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FingerManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomGuessMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens to the three hand buttons itself because they are separate RadioButtons, so
 * onCheckedChanged has to keep only one checked at a time.
 */
public class RoomFingerGuessingSlice extends BaseSlice<RoomActivity> implements CompoundButton.OnCheckedChangeListener {
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RecyclerView recyclerView;
    private RelativeLayout layoutStart;
    private FingerGameAdapter adapter;
    /**
     * True when the panel was opened to create a game (OpenFingerGuessingEvent) and false when
     * opened to join one (OpenFingerGuessingChooseEvent). In join mode, gift clicks are ignored.
     */
    private boolean isUser = true;
    /**
     * The game being joined, set by setFollowUi; setGiftSelect, joinFingerGame and the join result
     * observer all read it.
     */
    private GuessGameBean bean;
    private TextView tvCoin;
    private CoinTextView tvCointNum;
    /**
     * The last hand button that became checked. It stays null until the user picks a hand, and
     * startGame refuses to run while it is null.
     */
    private RadioButton rbSelected;
    /**
     * The hand tag saved when a create request is sent. It must be set before the create result
     * arrives, because that observer parses it.
     */
    private String guessType;
    /**
     * The stake gift saved with guessType, so the create result uses the gift chosen at send time
     * even if the list selection changes later.
     */
    private FingerGuessingGiftBean.GiftsBean pendingGift;
    private TextView tvRecharge;

    private FingerGuessingViewModel viewModel;


    /**
     * The view model is created before initView because initView subscribes to its LiveData
     * fields.
     */
    @Override
    protected void initData() {
        viewModel = new FingerGuessingViewModel();
        registerEvent();
        initView();
    }

    /**
     * rbSelected is cleared here explicitly, because unchecking a button reaches onCheckedChanged
     * with isChecked false, and that never resets rbSelected.
     */
    private void clearState() {
        rb1.setChecked(false);
        rb2.setChecked(false);
        rb3.setChecked(false);
        rbSelected = null;
        adapter.clearState();
    }

    /**
     * Marks the first gift whose goodsId equals the joined game's goodsId, scrolls to it and
     * redraws. this.bean must be non-null. It runs both on the current list and again after a
     * reload, so the stake is shown whichever arrives first.
     */
    private void setGiftSelect() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            FingerGuessingGiftBean.GiftsBean bean = adapter.getData().get(i);
            if (bean.getGoodsId() == this.bean.getGoodsId()) {
                bean.isSelected = true;
                recyclerView.scrollToPosition(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Resets the panel for creating a game: shows the current gold, sets the stake display to 0,
     * clears any hand and gift choice and reloads the gift list for this room.
     */
    private void setUi() {
        tvCoin.setText(String.valueOf(UserManager.getInstance().getGold()));
        tvCointNum.setNum(0);
        clearState();
        viewModel.loadGift("", String.valueOf(AudioRoomManager.getInstance().getRoomId()));
    }

    /**
     * Resets the panel for joining: stores the game, shows its balance as the stake, preselects
     * its gift and reloads the gifts. A null game leaves the panel as it was.
     */
    private void setFollowUi(GuessGameBean bean) {
        if (bean == null) return;
        this.bean = bean;
        tvCointNum.setNum(bean.balance);
        setGiftSelect();
        tvCoin.setText(String.valueOf(UserManager.getInstance().getGold()));
        viewModel.loadGift("", String.valueOf(AudioRoomManager.getInstance().getRoomId()));
        clearState();
    }

    private void initView() {
        tvRecharge = mRootView.findViewById(R.id.tv_recharge);
        tvRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
            }
        });
        rb1 = mRootView.findViewById(R.id.rb_1);
        rb2 = mRootView.findViewById(R.id.rb_2);
        rb3 = mRootView.findViewById(R.id.rb_3);
        rb1.setOnCheckedChangeListener(this);
        rb2.setOnCheckedChangeListener(this);
        rb3.setOnCheckedChangeListener(this);

        recyclerView = mRootView.findViewById(R.id.recyclerView);
        layoutStart = mRootView.findViewById(R.id.layout_start);
        tvCoin = mRootView.findViewById(R.id.tv_coin);
        tvCointNum = mRootView.findViewById(R.id.tv_coin_num);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter = new FingerGameAdapter(R.layout.item_finger_game, new ArrayList<>());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Replaces the gift list each time it loads. In join mode it reselects the joined game's
        // gift, because the new list has no selection.
        viewModel.fingerLiveData.observe(getActivity(), new Observer<FingerGuessingGiftBean>() {
            @Override
            public void onChanged(FingerGuessingGiftBean giftsBean) {
                if (giftsBean == null) return;
                List<FingerGuessingGiftBean.GiftsBean> list = giftsBean.getGifts();
                adapter.setNewData(list);
                if (!isUser && bean != null) {
                    setGiftSelect();
                }
            }
        });
        //剪刀石头布结果返回
        viewModel.fingerCreateResultListLiveData.observe(getActivity(), new Observer<GuessGameBean>() {
            @Override
            public void onChanged(GuessGameBean guessGameBean) {
                // Hides the panel and re-enables the start button before anything else.
                hide(true);
                layoutStart.setEnabled(true);
                if (guessGameBean == null) return;
                // The server's current value becomes the user's gold, cast to int.
                UserManager.getInstance().setGoldNum((int) guessGameBean.current);
                EventBus.getDefault().post(new HideMaskSlice());
                guessGameBean.setGuessId(guessGameBean.getGuessId());
                // Fills in the fields the result lacks: state 1, the user's own hand, one gift,
                // the saved gift id and the user's avatar. It then stores this as the user's own
                // guess, refreshes the room list and tells the room through a RoomGuessMessage.
                guessGameBean.setState(1);
                // guessType holds the hand tag stored when the request was sent, and must parse as
                // an integer.
                guessGameBean.selfType = Integer.parseInt(guessType);
                guessGameBean.setGoodsNum(1);
                // Stake gift is the one stored when the request was sent.
                if (pendingGift != null) {
                    guessGameBean.setGoodsId(pendingGift.getGoodsId());
                }
                guessGameBean.setHeadImage(UserManager.getInstance().getUserBean().getHeadPicUrl());
                FingerManager.getInstance().setMyGuess(guessGameBean);
                FingerManager.getInstance().flushGameList(AudioRoomManager.getInstance().getRoomId());
                EventBus.getDefault().post(new OpenFingerGuessPlayingEvent());
                RoomGuessMessage guessMessage = new RoomGuessMessage();
                guessMessage.state = 1;
                guessMessage.richesLevel = UserManager.getInstance().getUserBean().richesLevel;
                guessMessage.charmLevel = UserManager.getInstance().getUserBean().charmLevel;
                guessMessage.headPic = UserManager.getInstance().getUserBean().getHeadPicUrl();
                guessMessage.goodsId = guessGameBean.getGoodsId();
                guessMessage.setLevelInfoBean(GsonUtil.GsonString(UserManager.getInstance().getUserBean().getLevelInfoBean()));
                guessMessage.setLevel(UserManager.getInstance().getUserBean().getLevelInfoBean().getLevel());
                guessMessage.setDressInfo(UserManager.getInstance().getUserBean().getDressCurrent());
                guessMessage.setNickName(UserManager.getInstance().getUserBean().getNickName());
                guessMessage.setSex(UserManager.getInstance().getUserBean().getSex());
                guessMessage.setSoulGem(UserManager.getInstance().getSoulGemId());
                guessMessage.medal = GsonUtil.GsonString(UserManager.getInstance().getUserBean().getMedal());
                EventBus.getDefault().post(guessMessage);
            }
        });
        // Only creator mode can change the stake. The display shows the chosen gift's price, and
        // stays unchanged if the gift id is not in the static resources.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FingerGuessingGiftBean.GiftsBean giftsBean = (FingerGuessingGiftBean.GiftsBean) RoomFingerGuessingSlice.this.adapter.getItem(position);
                if (giftsBean == null || !isUser) return;
                RoomFingerGuessingSlice.this.adapter.clearSelectState(giftsBean);
                GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(giftsBean.getGoodsId());
                if (giftItemBean != null) {
                    tvCointNum.setNum(giftItemBean.getPrice());
                }
            }
        });
        layoutStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startGame();
            }
        });
        // Posts ShowFingerGameEvent as a sticky event, so subscribers that register later still
        // get the latest state. An empty or null list posts false and leaves the stored game list
        // untouched.
        FingerManager.getInstance().fingerListLiveData.observe(getActivity(), new Observer<List<GuessGameBean>>() {
            @Override
            public void onChanged(List<GuessGameBean> list) {
                if (list == null || list.size() <= 0) {
                    EventBus.getDefault().postSticky(new ShowFingerGameEvent(false));
                    return;
                }
                FingerManager.getInstance().setGameList(list);
                EventBus.getDefault().postSticky(new ShowFingerGameEvent(true));
            }
        });
        // Every error re-enables the start button. Code 70001 opens a recharge dialog and 200010
        // shows a game-ended toast; any other code only unlocks the button.
        viewModel.errorCode.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                layoutStart.setEnabled(true);
                if (integer == 70001) {
                    new TwoButtonDialog(getActivity()).setContent(getActivity().getString(R.string.balance_less)).setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                        @Override
                        public void clickListener() {
                            DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
                        }
                    }).setCancel(R.string.cancel, null).show();
                } else if (integer == 200010) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.guess_game_end));
                }
            }
        });
        //竞猜返回
        viewModel.fingerJoinResultListLiveData.observe(getActivity(), new Observer<GuessGameBean>() {
            @Override
            public void onChanged(GuessGameBean guessGameBean) {
                layoutStart.setEnabled(true);
                hide(true);
                GuessGameBean gameBean = new GuessGameBean();
                gameBean.teamUserId = UserManager.getInstance().getUserId();
                // teamGuessType is set here and set again below to the same value. The server's
                // teamGuessType ends up in guessType.
                gameBean.teamGuessType = guessGameBean.guessType;
                gameBean.winnerUserId = guessGameBean.winnerUserId;
                gameBean.winner = guessGameBean.winnerUserId;
                gameBean.teamUserImageHead = UserManager.getInstance().getUserBean().getHeadPicUrl();
                gameBean.setHeadImage(bean.getHeadImage());
                gameBean.headPic = bean.getHeadImage();
                gameBean.setUserId(bean.getUserId());
                gameBean.setGoodsId(bean.getGoodsId());
                gameBean.setGoodsNum(bean.getGoodsNum());
                gameBean.guessType = guessGameBean.teamGuessType;
                gameBean.teamGuessType = guessGameBean.guessType;
                gameBean.setState(2);
                FingerManager.getInstance().addPlaying(gameBean);
            }
        });
        // Mirrors every gold change into the balance text, including the value set by the create
        // result.
        UserManager.getInstance().goldNumLiveData.observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (tvCoin != null) {
                    tvCoin.setText(String.valueOf(integer));
                }
            }
        });
    }

    /**
     * Returns the first gift marked selected, or null when none is.
     */
    private FingerGuessingGiftBean.GiftsBean getSelectedGift() {
        for (FingerGuessingGiftBean.GiftsBean g : adapter.getData()) {
            if (g.isSelected) {
                return g;
            }
        }
        return null;
    }

    /**
     * Needs both a hand and a gift, including in join mode, where setGiftSelect supplies the gift.
     * The button stays disabled until a result or error observer enables it again, which blocks
     * duplicate requests.
     */
    private void startGame() {
        FingerGuessingGiftBean.GiftsBean giftsBean = getSelectedGift();
        if (rbSelected == null || giftsBean == null) {
            ToastUtils.showShort(R.string.start_game_fail_tip);
        } else {
            layoutStart.setEnabled(false);
            if (isUser) {
                guessType = String.valueOf(rbSelected.getTag());
                pendingGift = giftsBean;
                viewModel.startGame(String.valueOf(rbSelected.getTag()), String.valueOf(giftsBean.getGoodsId()), String.valueOf(giftsBean.getGoodsNum()), AudioRoomManager.getInstance().getRoomId());
            } else {
                // A join sends only the hand and the guessId of the stored game; the gift comes
                // from that game.
                viewModel.joinFingerGame(AudioRoomManager.getInstance().getRoomId(), this.bean.getGuessId(), String.valueOf(rbSelected.getTag()));
            }
        }
    }

    /**
     * A click on the shared mask closes this panel with animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maskClick(MaskClickEvent event) {
        hide(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenFingerGuessingEvent event) {
        isUser = true;
        show();
        setUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenFingerGuessingChooseEvent event) {
        isUser = false;
        show();
        setFollowUi(event.bean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slice_finger_guessing;
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.finish_bottom_enter);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.finish_bottom_exit);
    }

    @Override
    public void show() {
        show(true);
    }

    /**
     * Does something only when the panel is not yet visible, so repeated open events do not
     * restart the enter animation.
     */
    @Override
    public void show(boolean isAnim) {
        if (mRootView != null && mRootView.getVisibility() != View.VISIBLE) {
            mRootView.setVisibility(View.VISIBLE);
            if (getOpenAnim() != null && isAnim) {
                mRootView.startAnimation(getOpenAnim());
            }
        }
    }

    @Override
    public void hide(boolean isAnim) {
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (mRootView == null || mRootView.getVisibility() == View.GONE) {
            return;
        }
        // With animation, the view is set to GONE only in onAnimationEnd, so it stays visible
        // while the exit animation plays.
        if (getCloseAnim() != null && isAnim) {
            Animation animation = getCloseAnim();
            mRootView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    AnimationUtil.EndAnimation(mRootView);
                    mRootView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            mRootView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: with rb_1 checked, tapping rb_2 unchecks rb_1 and rb_3. Each uncheck calls back
     * here with isChecked false and does nothing, and then rbSelected becomes rb_2.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.rb_1) {
            if (isChecked) {
                rb2.setChecked(false);
                rb3.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.rb_2) {
            if (isChecked) {
                rb1.setChecked(false);
                rb3.setChecked(false);
            }
        } else if (buttonView.getId() == R.id.rb_3) {
            if (isChecked) {
                rb1.setChecked(false);
                rb2.setChecked(false);
            }
        }
        if (isChecked) {
            rbSelected = (RadioButton) buttonView;
        }
    }

    /**
     * Restores the stored guess's hand: selfType 1 checks rb_2, 2 checks rb_1 and 3 checks rb_3.
     * Any other value, or no stored guess, leaves the buttons as they are.
     */
    private void initState() {
        GuessGameBean bean = FingerManager.getInstance().getMyGuess();
        if (bean != null) {
            if (bean.selfType == 1) {
                rb2.setChecked(true);
                rb1.setChecked(false);
                rb3.setChecked(false);
            } else if (bean.selfType == 2) {
                rb1.setChecked(true);
                rb2.setChecked(false);
                rb3.setChecked(false);
            } else if (bean.selfType == 3) {
                rb1.setChecked(false);
                rb2.setChecked(false);
                rb3.setChecked(true);
            }
        }
    }

}
