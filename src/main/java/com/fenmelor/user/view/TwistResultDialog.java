/*
 * Shows gashapon results in a two-column grid with a close button. The work happens in show(): the
 * chip amounts of "chip" results are summed and added to the user's game coin count in
 * UserManager. "badge" and "dynamicHead" results are left out of the grid, and the rest become the
 * adapter's data. setResults must be called before show for anything to appear, and it returns the
 * dialog so the two calls can be chained.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.user.adapter.TwistResultAdapter;
import com.lee.module_base.api.bean.user.GashaponResult;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class TwistResultDialog extends CommonDialog {
    TwistResultAdapter resultAdapter;
    RecyclerView resultList;
    ImageView closeButton;
    /**
     * Results waiting to be shown; null once show() has processed them.
     */
    private List<GashaponResult> results;


    public TwistResultDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    public CommonDialog setResults(List<GashaponResult> results) {
        this.results = results;
        return this;
    }
    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(2131558751, null, false);
    }

    @Override
    protected void initView() {
        // An outside touch does not close the dialog, but the back key still can, since cancelable
        // is not turned off.
        setCanceledOnTouchOutside(false);
        resultList = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.iv_close);
        ArrayList<Object> items = new ArrayList<>();

        for (int i = 0; i < 20; i++) {
            items.add(new Object());
        }

        // The adapter starts empty; show() fills it from the stored results.
        resultAdapter = new TwistResultAdapter(2131559232, new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        resultList.setLayoutManager(layoutManager);
        resultList.setAdapter(resultAdapter);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TwistResultDialog.this.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the transparent status bar
        Window window = getWindow();
        if (window != null) {
            // Lets the layout extend under the status and navigation bars and makes both bars
            // transparent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * For results [chip 5, chip 3, badge, another type], 8 is added to the coin count and the grid
     * shows both chips and the other item, because only badge and dynamicHead are skipped.
     */
    @Override
    public void show() {
        List<GashaponResult> outs = new ArrayList<>();
        int chipTotal = 0;
        // With no pending results, the grid keeps its earlier data and no coins are added.
        if (results != null) {
            for (GashaponResult gashaponResult : results) {
                if (TextUtils.equals(gashaponResult.getGoodsType(), "chip")) {
                    chipTotal += gashaponResult.getChipNum();
                }

                if (TextUtils.equals("badge", gashaponResult.getGoodsType()) || TextUtils.equals("dynamicHead", gashaponResult.getGoodsType())) {
                    continue;
                }

                outs.add(gashaponResult);
            }

            // The credit happens once per set of results; the stored list is cleared afterwards, so
            // showing the dialog again keeps the grid without adding the chips twice.
            UserManager.getInstance().setGameCoinNum(UserManager.getInstance().getGameCoinNum() + chipTotal);

            resultAdapter.setNewData(outs);
            results = null;
        }




        super.show();
    }

}
