/*
 * Offers fixed amounts from 100 up to 5000 in a list that drops down below an anchor view, and
 * passes the chosen amount to a listener. The constructor keeps the listener, and initView builds
 * the window once. It inflates the same layout and row views as the gift-count popup and fills a
 * RecyclerView through the inner adapter. showPup then attaches the window under the anchor, and
 * tapping a row reports the amount and dismisses the popup.
 */
package com.lee.module_base.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lee.module_base.R;
import com.lee.module_base.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class WinnerMoneyNumPopWindow extends PopupWindow {
    private View                contentView;
    private int                 popupHeight;
    private RecyclerView        rclView;
    private View                viewLine;

    /**
     * Checked on every tap; when it is null, taps are ignored and the popup stays open.
     */
    SelectNumPopWindowListener listener;

    public WinnerMoneyNumPopWindow(Context context, SelectNumPopWindowListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.pop_select_gift_num, null);
        }

        if (contentView != null) {
            rclView = contentView.findViewById(R.id.rcl_view);
            rclView.setLayoutManager(new LinearLayoutManager(context));

            final MyAdapter myAdapter = new MyAdapter(R.layout.item_select_gift);
            // Ascending order, so the smallest amount is the first row under the anchor.
            List<Integer> listData = new ArrayList<Integer>();
            listData.add(100);
            listData.add(300);
            listData.add(500);
            listData.add(800);
            listData.add(2000);
            listData.add(5000);

            myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener == null) {
                        return;
                    }
                    // A position with no entry yields null, which is dropped here rather than
                    // unboxed.
                    Integer item = myAdapter.getItem(position);
                    if (item == null) {
                        return;
                    }
                    listener.selectNum(item);
                    dismiss();
                }
            });

            myAdapter.setNewData(listData);
            rclView.setAdapter(myAdapter);
        }

        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed height rather than wrap content; the list scrolls inside it if the rows need
        // more room.
        this.setHeight(ScreenUtil.dp2px(192));
        // Being focusable and touchable outside lets a touch outside the window dismiss it.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setContentView(contentView);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    class MyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
            // "" + integer produces text; a bare int would be read as a string resource id.
            baseViewHolder.setText(R.id.tv_item_select_gift_num, "" + integer);
        }
    }

    public void showPup(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            // Skips showing when the hosting activity is finishing or destroyed, since it can no
            // longer host a popup window.
            if (act.isDestroyed() || act.isFinishing()) {
                return;
            }
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Places the popup at the anchor's bottom-left corner with no extra offset.
        this.showAsDropDown(view);
    }

    /**
     * The chosen amount arrives as an int, unboxed from the adapter's Integer item.
     */
    public interface SelectNumPopWindowListener {
        void selectNum(int num);
    }
}
