/*
 * Shows recommended users as cards moving along a vertical path laid out by
 * AlphaPathLayoutManager, and lets the user send a friend request to the selected card. initData
 * registers for EventBus, builds the views, shows a loading dialog and asks the presenter for
 * recommendations; setData hides the dialog and replaces the adapter list. When the layout manager
 * selects a card, currentIndex is recorded, the dial rotation is reset and data is reloaded. The
 * like button and a LongClickAddFriend event both request friendship for the card at currentIndex
 * and scroll to the next one, wrapping to 0. Vertical scrolling turns the dial image, mirrored in
 * RTL layouts.
 */
package com.fenmelor.home.fragment;

import android.graphics.Path;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.RecommendPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.home.adapter.FindFriendAdapter;
import com.fenmelor.home.view.AlphaPathLayoutManager;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.event.LongClickAddFriend;
import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.base.fragment.AbstractBaseFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.SoundUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.DialogBottomSpaceList;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract.RecommendView;

/**
 * Shows recommended users as cards on a vertical path. Implementing Consumer<View> routes genderButton
 * clicks from RxViewUtils into accept.
 */
public class FindFriendFragment extends AbstractBaseFragment<RecommendPresenter> implements Consumer<View>
        ,RecommendView {

    private RecyclerView recyclerView;
    private FindFriendAdapter adapter;
    private View genderButton;
    private AlphaPathLayoutManager layoutManager;
    private ImageView likeButton;
    /**
     * Index into the adapter data of the card the like action targets; set on selection and
     * advanced by each like, wrapping to 0.
     */
    private int currentIndex;

    /**
     * Passes 90dp and 1 to the constructor, sets scroll mode 2 and auto-selection at fraction 0.5;
     * the selection callback is attached later in initView.
     */
    private AlphaPathLayoutManager createLayoutManager(){
        AlphaPathLayoutManager layoutManager=new AlphaPathLayoutManager(getContext(),null, ScreenUtil.dp2px(90),
                1);
        layoutManager.setScrollMode(2);
        layoutManager.setAutoSelect(true);
        layoutManager.setAutoSelectFraction(0.5f);
        return layoutManager;
    }

    //用户点击
    private void onFriendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's own adapter field rather than the callback parameter, and
        // returns early when no item exists at the position.
        RecommendBean item=this.adapter.getItem(position);
        if(item==null){
            return ;
        }
        // A user who is in an online room is joined into that room; otherwise their profile opens
        // through the "user_profile" route, with the id passed as a string.
        if(item.isOnlineRoom()) {
            AudioRoomManager.getInstance().joinRoom(getContext(),item.getRoomId(), 11);
        }else {
            DidoRouter.getInstance().build("user_profile")
                    .withString("userId",item.getFriendUserId() + "")
                    .navigation(getContext());
        }
    }

    /**
     * Accumulated dial rotation in degrees, driven by vertical scroll deltas and reset to 0 on
     * every selection.
     */
    private float rotationAngle=0;

    private void onCardSelected(int position) {
        // Re-enables the like button, which the scroll listener disables while scrolling.
        likeButton.setEnabled(true);
        if( currentIndex!=position) {
            currentIndex=position;
        }
        rotationAngle=0;
        dialView.setRotation(0);
        adapter.setSelectPosition(position);
        // Requests a fresh recommendation list on every selection; the result arrives in setData.
        loadData();
    }



    private ImageView dialView;

    private  void initView(View view){
        layoutManager=createLayoutManager();
        recyclerView=view.findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(layoutManager);
        genderButton =view.findViewById(R.id.genderButton);
        dialView=view.findViewById(R.id.dial_view);
        likeButton=view.findViewById(R.id.like_button);
        // The fragment itself is the Consumer, so genderButton clicks land in accept.
        RxViewUtils.setOnClickListeners(genderButton,this);

        this.adapter=new FindFriendAdapter(R.layout.view_recommend_item);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onFriendItemClick);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than 0, the RecyclerView idle state, disables liking until a
                // card is selected again.
                if(newState!=0){
                    likeButton.setEnabled(false);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Large deltas count as a single step, so a fling turns the dial slowly: dy 35
                // becomes 1, while dy -5 stays -5.
                if(dy>20){
                    dy=1;
                }else if(dy<-20){
                    dy=-1;
                }
                rotationAngle+=dy;
                // Once the angle passes ±66 it snaps back to ±60; for example 64 plus 5 gives 69,
                // which becomes 60.
                if(rotationAngle>66){
                    rotationAngle=60;
                }else if(rotationAngle<-66){
                    rotationAngle=-60;
                }
                if(AppUtils.isRTL()){
                    dialView.setRotation(-rotationAngle);
                }else{
                    dialView.setRotation(rotationAngle);
                }
                Log.i("rvUserList","x====" +dx + "=====  dy======" + dy + "=====rotation===" + rotationAngle);
            }
        });

        // The path depends on the RecyclerView height, which is only known once layout has run, so
        // it is built just before drawing.
        ViewTreeObserver viewTreeObserver=recyclerView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(recyclerView==null){
                    return false;
                }
                int rcvH=recyclerView.getHeight();
                // 构造竖直轨迹
                Path path = new Path();
                // Builds a vertical line at x = 180dp that starts 45dp above the top and ends 45dp
                // below the bottom, half the 90dp spacing past each edge.
                path.moveTo(ScreenUtil.dp2px(180),ScreenUtil.dp2px(-90)/2);
                path.lineTo(ScreenUtil.dp2px(180),ScreenUtil.dp2px(90)/2+rcvH);

                layoutManager.updatePath(path);
                // While the height is still 0 the listener stays registered and runs again. Once
                // the height is real, it scrolls to the first card and removes itself so the path
                // is not rebuilt on every frame.
                if(rcvH!=0){
                    layoutManager.scrollToPosition(0);
                    recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
        layoutManager.setOnItemSelectedListener(position -> onCardSelected(position));
        likeButton.setSoundEffectsEnabled(true);
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundUtils.getInstance().playSound(SoundUtils.SOUND_LIKE);
                // The bounds check also covers an empty list. The card is captured before the
                // index advances. With 3 cards and currentIndex 2, the request goes for card 2,
                // the index wraps to 0 and the list scrolls to card 0. The request's result is not
                // used.
                if( currentIndex>=0&&currentIndex< adapter.getData().size()){
                    RecommendBean selected=adapter.getData().get(currentIndex);
                    currentIndex++;
                    if(currentIndex>= adapter.getData().size()){
                        currentIndex=0;
                    }
                    FriendManager.getInstance().applyFriendFindFriend(selected.getFriendUserId(), new RequestCallback<String>() {
                        @Override
                        public void onSuccess(String s) {

                        }

                        @Override
                        public void onError(ApiException apiException) {

                        }
                    });
                    layoutManager.smoothScrollToPosition(currentIndex);
                }
            }
        });
    }

    /**
     * Results come back through setData or error from the presenter.
     */
    private void loadData(){
        presenter.loadRecommend();
    }

    @Override
    public void error(int errCode) {
        LogUtils.i("error==="+errCode);
    }

    @Override
    protected void initData(View view) {
        // Registering here pairs with the unregister in onDestroy. The loading dialog opened next
        // is dismissed in setData.
        EventBusUtils.register(this);
        initView(view);
        LoadingDialog.getInstance(getContext()).show();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void longClickEvent(LongClickAddFriend event){
        SoundUtils.getInstance().playSound(SoundUtils.SOUND_LIKE);
        if( currentIndex>=0&&currentIndex< adapter.getData().size()){
            RecommendBean selected=adapter.getData().get(currentIndex);
            currentIndex++;
            if(currentIndex>= adapter.getData().size()){
                currentIndex=0;
            }
            FriendManager.getInstance().applyFriendFindFriend(selected.getFriendUserId(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String s) {

                }

                @Override
                public void onError(ApiException apiException) {

                }
            });
            layoutManager.smoothScrollToPosition(currentIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_friend;
    }

    @Override
    public void setData(List<RecommendBean> data) {
        LoadingDialog.getInstance(getContext()).dismiss();

        adapter.setNewData(data);

    }

    @Override
    public void showToast(String desc) {
        ToastUtils.showShort(desc);
    }

    @Override
    public void accept(View view) {
        // The choices carry ids 1 and 2, which are handed to resetWithSex before the list is
        // reloaded.
        if(view.getId()==R.id.genderButton){
            List<DialogBottomSpaceList.Item> items=new ArrayList<>();
            items.add(new DialogBottomSpaceList.Item(getString(R.string.male),1));
            items.add(new DialogBottomSpaceList.Item(getString(R.string.female),2));
            DialogBottomSpaceList dialogList=new DialogBottomSpaceList(getContext(),
                    getString(R.string.cancel),items, new DialogBottomSpaceList.OnDialogItemClickListener() {
                @Override
                public void onDialogItemClick(DialogBottomSpaceList.Item item, int position) {
                    presenter.resetWithSex((int) item.itemId);
                    loadData();
                }

                @Override
                public void onCancel() {

                }
            });
            dialogList.addTitle(getString(R.string.youw_want_like));
            dialogList.show();
        }
    }


}
