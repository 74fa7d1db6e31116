/*
 * Shows the user's friend list with a keyword filter, share buttons for inviting people and a
 * copyable user id, and can invite a chosen friend to a shared activity. initializeView reads the
 * intent flags and builds an empty adapter. The presenter's loadFriends result then arrives
 * through showFriends, which keeps the unfiltered list in friends while the adapter holds whatever
 * is currently shown. Search text drives filterFriends, which rebuilds the adapter data from
 * friends, and EventBus delete events prune friends and the adapter rows in separate handlers. The
 * activity registers with EventBus in initializeView and unregisters in onDestroy.
 */
package com.fenmelor.friend.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.friend.adapter.ContactsAdapter;
import com.fenmelor.room.R;
import com.fenmelor.sys_share.ShareUtils;
import com.fenmelor.widget.IDTextView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.event.DeleteFriendEvent;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.request.ActiveRequest;
import com.lee.module_base.base.activity.AbstractBaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;

import com.facebook.share.Sharer;

import app.contract.FriendListView;

import java.util.ArrayList;
import java.util.List;

import app.presenter.FriendListPresenter;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.fenmelor.friend.dialog.InviteDialog;

import com.fenmelor.home.event.FriendDeletedEvent;

public class ContactsActivity extends AbstractBaseActivity<FriendListPresenter> implements FriendListView, FacebookCallback<Sharer.Result> {
    /**
     * Read once from the launching intent: isSelect goes to both the adapter and the presenter,
     * isFromFriend controls whether a pick returns the name, and isCar and isShareActive are
     * handed to the adapter.
     */
    private boolean isSelect, isCar, isFromFriend,isShareActive;
    private ActiveInfoBean activeInfo;
    private RecyclerView recyclerView;
    private IDTextView copyIdView;
    private TextView whatsappView;
    private TextView twitterView;
    private TextView facebookView;
    private TextView systemShareView;
    private RelativeLayout emptyLayout;
    private RelativeLayout contentLayout;
    private TextView promptView;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private EditText searchEdit;
    private ImageView clearButton;
    private BaseToolBar toolBar;
    private ContactsAdapter adapter;
    /**
     * Unfiltered list from the last showFriends call; filtering and clearing restore the adapter
     * from it. Until the first load it is null, so a non-empty keyword leaves the adapter
     * unchanged.
     */
    private List<FriendInfoBean> friends;
    private InviteDialog inviteDialog;
    @Override
    public int getLayoutId() {
        return 2131558443;
    }

    @Override
    public void initializeData() {
        presenter.loadFriends();
    }

    /**
     * The empty layout is visible exactly when the adapter has zero rows, so a search with no
     * matches shows it too.
     */
    private void updateEmptyView(){
        emptyLayout.setVisibility(adapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
    }
@Override
    public void initializeView() {
        EventBusUtils.register(this);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        isCar = getIntent().getBooleanExtra("isCar", false);
        isFromFriend = getIntent().getBooleanExtra("isFromFriend", false);
        isShareActive=getIntent().getBooleanExtra("isShareActive",false);
        activeInfo = getIntent().getParcelableExtra("activeInfo");
        contentLayout = findViewById(R.id.cl_contact);
        copyIdView = findViewById(R.id.tv_right);
        emptyLayout=findViewById(R.id.fl_empty);
        twitterView = findViewById(R.id.tv_twitter);
        whatsappView = findViewById(R.id.tv_whatsapp);
        facebookView = findViewById(R.id.tv_facebook);
        systemShareView = findViewById(R.id.tv_system_share);
        promptView = findViewById(R.id.tv_prompt);
        promptView.setText(ResourceHelper.getString(R.string.are_you_lonely_here)+"\n"+ResourceHelper.getString(R.string.invite_friends));
        recyclerView = findViewById(R.id.recycler_view);
        toolBar = findViewById(R.id.toolbar);
        // Runs before the adapter exists, which is why updateTitle guards against a null adapter
        // and falls back to a count of 0.
        updateTitle();
        clearButton=findViewById(R.id.tv_clear);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no rows; real data comes in through showFriends.
        adapter=new ContactsAdapter(this,new ArrayList<FriendInfoBean>(),isCar,isShareActive,activeInfo);
        recyclerView.setAdapter(adapter);
        adapter.setReturnIdOnPick(isSelect);
        adapter.setReturnNameOnPick(isFromFriend);
        adapter.setListener(new ContactsAdapter.OnContactActionListener() {
            @Override
            public void onItemAction(int position, int type, long userId) {
                // 11111 marks an invite to the shared activity
                if(type==11111){
                    showInviteDialog(userId);
                }

            }

            @Override
            public void onDataChanged() {
                // Keeps the title count in step with rows the adapter adds or removes itself.
                updateTitle();
            }
        });
        searchEdit = findViewById(R.id.search_edit);
        TextViewKt.doAfterTextChanged(searchEdit,editable -> {
           // Trimming means whitespace-only input counts as empty, which hides the clear button
           // and restores the full list.
           String keyword=editable.toString().trim();
            if(!TextUtils.isEmpty(keyword)){
                clearButton.setVisibility(View.VISIBLE);
            }else{
                clearButton.setVisibility(View.GONE);
            }
            filterFriends(keyword);
            // The Kotlin extension expects a function returning Unit, so the Java lambda must
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
       clearButton.setOnClickListener(view -> {
            // Emptying the text also fires the after-change listener above, which runs
            // filterFriends with an empty keyword and turns highlighting off.
            searchEdit.setText("");
            adapter.setNewData(friends);
            updateEmptyView();
        });
        if (presenter != null) {
            presenter.setSelectMode(isSelect);
        }
        RxViewUtils.setOnClickListeners(copyIdView, view -> {
            // Reads the id at click time, while the styling below uses the id read once during
            // setup.
            String id = UserManager.getInstance().getUserBean().getSurfing();
            if (!TextUtils.isEmpty(id)) {
                AppUtils.copyText(id);
                ToastUtils.showShort(R.string.copy_success);
            }
        });
        String id = UserManager.getInstance().getUserBean().getSurfing();
        // Short ids and ids containing letters get the dark style with white text
        String strColor="#ffffff";
        // For example, "12345" is shorter than 7 and gets the dark style, while "1234567" with no
        // letters falls through to the white background with #333333 text.
        if(id!=null&&id.length()<7||AppUtils.judgeContainsLetter(id)){
           copyIdView.setBackgroundResource(2131230844);
            copyIdView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,2131232378,0);
        }else{
            strColor="#333333";
            copyIdView.setBackgroundResource(R.drawable.bg_ffffff_r16);
            copyIdView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,2131231472,0);
        }
        copyIdView.setIdText(id, strColor,true);
        // All four share buttons route through onShareClick, which picks the target by comparing
        // the clicked view against the stored fields.
        RxViewUtils.setOnClickListeners(facebookView, view -> onShareClick(view));
        RxViewUtils.setOnClickListeners(whatsappView, view -> onShareClick(view));
        RxViewUtils.setOnClickListeners(twitterView, view -> onShareClick(view));
        RxViewUtils.setOnClickListeners(systemShareView, view -> onShareClick(view));
    }

    // Matches the nickname first, then the remarks, and records the range to highlight
    private void filterFriends(String keyword){
        // Matching uses String.contains, so it is case-sensitive and indexOf records only the
        // first occurrence.
        if(TextUtils.isEmpty(keyword)){
            adapter.setNewData(friends);
            adapter.setHighlightNames(false);
        }else{
            if(friends!=null){
                List<FriendInfoBean> matches=new ArrayList<>();
                for(FriendInfoBean friend:friends){
                    if(friend.getNickName() != null && friend.getNickName().contains(keyword)){
                        // For example, the keyword "an" in the nickname "Joanna" gives
                        // highNickStart 2 and highNickEnd 4.
                        friend.highNickStart= friend.getNickName().indexOf(keyword);
                        friend.highNickEnd=friend.highNickStart+keyword.length();
                        // The other range is reset to -1 because the same bean objects are reused
                        // across searches and would otherwise keep ranges from an earlier keyword.
                        friend.highRemarkStart=-1;
                        friend.highRemarkEnd=-1;
                        matches.add(friend);
                    }else if(friend.getRemarks()!=null&&friend.getRemarks().contains(keyword)){
                        friend.highRemarkStart= friend.getRemarks().indexOf(keyword);
                        friend.highRemarkEnd=friend.highRemarkStart+keyword.length();
                        friend.highNickStart=-1;
                        friend.highNickEnd=-1;
                        matches.add(friend);
                    }
                }
                // Highlighting is switched on before the new data is set, so rows bound from
                // matches already use the recorded ranges.
                adapter.setHighlightNames(true);
                adapter.setNewData(matches);
            }
        }
        // Runs for both branches, so clearing the search also hides the empty layout again when
        // friends exist.
        updateEmptyView();
    }

    private void onShareClick(View view) {
        if (view == facebookView) {
            ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(ShareUtils.getInviteUrl(1))).build();
            // The callback manager and dialog are created on the first Facebook share and reused
            // afterwards, with this activity registered as the result callback.
            if (callbackManager == null || shareDialog == null) {
                callbackManager = CallbackManager.Factory.create();
                shareDialog = new ShareDialog(this);
                shareDialog.registerCallback(callbackManager, this);
            }
            shareDialog.show(shareLinkContent);
        } else if (view == whatsappView) {
            ShareUtils.share2Whatsapp(this, false);
        } else if (view == twitterView) {
            ShareUtils.share2Twitter(this, false);
        } else if (view == systemShareView) {
            ShareUtils.systemShare(this, false);
        }
    }


    @Override
    public void onSuccess(Sharer.Result shareResult) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(@NonNull FacebookException e) {

    }

    @Override
    public void showToast(String str) {

    }

    /**
     * Without activeInfo there is nothing to invite to, so no dialog is shown.
     */
    private void showInviteDialog(long userId) {
        if (activeInfo == null) {
            return;
        }
        if (inviteDialog == null) {
            inviteDialog = new InviteDialog(this);
        }
        inviteDialog.setActiveInfo(activeInfo);
        // The listener is replaced on every call, so the reused dialog's confirm button always
        // invites the most recently chosen userId.
        inviteDialog.setOnSureClickListener(new InviteDialog.SureClickListener() {
            @Override
            public void sureClick() {
                inviteFriend(userId);
            }
        });
        inviteDialog.show();
    }

    private void inviteFriend(long userId) {
        // The request runs asynchronously, and its callback only shows a toast.
        ActiveRequest.sendActiveInvite(activeInfo.getActivityId(), userId, new RequestCallback<String>() {

            @Override
            public void onError(ApiException exception) {
                ToastUtils.showShort(R.string.fail);
            }

            @Override
            public void onSuccess(String msg) {
                ToastUtils.showShort(R.string.success);

            }
        });
        // Returns RESULT_OK (-1) and closes right away, without waiting for the request; the
        // success or failure toast appears after the activity has finished.
        setResult(-1, new Intent());
        finish();
    }


    private void updateTitle() {
        if (toolBar != null) {
            if (adapter != null && adapter.getData() != null) {
                // The count is the adapter's row count, so during a search the title shows the
                // number of matches rather than the total number of friends.
                toolBar.setTitle(getString(R.string.my_friend)+"(" + adapter.getData().size() + ")");
            } else {
                toolBar.setTitle(getString(R.string.my_friend) + "(0)");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Refreshes the count and removes the friend from the full list; rows are removed by the
     * FriendDeletedEvent handler below.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriend(DeleteFriendEvent friendEvent) {
        if (friends != null) {
            // Walks backwards so that removing an element does not shift indices still to be
            // visited, which removes every entry with the deleted id.
            for (int i = friends.size() - 1; i >= 0; i--) {
                if (friendEvent.id == friends.get(i).getFriendUserId()) {
                    friends.remove(i);
                }
            }
        }
        // The title counts adapter rows, which this handler leaves untouched; the
        // FriendDeletedEvent handler removes those rows.
        updateTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteFriends(FriendDeletedEvent deletedEvent) {
        if (deletedEvent != null) {
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                for (int index = 0; index < adapter.getData().size(); index++) {
                    // Removes the adapter row whose friendUserId matches the event.
                    if (deletedEvent.friendUserId == adapter.getData().get(index).getFriendUserId()) {
                        adapter.getData().remove(index);
                        adapter.notifyItemRemoved(index);
                        // Rebinds the rows after the removed one so their positions stay correct.
                        adapter.notifyItemRangeChanged(index, adapter.getData().size() - index);
                    }
                }
                updateTitle();
            }
        }
    }

    @Override
    protected void toolBarSetting(BaseToolBar toolBar) {
        super.toolBarSetting(toolBar);
        // The menu icon opens AddFriendActivity.
        toolBar.setMenuIcon(2131230806, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                Intent intent=new Intent(ContactsActivity.this, AddFriendActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showFriends(List<FriendInfoBean> users) {
        // Results that arrive before the adapter exists are dropped.
        if (adapter != null) {
            // Stores the same list instance the adapter shows, so deleteFriend's removals from
            // friends act on that shared list.
            friends=users;
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            adapter.setNewData(users);
            updateTitle();
            // Overrides the GONE set above when the list is empty.
            updateEmptyView();
            // Logs the whole list once for each friend that has a null nickname.
            for(FriendInfoBean friendInfoBean:users){
                if(friendInfoBean.getNickName()==null){
                    LogUtils.i("friend info ==="+users.toString());
                }
            }
        }
    }

    @Override
    public void error(int code) {

    }

}
