/*
 * Shows the user's owned dress-up items on four pager pages and previews whichever item is
 * selected. Item lists and selection arrive through DressUpViewModel LiveData registered in
 * initObserver. Lists are pushed into the page fragments. A selection is stored in selectedBean
 * and drawn by showDressDetail, which ends in updateStatusVisibility to decide which action views
 * appear. The action views send the selected item back to the view model, either directly or
 * through an exchange dialog whose listener calls exchangeDressUp. Gold and game-coin balances
 * from UserManager are shown in the header and update whenever their LiveData changes.
 */
package com.fenmelor.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.databinding.ActivityNewMyDressUpBinding;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.DressUpAdapter;
import com.fenmelor.user.dialog.GameCoinExchangeDialog;
import com.fenmelor.user.fragment.MyDressUpFragment;
import com.fenmelor.user.view.NewExchangeDressUpDialog;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.staticbean.NumberPlateItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.bean.user.UserProfileBean.DressPackBean.DataBean.SpecialBeansBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds DressUpViewModel to the generated layout binding and keeps the selection state that the
 * pages and the preview share.
 */
public class NewMyDressUpActivity extends BaseVMActivity<DressUpViewModel, ActivityNewMyDressUpBinding> {

    /**
     * One fragment per pager page, at indexes 0 to 3 in the order of these fields; they stay null
     * until initViewPage runs, which is why each list observer checks for null before forwarding.
     */
    private MyDressUpFragment headPendantFragment;
    private MyDressUpFragment roomBrandFragment;
    private MyDressUpFragment colorNickFragment;
    private MyDressUpFragment badgeFragment;
    /**
     * The item being previewed. It is replaced by selectBean, by onBeanUpdated for a matching
     * type, and on every page change. When it is null the preview is hidden and the action
     * handlers do nothing.
     */
    private UserProfileBean.DressPackBean.DataBean.SpecialBeansBean selectedBean;
    /**
     * Created on the first exchange click and reused afterwards, so its listener is attached only
     * once.
     */
    private NewExchangeDressUpDialog exchangeDressUpDialog;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void processLogic() {

        // Observers are registered before the pager and the load request so that their callbacks
        // are already in place when the first values arrive.
        initObserver();

        initViewPage();

        RxViewUtils.setOnClickListeners(binding.headLayout, this::onBackClick);
        RxViewUtils.setOnClickListeners(binding.gameCoinLayout, this::onGameCoinExchangeClick);
        RxViewUtils.setOnClickListeners(binding.bottomLayout, this::onWalletClick);

        // Draws the dress the user currently wears from the cached UserBean, before the dress pack
        // requested on the next line comes back.
        refreshCurrentHead();
        mViewModel.loadDressPack();

        // coinText and countText both ask the view model to change dress-up;
        // updateStatusVisibility shows only one of them at a time, depending on the item's status.
        RxViewUtils.setOnClickListeners(binding.coinText, this::onPrimaryClick);
        RxViewUtils.setOnClickListeners(binding.saveText, this::onExchangeClick);
        RxViewUtils.setOnClickListeners(binding.countText, this::onSecondaryClick);
    }

    private void initObserver() {
        UserManager.getInstance().userLiveData.observe(this, this::onUserChanged);
        UserManager.getInstance().goldNumLiveData.observe(this, this::showGoldNum);
        UserManager.getInstance().gameCoinNumLiveData.observe(this, this::showGameCoinNum);
        mViewModel.headPendantListLiveData.observe(this, this::updateHeadPendantList);
        mViewModel.numberPlateListLiveData.observe(this, this::updateNumberPlateList);
        mViewModel.colorNickListLiveData.observe(this, this::updateColorNickList);
        mViewModel.badgeListLiveData.observe(this, this::updateBadgeList);
        mViewModel.pendantLiveData.observe(this, this::showPendant);
        mViewModel.headLiveData.observe(this, this::showHeadData);
        mViewModel.resetPendantLiveData.observe(this, this::resetPendant);
        mViewModel.selectedBeanLiveData.observe(this, this::selectBean);
        mViewModel.updatedBeanLiveData.observe(this, this::onBeanUpdated);
        // Drives the shared LoadingDialog: the value 1 shows it, and any other value dismisses it.
        mViewModel.loadState.observe(this, this::updateLoadingState);
    }

    private void updateLoadingState(Integer state) {
        if (state == 1) {
            LoadingDialog.getInstance(this).show();
        } else {
            LoadingDialog.getInstance(this).dismiss();
        }
    }

    /**
     * Takes the refreshed item only when its goods type matches the current selection's type, so
     * an update for an item type not currently selected does not replace what the preview shows.
     */
    private void onBeanUpdated(SpecialBeansBean bean) {
        if (selectedBean != null && selectedBean.getGoodsType().equals(bean.getGoodsType())) {
            selectedBean = bean;
            showDressDetail(selectedBean);
        }
    }

    private void selectBean(SpecialBeansBean bean) {
        selectedBean = bean;
        showDressDetail(selectedBean);
    }

    /**
     * Clears the pendant on petHeadImage by setting pendant id 0; the flag does not change what
     * happens.
     */
    private void resetPendant(Boolean resetAll) {
        binding.petHeadImage.setPendant(0, true);
    }

    private void showHeadData(Integer headId) {
        binding.petHeadImage.setHeadData(headId.intValue());
    }

    private void showPendant(Integer pendantId) {
        binding.petHeadImage.setPendant(pendantId, true);
    }

    /**
     * Each list observer forwards the raw list to the fragment for its page: colour nick to page
     * 2, badge to page 3, number plate to page 1, head pendant to page 0.
     */
    private void updateColorNickList(List list) {
        if (colorNickFragment != null) {
            colorNickFragment.setData(list);
        }
    }

    private void updateBadgeList(List list) {
        if (badgeFragment != null) {
            badgeFragment.setData(list);
        }
    }

    private void updateNumberPlateList(List list) {
        if (roomBrandFragment != null) {
           roomBrandFragment.setData(list);
        }
    }

    private void updateHeadPendantList(List list) {
        if (headPendantFragment != null) {
            headPendantFragment.setData(list);
        }
    }

    /**
     * The new UserBean is not read here; refreshCurrentHead reads the current one from
     * UserManager.
     */
    private void onUserChanged(UserBean ignore) {
        refreshCurrentHead();
    }


    private void showGoldNum(Integer goldNum) {
        // The gold balance goes to titleText and the game-coin balance to priceText, both
        // formatted by NumberUtils.
        binding.titleText.setText(NumberUtils.formatNum(goldNum.intValue()));
    }


    private void showGameCoinNum(Integer gameCoinNum) {
        binding.priceText.setText(NumberUtils.formatNum(gameCoinNum.intValue()));
    }

    private void onBackClick(View view) throws Exception {
        finish();
    }

    private void onGameCoinExchangeClick(View view) throws Exception{
        showGameCoinExchangeDialog();
    }

    private void onWalletClick(View view) throws Exception {
        // Opens the wallet screen with a ComeFrom extra of 5.
        Intent intent = new Intent(this, MyWalletActivity.class);
        intent.putExtra("ComeFrom", 5);
        startActivity(intent);
    }

    private void onPrimaryClick(View view) throws Exception {
        // Wears or switches to the selected item, keyed by its goods type.
        if (selectedBean != null) {
            mViewModel.changeDressUp(selectedBean.getGoodsType(), selectedBean);
        }
    }

    /**
     * Called by the exchange dialog's listener with the dialog's bean and expire choice. The
     * request is forwarded only while the activity's selected item has status 0; any other status
     * only shows a toast that includes the status value.
     */
    private void exchangeDressUp(SpecialBeansBean bean, int expireType) {
        if (selectedBean.getStatus() == 0) {
            mViewModel.exchangeDressUp(bean, expireType);
        } else {
            ToastUtils.showShort("error\uff1astatus=" + selectedBean.getStatus());
        }
    }

    private void onExchangeClick(View view) throws Exception {
        if (selectedBean == null) return;

        // No dialog is shown once the activity is finishing.
        if (!isFinishing()) {
            if (exchangeDressUpDialog == null) {
                exchangeDressUpDialog = new NewExchangeDressUpDialog();
                exchangeDressUpDialog.setListener(
                        (bean, expireType) -> exchangeDressUp(bean, expireType)
                );
            }
            // Calling show on a DialogFragment that is already added throws IllegalStateException,
            // so repeated taps on a dialog that is still showing are ignored.
            if (selectedBean != null
                    && !exchangeDressUpDialog.isAdded()
                    && !exchangeDressUpDialog.isVisible()
                    && !exchangeDressUpDialog.isRemoving()) {
                exchangeDressUpDialog.show(getSupportFragmentManager(), "exchangeDressUpDialog");
                // The selection is passed to the dialog right after show, so the dialog receives
                // the item that was selected at the time of the tap.
                exchangeDressUpDialog.setSelectedBean(selectedBean);
            }
        }
    }

    private void onSecondaryClick(View view) throws Exception {
        if (selectedBean != null) {
            mViewModel.changeDressUp(selectedBean.getGoodsType(), selectedBean);
        }
    }


    /**
     * Chooses the action views for an item. Example: startTime 0, endTime 0 and status 1 gives
     * saveText visible, coinText visible and countText gone. A timed item with status 0 gives
     * saveText gone, countText visible and coinText gone.
     */
    private void updateStatusVisibility(SpecialBeansBean bean) {
        if (bean != null) {
            // An item with both start and end time at 0 counts as free, and only free items keep
            // saveText visible.
            boolean isFree = bean.getStartTime() == 0L && bean.getEndTime() == 0L;
            if (isFree) {
                binding.saveText.setVisibility(View.VISIBLE);
                binding.countText.setVisibility(View.VISIBLE);
            } else {
                binding.countText.setVisibility(View.VISIBLE);
                binding.saveText.setVisibility(View.GONE);
            }


            // This status check runs second, so its countText setting overrides the one made
            // above.
            if (bean.getStatus() == 1) {
                binding.coinText.setVisibility(View.VISIBLE);
                binding.countText.setVisibility(View.GONE);
            } else {
                binding.countText.setVisibility(View.VISIBLE);
                binding.coinText.setVisibility(View.GONE);
            }
        } else {
            // With no item, saveText and countText are shown, and coinText keeps whatever
            // visibility it had before.
            binding.saveText.setVisibility(View.VISIBLE);
            binding.countText.setVisibility(View.VISIBLE);
        }
    }

    private void refreshCurrentHead() {
        UserBean userBean = UserManager.getInstance().getUserBean();
        // Without a logged-in user, the head preview is left as it is.
        if (userBean != null) {
            DressUpBean currentDress = userBean.getDressCurrent();
            binding.petHeadImage.setHeadData(currentDress, true);
        }
    }

    /**
     * Draws the preview for an item, or for a null item shows the default look of the current
     * page, and then sets the action views for it.
     */
    private void showDressDetail(SpecialBeansBean bean) {
        if (bean != null) {
            binding.previewLayout.setVisibility(View.VISIBLE);

            // The expire label text and its background both come from the same expire value.
            binding.resetText.setText(DressUpAdapter.expireText(bean.getExpire()));
            binding.resetText.setBackgroundResource(getExpireBackground(bean.getExpire()));


            // Every preview view is hidden first, so afterwards only the pair that belongs to the
            // item's goods type is visible.
            binding.petHeadImage.setVisibility(View.INVISIBLE);
            binding.roundPetImage.setVisibility(View.INVISIBLE);
            binding.otherNameView.setVisibility(View.GONE);
            binding.headImage.setVisibility(View.INVISIBLE);
            binding.roundHeadImage.setVisibility(View.INVISIBLE);
            binding.nameView.setVisibility(View.GONE);


            int goodsId = bean.getGoodsId();
            // Each branch shows two views for its type: petHeadImage with headImage, roundPetImage
            // with roundHeadImage, or otherNameView with nameView.
            if ("headPendant".equals(bean.getGoodsType())) {
                binding.petHeadImage.setVisibility(View.VISIBLE);
                binding.petHeadImage.setPendantAlwaysPlay(bean.getGoodsId(), true);

                binding.headImage.setVisibility(View.VISIBLE);
                binding.headImage.setPendantAlwaysPlay(bean.getGoodsId(), true);

            } else if ("numberPlate".equals(bean.getGoodsType())) {
                binding.roundPetImage.setVisibility(View.VISIBLE);
                // If the plate id is not found in DressUpManager, both round views become visible
                // but no image is loaded into them.
                NumberPlateItemBean item = DressUpManager.getNumberPlateById(goodsId);
                if (item != null) {
                    ImageUtil.displayRoomBrandImg(NewMyDressUpActivity.this, binding.roundPetImage, UrlManager.getRealHeadPath(item.getImage()), 0);
                }

                binding.roundHeadImage.setVisibility(View.VISIBLE);
                if (item != null) {
                    ImageUtil.displayRoomBrandImg(NewMyDressUpActivity.this, binding.roundHeadImage, UrlManager.getRealHeadPath(item.getImage()), 0);
                }

            } else if ("colorfulNick".equals(bean.getGoodsType())) {
                // The user's nickname is set under the colourful-nick decoration; without a user,
                // the decoration is applied to whatever name the view already holds.
                UserBean userBean = UserManager.getInstance().getUserBean();

                binding.otherNameView.setVisibility(View.VISIBLE);
                if (userBean != null) {
                    binding.otherNameView.showDefaultName();
                    binding.otherNameView.setName(userBean.nickName);
                }
                binding.otherNameView.applyDecoration(bean.getGoodsType(), bean.getGoodsId(), true);


                binding.nameView.setVisibility(View.VISIBLE);
                binding.nameView.setTextSize(12.0F);
                if (userBean != null) {
                    binding.nameView.showDefaultName();
                    binding.nameView.setName(userBean.nickName);
                }
                binding.nameView.applyDecoration(bean.getGoodsType(), bean.getGoodsId(), true);

            } else if ("badge".equals(bean.getGoodsType())) {
                binding.otherNameView.setVisibility(View.VISIBLE);
                binding.otherNameView.applyDecoration(bean.getGoodsType(), bean.getGoodsId(), true);
                UserBean userBean = UserManager.getInstance().getUserBean();
                if (userBean != null) {
                    binding.otherNameView.setName(userBean.nickName);
                }

                binding.nameView.setVisibility(View.VISIBLE);
                binding.nameView.applyDecoration(bean.getGoodsType(), bean.getGoodsId(), true);
                binding.nameView.setTextSize(12.0F);
                if (userBean != null) {
                    // The badge offset is applied only when there is a user name to lay it out
                    // against.
                    binding.nameView.setBadgeLayout(30, 0, 0);
                    binding.nameView.setName(userBean.nickName);
                }

            } else {
                // Any goods type not matched above clears the pendant and uses the goods id as
                // head data on both views.
                binding.petHeadImage.setPendantAlwaysPlay(0, true);

                binding.headImage.setPendantAlwaysPlay(0, true);

                binding.petHeadImage.setVisibility(View.VISIBLE);
                binding.petHeadImage.setHeadData(bean.getGoodsId());

                binding.headImage.setVisibility(View.VISIBLE);
                binding.headImage.setHeadData(bean.getGoodsId());
            }

            // A count of 0 is shown as 1. For example getNumber() 0 formats the have string with
            // 1, and 3 formats it with 3.
            int number = bean.getNumber() == 0 ? 1 : bean.getNumber();
            String tip = ResourceHelper.format(R.string.have, new Object[]{Integer.valueOf(number)});
            binding.tipText.setText(tip);

        } else {
            // With no selection the preview is hidden, and each page can then show its own
            // empty-state view.
            binding.previewLayout.setVisibility(View.INVISIBLE);
            binding.roundPetImage.setVisibility(View.INVISIBLE);
            binding.otherNameView.setVisibility(View.INVISIBLE);
            binding.petHeadImage.setVisibility(View.INVISIBLE);
            int currentItem = binding.viewPager.getCurrentItem();
            switch (currentItem) {
                case 0:
                    // Page 0 shows the plain head with no pendant.
                    binding.petHeadImage.setVisibility(View.VISIBLE);
                    binding.petHeadImage.setPendantAlwaysPlay(0, true);
                    break;

                case 1:
                    // Number plate
                    break;

                // Page 2 has no break, so it falls through and is handled the same way as page 3.
                case 2:
                    // Colour nick name
                case 3:
                    // Badge
                    binding.otherNameView.setVisibility(View.VISIBLE);
                    UserBean userBean = UserManager.getInstance().getUserBean();
                    if (userBean != null) {
                        binding.otherNameView.showDefaultName();
                        // The plain name has no decoration to play.
                        binding.otherNameView.setName(userBean.nickName);
                    }
                    break;
            }
        }
        // Runs for both a selected item and a null one, so the action views always match the
        // current preview.
        updateStatusVisibility(bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_my_dress_up;
    }

    /**
     * Builds the pages in an order that must match the indexes used by onPageSelected and by the
     * null branch of showDressDetail.
     */
    private void initViewPage() {
        List<BaseFragment> fragments = new ArrayList<>();
        headPendantFragment = findOrCreateFragment(0);
        roomBrandFragment = findOrCreateFragment(1);
        colorNickFragment = findOrCreateFragment(2);
        badgeFragment = findOrCreateFragment(3);
        fragments.add(headPendantFragment);
        fragments.add(roomBrandFragment);
        fragments.add(colorNickFragment);
        fragments.add(badgeFragment);
        List<String> titles = new ArrayList<>();
        titles.add(ResourceHelper.getString(R.string.head_pendant));
        titles.add(ResourceHelper.getString(R.string.room_brand));
        titles.add(ResourceHelper.getString(R.string.colour_nickname));
        titles.add(ResourceHelper.getString(R.string.personal_badge));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager(), titles, fragments);
        binding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so every fragment stays created and
        // getSelectedBean can be read from any page when it is selected.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // The tab labels come from MyAdapter.getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectedBean = headPendantFragment.getSelectedBean();
                        break;

                    case 1:
                        selectedBean = roomBrandFragment.getSelectedBean();
                        break;

                    case 2:
                        selectedBean = colorNickFragment.getSelectedBean();
                        break;

                    case 3:
                        selectedBean = badgeFragment.getSelectedBean();
                        break;
                }

                showDressDetail(selectedBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:" + pager id + ":" + item id, and
     * the default item id is the position. After the activity is recreated, the FragmentManager
     * restores fragments under these tags. Reusing them keeps the fields pointing at the fragments
     * the pager actually displays; a new instance is created only when no matching fragment
     * exists.
     */
    private MyDressUpFragment findOrCreateFragment(int position) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + binding.viewPager.getId() + ":" + position);
        if (fragment instanceof MyDressUpFragment) {
            return (MyDressUpFragment) fragment;
        }
        return MyDressUpFragment.newInstance(position);
    }

    GameCoinExchangeDialog gameCoinExchangeDialog;
    /**
     * One dialog instance is created on first use and shown again on each click.
     */
    private void showGameCoinExchangeDialog() {
        if (gameCoinExchangeDialog == null) {
            gameCoinExchangeDialog = new GameCoinExchangeDialog();
        }
        gameCoinExchangeDialog.show(getSupportFragmentManager(), "exchangeDialog");
    }

    /**
     * Serves a fixed list of fragments and titles. The page count follows the fragment list, and a
     * null title list falls back to the default title.
     */
    public static class MyAdapter extends FragmentPagerAdapter {
        List<BaseFragment> fragments;
        List<String> titles;

        public MyAdapter(@NonNull FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (titles != null) {
                return titles.get(position);
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * Picks the background for the expire label, which setBackgroundResource applies. A value of 0
     * or 30 and above gives the first resource, 7 to 29 gives the second, and anything else (for
     * example 3 or a negative value) gives the third. Example: 10 gives the second resource.
     */
    public static int getExpireBackground(int recycle) {
        int resource;
        if (recycle == 0 || recycle >= 30) {
            resource = 2131233946;
        } else if (recycle >= 7) {
            resource = 2131233910;
        } else {
            resource = 2131233837;
        }
        return resource;
    }
}
