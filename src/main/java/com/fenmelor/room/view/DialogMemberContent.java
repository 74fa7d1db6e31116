/*
 * Shows the member card level ranges read from the local database in a dialog that has no open or
 * close animation. createContentView inflates and binds the views first; initView then fills one
 * text view per level from 1 to 5, and the sure button closes the dialog.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.staticbean.MemberCardItemBean;
import com.lee.module_base.base.db.DBManager;
import com.lee.module_base.view.dialog.CommonDialog;

import java.util.List;

public class DialogMemberContent extends CommonDialog {
    private TextView tvSureDialog;
    private TextView tv_level1;
    private TextView tv_level2;
    private TextView tv_level3;
    private TextView tv_level4;
    private TextView tv_level5;
    private TextView tv_tip2;

    public DialogMemberContent(@NonNull Context context) {
        super(context);
    }

    /**
     * Bound but not used anywhere else in this class.
     */
    private LinearLayout contentLl;

    @Override
    protected View createContentView(ViewGroup viewGroup) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_member_content, null, false);
        contentLl = view.findViewById(R.id.contentLl);
        tvSureDialog = view.findViewById(R.id.tv_sure_dialog);
        tv_level1 = view.findViewById(R.id.tv_level1);
        tv_level2 = view.findViewById(R.id.tv_level2);
        tv_level3 = view.findViewById(R.id.tv_level3);
        tv_level4 = view.findViewById(R.id.tv_level4);
        tv_level5 = view.findViewById(R.id.tv_level5);
        tv_tip2 = view.findViewById(R.id.tv_tip2);
        return view;
    }

    @Override
    protected void initView() {
        // Loads every stored level row synchronously. If the table is empty, the labels keep their
        // layout text.
        List<MemberCardItemBean> list = DBManager.getInstance().getDaoSession().getMemberCardItemBeanDao().loadAll();
        for (MemberCardItemBean level : list) {
            // Formats the range as "min-max", so a level with min 100 and max 499 shows "100-499".
            // Rows with levels outside 1 to 5 are skipped.
            String range = level.getMin() + "-" + level.getMax();
            if (level.getLevel() == 1) {
                tv_level1.setText(range);
            } else if (level.getLevel() == 2) {
                tv_level2.setText(range);
            } else if (level.getLevel() == 3) {
                tv_level3.setText(range);
            } else if (level.getLevel() == 4) {
                tv_level4.setText(range);
            } else if (level.getLevel() == 5) {
                // the top level has no upper bound
                tv_level5.setText(level.getMin() + "-↑");
            }
        }
        tvSureDialog.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected Animation getOpenAnim() {
        // Returning null for both animations makes the dialog appear and disappear without a
        // transition.
        return null;
    }

    @Override
    protected Animation getCloseAnim() {
        return null;
    }


}
