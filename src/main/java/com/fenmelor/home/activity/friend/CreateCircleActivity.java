/*
 * Screen for composing and publishing a circle post made of text, up to four photos, @-mentions of
 * contacts, an optional topic tag and a friends-only switch. processLogic builds the views,
 * attaches the emoji panel, requests topic tags and observes them into the tag list. Text edits
 * recount characters and enable the publish button, and the photo grid and contact picker feed
 * items and mention spans into the editor. On publish, send turns the editor text and spans into
 * tagged content and passes it, with compressed photo files, to the view model's createFeed. The
 * photo grid keeps a type-1 add tile that stays in the list, with type-2 photo items inserted
 * before it.
 */
package com.fenmelor.home.activity.friend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.fenmelor.util.ImageCompressor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.databinding.ActivityFriendCreateBinding;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.home.activity.FeedImagePicPreActivity;
import com.fenmelor.home.adapter.CircleTagSelectAdapter;
import com.fenmelor.home.adapter.FriendPickPicAdapter;
import com.fenmelor.home.adapter.PicPreAdapter;
import com.fenmelor.home.view.MyGridLayoutManager;
import com.fenmelor.home.viewmodel.FriendViewModel;
import com.fenmelor.room.R;
import com.fenmelor.room.utils.EmojInfo;
import com.fenmelor.room.view.EmojiPanel;
import com.fenmelor.user.view.BottomDialog;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.staticbean.TopicTagBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ExceptionHandlingUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.MsgEditText;
import com.lee.module_base.view.kpswitch.util.KPSwitchConflictUtil;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.functions.Consumer;

public class CreateCircleActivity extends BaseVMActivity<FriendViewModel, ActivityFriendCreateBinding> implements TextWatcher, Consumer<View> {
    /**
     * Tracks whether the emoji panel was last shown by toggleEmojiPanel; accept clears it for
     * every other button so the next emoji tap opens the panel again.
     */
    private boolean emojiPanelVisible;
    public static int CONTACTS_REQUEST_CODE = 0x2712;
    /**
     * friendOnly and friendOpen are always set together by setFriendOnly, so one is the negation
     * of the other; friendOnly is what createFeed receives.
     */
    private boolean friendOnly = false;
    private boolean friendOpen = true;
    private CircleTagSelectAdapter tagAdapter;
    private FriendPickPicAdapter picAdapter;
    /**
     * Stays 0 until a tag with a non-null item is tapped, and is sent to createFeed as a string,
     * so a post with no tag sends "0".
     */
    private long topicId = 0;


    public static void jump(Context context) {
        Intent intent = new Intent(context, CreateCircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_create;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    private void initView() {
        tagAdapter = new CircleTagSelectAdapter();
        binding.recyclerView.setAdapter(tagAdapter);
        // Tapping a tag marks it selected in the adapter and remembers its id for send; the id is
        // kept even if the adapter later gets new data from the observer.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tagAdapter.selectItem(position);
                TopicTagBean item = tagAdapter.getItem(position);
                if (item != null) {
                    topicId = item.getId();
                }
            }
        });

        picAdapter = new FriendPickPicAdapter(new ArrayList<>());
        // Four columns with scrolling turned off, so the grid shows every tile at once.
        MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(this, 4);
        myGridLayoutManager.setScrollEnabled(false);
        binding.imageRecycler.setLayoutManager(myGridLayoutManager);
        binding.imageRecycler.setAdapter(picAdapter);
        // 类型1为“添加图片”按钮项
        FriendPickPicAdapter.FriendPickItem friendPickItem = new FriendPickPicAdapter.FriendPickItem(1, null);
        picAdapter.addData(friendPickItem);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tile's child views route to delete, add or preview, using the adapter
                // position of the tapped tile.
                switch (view.getId()){
                    case R.id.imageView_delete:
                        removePicAt(adapter, view, position);
                        break;
                    case R.id.add_img:
                        choosePhoto();
                        break;
                    case R.id.img:
                        previewPic(position);
                        break;
                }
            }
        });
        // The list now holds only the add tile, so this hides the grid until a photo is added.
        refreshPicGrid();

        binding.commentInput.addTextChangedListener(this);
        binding.commentInput.requestFocus();
        binding.commentInput.setFocusable(true);

        // The publish button is registered with an extra 2000 argument, unlike the other buttons.
        RxViewUtils.setOnClickListeners(binding.publishText, this, 2000);//发布
        RxViewUtils.setOnClickListeners(binding.emojiButton, this);
        RxViewUtils.setOnClickListeners(binding.videoButton, this);
        RxViewUtils.setOnClickListeners(binding.atButton, this);
        RxViewUtils.setOnClickListeners(binding.pictureButton, this);
        RxViewUtils.setOnClickListeners(binding.toolsLayout, this);

        String limit = ResourceHelper.format(ResourceHelper.getString(R.string.text_limit), String.valueOf(0));
        binding.titleText.setText(limit);
        // Publishing starts disabled; onTextChanged enables it once the trimmed text is long
        // enough.
        binding.publishText.setEnabled(false);

        // Posts start public, which also sets the label on countText.
        setFriendOnly(false);
    }

    private void previewPic(int position) {
        List<FriendPickPicAdapter.FriendPickItem> data = picAdapter.getData();
        // With only the add tile in the list there is nothing to preview.
        if (data.size() <= 1 ) return;
        ArrayList<PicPreAdapter.PicItem> list = new ArrayList<>();
        for (FriendPickPicAdapter.FriendPickItem friendPickItem : data) {
            // Only photo items become preview items, while the position handed on is the adapter
            // position of the tapped tile.
            if (friendPickItem.getItemType() != 1){
                list.add(new PicPreAdapter.PicItem(friendPickItem.itemType, friendPickItem.file.getAbsolutePath()));
            }
        }
        FeedImagePicPreActivity.startWithPicList(this, list, position, FeedImagePicPreActivity.TYPE_READ_ONLY);
    }


    private void refreshPicGrid() {
        // One item means just the add tile, so the grid is hidden; any photo makes it visible.
        if (picAdapter.getData().size() == 1){
            binding.imageRecycler.setVisibility(View.GONE);
        }else {
            binding.imageRecycler.setVisibility(View.VISIBLE);
        }
    }

    private void openContacts() {
        Intent intent = new Intent(this, ContactsActivity.class);
        // The contact picker returns a name and userId, which onActivityResult turns into a
        // mention span.
        intent.putExtra("isFromFriend", true);
        startActivityForResult(intent, CONTACTS_REQUEST_CODE);
    }


    private void toggleEmojiPanel() {
        // Flips both the panel visibility and the flag, so two taps in a row open then close it.
        if (emojiPanelVisible) {
            binding.panelLayout.setVisibility(View.GONE);
            emojiPanelVisible = false;
        } else {
            binding.panelLayout.setVisibility(View.VISIBLE);
            emojiPanelVisible = true;
        }
    }

    private void onAddPhotoClicked() {
        // Only more than three photos blocks the picker, so with four photos the toast names
        // MAX_PHOTO_COUNT; with three it still opens.
        if (getPhotoFiles().size() > 3) {
            ToastUtils.showShort(getString(R.string.uploaded_photos, MAX_PHOTO_COUNT));
        } else {
            choosePhoto();
        }
    }

    /**
     * Finds where new photos are inserted; falls back to 0, the front of the list, if no type-1
     * tile is found.
     */
    private int findAddButtonIndex() {
        List<FriendPickPicAdapter.FriendPickItem> list = picAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).itemType == 1){
                return i;
            }
        }
        return 0;
    }
    //最大图片数
    public static final int MAX_PHOTO_COUNT = 4;
    //获取所有图片文件
    private ArrayList<File> getPhotoFiles() {
        List<FriendPickPicAdapter.FriendPickItem> data = picAdapter.getData();
        ArrayList<File> files = new ArrayList<>();
            // Walks the grid in order and compresses each type-2 photo through ImageCompressor, so
            // the returned list follows the on-screen order and holds the compressed files.
            for (FriendPickPicAdapter.FriendPickItem item : data) {
                if (item.itemType == 2) {
                    File compressed = ImageCompressor.with(this).compress(item.file);
                    files.add(compressed);
                }
            }
        return files;
    }

    private void send() {
        Editable text = binding.commentInput.getText();
        // With a null editor text nothing is sent and no loading dialog appears.
        if (text != null) {
            MsgEditText.MyTextSpan[] spans = text.getSpans(0, text.length(), MsgEditText.MyTextSpan.class);
            String content;
            String atUsers;
            // No mention spans means the trimmed text is sent as is and atUsers is empty.
            if (spans.length == 0) {
                //无@好友
                content = binding.commentInput.getText().toString().trim();
                atUsers = "";
            } else {
                //有@好友，拼接成带标记的内容
                StringBuilder builder = new StringBuilder();
                StringBuilder atBuilder = new StringBuilder();
                int last = 0;
                Arrays.sort(spans, (a, b) -> Integer.compare(a.getStart(), b.getStart()));
                for (int i = 0; i < spans.length; i++) {
                    MsgEditText.MyTextSpan span = spans[i];
                    if (i == 0) {
                        // The first span copies the text from the start; later spans copy from
                        // where the previous span ended.
                        builder.append(text.subSequence(0, span.getStart()));
                    } else {
                        builder.append(text.subSequence(last, span.getStart()));
                    }
                    last = span.getEnd();
                    // Each mention becomes 《<userName==showText>》 in the sent text, with the plain
                    // text between spans copied as is. The spans are sorted into text order
                    // first, because "last" is where the previous span ended.
                    builder.append("《<").append(span.getUserName()).append("==").append(span.getShowText()).append(">》");
                    // Only after the last span is the remaining tail of the text appended.
                    if (i == spans.length - 1) {
                        builder.append(text.subSequence(span.getEnd(), text.length()));
                    }
                    // Example: spans for users 42 and 7 give atBuilder "42,7,", and the trailing
                    // comma is dropped below, giving "42,7".
                    atBuilder.append(span.getUserName()).append(",");
                }
                atUsers = atBuilder.substring(0, atBuilder.length() - 1);
                // Removes each tab followed by a space and turns "==@" into "==", so a show text
                // that starts with @ loses it inside the mention marker.
                content = builder.toString().trim().replaceAll("\t ", "")
                        .replaceAll("==@", "==");
            }

            ArrayList<File> photoFiles = getPhotoFiles();
            // The loading dialog stays up until the request finishes; on success it is dismissed
            // only after the delay below.
            LoadingDialog.getInstance(this).show();
            mViewModel.createFeed(content
                    , photoFiles
                    , friendOnly
                    , String.valueOf(topicId)
                    , atUsers
                    , new RequestCallback<CreateFeedBean>() {
                @Override
                public void onSuccess(CreateFeedBean s) {
                    // Disabling publish keeps a second post from being sent during the 2000 ms
                    // wait before this screen opens the new post's details and finishes.
                    binding.publishText.setEnabled(false);
                    RxTimer.delay(CreateCircleActivity.this, 2000, aLong -> {
                        LoadingDialog.getInstance(CreateCircleActivity.this).dismiss();
                        ToastUtils.showShort(R.string.success);
                        CircleDetailsActivity.launch(CreateCircleActivity.this, s.getFeedId(), 0,-1);
                        CreateCircleActivity.this.finish();
                    });
                }

                @Override
                public void onError(ApiException e) {
                    LoadingDialog.getInstance(CreateCircleActivity.this).dismiss();
                    // Code 400006 goes to ExceptionHandlingUtil with its extra data instead of the
                    // generic failure toast.
                    if (e.getCode() == 400006) {
                        ExceptionHandlingUtil.ProhibitedActs(e.getCode(), e.getExt());
                    } else {
                        ToastUtils.showShort(R.string.fail);
                    }
                    // Every failure, whatever its code, is reported with the code, message and the
                    // topic_feed_create URL.
                    String url = UrlManager.getUrl("topic_feed_create");
                    ReportUtils.report(ReportBean.setPoint("Code", e.getCode() + "", "Message", e.getMessage(), "Url", url, "send_circle_fail"));
                }
            });
        }
    }

    private void choosePhoto() {
        // One builder is created lazily and reused for each pick, and onDestroy releases its
        // context.
        if (ucropBuilder == null) {
            ucropBuilder = UCropEntity.Builder.create(this);
        }
        ucropBuilder.fromType = 0;
        // The camera and storage permissions are requested before the source dialog is shown;
        // refusal only shows a toast.
        ucropBuilder.putPermission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        ucropBuilder.build().start(new UCropEntity.OnPermission() {
            @Override
            public void permissionFailed(Throwable throwable) {
                ToastUtils.showShort(R.string.camera_permission_access);
            }

            @Override
            public void permissionSuccess() {
                // Only after permission is granted does the user choose between camera and
                // gallery.
                showPickPhotoDialog(ucropBuilder);
            }
        });
    }

    UCropEntity.Builder ucropBuilder;

    private void showPickPhotoDialog(UCropEntity.Builder builder) {
        BottomDialog dialog = new BottomDialog(this);
        dialog.addItem(ResourceHelper.getString(R.string.camera));
        dialog.addItem(ResourceHelper.getString(R.string.photo));
        // The dialog's index is passed on: the first item added, camera, is index 0.
        dialog.setOnClickCallback((d, which) -> onPickSourceChosen(builder, d, which));
        dialog.show();
    }

    private void onPickSourceChosen(UCropEntity.Builder builder, BottomDialog dialog, int which) {
        // 0 为拍照，其余为相册
        builder.fromType = which == 0 ? 19022 : 19011;
        builder.isNeedCrop = true;
        builder.isCanMore = true;
        // Limits the picker to the free slots, for example one photo in the grid allows 3 more.
        builder.maxSelectNum = MAX_PHOTO_COUNT - countPhotos();
        builder.build().start(new UCropEntity.OnMoreUcropInteface() {
            @Override
            public void selectSuccess(List<String> paths) {
                // Paths are walked from last to first and each one goes just before the add tile,
                // so paths [p1, p2] end up in the grid as p2 then p1; empty paths and files that
                // don't exist are skipped.
                for (int i = paths.size()-1; i >= 0; i--) {
                    String path = paths.get(i);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            selectSuccess(file);
                        }
                    }
                }
            }

            @Override
            public void selectSuccess(File file) {
                if (file != null) {
                    int addIndex = findAddButtonIndex();
                    // Inserting at the add tile's index keeps that tile after every photo.
                    picAdapter.addData(addIndex, new FriendPickPicAdapter.FriendPickItem(2, file));
                    refreshPicGrid();
                }
            }

            @Override
            public void selectFailed(Throwable throwable) {

            }
        });
        // The source dialog closes right after the picker starts, whatever it returns.
        dialog.dismiss();
    }

    private int countPhotos() {
        // Counts photo items by compressing each one, the same way getPhotoFiles does, and returns
        // how many there are.
        List<FriendPickPicAdapter.FriendPickItem> data = picAdapter.getData();
        ArrayList<File> files = new ArrayList<>();
        for (FriendPickPicAdapter.FriendPickItem item : data) {
            if (item.itemType == 2) {
                File compressed = ImageCompressor.with(this).compress(item.file);
                files.add(compressed);
            }
        }
        return files.size();

    }

    @Override
    protected void processLogic() {
        // initView must run before the observer is added because onChanged writes into tagAdapter.
        initView();
        initEmojiPanel();
        mViewModel.getTags(true);
        observeTopicTags();


    }

    private void initEmojiPanel() {

        // The panel starts hidden, matching the first toggleEmojiPanel call which then shows it.
        emojiPanelVisible = false;

        // KeyboardUtil and KPSwitchConflictUtil link the panel with the soft keyboard and the
        // emoji button so the two take turns on screen.
        KeyboardUtil.attach(this, binding.panelLayout);
        KPSwitchConflictUtil.attach(binding.panelLayout, binding.emojiButton);

        EmojiPanel emojiPanel = EmojiPanel.newInstance(true);
        // Added under the tag "EmojiPanel", which removeEmojiPanel uses to find and remove it.
        getSupportFragmentManager().beginTransaction().add(R.id.panel_layout, emojiPanel, "EmojiPanel").commit();
        emojiPanel.setItemClick(new EmojiPanel.ItemClick() {
                                    @Override
                                    public void clickEmoji(String id) {
                                        try {
                                            // The emoji id is appended to the end of the text, not
                                            // at the cursor, and the cursor is then placed after
                                            // it at the old length plus the id's length.
                                            String s = binding.commentInput.getText().toString();
                                            binding.commentInput.getText().append(id);
                                            binding.commentInput.setSelection((s + id).length());
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void clickGif(EmojInfo emoj) {
                                    }

                                    @Override
                                    public void clickEmojiDelete() {
                                        if (binding.commentInput == null) {
                                            return;
                                        }
                                        // Deleting sends a DEL key-down to the editor, so it
                                        // removes text the same way a soft keyboard backspace
                                        // would.
                                        KeyEvent event = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                                                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                                        binding.commentInput.dispatchKeyEvent(event);
                                    }

                                }
        );
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void accept(View view) throws Exception {
        // Every click first hides both the panel and the keyboard, so the emoji case then shows
        // the panel again through the toggle.
        KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelLayout);
        if (view.getId() != R.id.emoji_button) {
            emojiPanelVisible = false;
        }
        switch (view.getId()) {
            case R.id.publish_text:
                send();
                break;
            case R.id.emoji_button:
                toggleEmojiPanel();
                break;
            case R.id.at_button:
                openContacts();
                break;
            case R.id.picture_button:
                onAddPhotoClicked();
                break;
            case R.id.cancel:
                // The emoji fragment is removed before finishing, the same step onBackPressed
                // takes.
                removeEmojiPanel();
                finish();
                break;
            case R.id.tools_layout:
                // The tools row flips between public and friends-only on each tap.
                if (friendOpen) {
                    setFriendOnly(true);
                } else {
                    setFriendOnly(false);
                }
                break;
        }
    }

    private void setFriendOnly(boolean isOnly) {
        if (isOnly) {
            binding.countText.setText(ResourceHelper.getString(R.string.text_friend_only));
            friendOpen = false;
            friendOnly = true;
        } else {
            binding.countText.setText(ResourceHelper.getString(R.string.text_friend_open));
            friendOpen = true;
            friendOnly = false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so closing the contact picker adds no mention.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CONTACTS_REQUEST_CODE) {
            String name = data.getStringExtra("name");
            // A missing userId defaults to 0, which is then stored in the span as "0".
            Long userId = data.getLongExtra("userId", 0L);
            try {
                if (binding.commentInput.getText() != null) {
                    // The name gets a trailing tab; send later strips a tab that is followed by a
                    // space from the content.
                    binding.commentInput.addAtSpan("@", name + "\t", String.valueOf(userId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The count is the trimmed length of the whole text, not the characters left, despite the
        // variable's name.
        int remain = binding.commentInput.getText().toString().trim().length();
        // Html.fromHtml(...).toString() drops the font tag, so only the number is formatted into
        // the label.
        String color = Html.fromHtml("<font color='#999999'>" + remain + "</font>").toString();
        String limit = String.format(getString(R.string.text_limit), color);
        binding.titleText.setText(limit);

        // Publishing is allowed only for a trimmed length from 10 to 2000 inclusive: 9 or 2001
        // disable it, 10 and 2000 enable it.
        if (remain < 10) {
            binding.publishText.setEnabled(false);
        } else {
            if (remain > 2000) {
                binding.publishText.setEnabled(false);
            } else {
                binding.publishText.setEnabled(true);
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onBackPressed() {
        // The emoji fragment is removed before the default back handling closes the screen.
        removeEmojiPanel();
        super.onBackPressed();
    }

    private void removeEmojiPanel() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager != null) {
            FragmentTransaction ft = supportFragmentManager.beginTransaction();
            // Nothing is removed when no fragment is tagged "EmojiPanel", as when it was already
            // taken out.
            if (ft == null) return;
            Fragment fragment = supportFragmentManager.findFragmentByTag("EmojiPanel");
            if (fragment != null) {
                ft.remove(fragment).commit();
            }
        }
    }

    private void observeTopicTags() {
        mViewModel.getTopicTagList().observe(this, new Observer<List<TopicTagBean>>() {
            @Override
            public void onChanged(List<TopicTagBean> beans) {
                // Each new tag list replaces the adapter's data wholesale.
                tagAdapter.setNewData(beans);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Lets go of the activity held by the picker builder, if a photo was ever picked.
        if (ucropBuilder != null)
            ucropBuilder.releaseContext();
        super.onDestroy();
    }

    private void removePicAt(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.iTag("mydata", "remove:"+position);
        // Removes the item at the tapped adapter position, then hides the grid again if only the
        // add tile is left.
        picAdapter.remove(position);
        refreshPicGrid();
    }

}
