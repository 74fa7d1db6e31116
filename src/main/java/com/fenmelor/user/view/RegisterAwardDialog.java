/*
 * Full-screen dialog that shows up to three registration rewards, each with an icon, a name and a
 * total price, and plays a short collapse animation before closing. bindAwards fills the three
 * slots from a RegisterAwardMessage, building each name from the award's type and expiry text; the
 * views it writes are looked up in initView. Tapping the confirm button moves the three images
 * onto one guide view with a transition and dismisses the dialog shortly after it ends.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenmelor.room.R;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.message.system.RegisterAwardMessage;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.dialog.CommonDialog;

import java.util.List;

public class RegisterAwardDialog extends CommonDialog {


    private ImageView awardIcon1;
    private TextView awardName1;
    private TextView awardPrice1;

    private ImageView awardIcon2;
    private TextView awardPrice2;
    private TextView awardName2;

    private ImageView awardIcon3;
    private TextView awardName3;
    private TextView awardPrice3;

    private TextView confirmButton;

    private ConstraintLayout rootLayout;

    /**
     * Pins all four sides of the item to the matching sides of guide_y, replacing its previous
     * connections, so the item lands on the guide; only a top margin of 30 dp is kept.
     */
    private void constrainItem(ConstraintSet constraintSet, int id) {

        constraintSet.connect(id, ConstraintSet.TOP, R.id.guide_y, ConstraintSet.TOP);
        constraintSet.connect(id, ConstraintSet.BOTTOM, R.id.guide_y, ConstraintSet.BOTTOM);
        constraintSet.connect(id, ConstraintSet.START, R.id.guide_y, ConstraintSet.START);
        constraintSet.connect(id, ConstraintSet.END, R.id.guide_y, ConstraintSet.END);
        constraintSet.setMargin(id, ConstraintSet.TOP, ScreenUtil.dp2px(30));
        constraintSet.setMargin(id, ConstraintSet.BOTTOM, 0);
        constraintSet.setMargin(id, ConstraintSet.START, 0);
        constraintSet.setMargin(id, ConstraintSet.END, 0);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_award_icons, null, false);
    }

    /**
     * Returns without changes when the info or its award list is null. Awards are placed by list
     * index: 0 in the first slot, 1 in the second and every later index in the third, so a fourth
     * award overwrites the third; a null award is skipped and leaves its slot as laid out.
     */
    public void bindAwards(RegisterAwardMessage data) {
        RegisterAwardMessage.InfoBean info = data.getInfo();
        if(info == null){
            return;
        }
        List<RegisterAwardMessage.InfoBean.AwardsBean> awards = info.getAwards();
        if(awards == null){
            return;
        }
        for(int i = 0; i < awards.size(); i++){
            RegisterAwardMessage.InfoBean.AwardsBean award = awards.get(i);
            if(award == null){
                continue;
            }
            String image = award.getImage();
            int special_type = award.getSpecialType();
            int number = award.getNumber();

            // The expiry text is computed for every award, though only the non-gift types append
            // it.
            String expire = DressUpAdapter.expireText(award.getExpire());



            String name = "";

            // Type 0 is a gift looked up by its special id and shown as its name, then X, then the
            // count, so a found gift with number 5 ends in X5; if the gift is not found the name
            // stays empty. Types 1 and 2 both use the head-pendant label, 3 the badge label, and
            // any other value the dynamic-image label, each followed by the expiry.
            if(special_type == 0){
                GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(award.getSpecial());
                if (giftItemBean != null) {
                    name = giftItemBean.getGiftName() + "X" + number;
                }
            }else if(special_type == 1){
                name = ResourceHelper.getString(R.string.head_pendant) + " " + expire;
            }else if(special_type == 2){
                name = ResourceHelper.getString(R.string.head_pendant) + " " + expire;
            }else if(special_type == 3){
                name = ResourceHelper.getString(R.string.personal_badge) + " " + expire;
            }else{
                name = ResourceHelper.getString(R.string.dynamic_image) + " " + expire;
            }


            if(i == 0){
                awardName1.setText(name);
                // The shown price is unit price times count; a price of 20 with number 5 shows
                // 100.
                awardPrice1.setText(String.valueOf(award.getPrice() * number));
                ImageUtil.displayStaticImage(getContext(), awardIcon1, UrlManager.getRealHeadPath(image));
            }else if(i == 1){
                awardPrice2.setText(String.valueOf(award.getPrice() * number));
                awardName2.setText(name);
                ImageUtil.displayStaticImage(getContext(), awardIcon2, UrlManager.getRealHeadPath(image));

            }else{
                awardPrice3.setText(String.valueOf(award.getPrice() * number));
                awardName3.setText(name);
                ImageUtil.displayStaticImage(getContext(), awardIcon3, UrlManager.getRealHeadPath(image));

            }



        }

    }

    @Override
    protected void initView() {
        awardIcon1 = findViewById(R.id.icon_1);
        awardName1 = findViewById(R.id.tv_name_1);
        awardPrice1 = findViewById(R.id.tv_gold_1);
        awardIcon2 = findViewById(R.id.icon_2);
        awardPrice2 = findViewById(R.id.tv_gold_2);
        awardName2 = findViewById(R.id.tv_name_2);
        awardIcon3 = findViewById(R.id.icon_3);
        awardName3 = findViewById(R.id.tv_name_3);
        awardPrice3 = findViewById(R.id.tv_gold_3);

        ImageView guidY = findViewById(R.id.guide_y);
        ImageView image1 = findViewById(R.id.image_1);
        ImageView image2 = findViewById(R.id.image_2);
        ImageView image3 = findViewById(R.id.image_3);
        confirmButton = findViewById(R.id.tv_ok);
        rootLayout = findViewById(R.id.root_layout);
        // An empty listener still makes the root clickable, so taps on it are consumed there.
        rootLayout.setOnClickListener((view) -> {

        });
        confirmButton.setOnClickListener((view) -> {
            // Starts from the current constraints so only the three images change; each is pinned
            // onto guide_y.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constrainItem(constraintSet, R.id.image_1);
            constrainItem(constraintSet, R.id.image_2);
            constrainItem(constraintSet, R.id.image_3);
            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(300);
            // The transition animates the layout change made by applyTo over 300 ms, pulling back
            // slightly before moving and overshooting at the end.
            autoTransition.setInterpolator(new AnticipateOvershootInterpolator());
            TransitionManager.beginDelayedTransition(rootLayout, autoTransition);
            constraintSet.applyTo(rootLayout);
            // Dismissal waits 320 ms, just past the 300 ms transition, so the collapse finishes
            // before the dialog closes.
            confirmButton.postDelayed(this::dismiss, 320);
        });
    }

    public RegisterAwardDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the content lay out behind the status and navigation bars, which are made
        // transparent.
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
