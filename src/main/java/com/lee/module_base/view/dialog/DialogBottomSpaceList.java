/*
 * Bottom dialog that shows a list of Item rows, an optional title header and a cancel button, and
 * slides its container in and out. The constructor sets up the window and list and computes
 * viewHeight once. registerListener then wires the cancel button and the row clicks, so that an
 * enabled row reports to OnDialogItemClickListener and then closes the dialog. dismiss starts a
 * 300 ms slide down, notifies onCancel and calls Dialog.dismiss when the slide ends, while show
 * clears isExiting and slides the container back up.
 */
package com.lee.module_base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lee.module_base.R;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;

import java.util.List;

public class DialogBottomSpaceList extends Dialog {

    private List<Item> mItems;
    private OnDialogItemClickListener mListener;
    private ListView mListView;
    private DialogAdapter adapter;
    private TextView mCancel;
    private boolean isNeedTitle = false;
    private int viewHeight;
    private LinearLayout ll_container;
    private boolean isExiting;//是否正在退出,防止多次执行关闭操作

    /**
     * Initialized before the constructor body runs, so initView can use it to compute viewHeight.
     */
    private int screenHeight = ScreenUtil.getScreenHeight();

    /**
     * items must not be null, since initView reads its size to compute viewHeight.
     */
    public DialogBottomSpaceList(Context context, String cancel, List<Item> items, OnDialogItemClickListener listener) {
        super(context, R.style.Dialog);
        this.mItems = items;
        this.mListener = listener;
        initView(cancel);
        registerListener();
    }

    private void initView(String cancel) {
        setContentView(R.layout.dialog_list_white);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        ll_container = findViewById(R.id.ll_container);
        mCancel = (TextView) findViewById(R.id.tv_cancel_dialog);
        mCancel.setText(cancel);
        mListView = (ListView) findViewById(R.id.lv_content_dialog);
        // 添加内容
        adapter = new DialogAdapter();
        mListView.setAdapter(adapter);
        //记录dialog的高度
        viewHeight = screenHeight - (ScreenUtil.dp2px(55f) * (mItems.size() + 2) + ScreenUtil.dp2px(10f));

        // Taps on rl_content close the dialog just as the cancel button does.
        findViewById(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBottomSpaceList.this.dismiss();
            }
        });
    }

    private void registerListener() {
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBottomSpaceList.this.dismiss();// 执行关闭对话框
            }
        });
        // Only enabled rows react: each reports the item and its index in mItems, then dismisses.
        // Disabled rows, and every row when no listener is set, leave the dialog open.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 对于每个列表项进行响应实现
                if (mListener != null) {
                    // With a title, ListView counts the header as position 0, so rows shift by
                    // one: with three items, position 2 maps to item 1, and position 0 gives -1
                    // and is ignored.
                    if (isNeedTitle) {
                        int tPosition = position - 1;
                        if (tPosition >= 0 && position < mItems.size() + 1) {
                            // -1是为了去掉标题占的一个条目
                            if (mItems.get(tPosition).enable) {
                                mListener.onDialogItemClick(mItems.get(tPosition), tPosition);
                                DialogBottomSpaceList.this.dismiss();// 执行关闭对话框
                            }
                        }
                    } else {
                        // 对于每个列表项进行响应实现
                        if (mItems.get(position).enable) {
                            mListener.onDialogItemClick(mItems.get(position), position);
                            DialogBottomSpaceList.this.dismiss();// 执行关闭对话框
                        }
                    }
                }
            }
        });
    }

    /**
     * A null or empty title adds nothing. The header is disabled and unclickable, and isNeedTitle
     * makes row clicks subtract one from the position.
     */
    public void addTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        isNeedTitle = true;
        View head_view = View.inflate(getContext(), R.layout.dialog_list_headview, null);
        TextView mTitle = (TextView) head_view.findViewById(R.id.tv_title_dialog);
        head_view.setEnabled(false);
        head_view.setClickable(false);
        mListView.addHeaderView(head_view);
        mTitle.setText(title);
    }

    @Override
    public void dismiss() {
        // isExiting is cleared again in show, so only repeat calls during one exit do
        // nothing.
        if (isExiting) {
            return;
        }
        isExiting = true;

        // The four-argument constructor takes absolute pixel deltas: x stays at 1 px while y moves
        // from 0 down by viewHeight, and setFillAfter keeps the container there until
        // Dialog.dismiss runs in onAnimationEnd.
        TranslateAnimation ta = new TranslateAnimation(1, 1, 0, viewHeight);
        ta.setDuration(300);
        ta.setFillAfter(true);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        ta.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationUtil.EndAnimation(ll_container);
                DialogBottomSpaceList.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_container.startAnimation(ta);
        // onCancel fires on every dismiss that starts an exit, including the one after a row
        // click, so a listener sees onDialogItemClick followed by onCancel.
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public void show() {
        isExiting = false;
        try {
            // super.show can throw BadTokenException when the window token is no longer valid,
            // such as after the activity is destroyed; that case is only logged and other
            // exceptions propagate. On success the container slides up from viewHeight pixels
            // below to its place over 300 ms.
            super.show();

            // 初始化位置
            TranslateAnimation ta = new TranslateAnimation(1, 1, viewHeight, 0);
            ta.setDuration(300);
            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            ll_container.startAnimation(ta);
        } catch (WindowManager.BadTokenException e) {
            LogUtils.i("创建弹窗失败，Activity已销毁");
        }
    }

    /**
     * 自定义弹窗的条目对象
     */
    public static class Item {
        public String title;// 条目的文字
        public long itemId;// 条目的id
        public boolean enable;//当前的条目能否被选中
        public int textColor;//条目的字体颜色

        public Item(String title, long id) {
            this(title, id, true);
        }

        public Item(String title, long id, boolean enable) {
            this(title, id, enable, R.color.c_242323); // 默认黑色字体
        }

        public Item(String title, long id, int textColorId) {
            this(title, id, true, textColorId);
        }

        /**
         * @param title       条目的文字
         * @param id          条目的id
         * @param enable      该条目是否可以被选择
         * @param textColorId 条目的字体颜色id（R.color里定义的颜色）
         */
        public Item(String title, long id, boolean enable, int textColorId) {
            this.title = title;
            this.itemId = id;
            this.enable = enable;
            // Stores the resolved colour value, not the resource id, so the colour is looked up
            // once when the item is built.
            this.textColor = ResourceHelper.getColor(textColorId);
        }
    }

    public interface OnDialogItemClickListener {
        void onDialogItemClick(Item item, int position);

        void onCancel();
    }

    public class DialogAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the row position, not Item.itemId; listeners read itemId from the Item they
            // receive.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows reuse recycled views through the ViewHolder kept in the view's tag, so every
            // field is set again here for each position.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.dialog_list_item, null);
                holder.item = (TextView) convertView.findViewById(R.id.tv_content_dialog_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.item.setText(mItems.get(position).title);
            // A disabled row is also drawn disabled, and its own textColor is replaced by a fixed
            // gray.
            holder.item.setEnabled(mItems.get(position).enable);
            //设置颜色
            if (mItems.get(position).enable) {
                holder.item.setTextColor(mItems.get(position).textColor);
            } else {
                //不可点击哦的条目统一设置成灰色
                holder.item.setTextColor(Color.parseColor("#cccccc"));
            }
            return convertView;
        }

    }

    static class ViewHolder {
        TextView item;
    }

}
