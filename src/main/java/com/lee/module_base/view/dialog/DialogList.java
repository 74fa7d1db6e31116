/*
 * Shows a bottom sheet that lists Item rows in a ListView above a cancel button, sliding the panel
 * up on show and down on dismiss. The constructor fills the layout and hooks up the clicks;
 * addTitle can then add a non-clickable header row, which shifts every list position by one. A tap
 * on an enabled row passes the Item and its index to the listener and then dismisses; tapping
 * cancel or the background only dismisses. Every dismiss, including the one after a row tap, calls
 * onCancel on the listener, and the window closes only when the slide-out animation ends.
 */
package com.lee.module_base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.lee.module_base.R;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;

import java.util.List;

public class DialogList extends Dialog {

    private List<Item> mItems;
    private ListView mListView;
    private TextView mCancel;
    private OnDialogItemClickListener mListener;
    /**
     * Set once addTitle adds a header; from then on the click handler subtracts one from each
     * ListView position to reach the index in mItems.
     */
    private boolean isNeedTitle = false;
    private DialogAdapter adapter;
    private LinearLayout ll_container;
    /**
     * Blocks a second exit animation from starting while one is already running.
     */
    private boolean isExiting;
    /**
     * Read once when the dialog is built, so a later change in screen size does not reach
     * viewHeight.
     */
    private int screenHeight = ScreenUtil.getScreenHeight();
    /**
     * Distance in pixels the panel slides: the screen height minus the estimated height of the
     * rows plus a margin.
     */
    private int viewHeight;

    public DialogList(Context context, String title, List<Item> items, OnDialogItemClickListener
            listener) {
        // The constructor's title argument goes to initView, which uses it as the text of the
        // cancel button, not as a list header; addTitle adds a header.
        super(context, R.style.Dialog);
        mItems = items;
        mListener = listener;
        initView(title);
        registerListener();

    }

    private void initView(String cancle) {
        setContentView(R.layout.dialog_list_white);
        Window window = this.getWindow();
        if (window != null) {
            // Pins the window to the bottom and stretches it to fill the whole screen in both
            // directions.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams win = this.getWindow().getAttributes();
            win.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.getWindow().setAttributes(win);
        }


        ll_container = (LinearLayout) findViewById(R.id.ll_container);
        mCancel = (TextView) findViewById(R.id.tv_cancel_dialog);
        mCancel.setText(cancle);
        mListView = (ListView) findViewById(R.id.lv_content_dialog);
        adapter = new DialogAdapter();
        mListView.setAdapter(adapter);
        // Each row is taken as 55dp tall, with two extra rows added to the item count. Example: 3
        // items on a 2000px screen at density 3 give itemHeight 165 and viewHeight = 2000 - (165*5
        // + 30) = 1145. mItems must not be null here, or size() throws.
        int itemHeight = ScreenUtil.dp2px(55f);
        viewHeight = screenHeight - (itemHeight * (mItems.size() + 2) +
                                     ScreenUtil.dp2px(10f));


        // Tapping rl_content dismisses the dialog the same way the cancel button does.
        findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void registerListener() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, row taps do nothing and the dialog stays open.
                if (mListener != null) {

                    // With a header, ListView position 0 is the header itself. Example: with 3
                    // items, positions 1 to 3 map to pos 0 to 2, and the header's pos -1 fails the
                    // check.
                    if (isNeedTitle) {
                        int pos = position - 1;
                        if (pos >= 0 && position < (mItems.size() + 1)) {
                            // Disabled rows neither notify the listener nor close the dialog.
                            if (mItems.get(pos).enable) {
                                mListener.onDialogItemClick(mItems.get(pos), pos);
                                dismiss();
                            }
                        }
                    } else {
                        // Without a header, ListView positions match mItems indexes directly.
                        if (mItems.get(position).enable) {
                            mListener.onDialogItemClick(mItems.get(position), position);
                            dismiss();
                        }

                    }
                }
            }
        });
    }

    /**
     * 设置标题
     */
    public void addTitle(String title) {
        View headView;

        // An empty or null title leaves the list unchanged and isNeedTitle false.
        if (TextUtils.isEmpty(title)) {
            return;
        } else {
            isNeedTitle = true;
            headView = View.inflate(getContext(), R.layout.dialog_list_headview, null);
            TextView textView = headView.findViewById(R.id.tv_title_dialog);

            // The header is made non-clickable, and the click handler also skips its position
            // through the pos >= 0 check.
            headView.setEnabled(false);
            headView.setClickable(false);
            mListView.addHeaderView(headView);
            textView.setText(title);
        }

    }

    @Override
    public void dismiss() {
        // Several paths call dismiss (cancel button, background tap, item click). The flag is
        // cleared again in show(), so only the first call per showing animates.
        if (isExiting) {
            return;
        }
        isExiting = true;
        // 移动到下边消失
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 1f,
                                                                       TranslateAnimation.ABSOLUTE, 1f,
                                                                       TranslateAnimation.ABSOLUTE, 0f,
                                                                       TranslateAnimation.ABSOLUTE,
                                                                       viewHeight);
        translateAnimation.setDuration(300);
        // Fill-after keeps the panel at its moved-off position until the window closes, so it does
        // not snap back for a frame.
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clears the container's animation through AnimationUtil before the real Dialog
                // dismiss, so the window stays up for the full 300 ms slide.
                AnimationUtil.EndAnimation(ll_container);
                DialogList.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ll_container.startAnimation(translateAnimation);
        // onCancel runs at the start of every exit animation, also right after onDialogItemClick
        // when a row was chosen, so it alone does not tell a cancel from a selection.
        if (mListener != null) {
            mListener.onCancel();
        }

    }

    @Override
    public void show() {
        try {
            // Resetting the flag before super.show lets the next dismiss animate again.
            isExiting = false;
            super.show();
            // Slides the panel up from viewHeight pixels below its place to its laid-out position,
            // the reverse of the dismiss animation.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 1f,
                                                                           TranslateAnimation.ABSOLUTE, 1f,
                                                                           TranslateAnimation.ABSOLUTE, viewHeight,
                                                                           TranslateAnimation.ABSOLUTE, 0f);
            translateAnimation.setDuration(300);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            ll_container.startAnimation(translateAnimation);
        } catch (WindowManager.BadTokenException badTokenException) {
            LogUtils.i("创建弹窗失败，Activity已销毁");
        }
    }

    public class DialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields an empty adapter.
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a row is first inflated. Every text, color and visibility below is set on each call,
            // since a recycled row still shows the previous item's state.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.dialog_list_item, null);
                holder.item = (TextView) convertView.findViewById(R.id.tv_content_dialog_item);
                holder.ivFree = convertView.findViewById(R.id.iv_free);
                holder.tvFree = convertView.findViewById(R.id.tv_free_count);
                holder.tvFreeCount = convertView.findViewById(R.id.tv_content_2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Items built from a Spanned have a null title, so they show spannedTitle instead.
            if (TextUtils.isEmpty(mItems.get(position).title)) {
                holder.item.setText(mItems.get(position).spannedTitle);
            } else {
                holder.item.setText(mItems.get(position).title);
            }
            holder.item.setEnabled(mItems.get(position).enable);
            // Enabled rows use the item's own color; disabled rows get a fixed color regardless of
            // textColor.
            if (mItems.get(position).enable) {

                holder.item.setTextColor(mItems.get(position).textColor);
            } else {
                holder.item.setTextColor(Color.parseColor("#24778F"));

            }

            // isShowFree wins when both flags are set: the free icon, label and formatted count
            // all appear. With only isShowCoin, count is shown as raw text without the icon and
            // label.
            if (mItems.get(position).isShowFree) {
                holder.ivFree.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.VISIBLE);
                holder.tvFreeCount.setVisibility(View.VISIBLE);
                holder.tvFreeCount.setText(ResourceHelper.format(R.string.text_noble_toast_no_kick_free, mItems.get(position).count));
            } else if (mItems.get(position).isShowCoin) {
                holder.ivFree.setVisibility(View.GONE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvFreeCount.setVisibility(View.VISIBLE);
                holder.tvFreeCount.setText(mItems.get(position).count);
            } else {
                holder.ivFree.setVisibility(View.GONE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvFreeCount.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    public static class Item {
        public String      title;
        public Spanned     spannedTitle;
        public long        itemId;
        public boolean     enable;
        public boolean     isShowCoin;
        public boolean     isShowFree;
        public String      count;
        public @ColorInt int textColor;

        /**
         * Enabled row in the default c_242323 color.
         */
        public Item(String title, long id) {
            this(title, id, true);
        }

        /**
         * Leaves title null, so getView falls back to spannedTitle.
         */
        public Item(Spanned spanned, long id) {
            spannedTitle = spanned;
            textColor = ResourceHelper.getColor(R.color.c_242323);
            itemId = id;
            enable = true;
            isShowCoin = false;
            isShowFree = false;
            count = "";
        }

        public Item(String title, long id, boolean enable) {
            this(title, id, enable, R.color.c_242323);
        }

        public Item(String title, long id, @ColorRes int textColor) {
            this(title, id, true, textColor);
        }

        /**
         * Leaves isShowCoin and isShowFree false and count null, so the row shows no extra badge.
         */
        public Item(String title, long id, boolean enable, @ColorRes int textColor) {
            this.title = title;
            this.itemId = id;
            this.enable = enable;
            this.textColor = ResourceHelper.getColor(textColor);

        }

        public Item(String title, long id, boolean isShowFree, boolean isShowCoin, String count) {
            this(title, id, true, R.color.c_242323, isShowFree, isShowCoin, count);
        }

        public Item(String title, long id, boolean enable, @ColorRes int textColor, boolean isShowCoin,
                    boolean isShowFree, String count) {
            this.title = title;
            this.itemId = id;
            this.enable = enable;
            this.textColor = ResourceHelper.getColor(textColor);
            this.isShowCoin = isShowCoin;
            this.isShowFree = isShowFree;
            this.count = count;
        }
    }

    /**
     * onDialogItemClick fires only for enabled rows while a listener is set; onCancel fires on
     * every dismiss.
     */
    public interface OnDialogItemClickListener {
        void onDialogItemClick(DialogList.Item item, int position);

        void onCancel();
    }

    /**
     * Row views cached once per inflated convertView by DialogAdapter.
     */
    static class ViewHolder {
        TextView  item;
        ImageView ivFree;
        TextView tvFree;
        TextView tvFreeCount;
    }
}
