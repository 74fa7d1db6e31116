/*
 * Feeds an endlessly scrolling fruit strip. The adapter reports Integer.MAX_VALUE items and maps
 * each position back onto the real list with a modulo, so the items repeat in order. Each row
 * shows the fruit's icon and price with the name hidden. setNewData swaps the list and redraws.
 * getDataCount exposes the real size, since getItemCount cannot.
 */
package com.fenmelor.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomLuckyPoolBean;

import java.util.ArrayList;
import java.util.List;

public class FruitScrollAdapter extends RecyclerView.Adapter<FruitScrollAdapter.AskRequestHolder> {
    private Context context;
    private List<RoomLuckyPoolBean.AttrsBean> list;

    public FruitScrollAdapter(Context context, List<RoomLuckyPoolBean.AttrsBean> mlist) {
        this.context = context;
        this.list = mlist;
    }

    /**
     * Real number of items, as opposed to getItemCount's endless value.
     */
    public int getDataCount() {
        return list.size();
    }

    public void setNewData(@Nullable List<RoomLuckyPoolBean.AttrsBean> newData) {
        // A null list is replaced by an empty one, so later size calls work and rows bind as
        // empty.
        this.list = newData == null ? new ArrayList<>() : newData;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AskRequestHolder holder, int position) {
        // An empty list returns before the modulo, which would otherwise divide by zero; the row
        // keeps whatever it already shows.
        if (list.size()<1){
            return;
        }

        // Wraps the position onto the list; for example, with 8 items, position 19 binds item 3.
        int index = position%(list.size());
        RoomLuckyPoolBean.AttrsBean attrsBean = list.get(index);
        holder.ico.setImageResource(attrsBean.getRes());
        // The name is always hidden on this strip, unlike the pool view when it is not scrolling.
        holder.name.setVisibility(View.GONE);
        holder.tvContent.setText(""+attrsBean.getPrice());
    }

    @NonNull
    @Override
    public AskRequestHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scroll_fruit, parent, false);
        return new AskRequestHolder(view);
    }

    @Override
    public void onViewRecycled(AskRequestHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Always reports Integer.MAX_VALUE, whatever the data size, so scrolling never reaches an
        // end.
        return Integer.MAX_VALUE;//实现无限滚动
    }

    public class AskRequestHolder extends RecyclerView.ViewHolder {
        private ImageView ico;
        private TextView name;
        private TextView tvContent;

        public AskRequestHolder(View itemView) {
            super(itemView);
            ico = itemView.findViewById(R.id.avtar);
            name = itemView.findViewById(R.id.tv_food_name);
            tvContent= itemView.findViewById(R.id.tv_content);
        }
    }
}
