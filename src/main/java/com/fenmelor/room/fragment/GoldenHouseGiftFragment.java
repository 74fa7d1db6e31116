/*
 * Bottom dialog that lists synthesis gifts in a three-column grid and marks each gift the user has
 * enough symbols to make. initData asks UserManager to load the user's symbols and observes them.
 * Each symbol update stores the three counts, shows them in the three text fields, and then asks
 * the view model to load the gift list. Each gift list update runs setCanSynthesis, which compares
 * the stored counts with every gift's needs before passing the list to the adapter. Tapping a gift
 * opens GoldenHouseSyntheticFragment for that gift.
 */
package com.fenmelor.room.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.room.adapter.GoldenHouseAdapter;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.lee.module_base.api.bean.room.SynthesisGiftBean;
import com.lee.module_base.api.bean.user.SymbolBean;
import com.lee.module_base.base.fragment.BaseDialogFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.LogUtils;

import java.util.List;

public class GoldenHouseGiftFragment extends BaseDialogFragment<LuckyViewModel> {
    private GoldenHouseAdapter adapter;
    private RecyclerView recyclerView;
    private TextView tvPieces1;
    private TextView tvPieces2;
    private TextView tvPieces3;
    /**
     * The user's current counts of symbols 1, 2 and 3, filled by the symbols observer.
     * setCanSynthesis reads them, and the gift list is requested only after they are set.
     */
    private int symbol1;
    private int symbol2;
    private int symbol3;

    private GoldenHouseSyntheticFragment goldenHouseSyntheticFragment;

    private void setCanSynthesis(List<SynthesisGiftBean> synthesisGiftBeans) {
        int needSymbol1 = 0;
        int needSymbol2 = 0;
        int needSymbol3 = 0;
        for (int i = 0; i < synthesisGiftBeans.size(); i++) {
            // The needs are reset for each gift, so one gift's needs never carry over to the next.
            needSymbol1 = 0;
            needSymbol2 = 0;
            needSymbol3 = 0;
            List<SynthesisGiftBean.AttrBeansBean> symbols = synthesisGiftBeans.get(i).getAttrBeans();
            // Needs are read only when a gift has exactly three attributes, matched by symbol id
            // 1, 2 or 3. Otherwise all needs stay 0 and the gift is marked makeable with any
            // counts.
            if (symbols.size() == 3) {
                for (int j = 0; j < 3; j++) {
                    if (symbols.get(j).getSymbolId() == 1)
                        needSymbol1 = symbols.get(j).getNum();
                    if (symbols.get(j).getSymbolId() == 2)
                        needSymbol2 = symbols.get(j).getNum();
                    if (symbols.get(j).getSymbolId() == 3)
                        needSymbol3 = symbols.get(j).getNum();
                }
            }
            LogUtils.i("symbol1 = " + symbol1, "\nneedSymbol1 = " + needSymbol1);
            LogUtils.i("symbol2 = " + symbol2, "\nneedSymbol2 = " + needSymbol2);
            LogUtils.i("symbol3 = " + symbol3, "\nneedSymbol3 = " + needSymbol3);
            // With needs 2/1/0 and counts 3/1/5 the flag is true; with counts 1/1/5 it is false
            // because symbol 1 falls short.
            if (symbol1 >= needSymbol1 && symbol2 >= needSymbol2 && symbol3 >= needSymbol3) {
                synthesisGiftBeans.get(i).setCanSynthesis(true);
            } else {
                synthesisGiftBeans.get(i).setCanSynthesis(false);
            }
        }
        // The list is changed in place: each bean's flag is set, then that same list goes to the
        // adapter.
        adapter.setNewData(synthesisGiftBeans);
    }

    @Override
    protected void initData() {
        UserManager.getInstance().loadUserSymbol();
        //获取符号
        UserManager.getInstance().symbols.observe(this, new Observer<List<SymbolBean>>() {
            @Override
            public void onChanged(List<SymbolBean> symbolBeans) {
                // Symbols are matched on getSpecial() values 1, 2 and 3, and other values are
                // ignored. A null list keeps the previous counts and text; a symbol missing from a
                // list counts 0.
                if (symbolBeans != null) {
                    symbol1 = 0;
                    symbol2 = 0;
                    symbol3 = 0;
                    tvPieces1.setText("0");
                    tvPieces2.setText("0");
                    tvPieces3.setText("0");
                    int length = symbolBeans.size();
                    for (int i = 0; i < length; i++) {
                        if (symbolBeans.get(i).getSpecial() == 1) {
                            tvPieces1.setText(String.valueOf(symbolBeans.get(i).getNumber()));
                            symbol1 = symbolBeans.get(i).getNumber();
                        }
                        if (symbolBeans.get(i).getSpecial() == 2) {
                            tvPieces2.setText(String.valueOf(symbolBeans.get(i).getNumber()));
                            symbol2 = symbolBeans.get(i).getNumber();
                        }
                        if (symbolBeans.get(i).getSpecial() == 3) {
                            tvPieces3.setText(String.valueOf(symbolBeans.get(i).getNumber()));
                            symbol3 = symbolBeans.get(i).getNumber();
                        }
                    }
                }
                // Requesting the gift list here means the flags are computed only after the counts
                // are known. The request runs on every symbol update, including a null one, which
                // keeps the previous counts.
                mViewModel.loadGiftList();
            }
        });
        //获取礼物列表
        mViewModel.giftListLiveData.observe(this, new Observer<List<SynthesisGiftBean>>() {
            @Override
            public void onChanged(List<SynthesisGiftBean> synthesisGiftBeans) {
                // A null gift list is ignored, so the grid keeps its previous items.
                if (synthesisGiftBeans != null) {
                    setCanSynthesis(synthesisGiftBeans);
                }
            }
        });
    }

    @Override
    protected void initViews(View root) {
        root.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        recyclerView = root.findViewById(R.id.rv_golden_house);
        tvPieces1 = root.findViewById(R.id.tv_pieces1);
        tvPieces2 = root.findViewById(R.id.tv_pieces2);
        tvPieces3 = root.findViewById(R.id.tv_pieces3);
        // The adapter starts without data and gets its list from setCanSynthesis.
        GridLayoutManager layManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layManager);
        adapter = new GoldenHouseAdapter(R.layout.item_golden_house_gift);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The synthetic dialog is shown with the activity's fragment manager, not as a
                // child of this dialog.
                SynthesisGiftBean bean = (SynthesisGiftBean) adapter.getItem(position);
                goldenHouseSyntheticFragment = GoldenHouseSyntheticFragment.Instance(bean);
                goldenHouseSyntheticFragment.show(getActivity().getSupportFragmentManager(), "house");

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_golden_house_gift;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // These settings are applied before super.onCreateDialog creates the dialog.
        setGravity(Gravity.BOTTOM);
        setBgFloat(0f);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // If this fragment is already added, it is removed in a separate transaction before it is
        // shown again. Any exception from either step is printed and not rethrown.
        try {
            if (isAdded()) {
                manager.beginTransaction().remove(this).commit();
            }
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("onDestroy", "炼金小屋礼物列表 执行了");
    }
}
