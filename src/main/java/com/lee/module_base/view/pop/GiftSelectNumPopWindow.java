/*
 * Shows a fixed list of quantities (777 down to 1) in a scrollable popup and passes the tapped
 * value to a listener supplied by the caller. The constructor stores the listener, then initView
 * builds the window once: it inflates the layout, fills a RecyclerView through the inner adapter,
 * and sets size, focus and animation. showPup must then be called to place the window above an
 * anchor view. Tapping a row reports the number and closes the popup.
 */
package com.lee.module_base.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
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

public class GiftSelectNumPopWindow extends PopupWindow {
    private View                contentView;
    private int                 popupHeight;
    private RecyclerView        rclView;
    private View                viewLine;

    /**
     * Read at click time, so a null listener makes taps do nothing and leaves the popup open.
     */
    SelectNumPopWindowListener listener;

    public GiftSelectNumPopWindow(Context context, SelectNumPopWindowListener listener) {
        super(context);
        this.listener = listener;
        initView(context);
    }

    private void initView(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // If inflation fails, contentView stays null, the list setup below is skipped, and the
        // window is still configured with no content.
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.pop_select_gift_num, null);
        }

        if (contentView != null) {
            rclView = contentView.findViewById(R.id.rcl_view);
            rclView.setLayoutManager(new LinearLayoutManager(context));

            final MyAdapter myAdapter = new MyAdapter(R.layout.item_select_gift);
            // Added in this order, so the largest quantity is the top row.
            List<Integer> listData = new ArrayList<Integer>();
            listData.add(777);
            listData.add(555);
            listData.add(111);
            listData.add(77);
            listData.add(17);
            listData.add(7);
            listData.add(1);

            myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener == null) {
                        return;
                    }
                    // getItem gives null for a position with no backing entry, and the next check
                    // drops it instead of unboxing it.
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
        // The same dp2px(227) is subtracted in showPup's y offset, so changing one without the
        // other moves the popup off its anchor.
        this.setHeight(ScreenUtil.dp2px(227));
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
        this.setAnimationStyle(R.style.picker_view_slide_anim);
    }

    class MyAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Integer integer) {
            // Concatenating with "" turns the Integer into text; passing the number itself would
            // be read as a string resource id.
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
            // An activity that is going away can no longer host the window, so the call silently
            // does nothing.
            if (act.isDestroyed() || act.isFinishing()) {
                return;
            }
        }
        int[] location = new int[2];
        // With an anchor top at y=1000, the y below is 1000 - dp2px(227) - dp2px(6). Because the
        // popup's height is dp2px(227), its bottom edge lands at 1000 - dp2px(6), just above the
        // anchor.
        view.getLocationOnScreen(location);

        // Place the popup above the anchor view, shifted slightly to the left
        this.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] - ScreenUtil.dp2px(15),
                location[1] - ScreenUtil.dp2px(227) - ScreenUtil.dp2px(6));
    }

    /**
     * Receives the tapped value already unboxed to int.
     */
    public interface SelectNumPopWindowListener {
        void selectNum(int num);
    }
}
