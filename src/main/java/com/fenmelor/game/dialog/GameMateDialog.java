/*
 * A bottom-anchored dialog lists the playgrounds of one game region in a three-column grid.
 * Tapping one reports the click and asks the view model to match a game, passing that playground
 * serialized as JSON. The region must be set through setGameRegion before the view is built,
 * because initView reads it once. Results come back through the view model's live data: a matched
 * room or room event is checked with the room manager and then joined, error codes become toasts,
 * and the load state toggles a shared loading dialog. The game coin balance in the name text is
 * kept current by observing the user manager.
 */
package com.fenmelor.game.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.DialogGameMateBinding;
import com.fenmelor.game.viewmodel.GameMateViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.GameSelectTypeAdapter;
import com.fenmelor.user.view.GridSpacingItemDecoration;
import com.lee.module_base.api.bean.room.RoomBean;
import com.lee.module_base.api.bean.sud.GameRegionBean;
import com.lee.module_base.api.bean.sud.PlayGroundsBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.fragment.BaseVMDialogFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import io.reactivex.functions.Consumer;

import com.fenmelor.game.GameIconHelper;

public class GameMateDialog extends BaseVMDialogFragment<DialogGameMateBinding, GameMateViewModel> {

    private GameRegionBean gameRegion;
    private GameSelectTypeAdapter typeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_game_mate;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setGravity(Gravity.BOTTOM);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public int getMHeight() {
        // The height is 85% of the screen; a 2000 px screen gives 1700 px.
        return (int) (ScreenUtil.getScreenHeight() * 0.85f);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initObservable() {
        super.initObservable();
        // Tapping the spacer closes the dialog without notifying the dismiss listener.
        RxViewUtils.setOnClickListeners(binding.spacer, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
        // The info area notifies the dismiss listener before closing, so the caller can tell this
        // exit apart from a spacer tap.
        RxViewUtils.setOnClickListeners(binding.infoLayout, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                dismiss();
            }
        });
        viewModel.getMatchRoomLiveData().observe(this, new Observer<RoomBean>() {

            private void joinRoom(RoomBean roomBean) {
                AudioRoomManager.getInstance().joinRoom(getContext(), roomBean.getRoomId(), 1003);
                dismiss();
            }

            @Override
            public void onChanged(RoomBean roomBean) {
                // A null match is ignored; a room is joined only after the room manager's check
                // calls back, passing 1003 and then closing the dialog.
                if (roomBean != null) {
                    AudioRoomManager.getInstance().checkJoinRoom(getContext(), roomBean.getRoomId(), () -> {
                        joinRoom(roomBean);
                    });
                }
            }
        });
        viewModel.getRoomEventLiveData().observe(this, new Observer<RoomBean>() {

            private void joinRoom(RoomBean roomBean) {
                AudioRoomManager.getInstance().joinRoom(getActivity(), roomBean.getRoomId(), 1010);
                dismiss();
            }

            @Override
            public void onChanged(RoomBean roomBean) {
                // This follows the same flow as a match but uses the activity as context and
                // passes 1010; a null room shows a toast instead of being ignored.
                if (roomBean != null) {
                    AudioRoomManager.getInstance().checkJoinRoom(getActivity(), roomBean.getRoomId(), () -> {
                        joinRoom(roomBean);
                    });
                } else {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.the_room_does_not_exist));
                }
            }
        });
        viewModel.getErrorCodeEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                if (errorCode != null) {
                    // Codes 140060 and 140061 share one message; any unlisted code is shown raw as
                    // "errorCode=" followed by the number.
                    switch (errorCode) {
                        case 140060:
                        case 140061:
                            ToastUtils.showShort(ResourceHelper.getString(R.string.this_room_is_not_playing_a_game));
                            break;
                        case 520010:
                            ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_game_playing_tip_2));
                            break;
                        default:
                            ToastUtils.showShort("errorCode=" + errorCode);
                            break;
                    }
                }
            }
        });
        viewModel.getLoadState().observe(this, this::onLoadStateChanged);
        UserManager.getInstance().gameCoinNumLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer gameCoinNum) {
                // The emitted value is unused; the text is refreshed from the user manager's
                // getter each time the live data fires.
                binding.nameText.setText(NumberUtils.formatNum(UserManager.getInstance().getGameCoinNum()));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Without a region nothing is bound and no adapter is created, so no item click can reach
        // selectPlayground.
        if (gameRegion == null) {
            return;
        }
        binding.descText.setText(gameRegion.getGameName());
        binding.avatarImage.setImageResource(GameIconHelper.getGameIcon(gameRegion.getGameType()));
        // Both scroll directions are disabled, so the grid does not scroll by itself inside the
        // dialog.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.listView.setLayoutManager(layoutManager);
        typeAdapter = new GameSelectTypeAdapter();
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        // Three columns with 14 dp spacing, matching the span count of the layout manager.
        binding.listView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtil.dp2px(14), false, 0));
        binding.listView.setAdapter(typeAdapter);
        typeAdapter.setNewData(gameRegion.getPlayGrounds());
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectPlayground(position);
    }

    private void selectPlayground(int position) {
        int type = 0;
        int level = 0;
        String ground = "";
        // Out-of-range positions and null beans leave type and level at 0 and the ground empty,
        // yet the report and match request are still sent whenever a region is set.
        if (position < typeAdapter.getData().size()) {
            PlayGroundsBean bean = typeAdapter.getData().get(position);
            if (bean != null) {
                level = bean.getTicket();
                type = bean.getLevel();
                ground = GsonUtil.toJson(bean);
            }
        }
        if (gameRegion != null) {
            // A bean with ticket 100 and level 2 reports ticketType "2" and goldNum "100".
            ReportUtils.report(ReportBean.setPoint("gameId", gameRegion.getGameId() + "", "ticketType", type + "", "goldNum", level + "", "DataSta_Click_G3IndexMatch"));
            viewModel.matchGame(gameRegion.getGameId(), ground);
        }
    }

    private void onLoadStateChanged(Integer loadState) {
        // Any state other than 1 hides the shared loading dialog.
        if (loadState == 1) {
            LoadingDialog.getInstance(getContext()).show();
        } else {
            LoadingDialog.getInstance(getContext()).dismiss();
        }
    }

    /**
     * This is optional; the info area click is the one place that invokes it.
     */
    private OnDismissListener dismissListener;

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Call this before the dialog's view is created so initView can fill the header and grid.
     */
    public void setGameRegion(GameRegionBean region) {
        this.gameRegion = region;
    }
}
