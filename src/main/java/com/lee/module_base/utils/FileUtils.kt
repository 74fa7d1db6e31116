package com.lee.module_base.utils

import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * File naming and sharing helpers.
 */
object FileUtils {

    /**
     * The name part of a path ("" for a blank path).
     */
    @JvmStatic
    fun getFileName(path: String?): String {
        if (path.isNullOrBlank()) return ""
        val cut = path.lastIndexOf(File.separatorChar)
        return if (cut >= 0) path.substring(cut + 1) else path
    }

    /**
     * A uri other apps can read: a content uri through the app's file provider
     * ("<package>.fileprovider") from Android N on, a file uri before, or when no provider is
     * declared.
     */
    @JvmStatic
    fun getUriFromFile(file: File?): Uri? {
        if (file == null) return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val context = AppUtils.getContext()
            try {
                return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            } catch (e: IllegalArgumentException) {
                LogUtils.eTag("FileUtils", "no file provider for ${file.path}", e)
            }
        }
        return Uri.fromFile(file)
    }
}
