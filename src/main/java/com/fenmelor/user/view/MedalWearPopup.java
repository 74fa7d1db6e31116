/*
 * Bottom popup where the user chooses which medals to wear. The top list holds fixed slots: worn
 * medals (item type 1), empty slots (type 2) and, for non-VIP users, one trailing type-3 item. The
 * bottom list holds medals that can be added. Callers pass data through setData and then call
 * showAt, which rebuilds both lists. Wearing and taking off use the same endpoint with a boolean
 * flag; on success the medal moves between the two adapters, an empty slot is filled or re-added,
 * and saveWornMedals stores the worn medals in UserManager. A translucent mask kept at the panel's
 * height dismisses the popup when tapped.
 */
package com.fenmelor.user.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.MedalAdapter;
import com.fenmelor.user.adapter.MedalWearAddAdapter;
import com.fenmelor.user.adapter.WearingMedalsAdapter;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class MedalWearPopup extends PopupWindow implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private View maskView;
    private View contentView;
    private LinearLayout panelLayout;

    private RecyclerView wearingRecycler;

    private RecyclerView addRecycler;

    private WearingMedalsAdapter wearingAdapter;

    private MedalWearAddAdapter addAdapter;

    /**
     * Caller's list of worn medals; refreshLists copies it before adding slot placeholders.
     */
    private ArrayList<MedalAdapter.MedalItem> wornMedals;

    private ArrayList<MedalAdapter.MedalItem> availableMedals;

    /**
     * Fallback for the add list, used only when availableMedals is empty.
     */
    private List<MedalAdapter.MedalItem> allMedals;

    /**
     * Any value above 0 counts as VIP, which gives 4 medal slots instead of 3.
     */
    private int vipLevel;

    /**
     * Used for LoadingDialog; it is assigned after initView, which therefore works from its own
     * parameter.
     */
    private Context context;


    public MedalWearPopup(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    /**
     * Reached only by tapping an empty slot. If the tapped slot is not the first empty one, a tip
     * is shown instead: with slots [medal, empty, empty], tapping index 2 finds emptyIndex 1 and
     * shows the tip, while tapping index 1 goes on.
     */
    private void tryWearMedal(int index) {

        if (availableMedals == null || availableMedals.isEmpty()) {
            return;
        }

        // item type 2 marks an empty slot
        int emptyIndex = CollectionsKt.indexOfFirst(wearingAdapter.getData(), item -> item.getItemType() == 2);

        if (emptyIndex >= 0) {
            if (index != emptyIndex) {
                ToastUtils.showLong(ResourceHelper.getString(R.string.medal_add_tip));
                return;
            }
        }

        // Always wears the first medal in the add list and passes index 0, so onSuccess removes
        // that same first entry.
        MedalAdapter.MedalItem medalItem = addAdapter.getItem(0);
        if (medalItem != null) {
            wearMedal(medalItem.getId(), 0);
        }
    }

    /**
     * Counts only worn medals (type 1) against a limit of 4 for VIP and 3 otherwise; at the limit
     * the tap does nothing, e.g. a non-VIP user with 3 worn medals.
     */
    private void tryAddMedal(long id, int index) {
        // item type 1 marks a worn medal
        List<MedalAdapter.MedalItem> realMedals = CollectionsKt.filter(wearingAdapter.getData(), item -> item.getItemType() == 1);
        int maxCount = isVip() ? 4 : 3;
        if (realMedals.size() >= maxCount) {
            return;
        }
        wearMedal(id, index);
    }

    /**
     * Shows the loading dialog and sends a wear request (flag true); both outcomes hide the
     * loading dialog, and errors cause no other change.
     */
    private void wearMedal(long id, int index) {
        String url = UrlManager.getUrl("user_medal_dress");
        LoadingDialog.getInstance(context).show();
        HttpManager.getInstance().getService().takeOffOrWear(url, String.valueOf(id), true).map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        LoadingDialog.getInstance(context).dismiss();
                    }

                    @Override
                    public void onSuccess(Object r) {
                        LoadingDialog.getInstance(context).dismiss();

                        // The add item is read by index when the response arrives, so the add list
                        // must keep its order while a request is pending.
                        MedalAdapter.MedalItem medalItem = addAdapter.getItem(index);
                        if (medalItem == null) {
                            return;
                        }

                        int emptyIndex = CollectionsKt.indexOfFirst(wearingAdapter.getData(), item -> item.getItemType() == 2);

                        // The new medal goes into the first empty slot, which keeps worn medals
                        // ahead of the empty slots.
                        if (emptyIndex >= 0) {
                            wearingAdapter.setData(emptyIndex, medalItem);
                        }

                        addAdapter.remove(index);

                        saveWornMedals();
                    }
                });
    }

    private void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(2131559217, null);
        if (contentView != null) {
            wearingRecycler = contentView.findViewById(R.id.recycler_view);
            addRecycler = contentView.findViewById(R.id.recycler_medal_add);
            maskView = contentView.findViewById(R.id.view_medal_mask);
            panelLayout = contentView.findViewById(R.id.layout_panel);
            this.contentView = contentView;

            // The popup gets a background drawable and is outside-touchable but not focusable.
            setBackgroundDrawable(new BitmapDrawable());
            setOutsideTouchable(true);
            setFocusable(false);
            setContentView(this.contentView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            contentView.findViewById(R.id.iv_medal_close).setOnClickListener(v -> onCloseClick(v));

            setupMask();
        }

        setAnimationStyle(R.style.picker_view_slide_anim);
        // Both adapters start without data; refreshLists fills them when showAt runs.
        wearingAdapter = new WearingMedalsAdapter(null);
        wearingRecycler.setAdapter(wearingAdapter);

        // Item clicks on the top list only act on empty slots, while child clicks take a medal
        // off.
        wearingAdapter.setOnItemClickListener(this);

        wearingAdapter.setOnItemChildClickListener(this);


        addAdapter = new MedalWearAddAdapter(2131559063, null);
        addRecycler.setAdapter(addAdapter);
        // Only add-list entries whose isAlready flag is set can be worn.
        addAdapter.setOnItemClickListener((adapter, view, position) -> onAddItemClick(adapter, view, position));
    }

    private void setupMask() {
        // Keeps the mask as tall as the panel on every layout pass; the params are written only
        // when the height differs, because setLayoutParams asks for another layout.
        panelLayout.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int contentHeight = v.getHeight();

            ViewGroup.LayoutParams layoutParams = maskView.getLayoutParams();
            if (layoutParams.height != contentHeight) {
                layoutParams.height = contentHeight;
                maskView.setLayoutParams(layoutParams);
            }
        });
        maskView.setAlpha(0.4f);
        maskView.setOnClickListener(v -> onMaskClick(v));
        maskView.setVisibility(View.VISIBLE);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onMaskClick(View v) {
        dismiss();
    }

    private boolean isVip() {
        return vipLevel > 0;
    }

    private void onAddItemClick(BaseQuickAdapter adapter, View view, int position) {
        MedalAdapter.MedalItem medal = addAdapter.getItem(position);
        if (medal != null && medal.isAlready) {
            tryAddMedal(medal.getId(), position);
        }
    }

    /**
     * Keeps only type-1 items in slot order, so empty slots and the type-3 item are dropped before
     * the list goes to UserManager.
     */
    private void saveWornMedals() {
        List<MedalAdapter.MedalItem> data = wearingAdapter.getData();
        ArrayList<MedalBean> wearingMedals = new ArrayList<>();
        for (MedalAdapter.MedalItem item : data) {
            if (item.getItemType() == 1) {
                wearingMedals.add(item.toMedalBean());
            }
        }
        UserManager.getInstance().setMedal(wearingMedals);
    }

    /**
     * A null item is ignored; any other child click sends a take-off request for that position.
     */
    private void onWearingItemChildClick(int position) {
        MedalAdapter.MedalItem medal = wearingAdapter.getItem(position);
        if (medal == null) {
            return;
        }

        takeOff(medal.getId(), position);

    }

    /**
     * Builds the slot list as worn medals followed by empty slots up to 4 for VIP or 3 otherwise,
     * and for non-VIP users adds a type-3 item at the end. Non-VIP with 1 worn gives [medal,
     * empty, empty, type3]; VIP with 1 worn gives [medal, empty, empty, empty]. If more medals are
     * worn than the limit, needAddCount is negative and no empty slots are added.
     */
    private void refreshLists() {
        if (wornMedals != null) {
            // The copy keeps the placeholders out of the caller's wornMedals list.
            ArrayList<MedalAdapter.MedalItem> wearingMedals = new ArrayList<>(wornMedals);
            int needAddCount;

            if (isVip()) {
                needAddCount = 4 - wornMedals.size();
                for (int i = 0; i < needAddCount; i++) {
                    wearingMedals.add(new MedalAdapter.MedalItem() {
                        @Override
                        public int getItemType() {
                            return 2;
                        }
                    });
                }
            } else {
                needAddCount = 3 - wornMedals.size();

                for (int i = 0; i < needAddCount; i++) {
                    wearingMedals.add(new MedalAdapter.MedalItem() {
                        @Override
                        public int getItemType() {
                            return 2;
                        }
                    });
                }

                wearingMedals.add(new MedalAdapter.MedalItem() {
                    @Override
                    public int getItemType() {
                        return 3;
                    }
                });

            }

            wearingAdapter.setNewData(wearingMedals);
        }

        // Prefers availableMedals and falls back to allMedals when it is empty; if both are empty
        // or availableMedals is null, the add list keeps its earlier data.
        if (availableMedals != null) {
            if (availableMedals.isEmpty()) {
                if (allMedals != null && !allMedals.isEmpty()) {
                    addAdapter.setNewData(allMedals);
                }
            } else {
                addAdapter.setNewData(availableMedals);
            }
        }
    }

    public void close() {
        dismiss();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onWearingItemChildClick(position);
    }

    /**
     * Only empty slots (type 2) react to a tap; worn medals and the type-3 item are ignored here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WearingMedalsAdapter medalsAdapter = (WearingMedalsAdapter) adapter;
        MedalAdapter.MedalItem item = medalsAdapter.getItem(position);
        if (item != null) {
            int itemType = item.getItemType();
            if (itemType == 2) {
                tryWearMedal(position);
            }
        }
    }

    /**
     * Stores references only; nothing is shown until showAt calls refreshLists.
     */
    public void setData(ArrayList<MedalAdapter.MedalItem> wearingMedals,
                        ArrayList<MedalAdapter.MedalItem> canAddMedals,
                        List<MedalAdapter.MedalItem> allMedals,
                        int vipLevel) {
        wornMedals = wearingMedals;
        availableMedals = canAddMedals;
        this.allMedals = allMedals;
        this.vipLevel = vipLevel;
    }

    /**
     * Does nothing for a null view or when the view's Activity is finishing or destroyed;
     * otherwise it rebuilds both lists from setData's values and shows the popup at the bottom of
     * the view's window.
     */
    public void showAt(View view) {
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity activity =  (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }

        update();

        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        refreshLists();

        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the take-off request (flag false). On success it moves the medal to the front of the
     * add list and inserts one empty slot, so the slot count stays the same. Non-VIP [m, m, m,
     * type3] after removing index 0 becomes [m, m, type3], and inserting at 2 gives [m, m, empty,
     * type3]. VIP [m, m, m, m] becomes [m, m, m] and then [m, m, m, empty].
     */
    public void takeOff(long id, int position) {
        String url = UrlManager.getUrl("user_medal_dress");
        LoadingDialog.getInstance(context).show();
        HttpManager.getInstance().getService().takeOffOrWear(url, String.valueOf(id), false).map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(new RequestCallback<Object>() {
                    @Override
                    public void onError(ApiException e) {
                        LoadingDialog.getInstance(context).dismiss();
                    }

                    @Override
                    public void onSuccess(Object r) {
                        LoadingDialog.getInstance(context).dismiss();
                        MedalAdapter.MedalItem medalItem = wearingAdapter.getItem(position);
                        if (medalItem == null) {
                            return;
                        }
                        wearingAdapter.remove(position);
                        addAdapter.addData(0, medalItem);

                        if (isVip()) {
                            wearingAdapter.addData(3, new MedalAdapter.MedalItem() {
                                @Override
                                public int getItemType() {
                                    return 2;
                                }
                            });
                        } else {
                            wearingAdapter.addData(2, new MedalAdapter.MedalItem() {
                                @Override
                                public int getItemType() {
                                    return 2;
                                }

                            });
                        }
                        saveWornMedals();
                    }
                });
    }
}
