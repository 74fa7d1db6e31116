/*
 * Binds a list of FriendInfoBean contacts into swipeable rows showing avatar, level, riches and
 * charm icons, noble medal, intimacy and last online time. Each bind re-installs three click
 * targets: the row content picks, selects or opens a chat depending on flags; the avatar opens a
 * profile or dress-up; the swipe menu's right view deletes after a confirm dialog. The friends
 * list is shared with the caller: setNewData refills it in place, and a successful delete removes
 * from it and then reports through OnContactActionListener.onDataChanged. highlightNames and
 * avatarOpensDressUp are read when a row binds, the pick and select flags when it is tapped.
 */
package com.fenmelor.friend.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.adapter.MessageAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.DressUpActivity;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.fenmelor.widget.BadgeView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.manager.FriendManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.CTextUtils;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.RelationItemHolder> {
    private Context context; // 上下文.
    private List<FriendInfoBean> friends; // 好友列表.

    /**
     * Pick modes: when either is set, a content tap returns the contact as an activity result and
     * finishes the host activity instead of opening a chat. returnIdOnPick is checked first.
     */
    private boolean returnIdOnPick;
    private boolean returnNameOnPick;
    private boolean avatarOpensDressUp;
    private boolean highlightNames;
    /**
     * With selectMode on, a content tap reports to the listener instead of opening a chat, but
     * only when activeInfo is non-null.
     */
    private boolean selectMode;

    private ActiveInfoBean activeInfo;

    private OnContactActionListener listener;

    public ContactsAdapter(Context context, List<FriendInfoBean> favorites,
                           boolean avatarOpensDressUp, boolean selectMode, ActiveInfoBean activeInfo) {
        this.context = context; // 上下文.
        this.friends = favorites; // 好友列表.
        this.avatarOpensDressUp = avatarOpensDressUp;
        this.selectMode = selectMode;
        this.activeInfo = activeInfo;
    }

    /**
     * A null list yields a new empty list on each call, detached from the adapter, so adding to it
     * shows nothing.
     */
    public List<FriendInfoBean> getData() {
        return friends == null ? new ArrayList<>() : friends;
    }

    @Override
    public int getItemCount() {
        return friends == null ? 0 : friends.size();
    }

    /**
     * 是否高亮显示名称.
     *
     * @param highlightNames 高亮显示名称
     */
    public void setHighlightNames(boolean highlightNames) {
        this.highlightNames = highlightNames;
    }

    @Override
    public void onBindViewHolder(@NonNull RelationItemHolder holder, int position) {
        // Uses the holder's binding position rather than the position argument. That same index is
        // captured in the row's click lambdas.
        holder.bind(friends.get(holder.getBindingAdapterPosition()), holder.getBindingAdapterPosition());
    }

    @NonNull
    @Override
    public RelationItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.item_contacts_layout, null);
        return new RelationItemHolder(itemView);
    }

    public void setReturnNameOnPick(boolean returnNameOnPick) {
        this.returnNameOnPick = returnNameOnPick;
    }

    public void setListener(OnContactActionListener listener) {
        this.listener = listener;
    }

    public void setReturnIdOnPick(boolean v) {
        this.returnIdOnPick = v;
    }

    /**
     * Copies into the list given to the constructor, so the caller's list changes too. Nothing
     * happens when either list is null, so an adapter built with a null list never shows data.
     */
    public void setNewData(List<FriendInfoBean> friends) {
        if (friends != null && this.friends != null) {
            this.friends.clear();
            this.friends.addAll(friends);
            notifyDataSetChanged();
        }
    }

    public class RelationItemHolder extends RecyclerView.ViewHolder {
        UserHeadImage avatar; // 头像
        NiceImageView levelIcon; // 等级图标
        NikeNameTextView nameView; // 名称
        ImageView intimacyIcon; // 亲密度图标
        TextView intimacyText; // 亲密度值
        View rightView; // 侧滑布局右侧动作
        TextView lastOnlineText; // 最后在线时间
        View contentView;
        BadgeView badgeView;
        ImageView nobleIcon;
        ImageView richesIcon;
        ImageView charmIcon;

        public RelationItemHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.itemDetailAvatar);
            nobleIcon = itemView.findViewById(R.id.itemImagePendant);
            lastOnlineText = itemView.findViewById(R.id.callRecordTimeText);
            nameView = itemView.findViewById(R.id.itemDetailName);
            badgeView = itemView.findViewById(R.id.decoration);
            intimacyText = itemView.findViewById(R.id.itemDetailIntimacy);
            intimacyIcon = itemView.findViewById(R.id.itemIntimacyIcon);
            EasySwipeMenuLayout sml = itemView.findViewById(R.id.swipeMenuLayout);
            contentView = itemView.findViewById(R.id.content);
            rightView = itemView.findViewById(R.id.right);
            levelIcon = itemView.findViewById(R.id.levelIcon);
            richesIcon = itemView.findViewById(R.id.richesIcon);
            charmIcon = itemView.findViewById(R.id.image_charm);

        }

        /**
         * Checks in order: returnIdOnPick, then returnNameOnPick, then selectMode, then opening a
         * chat. In both pick modes the intent names DressUpActivity but only carries extras back
         * through setResult, and it has no effect when context is not an Activity.
         */
        private void onItemClick(FriendInfoBean listBean, int position, View v) {

            if (returnIdOnPick) {
                Intent intent = new Intent(context, DressUpActivity.class);
                intent.putExtra("id", listBean.getFriendUserId());
                if (context instanceof Activity) {
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
            } else if (returnNameOnPick) {
                Intent intent = new Intent(context, DressUpActivity.class);
                intent.putExtra("name", listBean.getNickName());
                intent.putExtra("userId", listBean.getFriendUserId());
                if (context instanceof Activity) {
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                }
            } else {
                if (selectMode) {
                    if (activeInfo == null) {
                        return;
                    }
                    // The listener must be set before a tap in select mode, since it is called
                    // without a null check. 11111 is passed as the action type.
                    listener.onItemAction(position, 11111, listBean.getFriendUserId());
                } else {
                    DidoRouter.getInstance().build("chat")
                            .withLong("chat_u_id", listBean.getFriendUserId())
                            .withString("chat_u_name", listBean.getName())
                            .withString("chat_u_pic", listBean.getHeadPicUrl())
                            .navigation(context);
                }
            }
        }

        private void openProfile(FriendInfoBean listBean, View v) {
            UserProfileActivity.Companion.jumpActivity(context, String.valueOf(listBean.getFriendUserId()));
        }

        /**
         * Gives the same result as returnIdOnPick: the friend's id goes back under "id" and the
         * host activity finishes.
         */
        private void openDressUp(FriendInfoBean listBean, View v) {
            Intent intent = new Intent(context, DressUpActivity.class);
            intent.putExtra("id", listBean.getFriendUserId());
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                ((Activity) context).finish();
            }
        }

        private void deleteFriend(FriendInfoBean listBean, int position) {
            FriendRequest.deleteFriend("" + listBean.getFriendUserId(), new RequestCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    FriendManager.getInstance().delFriend(listBean.getFriendUserId());
                    // Finds the bean again instead of trusting position, since earlier deletes may
                    // have shifted rows while the dialog was open. A bean that is already gone
                    // ends here, after FriendManager was told.
                    int index = friends.indexOf(listBean);
                    if (index < 0) {
                        return;
                    }
                    friends.remove(index);
                    notifyItemRemoved(index);
                    // Rebinds the rows after the gap so their captured positions match again. For
                    // example, deleting index 1 of 5 leaves 4 rows and refreshes positions 1 to 3.
                    notifyItemRangeChanged(index, friends.size() - index);
                    if (listener != null) {
                        listener.onDataChanged();
                    }
                }

                @Override
                public void onError(ApiException error) {
                    // On failure the list is left as it is and only a toast is shown.
                    ToastUtils.showShort(R.string.request_fail);
                }
            });
        }

        /**
         * The delete runs only from the dialog's confirm button; cancel does nothing.
         */
        private void showDeleteDialog(FriendInfoBean listBean, int position, View v) {
            // 弹出对话框
            new TwoButtonDialog(context).setContent(context.getString(R.string.is_delete_friend))
                    .setCancel(R.string.cancel, null)
                    .setSure(R.string.sure,
                            () -> deleteFriend(listBean, position))
                    .show();
        }

        public void bind(FriendInfoBean listBean, int position) {
            // Missing level info falls back to a default bean so the icon lookup still runs, with
            // icon_level1 passed as the default drawable.
            LevelInfoBean levelInfo = listBean.getLevelInfoBean();
            if (levelInfo == null) {
                levelInfo = new LevelInfoBean();
            }
            ImageUtil.displayStaticImage(context, levelIcon, LevelIconTable.getInstance().getLevelIconResId(levelInfo.getLevel()), R.drawable.icon_level1);
            RichAndCharmBean richAndCharmBean = listBean.getRichesAndCharm();
            if (richAndCharmBean != null) {
                // Riches and charm icons come from different lookups in LevelConfigTable. Without
                // the bean both are cleared, so a recycled row does not keep the previous
                // contact's icons.
                richesIcon.setImageResource(LevelConfigTable.getInstance().getAltResId(richAndCharmBean.getRichesLevel()));
                charmIcon.setImageResource(LevelConfigTable.getInstance().getLevelResId(richAndCharmBean.getCharmLevel()));
            } else {
                richesIcon.setImageDrawable(null);
                charmIcon.setImageDrawable(null);
            }
            // The medal shows only for a noble type that NobleResources accepts; otherwise the
            // view is hidden.
            if (NobleResources.isValidLevel(listBean.getNobleType())) {
                nobleIcon.setImageResource(NobleResources.getMedalIcon(listBean.getNobleType()));
                nobleIcon.setVisibility(View.VISIBLE);
            } else {
                nobleIcon.setVisibility(View.GONE);
            }
            // The friend's own dress bean, if any, is changed in place to carry the head picture.
            // It is then shared by the avatar, name and badge views.
            DressUpBean dressUpBean = listBean.getDressBean();
            if (dressUpBean == null) {
                dressUpBean = new DressUpBean();
            }
            dressUpBean.headPicImage = listBean.getHeadPicUrl();
            avatar.setHeadData(dressUpBean);
            nameView.setDressBean(dressUpBean);
            badgeView.hideBadge(dressUpBean, false);
            //显示亲密度
            intimacyText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(listBean.getIntimacy())));
            // MessageAdapter.levelIconRes maps the raw intimacy value to an icon.
            intimacyIcon.setImageResource(MessageAdapter.levelIconRes(listBean.getIntimacy()));
            // 名称.
            if (highlightNames) {
                // -1 means no match, and a nickname match takes precedence over a remark match.
                // Start and end must lie within the text.
                if (listBean.highNickStart != -1) { // 高亮昵称
                    // The colour covers characters from start up to but not including end. The
                    // inclusive flag only lets the span grow when text is inserted at its edges.
                    SpannableStringBuilder builder = CTextUtils.getBuilder(listBean.getNickName()).create();
                    builder.setSpan(new ForegroundColorSpan(Color
                            .parseColor("#3AD2FF")), listBean.highNickStart, listBean.highNickEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    nameView.setText(builder);
                } else if (listBean.highRemarkStart != -1) { // 高亮备注
                    SpannableStringBuilder builder2 = CTextUtils.getBuilder(listBean.getRemarks()).create();
                    builder2.setSpan(new ForegroundColorSpan(Color
                            .parseColor("#3AD2FF")), listBean.highRemarkStart, listBean.highRemarkEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    nameView.setText(builder2);
                } else {
                    // Highlighting on but no match shows getName, the same as with highlighting
                    // off.
                    nameView.setText(listBean.getName());
                }
            } else {
                nameView.setText(listBean.getName());
            }
            // Listeners are replaced on every bind, so a recycled row acts on its current contact
            // and position.
            contentView.setOnClickListener(v -> {
                onItemClick(listBean, position, v);
            });
            // getLastUpdateTime is unboxed here, so it must be non-null for every contact.
            lastOnlineText.setText(DateTimeUtils.onlineColor(listBean.getLastUpdateTime().longValue()));
            // An avatar tap opens the profile unless avatarOpensDressUp is set, in which case it
            // returns the id like returnIdOnPick.
            if (!avatarOpensDressUp) {
                avatar.setOnClickListener((View v) -> {
                    openProfile(listBean, v);
                });
            } else {
                avatar.setOnClickListener((View v) -> {
                    openDressUp(listBean, v);
                });
            }

            rightView.setOnClickListener(v -> {
                showDeleteDialog(listBean, position, v);
            });
        }
    }

    /**
     * Implemented by the host: onItemAction receives select-mode taps, and onDataChanged fires
     * after a delete has removed a row.
     */
    public interface OnContactActionListener {
        void onItemAction(int position, int type, long toUserId);

        void onDataChanged();
    }
}
