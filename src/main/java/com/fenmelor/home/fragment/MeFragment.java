/*
 * Drives the current user's profile page: LiveData observers fill in the followed and joined room
 * counts, medals, profile details, the invite marker and the family unread count. Taps on the
 * bound views are routed through accept to other screens. processLogic sets the status bar
 * padding, registers the observers and fires the first count requests, then wires every clickable
 * view to accept. Medal data reloads on resume unless the fragment is hidden, and again whenever
 * it is shown. Unread and invite data, the local browsing-history count and imageOne's visibility
 * are refreshed on every resume.
 */
package com.fenmelor.home.fragment;

import android.content.Intent;
import android.view.View;

import com.fenmelor.databinding.FragmentMeBinding;
import com.fenmelor.home.activity.Family2Activity;
import com.fenmelor.home.activity.InvitationActivity;
import com.fenmelor.home.viewmodel.MeViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.CarMallActivity;
import com.fenmelor.user.activity.FeedbackActivity;
import com.fenmelor.user.activity.HistoryActivity;
import com.fenmelor.user.activity.LevelActivity;
import com.fenmelor.user.activity.MedalActivity;
import com.fenmelor.user.activity.MyWalletActivity;
import com.fenmelor.user.activity.NewDressUpActivity;
import com.fenmelor.user.activity.NobleActivityNew;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.InviteRewardBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.db.FamilyMessageDbHelper;
import com.lee.module_base.base.db.RoomHistoryDbHelper;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.NormalGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.StatusBarUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MeFragment extends BaseVMFragment<MeViewModel, FragmentMeBinding> implements Consumer<View> {

    private void setRoomFollowCount(String count) {
        binding.textViewSeven.setText(count);
    }

    private void setRoomJoinedCount(String count) {
        binding.textViewEight.setText(count);
    }

    /**
     * Set by onHiddenChanged and false until the first call; onResume skips the medal reload while
     * it is true.
     */
    private boolean hidden;

    private void showMedals(UserProfileBean.MedalBeans bean) {
        // A null bean, null list or empty list hides both medal views. Otherwise both views get
        // the same list, one of them as animation data.
        if (bean == null || bean.getData() == null || bean.getData().size() == 0) {
            binding.threeMedalViewTwo.setVisibility(View.GONE);
            binding.threeMedalView.setVisibility(View.GONE);
        } else {
            binding.threeMedalViewTwo.setVisibility(View.VISIBLE);
            binding.threeMedalViewTwo.setAnimDatas(bean.getData());
            binding.threeMedalView.setVisibility(View.VISIBLE);
            binding.threeMedalView.setDatas(bean.getData());
        }
    }
    private void showUserInfo(UserBean userBean) {
        binding.idTextView.setText(AppUtils.getID(userBean.getSurfing()));
        binding.nikeNameTextView.setText(userBean.nickName);
        binding.nikeNameTextView.setDressBean(userBean.getDressCurrent());//更新装扮
        // The name view, badge view and head image are all fed the same current dress data from
        // this user bean.
        binding.badgeView.hideBadge(userBean.getDressCurrent(),true);
        binding.userHeadImage.setHeadData(userBean.getDressCurrent(), true);
        LevelInfoBean levelInfoBean = userBean.getLevelInfoBean();
        // Without level info, the two level images are left as they were.
        if (levelInfoBean != null) {
            ImageUtil.displayStaticImage(getActivity(), binding.topLevelRichCharm.levelImage, LevelIconTable.getInstance().getLevelIcon(levelInfoBean.getLevel()), R.drawable.icon_level1);
            ImageUtil.displayStaticImage(getActivity(), binding.minLevelRichCharm.levelImage, LevelIconTable.getInstance().getLevelIcon(levelInfoBean.getLevel()), R.drawable.icon_level1);
        }
        // The top and min views show the same riches and charm icons, looked up from the bean's
        // levels.
        binding.topLevelRichCharm.richesImage.setImageResource(LevelConfigTable.getInstance().getRichesIcon(userBean.richesLevel));
        binding.topLevelRichCharm.charmImage.setImageResource(LevelConfigTable.getInstance().getCharmIcon(userBean.charmLevel));
        binding.minLevelRichCharm.richesImage.setImageResource(LevelConfigTable.getInstance().getRichesIcon(userBean.richesLevel));
        binding.minLevelRichCharm.charmImage.setImageResource(LevelConfigTable.getInstance().getCharmIcon(userBean.charmLevel));
        // The noble medal comes from UserManager's current noble level, not from this bean. It is
        // hidden when NobleResources rejects that level.
        if (NobleResources.isValidLevel(UserManager.getInstance().getUserCurNobleLevel())) {
            binding.imageThree.setVisibility(View.VISIBLE);
            binding.imageThree.setImageResource(NobleResources.getMedalIcon(UserManager.getInstance().getUserCurNobleLevel()));
        } else {
            binding.imageThree.setVisibility(View.GONE);
        }
        binding.countryView.setData(userBean.getUserCountry(),1);
        binding.sexAgeView.setData(userBean.getBirthday(), userBean.getSex());
    }

    //邀请信息状态
    private void showInviteReward(InviteRewardBean bean){
        // The marker shows only for receiveState 0; a null bean hides it.
        if(bean != null && bean.getReceiveState() == 0){
            binding.verifiedIconImage.setVisibility(View.VISIBLE);
        }else{
            binding.verifiedIconImage.setVisibility(View.GONE);
        }
    }

    //家族未读消息数
    private void showFamilyUnread(UserBean userBean){
        if(userBean != null){
            FamilyBean bean = userBean.getFamilyBean();
            // Only a user whose family bean has a nonzero family value gets a count; otherwise
            // textViewTen is left unchanged.
            if(bean != null && bean.getFamily() != 0){
                UrlManager.getRealHeadPath(bean.getFamilyImage());
                // The unread total is counted asynchronously, and the view is updated in the
                // callback.
                FamilyMessageDbHelper.unreadTotalAsync(new FamilyMessageDbHelper.OnLoadFinishListener<Long>() {
                    @Override
                    public void onFinish(Long aLong) {
                        // A zero or negative total hides the count.
                        if(aLong != null && aLong <= 0){
                            binding.textViewTen.setVisibility(View.GONE);
                            return ;
                        }
                        binding.textViewTen.setVisibility(View.VISIBLE);
                        // Counts above 99 are capped for display: 150 shows "99+", while 42 shows
                        // "42".
                        if(aLong > 99){
                            binding.textViewTen.setText("99+");
                        }else{
                            binding.textViewTen.setText(String.valueOf(aLong));
                        }
                    }
                });
            }
        }
    }

    private void observeUserData(){
        //监听用户信息
        UserManager.getInstance().userLiveData.observe(this, userBean -> {
            showFamilyUnread(userBean);
        });
        // Asks UserManager to load family data; any result that comes through userLiveData reaches
        // the observer above.
        UserManager.getInstance().loadFamilyData();
    }

    //加载勋章信息
    private void loadMedalData() {
        mViewModel.getCurrentMedalData();
    }

    private void initObserver() {

        // These observers are registered only while an activity is attached. The user observer and
        // the count requests below run either way.
        if (getActivity() != null) {
            mViewModel.getRoomFollowCountLiveData().observe(this, this::setRoomFollowCount);

            mViewModel.getRoomJoinedCountLiveData().observe(this, this::setRoomJoinedCount);

            mViewModel.getCurrentMedal().observe(this, this::showMedals);

            UserManager.getInstance().userLiveData.observe(this, this::showUserInfo);


            mViewModel.getInviteRewardLiveData().observe(this,this::showInviteReward);
        }
        //监听用户数据
        observeUserData();
        // The results of these two requests reach setRoomFollowCount and setRoomJoinedCount
        // through the observers registered above.
        mViewModel.getRoomFollowCount();//获取关注房间数量
        mViewModel.getRoomJoinedCount();//获取加入房间数量
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored so that onResume can tell whether the fragment is currently shown.
        this.hidden = hidden;
        if(!hidden){
            // Becoming visible reloads medals, covering a resume that happened while the fragment
            // was hidden.
            loadMedalData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!hidden) {
            loadMedalData();
        }
        // Reloaded on every resume; invite results reach showInviteReward through the observer
        // from initObserver.
        mViewModel.loadUnRead();//加载消息数量
        mViewModel.loadInviteData();
        // Read from the local history database on each resume, so the count is current whenever
        // the page comes back.
        binding.textViewSix.setText(String.valueOf(RoomHistoryDbHelper.Companion.historySize()));//获取数据库本地的浏览记录数量
        // imageOne stays visible until the stored flag USER_CLICK_SETTING_ACCOUNT is true. The
        // flag is only read here.
        if(SPUtils.getInstance().getBoolean("USER_CLICK_SETTING_ACCOUNT")){
            binding.imageOne.setVisibility(View.GONE);
        }else{
            binding.imageOne.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(NormalGiftNoticeMessage message){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopGiftNoticeMessage message){


    }


    @Override
    protected void initData(View view) {
    }

    @Override
    protected void processLogic() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // initObserver registers the observers and then sends the first count requests itself.
        initObserver();//初始化观察者
        registerEvent();//注册事件
        // Every view listed here routes its clicks to accept, which picks the action from the
        // view's id.
        RxViewUtils.setOnClickListeners(binding.nameTextView, this);
        RxViewUtils.setOnClickListeners(binding.textViewOne, this);
        RxViewUtils.setOnClickListeners(binding.textViewTwo, this);
        RxViewUtils.setOnClickListeners(binding.userHeadImage, this);
        RxViewUtils.setOnClickListeners(binding.clickTextViewOne, this);
        RxViewUtils.setOnClickListeners(binding.imageFour, this);
        RxViewUtils.setOnClickListeners(binding.imageTwo, this);
        RxViewUtils.setOnClickListeners(binding.clickTextViewThree, this);
        RxViewUtils.setOnClickListeners(binding.relativeLayoutTwo, this);
        RxViewUtils.setOnClickListeners(binding.relativeLayoutOne, this);
        RxViewUtils.setOnClickListeners(binding.clickTextViewTwo, this);
        RxViewUtils.setOnClickListeners(binding.clickTextViewFour, this);
        RxViewUtils.setOnClickListeners(binding.textViewNine, this);
        RxViewUtils.setOnClickListeners(binding.textViewThree, this);
        RxViewUtils.setOnClickListeners(binding.textViewFour, this);
        RxViewUtils.setOnClickListeners(binding.textViewFive, this);
        RxViewUtils.setOnClickListeners(binding.textViewSix, this);//点击我的浏览记录
        RxViewUtils.setOnClickListeners(binding.textViewSeven, this);//点击我的关注房间
        RxViewUtils.setOnClickListeners(binding.textViewEight, this);//点击我加入的房间
    }

    @Override
    public void accept(View view) {
        // The case labels are raw id values, so they must match the ids of the views wired in
        // processLogic. Paired labels share one action, and most actions also send a report point.
        switch (view.getId()) {
            case 2131363260:
            case 2131363479:
                // Either of the two ids above opens the user profile route and logs the same
                // report point.
                DidoRouter.getInstance().build("user_profile").navigation(getContext());
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_MyPage"));
                break;
            case 2131363472:
                DidoRouter.getInstance().build("user_edit").navigation(getContext());
                break;
            case 2131364453:
                Intent walletIntent = new Intent(getContext(), MyWalletActivity.class);
                walletIntent.putExtra("ComeFrom", 3);
                startActivity(walletIntent);
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Wallet"));
                break;
            case 2131365376:
                NewDressUpActivity.jumpActivity(getContext());
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Dressup"));
                break;
            case 2131362825:
                startActivity(new Intent(getActivity(), InvitationActivity.class));
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Invite"));
                break;
            case 2131364589:
                DidoRouter.getInstance().build("user_setting").navigation(getContext());
                break;
            case 2131363823:
                startActivity(new Intent(getActivity(), MedalActivity.class));
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Medal"));
                break;
            case 2131364961://历史
            case 2131365025:
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_BrowsingHis"));
                break;
            case 2131364963://已加入
            case 2131365316:
                // This branch and the next open the same "follow" route; only the next one adds
                // isFollow set to true.
                DidoRouter.getInstance().build("follow").navigation(getActivity());
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_JoindeRoom"));
                break;
            case 2131364962://关注
            case 2131365181:
                DidoRouter.getInstance().build("follow").withBoolean("isFollow",true).navigation(getActivity());
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_FollowingRoom"));
                break;
            case 2131365378:
                NobleActivityNew.Companion.jumpActivity(getContext(), 0);
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Aristocracy"));
                break;
            case 2131363647:
                startActivity(new Intent(getActivity(), LevelActivity.class));
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Level"));
                break;
            case 2131365375:
                CarMallActivity.jumpActivity(getContext());
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Car"));
                break;
            case 2131365377:
                startActivity(new Intent(getContext(), Family2Activity.class));
                ReportUtils.report(ReportBean.setPoint("DataSta_Click_Family"));
                break;
            case 2131364355:
                // getContext() is used directly here, so this branch does nothing while the
                // fragment is detached.
                if (getContext() != null) {
                    getContext().startActivity(new Intent(getContext(), FeedbackActivity.class));
                }
                break;
            default:
                break;
        }
    }

}
