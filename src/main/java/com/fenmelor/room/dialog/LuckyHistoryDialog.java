/*
 * Top-anchored dialog fragment listing lucky-draw history for a type passed in through its
 * arguments. initViews reads the type, and initData then uses it to ask the view model for fruit
 * history (types 7, 8 and 9) or general history (any other type). It then observes the view
 * model's history LiveData. Each emitted list is filtered in place before binding. onDestroy sets
 * the LiveData to null, and the observer ignores null.
 */
package com.fenmelor.room.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.adapter.LuckyHistoryAdapter;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.lee.module_base.api.bean.room.LuckyHistoryBean;
import com.lee.module_base.base.fragment.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LuckyHistoryDialog extends BaseDialogFragment<LuckyViewModel> {

    private RecyclerView recyclerView;
    private int type;
    private Bundle arguments;
    private LuckyHistoryAdapter adapter;

    private ImageView ivClose;

    /**
     * The type goes into the arguments bundle rather than a field, so the fragment framework
     * restores it if the fragment is recreated.
     */
    public static LuckyHistoryDialog Instance(int type){
        LuckyHistoryDialog result=new LuckyHistoryDialog();
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        result.setArguments(bundle);
        return result;
    }

    private void bind(List<LuckyHistoryBean> list){
        // The type is passed to the adapter before the rows are set.
        adapter.getType(type);
        adapter.setNewData(list);
    }

    @Override
    protected void initData() {
        // Types 7, 8 and 9 use the fruit history endpoint; every other type, including the default
        // 0, uses loadHistory. Both start at page 0.
        if(type==7 || type==8 || type==9){
            mViewModel.loadFruitHistory(0,type);
        }else {
            mViewModel.loadHistory(0,type);
        }


        mViewModel.history.observe(this, new Observer<List<LuckyHistoryBean>>() {
            @Override
            public void onChanged(List<LuckyHistoryBean> list) {
                // A null value, such as the one set in onDestroy, is skipped and leaves the
                // current rows as they are.
                if(list!=null){
                    for(Iterator<LuckyHistoryBean> iter=list.iterator();iter.hasNext();){
                        LuckyHistoryBean item = iter.next();
                        // Entries with goods type 10 are always removed, and for type 9 entries
                        // priced 0 are removed as well. For example, with type 9, a list of
                        // [goodsType 10, price 0, price 50] keeps only the price-50 entry. The
                        // removal changes the very list object the LiveData holds.
                        if (item.getGoodsType()==10 || (type==9 && item.getPrice()==0)) {
                            iter.remove();
                        }
                    }
                    bind(list);
                }
            }
        });
    }

    @Override
    protected void initViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layout=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layout);
        // Starts with an empty list until the observer delivers data.
        adapter=new LuckyHistoryAdapter(R.layout.lucky_item2,new ArrayList<LuckyHistoryBean>());
        recyclerView.setAdapter(adapter);

        ivClose = rootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckyHistoryDialog.this.dismiss();
            }
        });

        Bundle bundle=getArguments();
        arguments = bundle;
        if(bundle!=null){
            // Without arguments, type stays 0 and initData falls through to the general history
            // request.
            type =bundle.getInt("type");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lucky_history;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setGravity(Gravity.TOP);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the history value, which the null check in the observer relies on.
        mViewModel.history.setValue(null);
    }
}
