/*
 * Dialog summarising a lucky-draw result. Entries of type 10 are piece counts, shown in three text
 * fields by goods id 1 to 3. All other entries fill a four-column grid. bindData does nothing
 * until initView has created the adapter, and it removes the piece entries from the list it is
 * given.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.room.adapter.LuckyResultAdapter;
import com.lee.module_base.api.bean.room.LuckyResultBean;
import com.lee.module_base.view.dialog.CommonDialog2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LuckyResultDialog extends CommonDialog2 {

    private RecyclerView recyclerView;
    private LuckyResultAdapter adapter;
    private ImageView ivClose;
    private TextView tvPieces1;
    private TextView tvPieces2;
    private TextView tvPieces3;

    public LuckyResultDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Modifies the caller's list: every type-10 entry is removed through the iterator. The list
     * must also support removal and be non-null.
     */
    public void bindData(List<LuckyResultBean> list){
        if(adapter!=null){
            // All three counts reset to 0 first, so a piece missing from this result does not keep
            // an earlier value.
            tvPieces1.setText("0");
            tvPieces2.setText("0");
            tvPieces3.setText("0");
            for(Iterator<LuckyResultBean> iter=list.iterator();iter.hasNext();){
                LuckyResultBean item = iter.next();
                // Example: [type 10 goods 2 num 3, type 1 ...] sets tvPieces2 to "3" and leaves
                // the others at "0". A type-10 entry with goods outside 1 to 3 is removed without
                // being shown. If two entries share the same goods id, the later one's number
                // wins.
                if(item.getType()==10){
                    if(item.getGoods()==1){
                        tvPieces1.setText(String.valueOf(item.getNum()));
                    }
                    if(item.getGoods()==2){
                        tvPieces2.setText(String.valueOf(item.getNum()));
                    }
                    if(item.getGoods()==3){
                        tvPieces3.setText(String.valueOf(item.getNum()));
                    }
                    iter.remove();
                }
            }
            // Only entries that are not type 10 are left to show in the grid.
            adapter.setNewData(list);
        }
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.lucky_dialog_result,container,false);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv);
        tvPieces1 = findViewById(R.id.tv_pieces1);
        tvPieces2 = findViewById(R.id.tv_pieces2);
        tvPieces3 = findViewById(R.id.tv_pieces3);
        ivClose = findViewById(R.id.iv_close);
        // Four columns per row in the result grid.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),4);
        recyclerView.setLayoutManager(layoutManager);
        adapter =new LuckyResultAdapter(R.layout.lucky_result_item,new ArrayList<LuckyResultBean>(0));
        recyclerView.setAdapter(adapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LuckyResultDialog.this.dismiss();
            }
        });
    }
}
