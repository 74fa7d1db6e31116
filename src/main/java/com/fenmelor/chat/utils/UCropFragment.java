/*
 * Runs a view-less fragment that requests the configured permissions when it is attached and then
 * opens the camera, the album or a chooser between them, reporting through
 * UCropEntity.OnUcropInteface. setBack and setBuilder must run before attachment, because init
 * creates the PhotoSelectPresenter and PermissionPresenter and copies the options that onAttach
 * and the later callbacks read. Permission results flow through EasyPermissions into
 * getAllPermissionSuccess or getPermissionFailed. Picker results flow through onActivityResult
 * into the presenter, which calls back selectSuccess or selectFailed. Single-file results,
 * selection failures and permission failures remove the fragment from its activity.
 */
package com.fenmelor.chat.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.utils.MediaFile;
import com.lee.module_base.utils.MyGlideEngine;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.DialogList;
import com.lee.module_base.view.dialog.TopImgBottomButtonDialog;

import app.permission.AllPermissionsView;
import app.permission.FileSelectView;
import app.permission.PermissionRequester;

import com.fenmelor.chat.utils.UCropEntity.OnUcropInteface;

import app.presenter.PermissionPresenter;
import app.presenter.PhotoSelectPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 支持最新规则的手机相册选取框架，
 * 封装简单的权限申请，
 * 不需要在activity 中 去实现回调方法，
 * 参数来了就使用它。
 */
public class UCropFragment extends Fragment implements FileSelectView, AllPermissionsView, EasyPermissions.PermissionCallbacks {
    private PhotoSelectPresenter photoSelectPresenter;
    private PermissionRequester permissionPresenter;
    private String[] permissions;
    private Builder mBuilder;
    private OnUcropInteface onUcropInteface;
    public boolean isShowPermissionPrompt;
    public int permissionPrompt;
    public int permissionTitle;
    public int permissionImage;
    private boolean isCanMore;
    private int maxSelectNum;
    private int fromType;

    /**
     * On API 33 and above, storage permissions are swapped for the three media read permissions.
     * For example, [CAMERA, READ_EXTERNAL_STORAGE] becomes [CAMERA, READ_MEDIA_AUDIO,
     * READ_MEDIA_IMAGES, READ_MEDIA_VIDEO]. A list holding neither storage permission is left as
     * it was.
     */
    private void checkPermissionsApi33() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Builds a separate list from the array so the removals and additions below can change
            // it before it is written back.
            List<String> currentPermission = ArraysKt.map(permissions, matcher -> matcher);
            if (CollectionsKt.any(Arrays.asList(permissions), matcher -> Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(matcher) || Manifest.permission.READ_EXTERNAL_STORAGE.equals(matcher))) {
                currentPermission.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                currentPermission.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
                currentPermission.add(Manifest.permission.READ_MEDIA_AUDIO);
                currentPermission.add(Manifest.permission.READ_MEDIA_IMAGES);
                currentPermission.add(Manifest.permission.READ_MEDIA_VIDEO);
                permissions = currentPermission.toArray(new String[0]);
            }
        }
    }

    /**
     * 过滤掉不需要的权限
     */
    private void filterPermission() {
        // Arrays.asList is fixed-size, hence the ArrayList copy before removing. On API 29 and
        // above, [CAMERA, WRITE_EXTERNAL_STORAGE] becomes [CAMERA], while lower levels keep the
        // array unchanged.
        List<String> permissionList = Arrays.asList(permissions);
        if (permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Android 10 以上 写sd卡 权限已经可以去掉了
                List<String> keptPermissions = new ArrayList<>(permissionList);
                keptPermissions.remove(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions = keptPermissions.toArray(new String[0]);
            }
        }
    }

    /**
     * UCropEntity.start fills this holder field by field. build returns an empty fragment, and the
     * options take effect only when this builder is passed to setBuilder.
     */
    static class Builder {
        String[] permissions;
        /**
         * 选择图片是否圆形裁剪，默认false
         */
        boolean isCircle;
        public Pair<Integer, Integer> cropScale;

        int confirmType = 0;
        /**
         * 是否允许多选
         */
        boolean isCanMore = true;
        public int permissionPrompt;
        public boolean isShowPermissionPrompt;
        public int permissionTitle;
        public int permissionImage;
        int maxSelectNum;
        boolean isNeedCrop = true;
        boolean isRectangle = false;
        int fromType;

        public static Builder create() {
            return new UCropFragment.Builder();
        }

        public UCropFragment build() {
            return UCropFragment.newInstance();
        }
    }

    /**
     * The arguments bundle stays empty; all options are held in fields set through setBuilder.
     */
    public static UCropFragment newInstance() {
        Bundle args = new Bundle();
        UCropFragment fragment = new UCropFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void error(int error) {

    }

    /**
     * Wraps the presenter's message in an exception for the listener and detaches the fragment. It
     * is also the path taken when launching an intent throws.
     */
    @Override
    public void selectFailed(String message) {
        onUcropInteface.selectFailed(new Exception(message));
        removeSelf();
    }

    @Override
    public void selectSuccess(File imagePath) {
        // Video files, detected by their path, are reported as a failure and shown as a toast. In
        // both branches the fragment removes itself after this one result.
        if (MediaFile.isVideoFileType(imagePath.getPath())) {
            onUcropInteface.selectFailed(new Exception(getString(R.string.only_image)));
            ToastUtils.showShort(getString(R.string.only_image));
        } else {
            onUcropInteface.selectSuccess(imagePath);
        }
        removeSelf();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The permission flow starts on attach, which is why init must already have run. When a
        // prompt is wanted and some permissions are missing, the explanatory dialog comes first
        // and the request starts only from its confirm button. If all permissions are already
        // held, or no prompt is wanted, the request goes out directly. The prompt path requires
        // the host to be a BaseActivity and does nothing if it is finishing. A null permissions
        // array starts nothing.
        if (permissions != null) {
            if (isShowPermissionPrompt) {
                BaseActivity activity = (BaseActivity) getActivity();
                if (activity != null && !activity.isFinishing()) {
                    if (!EasyPermissions.hasPermissions(getActivity(), permissions)) {
                        new TopImgBottomButtonDialog(activity)
                                .setContentRes(permissionPrompt)
                                .setImage(permissionImage)
                                .setTitleRes(permissionTitle)
                                .setSure(R.string.sure, () -> permissionPresenter.requestPermissions(this, permissions)).show();
                    } else {
                        permissionPresenter.requestPermissions(this, permissions);
                    }
                }
            } else {
                permissionPresenter.requestPermissions(this, permissions);
            }
        }
    }

    @Override
    public void getAllPermissionSuccess() {
        // OnPermission listeners only wanted the grant, so no picker opens here and the fragment
        // stays attached.
        if (onUcropInteface instanceof UCropEntity.OnPermission) {
            ((UCropEntity.OnPermission) onUcropInteface).permissionSuccess();
            return;
        }
        // A fromType of 19011 goes straight to the album and 19022 straight to the camera. Any
        // other value shows a camera/photo chooser.
        if (fromType == 19011) {
            photoSelectPresenter.openAlbum(this);
        } else if (fromType == 19022) {
            photoSelectPresenter.openCamera(this);
        } else {
            // The chooser needs a context, so a detached fragment skips it without any callback.
            if (getContext() == null) {
                return;
            }
            List<DialogList.Item> list = new ArrayList<>();
            // 111 and 222 are only item ids, matched again in onDialogItemClick below.
            list.add(new DialogList.Item(ResourceHelper.getString(R.string.camera), 111L));
            list.add(new DialogList.Item(ResourceHelper.getString(R.string.photo), 222L));
            new DialogList(getContext(), getContext().getString(R.string.cancel), list, new DialogList.OnDialogItemClickListener() {
                @Override
                public void onDialogItemClick(DialogList.Item item, int position) {
                    if (photoSelectPresenter != null) {
                        if (item.itemId == 111) {
                            photoSelectPresenter.openCamera(UCropFragment.this);
                        } else if (item.itemId == 222) {
                            // When isCanMore is set, the Matisse multi-select picker opens, capped
                            // at maxSelectNum (4 when left at 0). Otherwise the presenter's
                            // single-image album flow runs.
                            if (isCanMore) {
                                // multi-select picker, result arrives with request code 19036
                                com.zhihu.matisse.Matisse.from(UCropFragment.this)
                                        .choose(com.zhihu.matisse.MimeType.ofImage())
                                        .showSingleMediaType(true)
                                        .countable(true)
                                        .maxSelectable(maxSelectNum)
                                        .restrictOrientation(-1)
                                        .thumbnailScale(0.85F)
                                        .theme(R.style.Matisse_Dracula)
                                        .imageEngine(new MyGlideEngine())
                                        .forResult(PhotoSelectPresenter.REQUEST_MULTI);
                            } else {
                                photoSelectPresenter.openAlbum(UCropFragment.this);
                            }
                        }
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        }
    }

    /**
     * A refusal goes to permissionFailed for OnPermission listeners and to selectFailed for all
     * others. The fragment is removed in both cases, and with a null listener it is only removed.
     */
    public void getPermissionFailed() {
        if (onUcropInteface != null) {
            if (onUcropInteface instanceof UCropEntity.OnPermission) {
                ((UCropEntity.OnPermission) onUcropInteface).permissionFailed(new Exception("获取权限失败"));
            } else {
                onUcropInteface.selectFailed(new Exception("获取权限失败"));
            }
        }
        removeSelf();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions can report a partial grant, so picking continues only once every
        // requested permission is held.
        if (hasPermissions(getContext(), permissions)) {
            getAllPermissionSuccess();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Permanently denied permissions cannot be requested again, so the app settings screen
        // opens and the outcome is checked in onActivityResult on return. Otherwise the failure is
        // reported at once.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            getPermissionFailed();
        }
    }

    public boolean hasPermissions(@Nullable Context context, String[] permissions) {
        // Below API 23 this returns true, because permissions are granted at install, and a null
        // array also counts as granted. Otherwise the first entry not granted returns false. For
        // example, with three permissions where the second is missing, the loop stops at the
        // second.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions == null) {
            return true;
        } else if (context == null) {
            throw new IllegalArgumentException("Can't check permissions for null context");
        } else {
            String[] requested = permissions;
            int count = permissions.length;
            for (int index = 0; index < count; ++index) {
                String perm = requested[index];
                if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter, so a cancelled camera or album produces no
        // callback.
        if (resultCode == Activity.RESULT_OK) {
            if (photoSelectPresenter != null) {
                photoSelectPresenter.onActivityResult(this, requestCode, resultCode, data);
            }
        }
        // back from the app settings screen
        if (requestCode == 16061) {
            // On return from settings, only a still-missing permission is acted on, by reporting
            // the failure.
            if (!hasPermissions(getContext(), permissions)) {
                getPermissionFailed();
            }
        }
    }

    /**
     * commitAllowingStateLoss lets the removal go through even after the activity has saved its
     * state.
     */
    private void removeSelf() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Launches from the presenter and Matisse pass through here. With no activity, the
        // fragment removes itself without a callback. A launch that throws, for instance when no
        // app handles the intent, is turned into selectFailed.
        if (this.getActivity() == null) {
            removeSelf();
        } else {
            try {
                super.startActivityForResult(intent, requestCode, options);
            } catch (Exception exception) {
                selectFailed(exception.getMessage());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void selectSuccess(List<String> list) {
        // Multi-select results reach only OnMoreUcropInteface listeners, and this path leaves the
        // fragment attached.
        if (onUcropInteface instanceof UCropEntity.OnMoreUcropInteface) {
            ((UCropEntity.OnMoreUcropInteface) onUcropInteface).selectSuccess(list);
        }
    }

    public UCropFragment setBack(OnUcropInteface onUcropInteface) {
        this.onUcropInteface = onUcropInteface;
        return this;
    }

    /**
     * Keeps the builder and applies it through init at once, so it must be called before the
     * fragment is attached.
     */
    public UCropFragment setBuilder(Builder builder) {
        mBuilder = builder;
        init(builder);
        return this;
    }

    /**
     * Creates both presenters, then copies the options. The isRectangle 16:9 scale is set first
     * and a non-null cropScale after it. For example, isRectangle with cropScale (1,1) ends with
     * the 1:1 call. checkPermissionsApi33 runs right after permissions is assigned because it
     * rewrites that array.
     */
    public void init(Builder builder) {
        photoSelectPresenter = new PhotoSelectPresenter(this);
        permissionPresenter = new PermissionPresenter(this);
        photoSelectPresenter.setCircle(builder.isCircle);
        photoSelectPresenter.setConfirmType(builder.confirmType);
        photoSelectPresenter.setNeedCrop(builder.isNeedCrop);
        if (builder.isRectangle) photoSelectPresenter.setCropScale(16, 9);
        if (builder.cropScale != null) photoSelectPresenter.setCropScale(builder.cropScale.first, builder.cropScale.second);
        permissions = builder.permissions;
        checkPermissionsApi33();
        fromType = builder.fromType;
        isCanMore = builder.isCanMore;
        isShowPermissionPrompt = builder.isShowPermissionPrompt;
        permissionPrompt = builder.permissionPrompt;
        permissionTitle = builder.permissionTitle;
        permissionImage = builder.permissionImage;
        // A maxSelectNum of 0, which is the UCropEntity.Builder default, becomes 4. The value is
        // written back into the builder as well as this field.
        if (builder.maxSelectNum == 0) builder.maxSelectNum = 4;
        maxSelectNum = builder.maxSelectNum;
    }
}
