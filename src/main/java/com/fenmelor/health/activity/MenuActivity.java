/*
 * Side menu showing the QQ profile, progress toward today's step goal, and buttons for sync,
 * settings, reminders and account actions. The validity of the Tencent session decides whether the
 * login layout or the profile layout is visible, and a valid session triggers an asynchronous user
 * info request handled by UserInfoListener. A receiver for two analysis result broadcasts lives
 * from onCreate to onDestroy. onRestart refreshes both the profile text and the login state.
 */
package com.fenmelor.health.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmelor.R;
import com.fenmelor.component.circleimage.CircleImageView;
import com.fenmelor.health.activity.base.BaseActivity;
import com.fenmelor.health.db.domain.WalkData;
import com.fenmelor.health.overview.WalkFragment;
import com.fenmelor.health.global.DidoApp;
import com.fenmelor.health.common.PrefsHelper;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

public class MenuActivity extends BaseActivity {

    DidoApp app;
    private ImageView personImageView;

    private LinearLayout closeButton;

    private LinearLayout personSetLayout;
    private LinearLayout loginOutLayout;

    CircleImageView personFace;
    TextView personName;

    private TextView planStepText;

    ImageView syncImageView;

    private ImageView settingImageView;

    private ImageView remindImageView;

    /**
     * Static and assigned only in updateUserInfo, so fetchUserInfo sees whatever value the latest
     * call there left.
     */
    public static Tencent tencent;

    /**
     * Registered in onCreate for the analyze success and failure actions, and removed in
     * onDestroy.
     */
    private final BroadcastReceiver receiver = new SyncResultReceiver(this);

    Handler handler = new UserInfoHandler(this);


    private void initViews() {
        this.loginOutLayout = (LinearLayout) findViewById(R.id.ll_login_out);
        this.personSetLayout = (LinearLayout) findViewById(R.id.person_set);
        this.loginOutLayout.setOnClickListener(new OpenLoginClickListener(this));
        this.personSetLayout.setOnClickListener(new LogoutClickListener(this));
        this.personFace = (CircleImageView) findViewById(R.id.iv_person_face);
        this.personName = (TextView) findViewById(R.id.tv_person_name);
        this.planStepText = (TextView) findViewById(R.id.tv_person_plan_step);
        this.closeButton = (LinearLayout) findViewById(R.id.btn_close);
        this.closeButton.setOnClickListener(new MenuClickListener(this));

        this.personImageView = (ImageView) findViewById(R.id.personImageView);
        this.personImageView.setOnClickListener(new OpenPersonSetClickListener(this));

        this.syncImageView = (ImageView) findViewById(R.id.syncImageView);
        this.syncImageView.setOnClickListener(new SyncClickListener(this));

        this.settingImageView = (ImageView) findViewById(R.id.settingImageView);
        this.settingImageView.setOnClickListener(new OpenOtherSetClickListener(this));

        this.remindImageView = (ImageView) findViewById(R.id.remindImageView);
        this.remindImageView.setOnClickListener(new OpenRemindSetClickListener(this));

        this.updateLoginState();
    }


    /**
     * Called from initViews and onRestart. Exactly one of loginOutLayout and personSetLayout is
     * made visible.
     */
    final void updateLoginState() {
        if ((DidoApp.getInstance().getmTencent() != null) && DidoApp.getInstance().getmTencent().isSessionValid()) {
            this.loginOutLayout.setVisibility(View.GONE);
            this.personSetLayout.setVisibility(View.VISIBLE);
            fetchUserInfo();
        } else {
            this.loginOutLayout.setVisibility(View.VISIBLE);
            this.personSetLayout.setVisibility(View.GONE);
        }
    }


    /**
     * The avatar follows the person_sex preference only while DidoApp.isLogin is false. The goal
     * text compares the steps in WalkFragment.walkData with person_plan_steps, which defaults to
     * 5000: 3200 steps gives 1800 to go, 6100 gives 1100 over, and exactly 5000 shows
     * congratulations. With no walk record, the text is left as it was.
     */
    private void updateUserInfo() {
        if (!DidoApp.isLogin) {
            if (PrefsHelper.getBoolean("person_sex", true)) {
                this.personFace.setBackgroundResource(R.drawable.ic_boy);
            } else {
                this.personFace.setBackgroundResource(R.drawable.ic_girl);
            }
        }
        if (PrefsHelper.getString("person_name", "").equals("")) {
            this.personName.setText("获取中...");
        } else {
            this.personName.setText(PrefsHelper.getString("person_name", ""));
        }
        int planSteps = PrefsHelper.getInt("person_plan_steps", 5000);
        WalkData walk = WalkFragment.walkData;
        if (walk != null) {
            this.planStepText.setVisibility(View.VISIBLE);
            if (walk.getStep() == planSteps) {
                this.planStepText.setText("恭喜，完成今天目标！");
            } else if (walk.getStep() < planSteps) {
                this.planStepText.setText("距离今天目标：" + (planSteps - walk.getStep()) + " 步");
            } else {
                this.planStepText.setText("超越今天目标：" + (walk.getStep() - planSteps) + " 步");
            }
        }
        tencent = DidoApp.getInstance().getmTencent();
        fetchUserInfo();
    }


    private IntentFilter createFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenmelor.health.broadcast.analyze_success_notify");
        filter.addAction("com.fenmelor.health.broadcast.analyze_failed_notify");
        return filter;
    }


    /**
     * On the first onCreate, initViews reaches this before updateUserInfo assigns tencent. Unless
     * an earlier instance has set the static field, the name first shows the failure text until
     * the second call starts the request.
     */
    private void fetchUserInfo() {
        if ((tencent != null) && tencent.isSessionValid()) {
            final UserInfoListener listener = new UserInfoListener(this);
            final UserInfo info = new UserInfo(this, tencent.getQQToken());
            info.getUserInfo(listener);
        } else {
            this.personName.setText("获取失败");
        }
    }


    /**
     * initViews must run before updateUserInfo, because it looks up the views that updateUserInfo
     * writes to.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_menu);
        this.registerReceiver(this.receiver, this.createFilter());
        this.initViews();
        this.updateUserInfo();

        this.app = (DidoApp) this.getApplicationContext();
    }


    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.receiver);
    }


    /**
     * When the session is valid, updateUserInfo and updateLoginState each call fetchUserInfo, so
     * two user info requests are sent.
     */
    protected void onRestart() {
        super.onRestart();
        this.updateUserInfo();
        this.updateLoginState();
    }
}
