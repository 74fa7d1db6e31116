/*
 * Shows recommended users as cards along a vertical path, lets the user move through them and send
 * friend requests, and opens a room or a profile on tap. The presenter's loadRecommend feeds
 * setData, which fills the adapter. The path layout manager's selection callback keeps
 * selectedPosition and the adapter's selected card in step. The like button and the
 * LongClickAddFriend EventBus event share one flow: send a request to the selected user, advance
 * selectedPosition with wrap-around, and scroll there. Scrolling turns a compass image by the
 * scroll distance, each selection sets it back to 0, and a gender filter dialog resets the
 * presenter and reloads.
 */
package com.fenmelor.home.activity;

import android.graphics.Path;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.home.adapter.FindFriendAdapter;
import com.fenmelor.home.view.AlphaPathLayoutManager;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.event.LongClickAddFriend;
import com.lee.module_base.api.bean.friend.RecommendBean;
import com.lee.module_base.base.activity.AbstractBaseActivity;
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
import com.wuyr.pathlayoutmanager.PathLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.presenter.RecommendPresenter;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract.RecommendView;

public class FindFriendActivity extends AbstractBaseActivity<RecommendPresenter> implements Consumer<View>, RecommendView {
   private RecyclerView recyclerView;
   private FindFriendAdapter adapter;
   /**
    * Index into the adapter's data of the card the next friend request targets. It starts at 0, is
    * set by selection and is advanced by the like flow.
    */
   private int selectedPosition;

   private View filterButton;
   private ImageView compassImage;
   private ImageView likeButton;
   private AlphaPathLayoutManager pathLayoutManager;

   /**
    * Running compass angle in degrees, kept near ±66 by onScrolled and set to 0 on each selection.
    */
   private float rotation = 0.0f;

   /**
    * Creates the manager with a null path, which the pre-draw listener below supplies once the
    * list has a height. Auto-select is turned on with a fraction of 0.5.
    */
   private AlphaPathLayoutManager createLayoutManager() {
      AlphaPathLayoutManager manager = new AlphaPathLayoutManager(this, null, ScreenUtil.dp2px(90), 1);
      manager.setScrollMode(2);
      manager.setAutoSelect(true);
      manager.setAutoSelectFraction(0.5f);
      return manager;
   }

   private void initView() {
      pathLayoutManager = createLayoutManager();
      recyclerView = findViewById(R.id.rcl_view);
      recyclerView.setLayoutManager(pathLayoutManager);
      filterButton = findViewById(R.id.iv_filter);
      compassImage = findViewById(R.id.iv_compass);
      likeButton = findViewById(R.id.iv_like);

      RxViewUtils.setOnClickListeners(filterButton, this);
      RxViewUtils.setOnClickListeners(findViewById(R.id.iv_back), this);

      adapter = new FindFriendAdapter(R.layout.layout_find_item_large);
      recyclerView.setAdapter(adapter);
      adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

         private void enterRoom(RecommendBean bean) {
            AudioRoomManager.getInstance().joinRoom(FindFriendActivity.this, bean.getRoomId(), 11);
         }

         @Override
         public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
            // Online rooms go through checkJoinRoom before the join. Otherwise the user's profile
            // opens, with the id passed as a string.
            RecommendBean bean = adapter.getItem(position);
            if (bean == null) return;
            if (bean.isOnlineRoom()) {
               AudioRoomManager.getInstance().checkJoinRoom(FindFriendActivity.this, bean.getRoomId(), () -> {
                  enterRoom(bean);
               });
            } else {
               DidoRouter.getInstance().build("user_profile").withString("userId", "" + bean.getFriendUserId()).navigation(FindFriendActivity.this);
            }
         }
      });

      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
         @Override
         public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Disables like whenever the list leaves the idle state. Only onSelected enables it
            // again, so taps do nothing until a card settles.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
               likeButton.setEnabled(false);
            }
         }

         @Override
         public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Large jumps count as a single degree: dy 35 adds 1 and dy -50 adds -1, while dy 7
            // adds 7 as it is.
            if (dy > 20) {
               dy = 1;
            } else if (dy < -20) {
               dy = -1;
            }

            rotation += dy;

            // Past ±66 the angle falls back to ±60 rather than stopping at the limit. For example,
            // 64 plus 5 gives 69, which becomes 60.
            if (rotation > 66.0f) {
               rotation = 60.0f;
            } else if (rotation < -66.0f) {
               rotation = -60.0f;
            }

            // The angle is negated in right-to-left layouts so the compass turns the mirrored way.
            if (AppUtils.isRTL()) {
               compassImage.setRotation(-rotation);
            } else {
               compassImage.setRotation(rotation);
            }
            Log.i("rvUserList", "x====" + dx + "=====  dy======" + dy+"=====rotation==="+rotation);
         }

      });
      recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
         @Override
         public boolean onPreDraw() {
            if (recyclerView == null) return false;
            int height = recyclerView.getHeight();

            // A vertical line at x 180dp that runs from 45dp above the top to 45dp below the
            // bottom, which is half of the 90dp passed to the manager beyond each edge.
            Path path = new Path();
            path.moveTo(ScreenUtil.dp2px(180), ScreenUtil.dp2px(-90) / 2);
            path.lineTo(ScreenUtil.dp2px(180), height + ScreenUtil.dp2px(90) / 2);
            pathLayoutManager.updatePath(path);
            // Height is 0 before layout. The listener stays registered and rebuilds the path on
            // every pre-draw until a real height arrives, then jumps to the first card and removes
            // itself. Returning true lets each frame draw either way.
            if (height != 0) {
               pathLayoutManager.scrollToPosition(0);
               recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            return true;
         }
      });

      pathLayoutManager.setOnItemSelectedListener(new PathLayoutManager.OnItemSelectedListener() {
         @Override
         public void onSelected(int position) {
            // Settling on a card re-enables like, makes that card the request target, straightens
            // the compass and passes the position to the adapter.
            likeButton.setEnabled(true);

            if (selectedPosition != position) {
               selectedPosition = position;
            }
            rotation = 0.0f;
            compassImage.setRotation(rotation);
            adapter.setSelectPosition(position);
         }
      });


      likeButton.setSoundEffectsEnabled(true);
      likeButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            SoundUtils.getInstance().playSound(SoundUtils.SOUND_LIKE);
            // 打招呼 -> 取出当前的item position
            if (selectedPosition >= 0 && selectedPosition < adapter.getData().size()) {
               // The target is read before advancing, so the request goes to the card on screen.
               // The index then moves on and wraps to 0 after the last card, and the smooth scroll
               // brings that next card into view. The request's callbacks do nothing with the
               // result.
               RecommendBean target = adapter.getData().get(selectedPosition);
               selectedPosition += 1;
               if (selectedPosition >= adapter.getData().size()) {
                  selectedPosition = 0;
               }

               FriendManager.getInstance().applyFriendFindFriend(target.getFriendUserId(), new RequestCallback<String>() {
                  @Override
                  public void onError(ApiException e) {

                  }

                  @Override
                  public void onSuccess(String data) {

                  }
               });

               pathLayoutManager.smoothScrollToPosition(selectedPosition);
            }

         }
      });
   }


   private void loadData() {
      presenter.loadRecommend();
   }

   @Override
   public void error(int code) {
      LogUtils.i("error===" + code);
      LoadingDialog.getInstance(this).dismiss();
   }


   @Override
   public void initializeData() {
      // Registered here and unregistered in onDestroy; this is what delivers LongClickAddFriend to
      // longClickEvent.
      EventBusUtils.register(this);
      initView();

      // Dismissed in setData and in error().
      LoadingDialog.getInstance(this).show();
      loadData();
   }


   @Override
   public void initializeView() {

   }

   /**
    * Same flow as the like button's click handler, run on the main thread. It does not depend on
    * the button being enabled, so it also runs during a scroll.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void longClickEvent(LongClickAddFriend bean) {
      // 打招呼 -> 取出当前的item position
      SoundUtils.getInstance().playSound(SoundUtils.SOUND_LIKE);
      if (selectedPosition >= 0 && selectedPosition < adapter.getData().size()) {
         RecommendBean target = adapter.getData().get(selectedPosition);
         selectedPosition += 1;
         if (selectedPosition >= adapter.getData().size()) {
            selectedPosition = 0;
         }
         FriendManager.getInstance().applyFriendFindFriend(target.getFriendUserId(), new RequestCallback<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String data) {

            }
         });
         pathLayoutManager.smoothScrollToPosition(selectedPosition);
      }
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      EventBusUtils.unregister(this);
   }


   @Override
   public int getLayoutId() {
      return R.layout.activity_find_friend;
   }

   @Override
   public void setData(List<RecommendBean> data) {
      LoadingDialog.getInstance(this).dismiss();
      // Replaces the whole list with the new recommendations.
      adapter.setNewData(data);
   }

   @Override
   public void showToast(String text) {
      ToastUtils.showShort(text);
   }


   @Override
   public void accept(View v) {
      // The filter choices carry id 1 for male and 2 for female. The chosen id goes straight to
      // resetWithSex before the reload.
      if (v.getId() == R.id.iv_filter) {
         List<DialogBottomSpaceList.Item> gender = new ArrayList<>();
         gender.add(new DialogBottomSpaceList.Item(getString(R.string.male), 1));
         gender.add(new DialogBottomSpaceList.Item(getString(R.string.female), 2));

         DialogBottomSpaceList dialogBottomSpaceList = new DialogBottomSpaceList(this, getString(R.string.cancel), gender, new DialogBottomSpaceList.OnDialogItemClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onDialogItemClick(DialogBottomSpaceList.Item item, int position) {
               presenter.resetWithSex((int) item.itemId); // 让用户性别和item id相同
               loadData();
            }
         });
         dialogBottomSpaceList.addTitle(getString(R.string.youw_want_like));
         dialogBottomSpaceList.show();
         return;
      }
      if (v.getId() == R.id.iv_back){
         finish();
      }

   }
}
