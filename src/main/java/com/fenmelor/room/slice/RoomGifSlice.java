/*
 * Shows a bottom panel where the user picks an emoji and sends it to the current room. initData
 * registers for events and builds a two-tab pager: page 0 holds special and normal emojis, page 1
 * holds noble emojis, each in a five-column grid filled asynchronously from EmojiManager.
 * OpenGifEvent clears the public checkbox and opens the panel, and show only reveals that checkbox
 * to hosts and admins. Tapping a grid item checks for a fast double click and the noble level,
 * then sends it as a bomb, a special emoji or a normal emoji. After sending, the panel posts
 * HideMaskSlice and hides itself; a MaskClickEvent also hides it.
 */
package com.fenmelor.room.slice;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.home.view.ScalePagerTitleView;
import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.event.OpenGifEvent;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.utils.EmojiManager;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.CheckUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGifSlice extends BaseSlice<RoomActivity> {
    /**
     * The pager and the indicator are linked in initView, and title clicks in initIndicator move
     * this pager, so both must be set before either adapter is used.
     */
    private ViewPager viewPager;
    private MagicIndicator indicator;
    /**
     * Its checked state becomes the isPublic flag in sendEmoji and sendSpecialEmoji; sendBombEmoji
     * does not read it.
     */
    private CheckBox checkBox;

    @Override
    protected Animation getOpenAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_up);
    }

    @Override
    protected Animation getCloseAnim() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_bottom_down);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.slice_gif;
    }

    @Override
    protected void initData() {
        // registerEvent runs before initView, so the views that openEvent and closeEvent touch are
        // looked up in the same call that starts event delivery.
        registerEvent();
        initView();
    }

    @Override
    public void show(boolean showAnim) {
        super.show(showAnim);
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout. When the panel is
        // opened through OpenGifEvent the box has just been unchecked, so other users send with
        // isPublic false.
        if (AudioRoomManager.getInstance().isHost() || AudioRoomManager.getInstance().isAdmin()){
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenGifEvent openGifEvent){
        // Resetting before show means each opening starts non-public, whatever was chosen last
        // time.
        checkBox.setChecked(false);
        show();
    }

    private PagerAdapter createPagerAdapter(){
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // Two pages, matching the two titles built in initIndicator: index 0 is ordinary
                // expressions and index 1 is noble.
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // The page key returned by instantiateItem is the RecyclerView itself, so a simple
                // identity check is enough.
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object is the RecyclerView that instantiateItem added, so removing it undoes
                // that add.
                container.removeView((View)object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each time the pager creates a page it builds a new grid and requests the emoji
                // map again. The grid is added and returned while empty, and the callback fills it
                // later.
                RecyclerView recyclerView = createRecyclerView();
                EmojiManager.getInstance().loadEmojiMap(new RequestCallback<Map<String, List<EmojInfo>>>() {
                    @Override
                    public void onSuccess(Map<String, List<EmojInfo>> result) {
                        List<EmojInfo> normalList = result.get("normal");
                        List<EmojInfo> specialList = result.get("special");
                        List<EmojInfo> nobleList = result.get("noble");
                        LogUtils.eTag("EmojiGif", "普通表情：" + normalList);
                        LogUtils.eTag("EmojiGif", "特殊表情：" + specialList);
                        LogUtils.eTag("EmojiGif", "贵族表情：" + nobleList);

                        // Page 0 lists special emojis first, then normal ones; for example 3
                        // special and 20 normal give 23 cells, with the special ones in the top
                        // row. A missing list is skipped, so a map with no keys leaves an empty
                        // grid rather than failing.
                        List<EmojInfo> data = new ArrayList<>();
                        if (position == 0){
                            if (specialList != null){
                                data.addAll(specialList);
                            }
                            if (normalList != null){
                                data.addAll(normalList);
                            }
                            ((BaseQuickAdapter)recyclerView.getAdapter()).setNewData(data);
                        } else {
                            if (nobleList != null){
                                data.addAll(nobleList);
                            }
                            ((BaseQuickAdapter)recyclerView.getAdapter()).setNewData(data);
                        }

                    }

                    // A failed load leaves the page's grid empty, with no message shown.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
                container.addView(recyclerView);
                return recyclerView;
            }
        };
        return pagerAdapter;
    }

    private RecyclerView createRecyclerView(){
        RecyclerView rv = new RecyclerView(getActivity());
        // Five columns, so the 23-item example above fills four full rows plus three cells.
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<EmojInfo, BaseViewHolder>(R.layout.slice_gif_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, EmojInfo emojInfo) {
                ImageView emojItemIv = baseViewHolder.getView(R.id.emojItemIv);
                TextView emojItemTv = baseViewHolder.getView(R.id.emojItemTv);
                ImageView emojItemQuanIv = baseViewHolder.getView(R.id.emojItemQuanIv);
                LinearLayout emojItemQuanLayout = baseViewHolder.getView(R.id.emojItemQuanLayout);
                // Type 1 items show their animation asset; any other type shows the static picture
                // asset.
                if (emojInfo.getEmojType() == 1){
                    ImageUtil.displayAssetsFile(emojItemIv, emojInfo.getAnim());
                } else {
                    ImageUtil.displayAssetsFile(emojItemIv, emojInfo.getEmojPic());
                }
                if (emojInfo.isNoble()) {
                    // The level badge only appears on noble emojis the user cannot use yet, so it
                    // shows which noble level unlocks the item.
                    if (UserManager.getInstance().getUserCurNobleLevel() >= emojInfo.getUseNobleLevel()){
                        emojItemQuanLayout.setVisibility(View.GONE);
                    } else {
                        emojItemQuanLayout.setVisibility(View.VISIBLE);
                        emojItemQuanIv.setImageResource(NobleResources.getLevelIcon(emojInfo.getUseNobleLevel()));
                    }
                } else {
                    emojItemQuanLayout.setVisibility(View.GONE);
                }
                // Only the item with id 0, which the click handler treats as the bomb, shows its
                // text label.
                if (emojInfo.getEmojId() == 0){
                    emojItemTv.setVisibility(View.VISIBLE);
                } else {
                    emojItemTv.setVisibility(View.INVISIBLE);
                }
            }
        };
        baseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Fast repeat taps are dropped before any request is made, so one tap sends at most
            // one emoji.
            if (CheckUtils.isFastDoubleClick()){
                return;
            }
            EmojInfo emojInfo = (EmojInfo) adapter.getItem(position);
            if (emojInfo != null) {
                // A noble emoji needs a user level at least equal to getUseNobleLevel: an item
                // needing level 3 is refused at level 2 with a toast, and the panel stays open.
                if (emojInfo.isNoble()
                        && emojInfo.getUseNobleLevel() > UserManager.getInstance().getUserCurNobleLevel()){
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_noble_emoji_tip));
                    return;
                }
                // Type 0 is the special group; within it, id 0 is the bomb and any other id is a
                // special emoji.
                if (emojInfo.getEmojType() == 0){ //特殊表情爆炸表情或游戏表情
                    if (emojInfo.getEmojId() == 0){
                        sendBombEmoji();
                    } else {
                        sendSpecialEmoji(emojInfo);
                    }
                    // Special sending is switched off as soon as a request starts; the error
                    // callbacks of sendSpecialEmoji and sendBombEmoji switch it back on.
                    AudioRoomManager.getInstance().setCanSpecialFace(false);
                } else { //普通表情
                    sendEmoji(emojInfo);
                }
                // Hiding happens right after the request starts, without waiting for its result.
                EventBus.getDefault().post(new HideMaskSlice());
                hide();
            }
        });
        rv.setAdapter(baseQuickAdapter);
        return rv;
    }

    private void initView() {
        checkBox = mRootView.findViewById(R.id.checkBox);
        viewPager = mRootView.findViewById(R.id.slice_gif_viewPager);
        indicator = mRootView.findViewById(R.id.slice_gif_indicator);
        initIndicator();
        PagerAdapter pagerAdapter = createPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Binding makes swipes on the pager move the indicator line and highlight the title.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeEvent(MaskClickEvent maskClickEvent){
        // A tap on the shared mask closes this panel.
        hide();
    }

    private void initIndicator() {
        // Title order must match the page order in createPagerAdapter, since a title at index i
        // opens page i.
        List<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add(ResourceHelper.getString(R.string.text_ordinary_expression));
        mTitleDataList.add(ResourceHelper.getString(R.string.text_noble));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 15dp line under the title instead of a line matching
                // the text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScalePagerTitleView clipPagerTitleView = new ScalePagerTitleView(context);
                clipPagerTitleView.setMinScale(0.8f);
                clipPagerTitleView.setText(mTitleDataList.get(index));
                clipPagerTitleView.setTextSize(14f);
                clipPagerTitleView.setNormalColor(ResourceHelper.getColor(R.color.white_80));
                clipPagerTitleView.setSelectedColor(ResourceHelper.getColor(R.color.white));
                // Tapping a title switches the pager to the page at the same index.
                clipPagerTitleView.setOnClickListener(view -> {viewPager.setCurrentItem(index);});
                return clipPagerTitleView;
            }
        });
        indicator.setNavigator(commonNavigator);

    }

    private void sendEmoji(EmojInfo emojInfo) {
        boolean isPublic = checkBox.isChecked();
        // The local chat message is posted before the server call, so the sender sees the emoji at
        // once. The request result is ignored, so a failed send is never undone or reported.
        EventBus.getDefault().post(RoomChatMessage.getMessage(String.valueOf(emojInfo.getEmojId()), "RoomFace", isPublic));
        RoomRequest.sendTextMessage(String.valueOf(emojInfo.getEmojId()), AudioRoomManager.getInstance().getRoomId(),
                "RoomFace", isPublic, "", new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    private void sendSpecialEmoji(EmojInfo emojInfo) {
        boolean isPublic = checkBox.isChecked();
        // Nothing is posted locally until the server replies, because the shown result comes from
        // the game type and value in the response.
        RoomRequest.sendFaceMessage(String.valueOf(emojInfo.getEmojId()), AudioRoomManager.getInstance().getRoomId(), isPublic, new RequestCallback<RoomSpecialFaceTypeMessage>() {
            @Override
            public void onSuccess(RoomSpecialFaceTypeMessage result) {
                EventBus.getDefault().post(RoomSpecialFaceTypeMessage.getMessage(result.getGameType(),result.getGameValue(), isPublic));
            }

            @Override
            public void onError(ApiException e) {
                // On failure special sending is allowed again, so the user can retry.
                AudioRoomManager.getInstance().setCanSpecialFace(true);
                ToastUtils.showShort(R.string.request_fail);
            }
        });
    }

    private void sendBombEmoji() {
        RoomRequest.sendMicBombMessage(AudioRoomManager.getInstance().getRoomId(), new RequestCallback<SendGiftResultBean>() {
            @Override
            public void onSuccess(SendGiftResultBean result) {
                // On success the user's balance is updated from the result of the request.
                UserManager.getInstance().setBalance(result);
            }

            @Override
            public void onError(ApiException e) {
                AudioRoomManager.getInstance().setCanSpecialFace(true);
                // Code 70001 opens the low balance dialog, whose confirm button routes to the
                // wallet page; other errors only re-enable special sending.
                if (e != null && e.getCode() == 70001){
                    //足币不够，跳转充值界面
                    new TwoButtonDialog(getActivity())
                            .setTitle(ResourceHelper.getString(R.string.balance_less))
                            .setSure(R.string.to_recharge,  () -> {
                                DidoRouter.getInstance().build("my_wallet")
                                        .navigation(getActivity());
                            }).setCancel(R.string.cancel, null)
                            .show();
                }
            }
        });
    }
}
