/*
 * Shows one period's room ranking: the top three rooms in a fixed header, the remaining rooms in a
 * list below it, the user's own room in a separate row, and a prize button that opens a prize
 * dialog. processLogic reads the arguments, builds the header, and subscribes to one rank LiveData
 * and one prize LiveData chosen by periodType; then loadData asks the view model to fetch both.
 * Each rank emission goes through bindRanks, which spreads entries between the header slots and
 * the adapter. The prize emission only stores the award list, which accept reads later when the
 * prize button is clicked. Clicking any room runs AudioRoomManager.checkJoinRoom and joins the
 * room only through its callback.
 */
package com.fenmelor.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentRanksRoomDailyAndWeekBinding;
import com.fenmelor.home.adapter.RanksRoomDailyAndWeekAdapter;
import com.fenmelor.home.dialog.RanksPrizeDialog;
import com.fenmelor.home.view.RanksRoomHeadView;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.fenmelor.widget.EmptyView;
import com.fenmelor.widget.RoomOnlineView;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.widget.NikeNameTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Implements Consumer<View> so that RxViewUtils.setOnClickListeners can send clicks to accept; the
 * prize button is the only view registered.
 */
public class RanksRoomDailyAndWeekFragment extends BaseVMFragment<RankViewModel, FragmentRanksRoomDailyAndWeekBinding> implements Consumer<View> {

    /**
     * periodType chooses which LiveData pair is observed and which prize request is made; rankType
     * is only passed on to loadRoomRewardRank.
     */
    private int periodType, rankType;

    private RanksRoomDailyAndWeekAdapter adapter;
    /**
     * Created once in initHeadView; the three placement containers share child ids, so each child
     * field is looked up inside its own container.
     */
    private View headView, firstRankView, secondRankView, thirdRankView;
    private ImageView prizeBtn, firstRankBadgeIv, secondRankBadgeIv, thirdRankBadgeIv;
    private ImageView firstRankCrownIv, secondRankCrownIv, thirdRankCrownIv;
    private ImageView firstRankFrameIv, secondRankFrameIv, thirdRankFrameIv;
    private RoundedImageView firstRankAvatarIv, secondRankAvatarIv, thirdRankAvatarIv;
    private NikeNameTextView firstRankNameTv, secondRankNameTv, thirdRankNameTv;
    private TextView firstRankIdTv, secondRankIdTv, thirdRankIdTv;
    private TextView firstRankScoreTv, secondRankScoreTv, thirdRankScoreTv;
    private RoomOnlineView firstRankOnlineView, secondRankOnlineView, thirdRankOnlineView;

    private RanksPrizeDialog prizeDialog;
    /**
     * Stays null until the prize LiveData emits; accept shows a toast instead of the dialog while
     * it is null.
     */
    private List<RanksPrizeBean.AwardBeansBean> prizes;

    private EmptyView emptyView;

    @Override
    protected int getLayoutId() {
        return 2131558831;
    }

    @Override
    protected void initData(View contentView) {

    }

    @Override
    protected void processLogic() {
        // Without arguments both fields keep the Java default 0, so rankType would be 0 rather
        // than the default of 16 used when the bundle lacks the key.
        if (getArguments() != null) {
            periodType = getArguments().getInt("periodType", 0);
            rankType = getArguments().getInt("rankType", 16);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RanksRoomDailyAndWeekAdapter(2131559119);
        binding.recyclerView.setAdapter(adapter);

        // Must run before the click registration and addHeaderView below, because it assigns
        // prizeBtn and headView; with the order reversed both calls would receive null.
        initHeadView();

        emptyView = new EmptyView(getContext());

        RxViewUtils.setOnClickListeners(prizeBtn, this);

        adapter.setOnItemClickListener((adapter, view, position) -> onListItemClick(adapter, view, position));

        // The header holds places one to three, so the adapter's data only ever holds entries from
        // the fourth place on.
        adapter.addHeaderView(headView);

        // Only period types 0 and 1 observe any data; for any other value loadData still requests
        // ranks but nothing binds them.
        if (periodType == 0) {
            mViewModel.roomRewardRankPrimary.observe(this, new Observer<RankRoomBean>() {
                @Override
                public void onChanged(RankRoomBean rankRoomBean) {
                    LogUtils.i("roomrank==\n", GsonUtil.GsonString(rankRoomBean));
                    if (rankRoomBean != null) {
                        bindRanks(rankRoomBean);
                    }
                }
            });

            mViewModel.roomDayPrize.observe(this, new Observer<RanksPrizeBean>() {
                @Override
                public void onChanged(RanksPrizeBean ranksPrizeBean) {
                    // Replaces the stored list on every emission, so the dialog always shows the
                    // most recent award list.
                    prizes = ranksPrizeBean.getAwardBeans();
                }
            });
        } else if (periodType == 1) {
            mViewModel.roomRewardRankSecondary.observe(this, new Observer<RankRoomBean>() {
                @Override
                public void onChanged(RankRoomBean rankRoomBean) {
                    if (rankRoomBean != null) {
                        bindRanks(rankRoomBean);
                    }
                }
            });

            mViewModel.roomWeekPrize.observe(this, new Observer<RanksPrizeBean>() {
                @Override
                public void onChanged(RanksPrizeBean ranksPrizeBean) {
                    prizes = ranksPrizeBean.getAwardBeans();
                }
            });
        }


        // Any state other than 2 shows the shared LoadingDialog, and 2 dismisses it; both rank and
        // prize requests report through this one LiveData.
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 2 means loading has finished
                if (integer == 2) {
                    LoadingDialog.getInstance(getContext()).dismiss();
                } else {
                    LoadingDialog.getInstance(getContext()).show();
                }
            }
        });

        // Called after every observer is registered, so the first results of the requests are
        // delivered to the observers set up above.
        loadData();

        // Only the button is hidden for this region; the prize data is still loaded.
        if (UserManager.getInstance().getSelfRegion() == 990 ) {
            prizeBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 列表item点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding RanksBean items; a null item, such as for a
        // position with no data, is ignored.
        RankRoomBean.RanksBean ranksBean = (RankRoomBean.RanksBean) adapter.getItem(position);
        if (ranksBean != null) {
            // The join is passed as a callback, so it runs only if checkJoinRoom decides to
            // proceed.
            AudioRoomManager.getInstance().checkJoinRoom(getContext(), ranksBean.getRoomId(), () -> joinListRoom(ranksBean));
        }
    }

    private void joinListRoom(RankRoomBean.RanksBean record) {
        AudioRoomManager.getInstance().joinRoom(getContext(), record.getRoomId(), "", 10);
    }

    /**
     * The rank request always runs; the prize request matches the same periodType branches as the
     * observers in processLogic.
     */
    private void loadData() {
        mViewModel.loadRoomRewardRank(periodType, rankType);
        if (periodType == 0) {
            mViewModel.loadRoomDayPrize();
        } else if (periodType == 1) {
            mViewModel.loadRoomWeekPrize();
        }
    }

    private void initHeadView() {
        // Placement views and the prize button are looked up inside this header view, not inside
        // the fragment's layout.
        headView = new RanksRoomHeadView(getContext());
        firstRankView = headView.findViewById(R.id.header_ranks_room_first);
        secondRankView = headView.findViewById(R.id.header_ranks_room_second);
        thirdRankView = headView.findViewById(R.id.header_ranks_room_third);
        prizeBtn = headView.findViewById(R.id.iv_prize);

        // The same ids are looked up in each placement container, which is why each lookup must be
        // scoped to its own container.
        firstRankBadgeIv = firstRankView.findViewById(R.id.iv_ranks_badge);
        firstRankCrownIv = firstRankView.findViewById(R.id.iv_ranks_crown);
        firstRankFrameIv = firstRankView.findViewById(R.id.iv_ranks_frame);
        firstRankAvatarIv = firstRankView.findViewById(R.id.iv_ranks_avatar);
        firstRankNameTv = firstRankView.findViewById(R.id.tv_ranks_name);
        firstRankIdTv = firstRankView.findViewById(R.id.tv_ranks_id);
        firstRankScoreTv = firstRankView.findViewById(R.id.tv_ranks_score);
        firstRankOnlineView = firstRankView.findViewById(R.id.iv_play);

        secondRankBadgeIv = secondRankView.findViewById(R.id.iv_ranks_badge);
        secondRankCrownIv = secondRankView.findViewById(R.id.iv_ranks_crown);
        secondRankFrameIv = secondRankView.findViewById(R.id.iv_ranks_frame);
        secondRankAvatarIv = secondRankView.findViewById(R.id.iv_ranks_avatar);
        secondRankNameTv = secondRankView.findViewById(R.id.tv_ranks_name);
        secondRankIdTv = secondRankView.findViewById(R.id.tv_ranks_id);
        secondRankScoreTv = secondRankView.findViewById(R.id.tv_ranks_score);
        secondRankOnlineView = secondRankView.findViewById(R.id.iv_play);

        thirdRankBadgeIv = thirdRankView.findViewById(R.id.iv_ranks_badge);
        thirdRankCrownIv = thirdRankView.findViewById(R.id.iv_ranks_crown);
        thirdRankFrameIv = thirdRankView.findViewById(R.id.iv_ranks_frame);
        thirdRankAvatarIv = thirdRankView.findViewById(R.id.iv_ranks_avatar);
        thirdRankNameTv = thirdRankView.findViewById(R.id.tv_ranks_name);
        thirdRankIdTv = thirdRankView.findViewById(R.id.tv_ranks_id);
        thirdRankScoreTv = thirdRankView.findViewById(R.id.tv_ranks_score);
        thirdRankOnlineView = thirdRankView.findViewById(R.id.iv_play);

        // badge, crown and avatar frame images for each of the top three places
        firstRankBadgeIv.setImageResource(2131232782);
        firstRankCrownIv.setImageResource(2131232806);
        firstRankFrameIv.setImageResource(2131232787);

        secondRankBadgeIv.setImageResource(2131232783);
        secondRankCrownIv.setImageResource(2131232807);
        secondRankFrameIv.setImageResource(2131232788);

        thirdRankBadgeIv.setImageResource(2131232784);
        thirdRankCrownIv.setImageResource(2131232808);
        thirdRankFrameIv.setImageResource(2131232789);

    }

    /**
     * The first, second and third click handlers differ only in which record they capture; each
     * joins through checkJoinRoom.
     */
    private void onFirstRankClick(RankRoomBean.RanksBean record, View view) {
        AudioRoomManager.getInstance().checkJoinRoom(getContext(), record.getRoomId(), () -> joinFirstRoom(record));
    }

    private void joinFirstRoom(RankRoomBean.RanksBean record) {
        AudioRoomManager.getInstance().joinRoom(getContext(), record.getRoomId(), "", 10);
    }

    private void onSecondRankClick(RankRoomBean.RanksBean record, View view) {
        AudioRoomManager.getInstance().checkJoinRoom(getContext(), record.getRoomId(), () -> joinSecondRoom(record));
    }

    private void joinSecondRoom(RankRoomBean.RanksBean record) {
        AudioRoomManager.getInstance().joinRoom(getContext(), record.getRoomId(), "", 10);
    }

    private void onThirdRankClick(RankRoomBean.RanksBean record, View view) {
        AudioRoomManager.getInstance().checkJoinRoom(getContext(), record.getRoomId(), () -> joinThirdRoom(record));
    }

    private void joinThirdRoom(RankRoomBean.RanksBean record) {
        AudioRoomManager.getInstance().joinRoom(getContext(), record.getRoomId(), "", 10);
    }

    /**
     * Binds place one and then hides places two and three; the later bind calls show them again,
     * so bindRanks must call the three in order.
     */
    @SuppressLint("SetTextI18n")
    private void bindFirstRank(RankRoomBean.RanksBean ranksBean) {
        // 房间头像 
        ImageUtil.displayImage(getContext(), firstRankAvatarIv, UrlManager.getRealHeadPath(ranksBean.getRoomImage()), 0);
        // The listener captures this entry, so each rebind replaces it with the latest record.
        firstRankAvatarIv.setOnClickListener(v -> onFirstRankClick(ranksBean, v));
        // 房名 
        firstRankNameTv.setText(ranksBean.getRoomName());
        firstRankIdTv.setText("ID:" + ranksBean.getSurfing());
        // 流水
        firstRankScoreTv.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(ranksBean.getScore())));

        // The online indicator follows the entry's flag on every bind, so a reused header slot
        // never keeps a stale state.
        if (ranksBean.isOnline()) {
            firstRankOnlineView.setVisibility(View.VISIBLE);
        } else {
            firstRankOnlineView.setVisibility(View.GONE);
        }

        // Hiding here covers a list of one entry; with two entries, bindSecondRank shows place two
        // again afterwards.
        secondRankView.setVisibility(View.GONE);
        thirdRankView.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void bindSecondRank(RankRoomBean.RanksBean ranksBean) {
        // 房间头像
        ImageUtil.displayImage(getContext(), secondRankAvatarIv, UrlManager.getRealHeadPath(ranksBean.getRoomImage()), 0);
        secondRankAvatarIv.setOnClickListener(view -> onSecondRankClick(ranksBean, view));
        // 房名
        secondRankNameTv.setText(ranksBean.getRoomName());
        secondRankIdTv.setText("ID:" + ranksBean.getSurfing());
        // 流水 
        secondRankScoreTv.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(ranksBean.getScore())));

        if (ranksBean.isOnline()) {
            secondRankOnlineView.setVisibility(View.VISIBLE);
        } else {
            secondRankOnlineView.setVisibility(View.GONE);
        }
        // Place three is hidden again here, so a list of exactly two entries leaves it hidden even
        // if a previous emission showed it.
        secondRankView.setVisibility(View.VISIBLE);
        thirdRankView.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private void bindThirdRank(RankRoomBean.RanksBean ranksBean) {
        // 房间头像
        ImageUtil.displayImage(getContext(), thirdRankAvatarIv, UrlManager.getRealHeadPath(ranksBean.getRoomImage()), 0);
        thirdRankAvatarIv.setOnClickListener(view -> onThirdRankClick(ranksBean, view));
        // 房名
        thirdRankNameTv.setText(ranksBean.getRoomName());
        thirdRankIdTv.setText("ID:" + ranksBean.getSurfing());
        // 流水 
        thirdRankScoreTv.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(ranksBean.getScore())));

        if (ranksBean.isOnline()) {
            thirdRankOnlineView.setVisibility(View.VISIBLE);
        } else {
            thirdRankOnlineView.setVisibility(View.GONE);
        }
        thirdRankView.setVisibility(View.VISIBLE);
    }


    /**
     * Splits the entries between the header and the list; the self row is bound independently
     * whenever the response contains one.
     */
    private void bindRanks(RankRoomBean rankRoomBean) {
        List<RankRoomBean.RanksBean> ranks = rankRoomBean.getRanks();
        RankRoomBean.SelfBean selfBean = rankRoomBean.getSelf();
        if (ranks != null && ranks.size() > 0) {
            // With one to three entries only the header slots change and the adapter is not given
            // new data.
            if (ranks.size() == 1) {
                bindFirstRank(ranks.get(0));
            } else if (ranks.size() == 2) {
                bindFirstRank(ranks.get(0));
                bindSecondRank(ranks.get(1));
            } else if (ranks.size() == 3) {
                bindFirstRank(ranks.get(0));
                bindSecondRank(ranks.get(1));
                bindThirdRank(ranks.get(2));
            } else {
                // Example: with 5 entries, entries 0 to 2 fill the header and entries 3 and 4
                // become the adapter's list, shown at list positions 0 and 1.
                bindFirstRank(ranks.get(0));
                bindSecondRank(ranks.get(1));
                bindThirdRank(ranks.get(2));
                List<RankRoomBean.RanksBean> ranksBeanList = new ArrayList<>();
                for (int i = 3; i < ranks.size(); i++) {
                    ranksBeanList.add(ranks.get(i));
                }
                adapter.setNewData(ranksBeanList);
            }
        } else {
            // A null or empty rank list clears the adapter and shows the empty view; the header
            // slots keep whatever they showed before.
            emptyView.setEmptyText(R.string.msg_no_data);
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }

        if (selfBean != null) {
            bindSelfRank(selfBean);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Filters by view id, since the Consumer interface receives a click from whichever view
        // was registered.
        if (view.getId() == R.id.iv_prize) {
            if (prizes != null) {
                showPrizeDialog();
            } else {
                ToastUtils.showShort(R.string.msg_no_data);
            }
        }
    }

    private void showPrizeDialog() {
        // Created lazily on the first click and reused afterwards; each show receives the current
        // prize list.
        if (prizeDialog == null) {
            prizeDialog = new RanksPrizeDialog(getContext());
        }
        prizeDialog.show();
        // The prizes are set after show, so the dialog is already displayed when it receives its
        // data.
        prizeDialog.setPrizes(prizes);
    }

    /**
     * The bundle keys must match the ones read in processLogic; type becomes periodType.
     */
    public static RanksRoomDailyAndWeekFragment newInstance(int type, int rankType) {
        Bundle args = new Bundle();
        args.putInt("periodType", type);
        args.putInt("rankType", rankType);
        RanksRoomDailyAndWeekFragment fragment = new RanksRoomDailyAndWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindSelfRank(RankRoomBean.SelfBean selfBean) {
        // Fills the fixed self row in the fragment layout, not a header or list row; each bind
        // installs a fresh click listener that captures this SelfBean.
        ImageUtil.displayImage(getContext(), binding.selfRank.ivAvatar, UrlManager.getRealHeadPath(selfBean.getRoomImage()), 0);
        binding.selfRank.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioRoomManager.getInstance().checkJoinRoom(getContext(), selfBean.getRoomId(), () -> joinSelfRoom(selfBean));
            }

            private void joinSelfRoom(RankRoomBean.SelfBean record) {
                AudioRoomManager.getInstance().joinRoom(getContext(), record.getRoomId(), "", 10);
            }
        });

        binding.selfRank.tvName.setText(selfBean.getRoomName());
        binding.selfRank.tvId.setText("ID:" + selfBean.getSurfing());
        binding.selfRank.tvScore.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(selfBean.getScore())));

        // A positive rank is shown as its number, for example 12 becomes "12"; zero or a negative
        // rank is shown as "999+".
        binding.selfRank.tvRank.setText(String.valueOf(selfBean.getRank() > 0 ? selfBean.getRank() : "999+"));

        if (selfBean.isOnline()) {
            binding.selfRank.onlineView.setVisibility(View.VISIBLE);
        } else {
            binding.selfRank.onlineView.setVisibility(View.GONE);
        }

    }
}
