/*
 * Dialog listing ranking prizes in a two-column grid with a close button. initView builds the grid
 * and a RanksPrizeAdapter that starts with an empty list. setPrizes later swaps in the list to
 * show, so it works only after initView has created the adapter.
 */
package com.fenmelor.home.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.adapter.RanksPrizeAdapter;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class RanksPrizeDialog extends CommonDialog {

    private RecyclerView prizeList;

    private ImageView closeButton;

    private RanksPrizeAdapter adapter;

    public RanksPrizeDialog(@NonNull Context context) {
        super(context);
    }

    public void setPrizes(List<RanksPrizeBean.AwardBeansBean> prizes) {
        // Replaces the adapter's data as a whole rather than adding to what is already shown.
        adapter.setNewData(prizes);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_ranks_prize_layout, container, false);
    }

    @Override
    protected void initView() {
        prizeList = findViewById(R.id.prizeList);
        closeButton = findViewById(R.id.closeButton);
        TextView title = findViewById(R.id.prizeTitleText);
        // With two columns in the default vertical grid, prizes fill each row left to right, two
        // per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        prizeList.setLayoutManager(manager);
        adapter = new RanksPrizeAdapter(R.layout.item_ranks_prize_layout, new ArrayList<>());
        prizeList.setAdapter(adapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog and leaves the adapter's data as it is.
                dismiss();
            }
        });
    }
}
