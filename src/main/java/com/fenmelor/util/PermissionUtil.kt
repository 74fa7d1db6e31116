/*
 * Checks and requests runtime storage and camera permissions. Three of the request methods build a
 * list that starts with READ_EXTERNAL_STORAGE and adds WRITE_EXTERNAL_STORAGE only below Android
 * Q. requestStoragePermissions instead asks for both only below Q. Each builder-based request
 * hands its list to a UCropEntity builder and starts it with an OnPermission callback that sends
 * failure to the caller's denied lambda and success to block. The check methods read the context
 * from AppUtils, so they need no caller context. requestPermission uses the platform request
 * directly, and its result goes to the Activity's own permission callback.
 */
package com.fenmelor.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.fenmelor.chat.utils.UCropEntity
import com.fenmelor.room.R
import com.lee.module_base.utils.AppUtils

object PermissionUtil {
    private const val DELETE_PERMISSION_REQUEST = 0x1033
    /**
     * Request code given to ActivityCompat.requestPermissions; the Activity's
     * onRequestPermissionsResult sees this value to tell this request apart.
     */
    private const val READ_EXTERNAL_STORAGE_REQUEST = 0x1045

    /**
     * 同意该权限
     */
    fun havePermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(
            AppUtils.getContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * 同意读取文件权限
     */
    fun haveStoragePermission(): Boolean {
        // Checks only READ_EXTERNAL_STORAGE; whether write access is held does not affect the
        // answer.
        return ContextCompat.checkSelfPermission(
            AppUtils.getContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * 相机权限
     */
    fun requestCameraStoragePermissions(
        context: Context,
        block: (Array<String>) -> Unit,
        denied: () -> Unit, camera: String?
    ) {
        // Example: on API 28 with a non-null camera the list is READ_EXTERNAL_STORAGE, CAMERA,
        // WRITE_EXTERNAL_STORAGE, and block later receives that same array.
        val permissions = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Only whether camera is null matters; its text is never added to the list.
        camera?.let {
            permissions.add(Manifest.permission.CAMERA)
        }
        // WRITE_EXTERNAL_STORAGE is requested only below Android Q (API 29).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        val builder = UCropEntity.Builder.create(context)
        builder.putPermission(*permissions.toTypedArray())
        // Unlike the other requests, this one turns on the explanation prompt with its own text,
        // image and title resources.
        builder.isShowPermissionPrompt = true
        builder.permissionPrompt = R.string.uppic_permission_remind
        builder.permissionImage = R.drawable.permission_pic
        builder.permissionTitle = R.string.upmic_permission_title
        builder.build()
            .start(object : UCropEntity.OnPermission() {
                // The Throwable is dropped, so callers only learn that the request failed, not
                // why.
                override fun permissionFailed(t: Throwable) {
                    denied()
                }

                override fun permissionSuccess() {
                    block(permissions.toTypedArray())
                }
            })
    }

    /**
     * 上传音频权限
     */
    fun requestMusicPermissions(
        context: Context,
        block: () -> Unit,
        denied: () -> Unit
    ) {
        val permissions = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        UCropEntity.Builder.create(context)
            .putPermission(*permissions.toTypedArray())
            .build()
            .start(object : UCropEntity.OnPermission() {
                override fun permissionFailed(t: Throwable) {
                    denied()
                }

                override fun permissionSuccess() {
                    block()
                }
            })
    }

    /**
     * 获取普通文件权限
     */
    fun requestPermission(context: Activity) {
        // Skips the request when read access is held, even if write access is not; the answer
        // arrives later in the Activity, not here.
        if (!haveStoragePermission()) {
            ActivityCompat.requestPermissions(
                context, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), READ_EXTERNAL_STORAGE_REQUEST
            )
        }
    }


    /**
     * 申请存储权限
     */
    fun requestStoragePermissions(
        context: Context,
        block: () -> Unit,
        denied: () -> Unit
    ) {
        // From Android Q on, block runs at once and no permission is asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            block()
            return
        }
        val permissions: MutableList<String> = mutableListOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        UCropEntity.Builder.create(context)
            .putPermission(*permissions.toTypedArray())
            .build()
            .start(object : UCropEntity.OnPermission() {
                override fun permissionFailed(t: Throwable) {
                    denied()
                }

                override fun permissionSuccess() {
                    block()
                }
            })
    }


    /**
     * 申请文件权限
     */
    fun requestWithStoragePermissions(
        context: Context,
        block: (Array<String>) -> Unit,
        denied: () -> Unit, permission: String?
    ) {
        // A non-null permission is appended after READ_EXTERNAL_STORAGE, and block gets the full
        // requested array.
        val permissions = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission?.let {
            permissions.add(it)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        UCropEntity.Builder.create(context)
            .putPermission(*permissions.toTypedArray())
            .build()
            .start(object : UCropEntity.OnPermission() {
                override fun permissionFailed(t: Throwable) {
                    denied()
                }

                override fun permissionSuccess() {
                    block(permissions.toTypedArray())
                }
            })
    }

}
