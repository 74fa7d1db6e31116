/*
 * Collects photo-picker and permission options through the nested Builder and, in start, copies
 * them into a UCropFragment.Builder and attaches that fragment, which runs the permission requests
 * and the selection. Builder.create finds the AppCompatActivity behind a context, callers fill
 * options through setters or public fields, and build copies every option onto a new entity.
 * Results return only through the listener passed to start. OnMoreUcropInteface adds a multi-image
 * callback, and OnPermission lets a caller receive just the permission outcome.
 */
package com.fenmelor.chat.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Pair;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenmelor.room.R;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.utils.ToastUtils;

import java.io.File;
import java.util.List;

public class UCropEntity {
    private AppCompatActivity activity;
    private String[] permissions;
    /**
     * 选择图片是否圆形裁剪，默认false
     */
    private boolean isCircle;
    public Pair<Integer, Integer> cropScale;
    private int confirmType = 0;
    public boolean isShowPermissionPrompt;
    public int permissionPrompt;
    public int permissionTitle;
    public int permissionImage;
    /**
     * build overwrites all of these initial values from the Builder. Unless set there, isCanMore
     * becomes false and maxSelectNum becomes 0, which UCropFragment.init then turns into 4.
     */
    private int maxSelectNum = 4;
    private int fromType;
    private boolean isNeedCrop = true;
    private boolean isCanMore = true;
    private boolean isRectangle = false;

    public static class Builder {
        private AppCompatActivity activity;
        private String[] permissions;
        /**
         * 选择图片是否圆形裁剪，默认false
         */
        public boolean isCircle;
        public Pair<Integer, Integer> cropScale;
        public int confirmType = 0;
        public boolean isShowPermissionPrompt;
        public int permissionPrompt;
        public int permissionTitle;
        public int permissionImage;
        public boolean isCanMore;
        public int maxSelectNum;
        public boolean isNeedCrop = true;
        public boolean isRectangle = false;
        public int fromType;

        private Builder(AppCompatActivity context) {
            activity = context;
        }

        public static Builder create(Context context) {
            // The context must be an AppCompatActivity or reach one through
            // ContextWrapper.getBaseContext, so a wrapped context from a view or dialog still
            // yields the hosting activity.
            while (!(context instanceof AppCompatActivity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;

            return new Builder(appCompatActivity);
        }

        /**
         * UCropFragment.init applies this after the isRectangle 16:9 scale, so an explicit scale
         * is the one set last.
         */
        public Builder setCropScale(int x, int y) {
            this.cropScale = new Pair<>(x, y);
            return this;
        }

        /**
         * 申请的权限
         */
        public Builder putPermission(String... permission) {
            this.permissions = permission;
            return this;
        }

        public UCropEntity build() {
            UCropEntity uCropEntity = new UCropEntity();
            uCropEntity.activity = activity;
            uCropEntity.permissions = permissions;
            uCropEntity.confirmType = confirmType;
            uCropEntity.isNeedCrop = isNeedCrop;
            uCropEntity.isCircle = isCircle;
            uCropEntity.cropScale = cropScale;
            uCropEntity.isShowPermissionPrompt = isShowPermissionPrompt;
            uCropEntity.permissionPrompt = permissionPrompt;
            uCropEntity.permissionTitle = permissionTitle;
            uCropEntity.permissionImage = permissionImage;
            uCropEntity.fromType = fromType;
            uCropEntity.isRectangle = isRectangle;
            uCropEntity.isCanMore = isCanMore;
            uCropEntity.maxSelectNum = maxSelectNum;
            return uCropEntity;
        }

        /**
         * Drops the held activity. build copies this reference and start uses it, so build must
         * come before this call.
         */
        public void releaseContext() {
            if (activity != null) {
                activity = null;
            }
        }
    }

    /**
     * setBuilder runs UCropFragment.init before the transaction, so the permissions and presenters
     * are ready when onAttach fires after commit. Replacing into android.R.id.content puts the
     * fragment in the activity's root view container, and commitAllowingStateLoss avoids an
     * exception if the activity state is already saved.
     */
    public void start(OnUcropInteface onUcropInteface) {
        // These selection types are blocked while the host is live in an audio room
        if ((fromType == 19022 || fromType == 19035) && AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isStartLive() && AudioRoomManager.getInstance().isHost()) {
            ToastUtils.showShort(R.string.room_live_unavailable);
            return;
        }
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        UCropFragment.Builder builder = UCropFragment.Builder.create();
        builder.confirmType = confirmType;
        builder.isNeedCrop = isNeedCrop;
        builder.isCanMore = isCanMore;
        builder.isCircle = isCircle;
        builder.isShowPermissionPrompt = isShowPermissionPrompt;
        builder.permissionPrompt = permissionPrompt;
        builder.permissionTitle = permissionTitle;
        builder.permissionImage = permissionImage;
        builder.permissions = permissions;
        builder.fromType = fromType;
        builder.cropScale = cropScale;
        builder.maxSelectNum = maxSelectNum;
        builder.isRectangle = isRectangle;
        UCropFragment build = builder.build()
                .setBack(onUcropInteface)
                .setBuilder(builder);
        beginTransaction.replace(android.R.id.content, build);
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * selectFailed receives permission refusals, intent launch errors and rejected videos, each
     * wrapped as an exception.
     */
    public interface OnUcropInteface {
        void selectFailed(Throwable msg);

        void selectSuccess(File file);
    }

    public interface OnMoreUcropInteface extends OnUcropInteface {
        void selectSuccess(List<String> list);
    }

    /**
     * Empty selection callbacks let a caller implement only the two permission methods.
     * UCropFragment stops after permissionSuccess without opening any picker.
     */
    public static abstract class OnPermission implements OnUcropInteface {

        @Override
        public void selectFailed(Throwable msg) {

        }

        @Override
        public void selectSuccess(File file) {

        }

        public abstract void permissionFailed(Throwable msg);

        public abstract void permissionSuccess();
    }
}
