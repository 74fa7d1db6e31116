/*
 * Lets the user write a family feed post from trimmed text and up to four pictures, then uploads
 * it and announces the new post. The picture grid is the adapter's list: picture items followed by
 * an add-button item, and the button is dropped once four pictures fill the grid. Child clicks in
 * the grid lead to adding, previewing or removing pictures, and each change to the text or the
 * pictures re-checks whether the send button is enabled. Sending compresses the picture files and
 * calls the view model. On success it finishes the activity and posts an EFeedRefreshBean on
 * EventBus.
 */
package com.fenmelor.home.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenmelor.util.ImageCompressor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.chat.utils.UCropEntity;
import com.fenmelor.databinding.ActivityFeedSendBinding;
import com.fenmelor.home.adapter.FeedSendPickPicAdapter;
import com.fenmelor.home.adapter.PicPreAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.util.FamilyFeedHelper;
import com.lee.module_base.api.bean.family.CreateFeedBean;
import com.lee.module_base.api.bean.family.EFeedRefreshBean;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.family.FamilyFeedBean;
import com.lee.module_base.base.activity.BaseVMActivity;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedSendActivity extends BaseVMActivity<FamilyViewModel, ActivityFeedSendBinding> implements BaseQuickAdapter.OnItemChildClickListener, TextWatcher {
   /**
    * Backs the grid. The code treats item type 1 as the add button and every other type as a
    * picture that holds a file.
    */
   private FeedSendPickPicAdapter pickPicAdapter;

   /**
    * The family the post goes to, read from the "data" extra in initData; submitFeed needs it to
    * be set.
    */
   private FamilyBean family;

   /**
    * Asks for camera and storage permission first, and only on success opens the multi-picture
    * selector. It passes on the same builder and the add button's position, so new pictures land
    * where the button was.
    */
   private void pickImages(BaseQuickAdapter adapter, View view, int position) {
      UCropEntity.Builder builder = UCropEntity.Builder.create(FeedSendActivity.this);
      builder.putPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).build().start(new UCropEntity.OnPermission() {
         @Override
         public void permissionFailed(Throwable throwable) {

         }

         @Override
         public void permissionSuccess() {
            pickMorePictures(builder, position);
         }
      });
   }

   /**
    * Opens the editable full-screen preview only when the grid has more than one item. The add
    * item is left out of the preview list, and because the button always sits after the pictures,
    * position still points at the same picture in that list.
    */
   private void previewPicture(BaseQuickAdapter adapter, View view, int position) {
      List<FeedSendPickPicAdapter.PickPicItem> data = pickPicAdapter.getData();
      if (data.size() > 1) {
         ArrayList<PicPreAdapter.PicItem> list = new ArrayList<>();
         for (FeedSendPickPicAdapter.PickPicItem item : data) {
            if (item.getItemType() != 1) {
               PicPreAdapter.PicItem picItem = new PicPreAdapter.PicItem(item.itemType, item.file.getAbsolutePath());
               list.add(picItem);
            }
         }
         FeedImagePicPreActivity.startWithPicList(this, list, position, FeedImagePicPreActivity.TYPE_EDITABLE);
      }
   }


   private void onBackClick(View view) {
      finish();
   }

   /**
    * A single remaining item is treated as the bare add button, so submit is disabled unless the
    * trimmed text has at least 10 characters.
    */
   private void updateSubmitEnabled() {
      if (pickPicAdapter.getData().size() == 1 && binding.editText.getText().toString().trim().length() < 10) {
         binding.secondTextView.setEnabled(false);
      } else {
         binding.secondTextView.setEnabled(true);
      }
   }

   /**
    * Sets the builder up for multiple selection without cropping, and inserts each chosen file at
    * the add button's position. A null builder is replaced with a new one.
    */
   private void pickMorePictures(UCropEntity.Builder builder, int position) {
      if (builder == null) builder = UCropEntity.Builder.create(this);
      builder.fromType = 19035;
      builder.isNeedCrop = false;
      builder.isCanMore = true;
      builder.build().start(new UCropEntity.OnMoreUcropInteface() {
         @Override
         public void selectSuccess(List<String> list) {
            // Walks the paths from last to first, so inserting each at the same position keeps the
            // order they were picked in. Picking a, b, c at position 0 of [+] gives [c,+], then
            // [b,c,+], then [a,b,c,+]. Empty paths and files that don't exist are skipped.
            for (int i = list.size() - 1; i >= 0; i--) {
               String path = list.get(i);
               if (!TextUtils.isEmpty(path)) {
                  File file = new File(path);
                  if (!file.exists()) continue;
                  selectSuccess(file);
               }
            }
         }

         @Override
         public void selectSuccess(File file) {
            if (file == null) return;
            // Caps the grid at four items: once four are present, index 3 is dropped before
            // inserting. With [p1,p2,+] and picks x, y, the button goes on the second insert,
            // giving [p1,p2,x,y]. Picking x, y, z gives the same result, because the later picks
            // are the ones pushed out.
            if (pickPicAdapter.getData().size() >= 4) {
               pickPicAdapter.remove(3);
            }

            pickPicAdapter.addData(position, new FeedSendPickPicAdapter.PickPicItem(FeedSendPickPicAdapter.TYPE_PICTURE, file));
            updateSubmitEnabled();
         }

         @Override
         public void selectFailed(Throwable e) {

         }
      });
   }

   private void initView() {
      pickPicAdapter = new FeedSendPickPicAdapter(new ArrayList<>());

      // Four columns match the four-item cap in the selector callback, so a full grid fills
      // exactly one row.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
      binding.recyclerView.setLayoutManager(gridLayoutManager);
      binding.recyclerView.setAdapter(pickPicAdapter);

      // The grid starts as only the add button, so send starts disabled until the text reaches 10
      // characters.
      FeedSendPickPicAdapter.PickPicItem buttonItem = new FeedSendPickPicAdapter.PickPicItem(FeedSendPickPicAdapter.TYPE_ADD, null);
      pickPicAdapter.addData(buttonItem);
      pickPicAdapter.setOnItemChildClickListener(FeedSendActivity.this);
      binding.editText.addTextChangedListener(this);
      RxViewUtils.setOnClickListeners(binding.secondTextView, this::submitFeed);
      RxViewUtils.setOnClickListeners(binding.imageView, this::onBackClick);
      updateSubmitEnabled();

      // Shows the character counter at 0 until onTextChanged takes over.
      String format = ResourceHelper.format(getString(R.string.text_limit), String.valueOf(0));
      binding.firstTextView.setText(format);
   }

   /**
    * Collects only picture items and returns what ImageCompressor gives back for each one.
    * submitFeed calls this once for the upload and again when it builds the local feed bean.
    */
   private ArrayList<File> getSelectedFiles() {
      List<FeedSendPickPicAdapter.PickPicItem> data = pickPicAdapter.getData();
      ArrayList<File> list = new ArrayList<>();
      for (FeedSendPickPicAdapter.PickPicItem item : data) {
         if (item.itemType == FeedSendPickPicAdapter.TYPE_PICTURE) {
            list.add(ImageCompressor.with(this).compress(item.file));
         }
      }

      return list;
   }

   /**
    * With more than one item, at least one is a picture. With exactly one item, it counts as a
    * picture only if its type is not the add button's 1.
    */
   private boolean hasPicture() {
      if (pickPicAdapter.getData().size() > 1) {
         return true;
      }
      return pickPicAdapter.getItem(0).getItemType() != 1;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_feed_send;
   }

   /**
    * Entry point: stores the family under the "data" extra that initData reads back.
    */
   public static void start(Context context, FamilyBean family) {
      Intent intent = new Intent(context, FeedSendActivity.class);
      intent.putExtra("data", family);
      context.startActivity(intent);
   }

   /**
    * Removing a picture from a full grid adds the button back, because a full grid had no button.
    */
   private void removePicture(BaseQuickAdapter adapter, View view, int position) {
      LogUtils.iTag("mydata", "remove:" + position);
      pickPicAdapter.remove(position);
      List<FeedSendPickPicAdapter.PickPicItem> data = pickPicAdapter.getData();
      if (data.get(data.size() - 1).getItemType() != 1) { // 删除后末尾不是加号按钮时要添加上加号按钮
         pickPicAdapter.addData(new FeedSendPickPicAdapter.PickPicItem(FeedSendPickPicAdapter.TYPE_ADD, null));
      }
      updateSubmitEnabled();
   }

   /**
    * The family comes from the intent, so this activity must be launched through start.
    */
   private void submitFeed(View v) {
      // Compression runs here, before the loading dialog is shown.
      ArrayList<File> list = getSelectedFiles();
      LoadingDialog.getInstance(FeedSendActivity.this).show();
      mViewModel.sendFeed(family.getFamily(), binding.editText.getText().toString().trim(), list, new RequestCallback<CreateFeedBean>() {
         @Override
         public void onSuccess(CreateFeedBean data) {
            // Both callbacks dismiss the dialog shown above. The local bean is built from the
            // untrimmed text and a second round of compressed files, and the activity finishes
            // before the event is posted.
            LoadingDialog.getInstance(FeedSendActivity.this).dismiss();
            FamilyFeedBean familyFeedBean = FamilyFeedHelper.buildFeedBean(binding.editText.getText().toString(), data, getSelectedFiles());
            finish();
            EventBus.getDefault().post(new EFeedRefreshBean(familyFeedBean));
         }

         @Override
         public void onError(ApiException e) {
            LoadingDialog.getInstance(FeedSendActivity.this).dismiss();
            mViewModel.handleError(e);
         }
      });
   }

   @Override
   protected void initData(@Nullable Bundle savedInstanceState) {
      family = (FamilyBean) getIntent().getSerializableExtra("data");
   }

   @Override
   public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
      // Dispatches on the child view clicked inside a grid item: the cancel icon removes a
      // picture, the cover opens the preview, and the add icon opens the picker.
      switch (view.getId()) {
         case R.id.ib_addPicture_cancel:
            removePicture(adapter, view, position);
            break;
         case R.id.iv_addPicture_cover:
            previewPicture(adapter, view, position);
            break;
         case R.id.iv_addPicture_add:
            pickImages(adapter, view, position);
            break;
      }
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The trimmed character count drives both the counter text and the enable rule. Send is
      // enabled by 10 or more characters, or by any picture.
      int length = binding.editText.getText().toString().trim().length();
       String htmlResult = Html.fromHtml("<font color='#ff0000'>" + length + "</font>").toString();
       String format = ResourceHelper.format(ResourceHelper.getString(R.string.text_limit), htmlResult);

      binding.firstTextView.setText(format);
      if (length >= 10 || hasPicture()) {
         binding.secondTextView.setEnabled(true);
      } else {
         binding.secondTextView.setEnabled(false);
      }
   }

   @Override
   public void afterTextChanged(Editable s) {

   }

   @Override
   protected void processLogic() {
      initView();
   }
}
