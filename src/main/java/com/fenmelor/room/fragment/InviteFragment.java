/*
 * Shows the current room's id with a copy action, a searchable list of friends with per-row invite
 * buttons, share buttons, and a tooltip shown once per install flag. processLogic wires the share
 * buttons, creates the friend adapter and sets up blur; initData fills the room id, observes
 * FriendManager's friend LiveData and starts search handling. onResume reloads friends each time,
 * and setList and searchData both dereference myAdapter, so they rely on processLogic having run
 * first. The full list lives in mOrigList, while search results go to mSearchList together with
 * the adapter's isHigh flag so rows colour the matched part of the name.
 */
package com.fenmelor.room.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.RenderScriptBlur;

import com.facebook.share.Sharer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.databinding.FragmentInviteBinding;
import com.fenmelor.room.R;
import com.fenmelor.room.viewmodel.InviteViewModel;
import com.fenmelor.sys_share.ShareUtils;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.BadgeView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.arrow.SimpleTooltip;
import com.lee.module_base.view.arrow.SimpleTooltipUtils;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import eightbitlab.com.blurview.RenderEffectBlur;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteFragment extends BaseLazyVMFragment<InviteViewModel, FragmentInviteBinding> implements View.OnClickListener, FacebookCallback<Sharer.Result> {

    /**
     * Both are held weakly, so either may be collected between clicks. onClick rebuilds them when
     * that happens, and onActivityResult forwards only while the manager is still reachable.
     */
    private WeakReference<ShareDialog> shareDialog;
    private WeakReference<CallbackManager> callbackManager;
    /**
     * Created in processLogic. setList, searchData and the clear-search click all dereference it.
     */
    private MyAdapter myAdapter;

    private List<FriendInfoBean> mOrigList = new ArrayList<>();
    /**
     * mOrigList holds the full list last set, and mSearchList holds the current matches. Both are
     * emptied in onDestroyView.
     */
    private List<FriendInfoBean> mSearchList = new ArrayList<>();

    /**
     * Reused by showTip only while it is still showing. onOffset and toggleRoomMode act on it only
     * while it is showing and not dismissed.
     */
    private SimpleTooltip mTooltip;

    /**
     * Each edit of the search box updates the clear button and refilters. Clearing sets the text
     * to empty, which fires afterTextChanged, and that already calls searchData with an empty
     * keyword to restore the full list.
     */
    private void initSearch() {
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of only spaces count as empty, so the clear button hides
                // and the full list comes back.
                String text = s.toString().trim();
                if (text.length() > 0) {
                    if (binding.clearSearch.getVisibility() != View.VISIBLE) {
                        binding.clearSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (binding.clearSearch.getVisibility() == View.VISIBLE) {
                        // INVISIBLE rather than GONE keeps the button's space in the layout, so
                        // the search box does not shift as text comes and goes.
                        binding.clearSearch.setVisibility(View.INVISIBLE);
                    }
                }
                ((View) binding.clearSearch.getParent()).setVisibility(binding.clearSearch.getVisibility()); // its word goes with it
                searchData(text);
            }
        });

        RxViewUtils.setOnClickListeners(binding.clearSearch, view -> {
            binding.searchInput.setText("");
            myAdapter.isHigh = false;
            myAdapter.setNewData(mOrigList);
        });
    }

    /**
     * Takes FriendManager's friend list sorted by active time and drops the user held in the room
     * info before showing it. A null or empty list triggers requestFriendList instead, and lists
     * published to the LiveData are handled by the observer registered in initData.
     */
    private void loadData() {
        List<FriendInfoBean> friendList = FriendManager.getInstance().getAllFriendListSortActiveTime();
        if (null != friendList && !friendList.isEmpty()) {

            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null) {
                RoomInfoBean.UserBean user = roomInfoBean.getUser();
                if (user != null) {
                    // The probe bean carries only the friend user id, so whether removal succeeds
                    // depends on how FriendInfoBean's equals compares it.
                    FriendInfoBean friendInfoBean = new FriendInfoBean();
                    friendInfoBean.setFriendUserId(user.getUserId());
                    friendList.remove(friendInfoBean);
                }
            }
            setList(friendList);
        } else {
            FriendManager.getInstance().requestFriendList();
        }
    }

    /**
     * Filters mOrigList by a case-sensitive substring match on getName and records where the first
     * match sits. For example, the name "Alexa" with keyword "lex" gives highNickStart 1 and
     * highNickEnd 4. Items whose getNickName is empty are skipped. An empty keyword restores the
     * full list and turns highlighting off.
     */
    private void searchData(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            myAdapter.isHigh = false;
            myAdapter.setNewData(mOrigList);
            return;
        }

        // The same list instance is refilled on every search and handed to the adapter again.
        mSearchList.clear();

        for (FriendInfoBean item : mOrigList) {
            if (!TextUtils.isEmpty(item.getNickName())) {
                boolean contains = item.getName().contains(keyWord);
                if (contains) {
                    // The range is written onto the shared bean, which is the same object held in
                    // mOrigList. It is only read when isHigh is true.
                    item.highNickStart = item.getName().indexOf(keyWord);
                    item.highNickEnd = item.highNickStart + keyWord.length();
                    mSearchList.add(item);
                }
            }
        }
        myAdapter.isHigh = true;
        myAdapter.setNewData(mSearchList);
    }

    /**
     * Copies the items into mOrigList so search keeps a full source. The adapter gets the caller's
     * list itself, and highlighting is switched off because the new items carry no fresh match
     * range.
     */
    private void setList(List<FriendInfoBean> list) {
        mOrigList.clear();
        mOrigList.addAll(list);
        myAdapter.isHigh = false;
        myAdapter.setNewData(list);
    }

    /**
     * Does nothing once the activity is gone or finishing. A new tooltip is built unless the
     * current one is still showing, and it is anchored above tipAnchor across the full width.
     */
    private void showTip() {
        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (mTooltip == null || mTooltip.isDismissed() || !mTooltip.isShowing()) {
            mTooltip = new SimpleTooltip.Builder(getActivity())
                    .anchorView(binding.tipAnchor)
                    .gravity(Gravity.TOP)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .overlayMatchParent(false)
                    .arrowColor(ResourceHelper.getColor(R.color.c_F3C140))
                    .dismissOnOutsideTouch(false)
                    .dismissOnInsideTouch(true)
                    .onDismissListener(s -> {
                        if (s.isShowing()) {
                            s.dismiss();
                        }
                    })
                    .modal(false)
                    .animated(true)
                    .animationDuration(2000L)
                    .animationPadding(SimpleTooltipUtils.pxFromDp(0.0F))
                    .padding(0.0F)
                    .contentView(R.layout.layout_tooltip_simple)
                    .focusable(false)
                    .build();
        }
        // The flag is written before show, so onResume will not call showTip again on later
        // resumes even if showing fails.
        SPUtils.getInstance().put("firstTipInviteFragment", Boolean.TRUE);
        mTooltip.show();
    }

    @Override
    protected void initData(View view) {
        // The room id text is set only if room info exists at this point; nothing here refreshes
        // it later.
        if (AudioRoomManager.getInstance().getRoomInfoBean() != null) {
            binding.roomIdText.setColoredText(AudioRoomManager.getInstance().getRoomInfoBean().getComSurfing(),"#ffffff");
        }

        // Room info is read at click time, and nothing is copied when there is no room or its
        // getComSurfing value is empty.
        RxViewUtils.setOnClickListeners(binding.copyRoomId, view1 -> {
            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean != null) {
                if (!TextUtils.isEmpty(roomInfoBean.getComSurfing())) {
                    AppUtils.copyText(String.valueOf(roomInfoBean.getComSurfing()));
                    ToastUtils.showShort(R.string.copy_success);
                }
            }
        });

        // The observer is bound to the fragment's lifecycle. The received list is sorted in place
        // before setList, so the LiveData's own list object is reordered.
        FriendManager.getInstance().getFriendListLiveData().observe(this, new Observer<ArrayList<FriendInfoBean>>() {
            @Override
            public void onChanged(ArrayList<FriendInfoBean> listInfoBeans) {
                Collections.sort(listInfoBeans, new FriendInfoBean.CompareByActiveTime());
                setList(listInfoBeans);
            }
        });
        initSearch();
    }

    /**
     * Passes results on to the share callback manager so the Sharer callbacks below can fire. If
     * the weak reference was cleared, the result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null && callbackManager.get() != null) {
            callbackManager.get().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The share outcome is ignored: cancel, error and success all do nothing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
    }

    @Override
    public void onSuccess(Sharer.Result result) {
    }

    /**
     * No share happens when getRoomId returns -1. Each share is reported with a ShareDest value: 1
     * for the Facebook button, 2 for the WhatsApp button and 3 for the Twitter button. The "more"
     * button sends no report.
     */
    @Override
    public void onClick(View view) {
        if (AudioRoomManager.getInstance().getRoomId() == -1) {
            return;
        }
        if (view.getId() == R.id.shareFacebook) {
            // facebook
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(ShareUtils.getRoomUrl(1)))
                    .build();
            // The callback manager and dialog are created lazily, and again once their weak
            // reference has been cleared. The callback is registered whenever the dialog is built.
            CallbackManager manager = callbackManager == null ? null : callbackManager.get();
            if (manager == null) {
                manager = CallbackManager.Factory.create();
                callbackManager = new WeakReference<>(manager);
                // Dropping the dialog forces a new one, which registers with the newly created
                // manager instead of reporting to the collected one.
                shareDialog = null;
            }
            ShareDialog dialog = shareDialog == null ? null : shareDialog.get();
            if (dialog == null) {
                dialog = new ShareDialog(this);
                shareDialog = new WeakReference<>(dialog);
                dialog.registerCallback(manager, this);
            }
            dialog.show(content);
            ReportUtils.report(ReportBean.setPoint("ShareDest", 1, "DataSta_Click_RoomShare"));
        } else if (view.getId() == R.id.shareWhatsapp) {
            // whatsapp
            ShareUtils.share2Whatsapp(requireActivity(), true);
            ReportUtils.report(ReportBean.setPoint("ShareDest", 2, "DataSta_Click_RoomShare"));
        } else if (view.getId() == R.id.shareTwitter) {
            // twitter
            ShareUtils.share2Twitter(requireActivity(), true);
            ReportUtils.report(ReportBean.setPoint("ShareDest", 3, "DataSta_Click_RoomShare"));
        } else if (view.getId() == R.id.shareMore) {
            // more
            ShareUtils.systemShare(requireActivity(), true);
        }
    }

    /**
     * The lists are cleared before super. The adapter may still be holding mOrigList itself, after
     * a search was cleared, and would then show nothing.
     */
    @Override
    public void onDestroyView() {
        mOrigList.clear();
        mSearchList.clear();
        super.onDestroyView();
    }

    /**
     * Moves the tooltip sideways only when verticalOffset is 1. With a screen width of 1080 and an
     * offset of 300, the popup shifts by 780 in left-to-right layouts and by -780 in right-to-left
     * ones.
     */
    public void onOffset(int verticalOffset, int offset) {
        if (mTooltip != null && mTooltip.isShowing() && !mTooltip.isDismissed()) {
            if (verticalOffset == 1) {
                View contentView = mTooltip.getPopupView();
                if (contentView != null) {
                    if (AppUtils.isRTL()) {
                        contentView.setTranslationX(offset - ScreenUtil.getScreenWidth());
                    } else {
                        contentView.setTranslationX(ScreenUtil.getScreenWidth() - offset);
                    }
                }
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void initFirst() {
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The friend list reloads on every resume. The tooltip appears only while the stored flag is
     * still false.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();

        if (!SPUtils.getInstance().getBoolean("firstTipInviteFragment", false)) {
            showTip();
        }
    }

    /**
     * Sets up the share buttons, the list and its item-child clicks, then the blur views.
     * registerEvent is called here, which the Subscribe method below relies on.
     */
    @Override
    protected void processLogic() {
        registerEvent();
        binding.shareFacebook.setOnClickListener(this);
        binding.shareWhatsapp.setOnClickListener(this);
        binding.shareTwitter.setOnClickListener(this);
        binding.shareMore.setOnClickListener(this);
        binding.friendList.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdapter = new MyAdapter(R.layout.layout_friend_item);
        binding.friendList.setAdapter(myAdapter);
        myAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FriendInfoBean item = myAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (view.getId() == R.id.tv_invite) {
                // The row is marked invited before the request returns, so its button disables at
                // once. onError undoes this.
                myAdapter.setAddUserid(item.getFriendUserId());
                // The room id is read at tap time, so the invite targets whichever room is current
                // then.
                FriendRequest.inviteRoom(item.getFriendUserId(), AudioRoomManager.getInstance().getRoomId(), new RequestCallback<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.showShort(R.string.request_fail);
                        // Boxing to Long removes the matching id value, not an element at an
                        // index. The full refresh then re-enables that row's button.
                        myAdapter.addIds.remove(Long.valueOf(item.getFriendUserId()));
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onSuccess(String data) {
                        AudioRoomManager.getInstance().getRoomInfoBean();
                    }
                });
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Invited"));
            } else if (view.getId() == R.id.iv_avatar) {
                // Opens the profile route, passing the friend's id converted to a string.
                DidoRouter.getInstance().build("user_profile")
                        .withString("userId", item.getFriendUserId() + "")
                        .navigation(getContext());
            }
        });
        setBlur();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite;
    }

    /**
     * Runs on the main thread for room type change events and dismisses the tooltip if it is still
     * up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toggleRoomMode(MasterChangeRoomTypeData data) {
        if (mTooltip != null && mTooltip.isShowing() && !mTooltip.isDismissed()) {
            mTooltip.dismiss();
        }
    }

    /**
     * Binds one friend row. addIds persists across setNewData calls, so invited rows stay marked
     * through searching and reloads.
     */
    static class MyAdapter extends BaseQuickAdapter<FriendInfoBean, BaseViewHolder> {
        /**
         * Ids of friends invited during this adapter's life. It is a list, so each contains check
         * is linear in the number of invites.
         */
        List<Long> addIds = new ArrayList<>();
        /**
         * Set by the fragment just before each setNewData call. When true, convert colours the
         * stored match range of each name.
         */
        boolean isHigh;

        private MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, FriendInfoBean item) {

            // The span uses the highNickStart and highNickEnd written by the last search. It is
            // only applied while isHigh is true, which the fragment sets together with the
            // searched list.
            if (isHigh) {
                SpannableStringBuilder spannableStringBuilder = CTextUtils.getBuilder(item.getName())
                        .create();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3AD2FF")), item.highNickStart, item.highNickEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_nickname, spannableStringBuilder);
            } else {
                helper.setText(R.id.tv_nickname, item.getName());
            }

            // When the id is in addIds, the invite button is disabled and the status label reads
            // invited instead of invite.
            helper.addOnClickListener(R.id.tv_invite)
                    .addOnClickListener(R.id.iv_avatar)
                    .setEnabled(R.id.tv_invite, !addIds.contains(item.getFriendUserId()))
                    .setText(R.id.tv_invite_status, addIds.contains(item.getFriendUserId()) ? R.string.invited : R.string.invite);

            UserHeadImage ivHeadIcon = helper.getView(R.id.iv_avatar);
            NikeNameTextView tvNickname = helper.getView(R.id.tv_nickname);
            BadgeView badgeImageView = helper.getView(R.id.badgeImageView);
            DressUpBean dressBean = item.getDressBean();
            // A missing dress bean is replaced by an empty one. When the item has one, that same
            // object gets the head picture URL written into it.
            if (dressBean == null) {
                dressBean = new DressUpBean();
            }
            dressBean.headPicImage = item.getHeadPicUrl();
            ivHeadIcon.setHeadData(dressBean);
            // A colour nick id of 0 means a plain white name; any other value styles the name from
            // the dress bean.
            if (dressBean.getColourNickId() == 0) {
                tvNickname.setTextColor(Color.parseColor("#ffffff"));
            } else {
                tvNickname.setDressBean(dressBean);
            }
            badgeImageView.hideBadge(dressBean, false);

            NiceImageView niceImageView = helper.getView(R.id.iv_level);
            LevelInfoBean levelInfoBean = item.getLevelInfoBean();
            // A missing level falls back to level 1, so a level icon is always requested.
            if (levelInfoBean == null) {
                levelInfoBean = new LevelInfoBean();
                levelInfoBean.setLevel(1);
            }
            ImageUtil.displayStaticImage(mContext, niceImageView, Integer.valueOf(LevelIconTable.getInstance().getLevelIconResId(levelInfoBean.getLevel())), R.drawable.icon_level1);


            helper.setText(R.id.tv_time, DateTimeUtils.onlineColor(item.getLastUpdateTime()));
            RichAndCharmBean richesAndCharm = item.getRichesAndCharm();
            // The icons are cleared when there is no riches data, so a recycled row does not keep
            // the previous friend's icons.
            if (richesAndCharm != null) {
                helper.setImageResource(R.id.levelIcon, LevelConfigTable.getInstance().getAltResId(richesAndCharm.getRichesLevel()));
                helper.setImageResource(R.id.charmIcon, LevelConfigTable.getInstance().getLevelResId(richesAndCharm.getCharmLevel()));
            } else {
                helper.setImageDrawable(R.id.levelIcon, null);
                helper.setImageDrawable(R.id.charmIcon, null);
            }
            boolean isNobleMedal = NobleResources.isValidLevel(item.getNobleType());
            // BaseQuickAdapter's setGone shows the view when the flag is true and hides it as GONE
            // otherwise, so the medal appears only for a valid noble type.
            helper.setGone(R.id.nobleMedalIV, isNobleMedal);
            if (isNobleMedal) {
                helper.setImageResource(R.id.nobleMedalIV, NobleResources.getMedalIcon(item.getNobleType()));
            }
        }

        /**
         * Triggers a full refresh, which rebinds every row rather than only the invited one.
         */
        private void setAddUserid(long addUserid) {
            this.addIds.add(addUserid);
            notifyDataSetChanged();
        }
    }

    @NonNull
    private BlurAlgorithm getBlurAlgorithm() {
        // API 31 (S) and above use RenderEffectBlur. Older versions use RenderScriptBlur, which needs the
        // activity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new RenderEffectBlur()
                : new RenderScriptBlur(requireActivity());
    }

    /**
     * Both blur views sample the activity's content root and share one blur algorithm instance.
     * Frames are cleared with the window background, and each view is clipped to its background
     * outline so the blur follows that shape.
     */
    public void setBlur() {
        final View decorView = requireActivity().getWindow().getDecorView();
        //Activity's root View. Can also be root View of your layout
        // (preferably)
        final ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //set background, if your root layout doesn't have one
        final Drawable windowBackground = decorView.getBackground();
        //Set the blur algorithm accordingly for API 31+
        final BlurAlgorithm blurAlgorithm = getBlurAlgorithm();
        binding.blurViewTop.setupWith(rootView, blurAlgorithm)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
        binding.blurViewTop.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.blurViewTop.setClipToOutline(true);

        binding.blurViewBottom.setupWith(rootView, blurAlgorithm)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(20f);
        binding.blurViewBottom.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        binding.blurViewBottom.setClipToOutline(true);
    }
}
