/*
 * Lets the user combine three kinds of symbol into a chosen number of one gift, shown as a dialog
 * anchored at the bottom. The gift bean comes in through the arguments bundle written by Instance,
 * and initViews reads it to fill the three requirements, the gift name and the image URL. initData
 * then observes the user's symbol list and the view model's success flag. Each symbol update
 * redraws the three owned/needed labels and enables the button only when every owned count covers
 * its requirement times the amount picked. onResume reloads the symbols, and each success reloads
 * them again, so the counts stay current.
 */
package com.fenmelor.room.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.fenmelor.room.dialog.SyntheticResultDialog;
import com.fenmelor.room.view.AmountView;
import com.fenmelor.room.viewmodel.LuckyViewModel;
import com.lee.module_base.api.bean.room.SynthesisGiftBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.SymbolBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.fragment.BaseDialogFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * des:礼物合成
 */
public class GoldenHouseSyntheticFragment extends BaseDialogFragment<LuckyViewModel> {
    /**
     * 合成礼物 一个符号需要的数量
     */
    private int needSymbol1 = 0; // 符号1 需要的数量
    private int needSymbol2 = 0; // 符号2 需要的数量
    private int needSymbol3 = 0;// 符号3 需要的数量

    private int symbol1; // 符号1 拥有的数量
    private int symbol2; // 符号2 拥有的数量
    private int symbol3; // 符号3 拥有的数量

    private TextView tvPieces1, tvPieces2, tvPieces3;
    private TextView tvName;

    /**
     * Set from the "synthesisGift" argument in initViews; its attribute list gives the three
     * requirements, and its id is what the synthesize click sends.
     */
    SynthesisGiftBean giftBean;
    private Bundle arguments;
    private ImageView ivSynGift;
    private TextView btnSyn;

    private String url; // 合成礼物 Url
    private String giftName; // 合成礼物 名称
    /**
     * Starts at 1 and is replaced on each AmountView change; both enable checks multiply every
     * requirement by it, and the result dialog shows it.
     */
    private int syntheticNum = 1; // 合成数量
    private AmountView amountView;
    /**
     * Created on the first success and reused for later ones.
     */
    private SyntheticResultDialog syntheticResultDialog;
    private SVGAImageView svgaImageView;

    /**
     * Stores the gift under the "synthesisGift" key, the same key initViews reads back, so both
     * sides must change together.
     */
    public static GoldenHouseSyntheticFragment Instance(SynthesisGiftBean synthesisGift) {
        GoldenHouseSyntheticFragment goldenFragment = new GoldenHouseSyntheticFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("synthesisGift", synthesisGift);
        goldenFragment.setArguments(bundle);
        return goldenFragment;
    }

    /**
     * Fills the two placeholders of the count string with the owned and needed values, each
     * wrapped in its own font colour, then parses the HTML into a styled Spanned for a TextView.
     */
    private Spanned setTextDifColor(int value, int maxVaule) {
        return Html.fromHtml(String.format(ResourceHelper.getString(R.string.text_golden_house_tv_num), "<font color='#08D587'>" + value + "</font>", "<font color='#F8E71C'>" + maxVaule + "</font>"));
    }

    @SuppressLint("SetTextI18n")
    public void getSymbolNum(List<SymbolBean> beans) {
        int size = beans.size();
        // Counts and labels are zeroed first, so a symbol absent from the list shows 0 rather than
        // a stale number; each bean whose special value is 1, 2 or 3 then overwrites the matching
        // count, and a later bean with the same value replaces an earlier one.
        symbol1 = 0;
        symbol2 = 0;
        symbol3 = 0;
        tvPieces1.setText(setTextDifColor(0, needSymbol1));
        tvPieces2.setText(setTextDifColor(0, needSymbol2));
        tvPieces3.setText(setTextDifColor(0, needSymbol3));
        for (int i = 0; i < size; i++) {
            if (beans.get(i).getSpecial() == 1) { // 1号符号
                symbol1 = beans.get(i).getNumber();
                tvPieces1.setText(setTextDifColor(symbol1, needSymbol1));
            }
            if (beans.get(i).getSpecial() == 2) { // 2号符号
                symbol2 = beans.get(i).getNumber();
                tvPieces2.setText(setTextDifColor(symbol2, needSymbol2));
            }
            if (beans.get(i).getSpecial() == 3) { // 3号符号
                symbol3 = beans.get(i).getNumber();
                tvPieces3.setText(setTextDifColor(symbol3, needSymbol3));
            }
        }
        // Checks the counts against the chosen multiple, as the amount listener in initViews does.
        if (symbol1 >= needSymbol1 * syntheticNum && symbol2 >= needSymbol2 * syntheticNum && symbol3 >= needSymbol3 * syntheticNum) {
            btnSyn.setEnabled(true);
        } else {
            btnSyn.setEnabled(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_golden_house_synthetic;
    }

    @Override
    protected void initData() {

        //获取用户的符号数量
        UserManager.getInstance().symbols.observe(this, symbolBeanList -> {
            // A null or empty list skips getSymbolNum and clears the counts and labels directly,
            // which leaves the button disabled whatever amount is picked.
            if (symbolBeanList != null && symbolBeanList.size() > 0) {
                getSymbolNum(symbolBeanList);
            } else {
                symbol1 = 0;
                symbol2 = 0;
                symbol3 = 0;
                tvPieces1.setText(setTextDifColor(0, needSymbol1));
                tvPieces2.setText(setTextDifColor(0, needSymbol2));
                tvPieces3.setText(setTextDifColor(0, needSymbol3));
                btnSyn.setEnabled(false);
            }
        });
        //监听合成是否成功,弹出窗口
        mViewModel.isSyntheticSuccess.observe(this, aBoolean -> {
            // Only a true value opens the result; onDestroy resets the flag to false because a
            // LiveData hands its last value to each new observer.
            if (aBoolean) {
                if (syntheticResultDialog == null) {
                    syntheticResultDialog = new SyntheticResultDialog(getContext());
                }
                syntheticResultDialog.show();
                // The name and URL set in initViews and the amount from the listener are passed to
                // the dialog after it is shown.
                syntheticResultDialog.getGiftData(giftName, url, syntheticNum);
                // Reloading pushes a new symbol list to the observer above, which redraws the
                // counts after the spend.
                UserManager.getInstance().loadUserSymbol();
            }
        });
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        amountView = view.findViewById(R.id.numberPickerView);
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Only the amount and the button state change here; the labels keep showing the
                // requirement for a single gift.
                syntheticNum = amount;
                LogUtils.i("amount", amount);
                if (symbol1 >= needSymbol1 * syntheticNum && symbol2 >= needSymbol2 * syntheticNum && symbol3 >= needSymbol3 * syntheticNum) {
                    btnSyn.setEnabled(true);
                } else {
                    btnSyn.setEnabled(false);
                }
            }
        });
        tvPieces1 = view.findViewById(R.id.tv_piece_count1);
        tvPieces2 = view.findViewById(R.id.tv_piece_count2);
        tvPieces3 = view.findViewById(R.id.tv_piece_count3);
        tvName = view.findViewById(R.id.tv_golden_fate_tip);
        btnSyn = view.findViewById(R.id.btn_synthetic);
        ivSynGift = view.findViewById(R.id.iv_syn_gift);
        svgaImageView = view.findViewById(R.id.svga_bg);
        RxViewUtils.setOnClickListeners(btnSyn, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Amounts below 1, and any requirement still at 0, are rejected with a toast
                // before any request. A requirement stays 0 when the attribute list did not hold
                // exactly three entries or lacked one of the ids.
                if (syntheticNum < 1) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_synthesis_num));
                } else if (needSymbol1 == 0 || needSymbol2 == 0 || needSymbol3 == 0) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_lucky_num_error));

                } else {
                    mViewModel.startSynthesisGift(giftBean.getId(), syntheticNum);
                }
            }
        });
        // 获取布局 数据
        arguments = getArguments();
        if (arguments != null) {
            giftBean = arguments.getParcelable("synthesisGift");
            // Requirements are filled only when exactly three attributes are present. Each is
            // matched by symbol id rather than by position, so the order of the list does not
            // matter.
            if (giftBean.getAttrBeans().size() == 3) {
                for (int i = 0; i < 3; i++) {
                    if (giftBean.getAttrBeans().get(i).getSymbolId() == 1) { // 1号符号
                        needSymbol1 = giftBean.getAttrBeans().get(i).getNum();
                    }
                    if (giftBean.getAttrBeans().get(i).getSymbolId() == 2) { // 2号符号
                        needSymbol2 = giftBean.getAttrBeans().get(i).getNum();
                    }
                    if (giftBean.getAttrBeans().get(i).getSymbolId() == 3) { // 3号符号
                        needSymbol3 = giftBean.getAttrBeans().get(i).getNum();
                    }
                }
            }else {
                ToastUtils.showShort(ResourceHelper.getString(R.string.text_lucky_num_error));
            }
            //判断返回到数据并赋值 获取合成礼物id
            GiftItemBean giftDataById = StaticResourceManager.getInstance().getGoodsDataById(giftBean.getGoodsId());
            // When the goods id is not found in the static resources, url and giftName stay null,
            // and those values are what the result dialog later receives.
            if (giftDataById != null) {
                url = UrlManager.getRealHeadPath(giftDataById.getImage());
                giftName = giftDataById.getGiftName();
                tvName.setText(giftName);
                // 加载合成礼物图片
                ImageUtil.displayImage(getContext(), ivSynGift, url, 0);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // These settings are applied before super builds the dialog.
        setGravity(Gravity.BOTTOM);
        setBgFloat(0f);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("onDestroy", "炼金小屋合成 执行了");
        mViewModel.isSyntheticSuccess.setValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the symbols, so the observer in initData sees current counts
        // whenever the dialog comes back into view.
        UserManager.getInstance().loadUserSymbol();
    }
}
