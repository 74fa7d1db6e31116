/*
 * A panel that slides up from the bottom of the room screen and lists games in a three-column
 * grid, with an optional header of three featured games and a scrolling strip of win notices.
 * initData registers for events and builds the views; show reloads the game list and the header,
 * while hide and onClose tear down the notice strip and remove the header. A tap on a grid cell or
 * header card first goes through checkJoinGame, which asks the server whether the user may play
 * and runs toGame only if allowed. A tap on a notice goes through checkJoinGameByNotice, whose
 * reply already carries the game. toGame opens the game either as a web activity or as a dialog
 * fragment, with query parameters from getPublicParams, and then closes the panel.
 */
package com.fenmelor.room.slice;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.databinding.HeaderGameListBattleBinding;
import com.fenmelor.home.activity.WebViewActivity;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.GameBean;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.OpenGameEvent;
import com.fenmelor.room.fragment.RoomGameFragment;
import com.lee.module_base.api.bean.BarrageData;
import com.lee.module_base.api.bean.game.CheckJoinGameResult;
import com.lee.module_base.api.bean.game.RoomGameBean;
import com.lee.module_base.api.bean.game.RoomGameInfoBean;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.exception.ErrorCodeHandler;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.UserForbidJoinGame;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.ext.IntExtensionKt;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.StringExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DeviceUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NetUtils;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.orient.tea.barragephoto.adapter.BarrageAdapter;
import com.orient.tea.barragephoto.ui.BarrageView;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class RoomGameSlice extends BaseSlice<RoomActivity> {

    /**
     * Re-created by every setHeaderView call that builds a header, so it refers only to the newest
     * header and stays null until a qualifying list arrives.
     */
    HeaderGameListBattleBinding binding;

    private BarrageView barrageView;
    /**
     * game notice
     */
    private BarrageAdapter<BarrageData> mBarrageAdapter;
    /**
     * gameList
     */
    private GameListAdapter gameAdapter;

    /**
     * Hidden when the notice request fails or returns fewer than five entries.
     */
    private RelativeLayout rlGameNotice;

    /**
     * The header view is inserted at index 0 of this layout and found again later by the id
     * head_game_list_battle_root.
     */
    private LinearLayout container;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game;
    }

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_in);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_out);
    }

    /**
     * The barrage is destroyed only once initBarrage has created its adapter. The header is
     * removed so that a later show does not stack a second one.
     */
    @Override
    public void hide() {
        LogUtils.e("game----hide");
        if (barrageView != null && mBarrageAdapter != null) {
            barrageView.destroy();
        }
        super.hide();
        removeHeadView();
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    /**
     * Same cleanup as hide, except the header is removed before the base class closes the panel.
     */
    @Override
    public void onClose() {
        LogUtils.e("game----onClose");
        if (barrageView != null && mBarrageAdapter != null) {
            barrageView.destroy();
        }
        removeHeadView();
        super.onClose();
    }

    private void initView() {
        ConstraintLayout rlContainer = mRootView.findViewById(R.id.layout_game_container);
        container = mRootView.findViewById(R.id.container);
        barrageView = mRootView.findViewById(R.id.vBarrage);
        rlGameNotice = mRootView.findViewById(R.id.rl_game_notice);

        // Setting any listener makes the container clickable, so taps inside the panel are
        // consumed rather than passed to the views behind it.
        rlContainer.setOnClickListener(v -> {});

        ViewExtensionKt.click(mRootView.findViewById(R.id.iv_close), (view) -> {
            onClose();
            return Unit.INSTANCE;
        });
        // The order matters: loadData's callback calls gameAdapter.setNewData, so the grid adapter
        // must exist first. initBarrage creates mBarrageAdapter before it starts the notice query
        // that fills it.
        initRecyclerView();
        initBarrage();
        loadData();
    }

    private void initBarrage() {
        barrageView.setOptions(new BarrageView.Options()
                .setGravity(7)
                .setInterval(115L)
                .setSpeed(180, 20)
                .setModel(1)
                .setRepeat(-1)
                .setClick(true)
        );
        // A notice tap skips the recharge check used for grid taps and goes to
        // checkJoinGameByNotice with the notice's game id.
        mBarrageAdapter = new BarrageAdapter<BarrageData>((view, data) -> {
            //报名游戏
            checkJoinGameByNotice(data.getGameId());
        }, getActivity()) {

            @Override
            public int getItemLayout(BarrageData barrageData) {
                return R.layout.layout_game_barrage_item;
            }

            @Override
            public BarrageAdapter.BarrageViewHolder<BarrageData> onCreateViewHolder(View view, int i) {
                return new ViewHolder(view);
            }
        };
        barrageView.setAdapter(mBarrageAdapter);
        queryGameNoticeData();
    }

    private void initRecyclerView() {
        RecyclerView gameList = mRootView.findViewById(R.id.rv_game);
        // The three columns match the cell size computed in GameListAdapter.
        gameList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        gameAdapter = new GameListAdapter();
        // The bean is looked up by adapter position, and null entries are ignored. toGame runs
        // only as the callback of a successful rights check.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            RoomGameInfoBean gameInfoBean = gameAdapter.getData().get(position);
            if (gameInfoBean != null) {
                checkJoinGame(gameInfoBean.getId(), () -> {
                    toGame(gameInfoBean);
                    return Unit.INSTANCE;
                });
            }
        });
        gameList.setAdapter(gameAdapter);
    }

    /**
     * Called from initView and again on every show. Group games feed the header and plain games
     * feed the grid; on error the grid keeps whatever data it had.
     */
    private void loadData() {
        GameRequest.roomGameInfoList(new RequestCallback<RoomGameBean>() {
            @Override
            public void onSuccess(RoomGameBean beans) {
                List<RoomGameInfoBean> list = beans.getGames();
                List<RoomGameInfoBean> groupGamesList = beans.getGroupGames();
                setHeaderView(groupGamesList);
                gameAdapter.setNewData(list);
            }

            @Override
            public void onError(ApiException e) {
                ErrorCodeHandler.handleGameErrorCode(e.getCode());
            }
        });
    }

    /**
     * query game notice
     */
    private void queryGameNoticeData() {
        GameRequest.queryGameNotice(new RequestCallback<List<BarrageData>>() {
            @Override
            public void onSuccess(List<BarrageData> datas) {
                // The reply can arrive after the panel was hidden, and in that case it is dropped.
                if (!isShow()) {
                    return;
                }
                // Fewer than five notices hides the whole strip; for example, four entries give
                // GONE and nothing is added. Five or more are handed to the adapter.
                if (datas.size() < 5) {
                    rlGameNotice.setVisibility(View.GONE);
                } else {
                    rlGameNotice.setVisibility(View.VISIBLE);
                    mBarrageAdapter.addList(datas);
                }
            }

            @Override
            public void onError(ApiException e) {
                rlGameNotice.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Packs url, title and transparency into a GameBean and shows RoomGameFragment under the tag
     * "roomGame".
     */
    private void showGameDialog(String url, String title, boolean transparent) {
        GameBean bean = new GameBean();
        bean.setUrl(url);
        bean.setName(title);
        bean.setTransparent(transparent);
        RoomGameFragment.jump(getActivity(), bean).show(getActivity().getSupportFragmentManager(), "roomGame");
    }

    /**
     * Binds one notice: avatar, nickname, game name and win balance as a plain number.
     */
    class ViewHolder extends BarrageAdapter.BarrageViewHolder<BarrageData> {
        private CircleImageView mHeadView;
        private TextView nickName;
        private TextView gameName;
        private TextView winBalance;

        ViewHolder(View view) {
            super(view);
            mHeadView = view.findViewById(R.id.image);
            nickName = view.findViewById(R.id.tv_nick_name);
            gameName = view.findViewById(R.id.tv_game_name);
            winBalance = view.findViewById(R.id.tv_win_balance);
        }

        @Override
        protected void onBind(BarrageData data) {
            ImageUtil.displayUserHeadPic(mHeadView, UrlManager.getRealHeadPath(data.getHeadPicUrl()));
            nickName.setText(data.getNickName());
            gameName.setText(data.getGameName());
            winBalance.setText(String.valueOf(data.getWinBalance()));
            // A color is drawn again on every bind, so a recycled view can change color while
            // scrolling.
            String color = getRandomColor();
            int textColor = Color.parseColor(color);
            gameName.setTextColor(textColor);
        }
    }

    /**
     * Shared by all instances; getRandomColor picks one of the three entries with equal chance.
     */
    private static final String[] COLORS = new String[]{"#FFD63E", "#01D0FE", "#F97EE5"};
    private static final Random RANDOM = new Random();

    public static String getRandomColor() {
        return COLORS[RANDOM.nextInt(COLORS.length)];
    }

    static class GameListAdapter extends BaseQuickAdapter<RoomGameInfoBean, BaseViewHolder> {
        /**
         * Width and height in pixels of each square cell.
         */
        private final int size;

        public GameListAdapter() {
            super(R.layout.item_recycler_view_room_game_info);
            // edge length of each cell in the three-column grid
            size = (SizeExtensionKt.getScreenWidth() - SizeExtensionKt.dp2px(108)) / 3;
        }

        @Override
        protected void convert(BaseViewHolder holder, RoomGameInfoBean t) {
            // Each bind forces the cell's container to a size by size square.
            View container = holder.getView(R.id.container);
            ViewExtensionKt.setParams(container, size, size);
            ImageView imageView = holder.getView(R.id.iv_game_image);
            ImageUtil.displayStaticImage(mContext, imageView, UrlManager.getRealHeadPath(t.getImage()));

            // The name is resolved through getLanguageToString. The player count comes from
            // IntExtensionKt.random(500, 1000) on every bind, not from the bean, so it can change
            // when the cell is rebound.
            holder.setText(R.id.tv_game_name, UserManager.getInstance().getLanguageToString(t.getName()))
                    .setText(R.id.tv_game_count, ResourceHelper.format(ResourceHelper.getString(R.string.playing_game_count), IntExtensionKt.random(500, 1000)))
            ;
        }
    }

    /**
     * Needs at least three group games and uses only the first three; a null or shorter list
     * leaves no header.
     */
    private void setHeaderView(List<RoomGameInfoBean> list) {
        if (list != null && list.size() >= 3) {
            // show the battle header only when the user's region is configured
            if (!kotlin.collections.CollectionsKt.any(list.get(0).getRegions(), region -> region == UserManager.getInstance().getSelfRegion())) return;
            // Inflated without a parent; it is attached to container at the end of this method.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                    R.layout.header_game_list_battle, null, false);
            View root = binding.getRoot();

            // Each of the three listed language codes has its own background, and any other value
            // falls back to the default one.
            switch (UserManager.getInstance().getLanguage()) {
                case "300":
                    root.setBackgroundResource(R.drawable.ic_game_battle_bg_tw);
                    break;
                case "400":
                    root.setBackgroundResource(R.drawable.ic_game_battle_bg_km);
                    break;
                case "500":
                    root.setBackgroundResource(R.drawable.ic_game_battle_bg_vn);
                    break;
                default:
                    root.setBackgroundResource(R.drawable.ic_game_battle_bg_en);
            }


            // The first card shows a fixed title string, while the second and third show their
            // minimum spend.
            RoomGameInfoBean game = list.get(0);
            ImageUtil.displayStaticImage(getActivity(), binding.avatarFirst, UrlManager.getRealHeadPath(game.getImage()));
            binding.textFourth.setText(ResourceHelper.format(ResourceHelper.getString(R.string.playing_game_count), IntExtensionKt.random(500, 1000)));
            binding.textSeventh.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(game.getRewardCount())));
            binding.textFirst.setText(R.string.game_battle_title_1);
            ViewExtensionKt.click(binding.frameFirst, (view) -> {
                checkJoinGame(game.getId(), () ->{
                    toGame(game);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });

            RoomGameInfoBean secondGame = list.get(1);
            ImageUtil.displayStaticImage(getActivity(), binding.avatarSecond, UrlManager.getRealHeadPath(secondGame.getImage()));
            binding.textFifth.setText(ResourceHelper.format(ResourceHelper.getString(R.string.playing_game_count), IntExtensionKt.random(500, 1000)));
            binding.textEighth.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(secondGame.getRewardCount())));
            // The limit shows minConsume divided by 100; for an integer value such as 1250 this
            // truncates to 12.
            binding.textSecond.setText(ResourceHelper.format(R.string.game_battle_limit, String.valueOf(secondGame.getMinConsume() / 100)));
            ViewExtensionKt.click(binding.frameSecond, (view) -> {
                checkJoinGame(secondGame.getId(), () ->{
                    toGame(secondGame);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });

            RoomGameInfoBean thirdGame = list.get(2);
            ImageUtil.displayStaticImage(getActivity(), binding.avatarThird, UrlManager.getRealHeadPath(thirdGame.getImage()));
            binding.textSixth.setText(ResourceHelper.format(ResourceHelper.getString(R.string.playing_game_count), IntExtensionKt.random(500, 1000)));
            binding.textNinth.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(thirdGame.getRewardCount())));
            binding.textThird.setText(ResourceHelper.format(R.string.game_battle_limit, String.valueOf(thirdGame.getMinConsume() / 100)));
            ViewExtensionKt.click(binding.frameThird, (view) -> {
                checkJoinGame(thirdGame.getId(), () ->{
                    toGame(thirdGame);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            // The id lets removeHeadView find this view, and index 0 places the header above the
            // grid.
            root.setId(R.id.head_game_list_battle_root);
            container.addView(root, 0);
        }
    }

    /**
     * Removes the first view in container with the header id, if one exists; show calls this
     * before loadData may add a fresh header.
     */
    private void removeHeadView(){
        if (container != null) {
            View root = container.findViewById(R.id.head_game_list_battle_root);
            if (root != null) {
                container.removeView(root);
            }
        }
    }


    /**
     * A null game does nothing and leaves the panel open. A game type other than 1 or 2 opens
     * nothing but still closes the panel.
     */
    private void toGame(RoomGameInfoBean game) {
        if (game != null) {
            LoadingDialog.getInstance(getActivity()).dismiss();
            if (game.getGameType() == 1) {
                // The parameters are appended directly and begin with '?', so the uri is expected
                // to carry no query of its own.
                String url = game.getUri() + getPublicParams(game.getId());
                WebViewActivity.startWithOptions(getActivity(), url, true,false,true);
            } else if (game.getGameType() == 2) {
                // The dialog uses the small uri and is transparent only when getTransparent()
                // returns 1.
                showGameDialog(game.getGameSmallUri() + getPublicParams(game.getId()),
                        UserManager.getInstance().getLanguageToString(game.getName()),
                        game.getTransparent() == 1);
            }
            onClose();
        }
    }

    /**
     * 需要检查是否可以参与游戏
     */
    private void checkJoinGame(int gameId, Function0<Unit> callback) {
        // The loading dialog is dismissed in both callbacks. toGame dismisses it once more, which
        // has no further effect when it is already gone.
        LoadingDialog.getInstance(getActivity()).show();
        GameRequest.checkJoinGameRights(gameId, new RequestCallback<CheckJoinGameResult>() {
            @Override
            public void onSuccess(CheckJoinGameResult data) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                // allow equal to 1 runs the callback. Any other value shows the shortfall
                // (minConsume - userUsd) / 100f; for example, 5000 and 3250 give 17.5, formatted
                // by formatF, and the sure button routes to "my_wallet".
                if (data.getAllow() == 1) {
                    callback.invoke();
                } else {
                    // 累计充值不满足
                    new TwoButtonDialog(getActivity())
                            .setTitle(ResourceHelper.getString(R.string.total_recharge_amount_no))
                            .setContent(ResourceHelper.format(R.string.need_recharge_amount, NumberUtils.INSTANCE.formatF((data.getMinConsume() - data.getUserUsd()) / 100f)))
                            .setSure(R.string.to_recharge, () -> DidoRouter.getInstance().build("my_wallet").navigation(getActivity()))
                            .setCancel(R.string.cancel, null).show();
                }
            }

            @Override
            public void onError(ApiException e) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                ErrorCodeHandler.handleGameErrorCode(e.getCode());
            }
        });
    }

    /**
     * 需要检查是否可以参与游戏, 从滚动通知界面进入的检查，需要返回游戏信息
     */
    private void checkJoinGameByNotice(long gameId) {
        // The server replies with the game itself instead of an allow flag, so success leads
        // straight to toGame. Errors go through the same game error handler.
        LoadingDialog.getInstance(getActivity()).show();
        GameRequest.checkJoinGameByNotice(gameId, new RequestCallback<RoomGameInfoBean>() {
            @Override
            public void onSuccess(RoomGameInfoBean data) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                toGame(data);
            }

            @Override
            public void onError(ApiException e) {
                LoadingDialog.getInstance(getActivity()).dismiss();
                ErrorCodeHandler.handleGameErrorCode(e.getCode());
            }
        });
    }

    /**
     * Builds a query string starting with '?'. Network type, device model, IMEI, nickname and head
     * URL are URL-encoded; the token, language, user id, surfing value and room id are appended as
     * they are. An empty surfing value becomes an empty parameter, and client type and version are
     * fixed numbers.
     */
    private String getPublicParams(long gameId) {
        StringBuilder builder = new StringBuilder();
        builder.append("?X-APP-Network=").append(StringExtensionKt.encodeUTF8(NetUtils.getNetworkType().name()))
                .append("&X-Client-Os-Mode=").append(StringExtensionKt.encodeUTF8(DeviceUtils.getModel()))
                .append("&X-Client-Imei=").append(StringExtensionKt.encodeUTF8(DeviceUtils.getIMEI()))
                .append("&X-Client-Os-Time=").append(System.currentTimeMillis())
                .append("&X-Client-Os-Version=").append(DeviceUtils.getSDKVersionCode())
                .append("&X-Client-Type=").append(200)
                .append("&X-Client-Version=").append(261)
                .append("&X-Token=").append(SPUtils.getInstance().getString("user_token"))
                .append("&language=").append(UserManager.getInstance().getLanguage())
                .append("&userId=").append(UserManager.getInstance().getUserId())
                .append("&surfing=").append(TextUtils.isEmpty(UserManager.getInstance().getUserBean().getSurfing()) ? "" : UserManager.getInstance().getUserBean().getSurfing())
                .append("&roomId=").append(AudioRoomManager.getInstance().getRoomId())
                .append("&gameId=").append(gameId)
                .append("&nickname=").append(StringExtensionKt.encodeUTF8(UserManager.getInstance().getUserBean().getNickName()))
                .append("&headPic=").append(StringExtensionKt.encodeUTF8(UrlManager.getRealHeadPath(UserManager.getInstance().getUserBean().getHeadPicUrl())));
        return builder.toString();
    }

    /**
     * The three handlers share the name openEvent, and EventBus picks one by the event's parameter
     * type. All of them run on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenGameEvent event) {
        show();
    }

    /**
     * Removing the old header before loadData means the header is rebuilt from the fresh server
     * data each time the panel opens.
     */
    @Override
    public void show() {
        super.show();
        removeHeadView();
        loadData();
    }

    /**
     * Both a mask click and a UserForbidJoinGame message close the panel with the same cleanup as
     * the close button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(MaskClickEvent event) {
        onClose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(UserForbidJoinGame message) {
        onClose();
    }
}
