/*
 * Lists rocket boxes in a plain RecyclerView adapter. Each row shows the owner's head and a live
 * countdown to the box's rob time, then a gold "rob" label. The current server time is estimated
 * from two values saved in SPUtils plus the device's elapsed realtime. Each holder runs its own
 * CountDownTimer, and the timers are also kept in a SparseArray by box id so that cancelAllTimers
 * can stop them when the owner tears the list down. A row tap passes its position and bean to the
 * registered listener.
 */
package com.fenmelor.room.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RoomRocketBoxBean;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomRocketBoxAdapter extends RecyclerView.Adapter<RoomRocketBoxAdapter.ViewHolder> {

    private Context context;
    /**
     * Package-visible and replaced whole by setNewData; addData appends to it, so the list passed
     * in must be mutable.
     */
    List<RoomRocketBoxBean> boxData;

    public OnItemClickListener listener;

    // 按boxId记录倒计时
    private  SparseArray<CountDownTimer> countDownCounters;

    public RoomRocketBoxAdapter(Context context, List<RoomRocketBoxBean> data) {
        this.context = context;
        this.boxData = data;
        // 初始化计数器集合
        this.countDownCounters = new SparseArray<>();
    }

    /**
     * Runs a full refresh only when the list size equals the given count. After adding to an empty
     * list, the size 1 equals 1, so the first row also gets notifyDataSetChanged.
     */
    private void compatibilityDataSizeChanged(int size) {
        final int dataSize = boxData == null ? 0 : boxData.size();

        if (dataSize == size) {
            notifyDataSetChanged();
        }
    }

    public void addData(@NonNull RoomRocketBoxBean data) {
        boxData.add(data);
        notifyItemInserted(boxData.size() - 1);
        compatibilityDataSizeChanged(1);
    }

    // 添加一个方法来取消所有计时器
    public void cancelAllTimers() {
        if (countDownCounters !=null){
            for (int i = 0; i < countDownCounters.size(); i++) {
                CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @NonNull
    public List<RoomRocketBoxBean> getData() {
        return boxData ;
    }

    @Override
    public int getItemCount() {
        return boxData == null ? 0 :boxData.size();
    }

    public void setNewData(List<RoomRocketBoxBean> data) {
        this.boxData = data == null ? new ArrayList<RoomRocketBoxBean>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position, RoomRocketBoxBean data);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Guards the empty list; RecyclerView does not normally bind when getItemCount is 0.
        if (boxData.size() < 1) {
            return;
        }
        RoomRocketBoxBean item = boxData.get(position);
        if (item == null) {
            return;
        }

        // 加载头像
        ImageUtil.displayUserHeadPic(holder.headPicView, UrlManager.getRealHeadPath(item.getHeadPic()));

        // 计算剩余时间并显示
        long room_phone_time_offset = SPUtils.getInstance().getLong("phone_system_open_time");
        //服务器时间
        long room_user_server_time = SPUtils.getInstance().getLong("server_system_time");
        //当前手机开机时长
        long room_phone_open_time = SystemClock.elapsedRealtime();

        // 计算当前服务器时间（毫秒）
        long currentTime;
        // A stored server time of 0 means none was saved, so the device wall clock is used.
        if (room_user_server_time == 0L) {
            currentTime = System.currentTimeMillis();
        } else {
            // Server time is the saved server time plus the realtime that has passed since the
            // saved offset. For example, offset 50,000, server 1,000,000 and realtime 80,000 give
            // 1,030,000.
            currentTime = room_phone_open_time - room_phone_time_offset + room_user_server_time;
        }

        long robTime = item.getRobTime();
        // 计算距离开始时间的剩余时间（毫秒）
        long timeUntilStart = robTime - currentTime;

        long endTime = item.getEndTime();

        // 计算距离结束时间的剩余时间（毫秒）
        long timeUntilEnd = endTime - currentTime;

        endTime = item.getEndTime();

        // 安全地取消已存在的倒计时器
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        if (timeUntilStart > 0) {
            // 启动倒计时
            holder.countDownTimer = new CountDownTimer(timeUntilStart, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // 更新剩余时间的UI
                    holder.tvTime.setText(DateTimeUtils.secToTime2(millisUntilFinished));
                    holder.tvTime.setTextColor(Color.parseColor("#ffffff"));
                }

                @Override
                public void onFinish() {
                    // 倒计时结束后显示抢的文本并更改颜色
                    holder.tvTime.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob));
                    holder.tvTime.setTextColor(Color.parseColor("#FFD970"));

                }
            }.start();
            // Keyed by boxId so cancelAllTimers can reach it. Rebinding the same box cancels and
            // replaces the entry.
            CountDownTimer previousTimer = countDownCounters.get(item.getBoxId());
            if (previousTimer != null) {
                previousTimer.cancel();
            }
            countDownCounters.put(item.getBoxId(),holder.countDownTimer);
        } else {
            // 如果timeUntilStart不是正数，直接显示抢的文本
            holder.tvTime.setText(ResourceHelper.getString(R.string.text_room_gift_rocket_rob));
            holder.tvTime.setTextColor(Color.parseColor("#FFD970"));

        }


        // The click uses the position captured at this bind and looks it up in the current list
        // after checking it is not empty.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判空条件检查
                if (listener != null ) {
                    List<RoomRocketBoxBean> currentBoxData = boxData;
                    if (currentBoxData != null && currentBoxData.size() > 0) {
                        listener.onClick(position, boxData.get(position));
                    }
                }
            }

        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = null;
        // attachToRoot is false, so RecyclerView adds the item view itself.
        v = LayoutInflater.from(context).inflate(R.layout.dialog_room_rocket_item, parent, false);
        return new ViewHolder(v);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView headPicView; // 用户头像视图
        TextView tvTime; // 显示剩余时间或状态的视图

        /**
         * Owned by this holder and cancelled at the start of each bind.
         */
        CountDownTimer countDownTimer; // 倒计时器

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headPicView = itemView.findViewById(R.id.iv_header);
            tvTime = itemView.findViewById(R.id.tv_time);

        }
    }
}
