/*
 * Loads SVGA animations from app assets, from files in local cache directories or from URLs
 * through SVGAParser, then plays each decoded SVGAVideoEntity by wrapping it in an SVGADrawable,
 * setting it on the view, limiting loops to one when asked, and calling startAnimation. Every
 * entry point first returns if the view is null and records the request with
 * CrashAnalyticsUtils.reportSVGA. The goods, lucky bag, car and badge loaders turn a resource URL
 * into a file name inside a cache directory; when that file is absent they queue a download with
 * StaticResourceManager and then play the URL through displayHttpSVGA. A cached file that fails to
 * parse is deleted, so the next call sees it as absent. The Boolean results are true only when
 * decoding of a local file was started, not when it finished.
 */
package com.fenmelor.room.utils

import android.text.TextUtils
import android.widget.ImageView
import com.lee.module_base.api.bean.staticbean.GiftItemBean
import com.lee.module_base.base.common.StaticResourceManager
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.utils.CrashAnalyticsUtils
import com.lee.module_base.utils.FileUtil
import com.lee.module_base.utils.GsonUtil
import com.lee.module_base.utils.LogUtils
import com.lee.module_base.utils.PathUtils
import com.lee.module_base.utils.UriUtil
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.MalformedURLException
import java.net.URL

/**
 * Helpers for loading SVGA animations into an [SVGAImageView].
 */
object SVGAUtils {
    /**
     * Tag passed to every LogUtils.iTag call in this object.
     */
    private const val TAG = "SVGAUtils_"

    /**
     * Plays an SVGA file from assets in a loop.
     */
    @JvmStatic
    fun displayAssetSVGA(svgaImageView: SVGAImageView?, fileName: String?) {
        // Passes isLoop = true, which skips setLoops, so the view keeps whatever loop count it
        // already has.
        displayAssetSVGA(svgaImageView, fileName, true)
    }

    /**
     * Plays an SVGA file from assets.
     */
    @JvmStatic
    fun displayAssetSVGA(svgaImageView: SVGAImageView?, fileName: String?, isLoop: Boolean) {
        // TextUtils.isEmpty is true for null as well as "", so once this guard passes, the
        // fileName!! below cannot throw.
        if (svgaImageView == null || TextUtils.isEmpty(fileName)) {
            LogUtils.iTag(TAG, "Asset_svgaImageView == NULL")
            return
        }
        // The first argument is a fixed label naming this entry point in the report; the asset
        // name goes along with it.
        CrashAnalyticsUtils.reportSVGA("displayAssetSVGA33", fileName)
        // A new parser is built for every call, bound to the view's context.
        val parser = SVGAParser(svgaImageView.context)
        parser.decodeFromAssets(fileName!!, object : SVGAParser.ParseCompletion {
            override fun onError() {
                LogUtils.iTag(TAG, "Asset_SVGA\u52a0\u8f7d\u5931\u8d25")
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtils.iTag(TAG, "Asset_SVGA_SUCCESS")
                val drawable = SVGADrawable(videoItem)
                svgaImageView.setImageDrawable(drawable)
                // Loops are only ever lowered to 1 here; with isLoop true nothing is reset, so a
                // view that was earlier set to 1 loop still plays once.
                if (!isLoop) { // play only once
                    svgaImageView.setLoops(1)
                }
                // Started only after the drawable and loop count are in place, so playback uses
                // the new settings.
                svgaImageView.startAnimation()
            }
        })
    }

    /**
     * Plays an SVGA file from local storage; the file is deleted if it cannot be parsed.
     */
    @JvmStatic
    fun displayFileSVGA(svgaImageView: SVGAImageView?, file: File) {
        // The file itself is not checked for existence here; a missing file surfaces as the
        // FileNotFoundException caught below.
        if (svgaImageView == null) {
            LogUtils.iTag(TAG, "File_svgaImageView == NULL")
            return
        }
        CrashAnalyticsUtils.reportSVGA("displayFileSVGA", file.path)
        try {
            val inputStream = FileInputStream(file)
            val parser = SVGAParser(svgaImageView.context)
            // The trailing true is SVGAParser's flag to close the input stream once decoding ends.
            parser.decodeFromInputStream(inputStream, "", object : SVGAParser.ParseCompletion {
                override fun onError() {
                    // Deleting the unparsable file means later file.exists checks on the same path
                    // fail, so callers such as the goods loaders take their download path instead.
                    FileUtil.deleteFile(file)
                    LogUtils.iTag(TAG, "File_SVGA\u52a0\u8f7d\u5931\u8d25")
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.iTag(TAG, "File_SVGA_SUCCESS")
                    val drawable = SVGADrawable(videoItem)
                    svgaImageView.setImageDrawable(drawable)
                    svgaImageView.startAnimation()
                }
            }, true)
        } catch (e: FileNotFoundException) {
            // Missing or unopenable files are only logged; nothing is shown and no fallback is
            // tried.
            LogUtils.iTag(TAG, "File_\u672c\u5730File\u4e0d\u5b58\u5728:" + file.absolutePath)
            e.printStackTrace()
        }
    }

    /**
     * Plays an SVGA file from assets and reports load errors to [callback].
     */
    @JvmStatic
    fun displayAssetSVGA(svgaImageView: SVGAImageView?, fileName: String?, isLoop: Boolean, callback: SVGAImageView.ErrorCallback?) {
        // The early return does not invoke callback, so a null view or empty name is never
        // reported to the caller.
        if (svgaImageView == null || TextUtils.isEmpty(fileName)) {
            LogUtils.iTag(TAG, "Asset_svgaImageView == NULL")
            return
        }
        CrashAnalyticsUtils.reportSVGA("displayAssetSVGA58", fileName)
        val parser = SVGAParser(svgaImageView.context)
        parser.decodeFromAssets(fileName!!, object : SVGAParser.ParseCompletion {
            override fun onError() {
                LogUtils.iTag(TAG, "Asset_SVGA\u52a0\u8f7d\u5931\u8d25")
                // callback hears only about parse failures; success is not reported to it.
                callback?.onError()
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtils.iTag(TAG, "Asset_SVGA_SUCCESS")
                val drawable = SVGADrawable(videoItem)
                svgaImageView.setImageDrawable(drawable)
                if (!isLoop) { // play only once
                    svgaImageView.setLoops(1)
                }
                svgaImageView.startAnimation()
            }
        })
    }

    /**
     * Plays an SVGA animation loaded from a URL.
     */
    @JvmStatic
    fun displayHttpSVGA(svgaImageView: SVGAImageView?, url: String?) {
        // A null view returns before reportSVGA, so nothing is recorded for that case.
        if (svgaImageView == null) {
            LogUtils.iTag(TAG, "HTTP_svgaImageView == NULL")
            return
        }
        try {
            CrashAnalyticsUtils.reportSVGA("displayHttpSVGA110", url)
            val parser = SVGAParser(svgaImageView.context)
            // An unparsable url makes the URL constructor throw MalformedURLException before any
            // download starts.
            parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onError() {
                    LogUtils.iTag(TAG, "HTTP_SVGA\u52a0\u8f7d\u5931\u8d25")
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.iTag(TAG, "HTTP_SVGA_SUCCESS")
                    val drawable = SVGADrawable(videoItem)
                    svgaImageView.setImageDrawable(drawable)
                    svgaImageView.startAnimation()
                }
            })
        } catch (e: MalformedURLException) {
            // Only the stack trace is printed; the view keeps its previous content.
            e.printStackTrace()
        }
    }

    /**
     * Plays an SVGA animation loaded from a URL and forwards the result to [completion].
     */
    @JvmStatic
    fun displayHttpSVGA(svgaImageView: SVGAImageView?, url: String?, completion: SVGAParser.ParseCompletion?) {
        // completion is not notified on this early return.
        if (svgaImageView == null) {
            LogUtils.iTag(TAG, "HTTP_svgaImageView == NULL")
            return
        }
        CrashAnalyticsUtils.reportSVGA("displayHttpSVGA135", url)
        try {
            val parser = SVGAParser(svgaImageView.context)
            // The inner ParseCompletion handles playback and then relays both outcomes to the
            // caller's completion.
            parser.decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
                override fun onError() {
                    LogUtils.iTag(TAG, "HTTP_SVGA\u52a0\u8f7d\u5931\u8d25")
                    completion?.onError()
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.iTag(TAG, "HTTP_SVGA_SUCCESS")
                    val drawable = SVGADrawable(videoItem)
                    svgaImageView.setImageDrawable(drawable)
                    svgaImageView.startAnimation()
                    // Called after startAnimation, so the caller sees the entity once it is
                    // already playing.
                    completion?.onComplete(videoItem)
                }
            })
        } catch (e: MalformedURLException) {
            // completion is never called for a malformed url, so a caller waiting on it gets no
            // answer on this path.
            e.printStackTrace()
        }
    }

    /**
     * Plays a gift animation from the local goods cache, falling back to the network
     * and queuing a download when the cached file is missing.
     */
    @JvmStatic
    fun displayGoodAnim(svgaImageView: SVGAImageView?, bean: GiftItemBean?, isLooper: Boolean, completion: SVGAParser.ParseCompletion?): Boolean {
        // Returns false without touching completion for a null view, a null bean, an empty
        // resource or an empty derived file name.
        if (svgaImageView == null) {
            LogUtils.iTag(TAG, "GoodAnim_svgaImageView == NULL")
            return false
        }
        if (bean == null) {
            LogUtils.iTag(TAG, "GoodAnim_svgaImageView == NULL")
            return false
        }
        // The whole bean is serialized to JSON for the report, not only its resource.
        CrashAnalyticsUtils.reportSVGA("displayGoodAnim2", GsonUtil.toJson(bean))
        if (TextUtils.isEmpty(bean.resource)) {
            return false
        }
        // The local cache file is named after the resource URL, so the same resource always maps
        // to the same file in the goods directory.
        val fileName = UriUtil.getName(bean.resource)
        if (TextUtils.isEmpty(fileName)) { return false }
        val file = File(PathUtils.getPathGoods(), fileName)
        if (file.exists()) {
            CrashAnalyticsUtils.reportSVGA("displayFileSVGA", file.path)
            try {
                // Can still throw FileNotFoundException if the file exists but cannot be opened;
                // that case is handled like a missing file.
                val inputStream = FileInputStream(file)
                val parser = SVGAParser(svgaImageView.context)
                parser.decodeFromInputStream(inputStream, "", object : SVGAParser.ParseCompletion {
                    // A parse error arrives after this method has already returned true, so
                    // callers must rely on completion rather than the return value to learn about
                    // it.
                    override fun onError() {
                        completion?.onError()
                        FileUtil.deleteFile(file)
                        LogUtils.iTag(TAG, "GoodAnim_SVGA\u52a0\u8f7dFile\u5931\u8d25")
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        LogUtils.iTag(TAG, "GoodAnim_SVGA_SUCCESS")
                        // Unlike displayHttpSVGA, completion is told before the drawable is set
                        // and playback starts.
                        completion?.onComplete(videoItem)
                        val drawable = SVGADrawable(videoItem)
                        svgaImageView.setImageDrawable(drawable)
                        // Loops are only lowered to 1; with isLooper true the view's current loop
                        // count stays.
                        if (!isLooper) { // play only once
                            svgaImageView.setLoops(1)
                        }
                        svgaImageView.startAnimation()
                    }
                }, true)
                return true
            } catch (e: FileNotFoundException) {
                LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u672a\u67e5\u8be2\u5230")
                e.printStackTrace()
                // The download is queued so a later call can find the file locally, and meanwhile
                // the same resource is played from the network.
                StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(bean.resource))
                displayHttpSVGA(svgaImageView, UrlManager.getRealHeadPath(bean.resource), completion)
            }
            // Reached only after the catch above, so the network fallback still reports false.
            return false
        } else {
            LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u4e0d\u5b58\u5728")
            StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(bean.resource))
            // The network path does not apply isLooper, so this playback uses the view's own loop
            // count.
            displayHttpSVGA(svgaImageView, UrlManager.getRealHeadPath(bean.resource), completion)
            return false
        }
    }

    /**
     * Plays the animation of the goods with the given id; goods without a special
     * animation report an error to [completion].
     */
    @JvmStatic
    fun displayGoodAnim2(svgaImageView: SVGAImageView?, goodsId: Long, completion: SVGAParser.ParseCompletion?): Boolean {
        if (svgaImageView == null) {
            LogUtils.iTag(TAG, "GoodAnim_svgaImageView == NULL")
            return false
        }
        // Goods data comes from StaticResourceManager's cache; an unknown id returns false without
        // notifying completion.
        val goodsData = StaticResourceManager.getInstance().getGoodsDataById(goodsId)
        if (goodsData == null) {
            return false
        }
        // Goods whose special field is 0 are reported to completion as an error and return before
        // any report or file lookup.
        if (goodsData.special == 0) {
            completion?.onError()
            return false
        }
        CrashAnalyticsUtils.reportSVGA("displayGoodAnim2", "goodsId:$goodsId")
        // Unlike displayGoodAnim, there is no empty check on the derived file name before building
        // the path.
        val fileName = UriUtil.getName(goodsData.resource)
        val file = File(PathUtils.getPathGoods(), fileName)
        if (file.exists()) {
            CrashAnalyticsUtils.reportSVGA("displayGoodAnim2", file.path)
            try {
                val inputStream = FileInputStream(file)
                val parser = SVGAParser(svgaImageView.context)
                parser.decodeFromInputStream(inputStream, "", object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        completion?.onError()
                        FileUtil.deleteFile(file)
                        LogUtils.iTag(TAG, "GoodAnim_SVGA\u52a0\u8f7dFile\u5931\u8d25")
                    }

                    // No loop setting is applied here, so the view's current loop count is used.
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        LogUtils.iTag(TAG, "GoodAnim_SVGA_SUCCESS")
                        completion?.onComplete(videoItem)
                        val drawable = SVGADrawable(videoItem)
                        svgaImageView.setImageDrawable(drawable)
                        svgaImageView.startAnimation()
                    }
                }, true)
                return true
            } catch (e: FileNotFoundException) {
                LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u672a\u67e5\u8be2\u5230")
                e.printStackTrace()
                StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(goodsData.resource))
                // Same fallback as in displayGoodAnim: queue a download, then stream from the
                // network with completion forwarded.
                displayHttpSVGA(svgaImageView, UrlManager.getRealHeadPath(goodsData.resource), completion)
            }
            return false
        } else {
            LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u4e0d\u5b58\u5728")
            StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(goodsData.resource))
            displayHttpSVGA(svgaImageView, UrlManager.getRealHeadPath(goodsData.resource), completion)
            return false
        }
    }

    /**
     * Plays a lucky bag animation from the local goods cache, falling back to the network.
     */
    @JvmStatic
    fun displayLuckBagAnim(svgaImageView: SVGAImageView?, url: String?, completion: SVGAParser.ParseCompletion?): Boolean {
        // url is used without a null or empty check; it goes straight into the report and
        // UriUtil.getName.
        if (svgaImageView == null) {
            LogUtils.iTag(TAG, "GoodAnim_svgaImageView == NULL")
            return false
        }
        CrashAnalyticsUtils.reportSVGA("displayLuckBagAnim", url)
        val fileName = UriUtil.getName(url)
        val file = File(PathUtils.getPathGoods(), fileName)
        if (file.exists()) {
            try {
                val inputStream = FileInputStream(file)
                val parser = SVGAParser(svgaImageView.context)
                parser.decodeFromInputStream(inputStream, "", object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        completion?.onError()
                        FileUtil.deleteFile(file)
                        LogUtils.iTag(TAG, "GoodAnim_SVGA\u52a0\u8f7dFile\u5931\u8d25")
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        LogUtils.iTag(TAG, "GoodAnim_SVGA_SUCCESS")
                        completion?.onComplete(videoItem)
                        val drawable = SVGADrawable(videoItem)
                        svgaImageView.setImageDrawable(drawable)
                        svgaImageView.startAnimation()
                    }
                }, true)
                // true means only that local decoding started; completion carries the actual
                // outcome.
                return true
            } catch (e: FileNotFoundException) {
                LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u672a\u67e5\u8be2\u5230")
                e.printStackTrace()
                // Lucky bag files share the goods directory and the goods download queue.
                StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(url))
                displayHttpSVGA(svgaImageView, UrlManager.getRealHeadPath(url), completion)
                return false
            }
        } else {
            LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u4e0d\u5b58\u5728")
            StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(url))
            displayHttpSVGA(svgaImageView, UrlManager.getRealHeadPath(url), completion)
            return false
        }
    }

    /**
     * Plays a car animation from the local cache.
     * <p>
     * Animations sized 750x500 use ImageView.ScaleType.FIT_CENTER,
     * all others use ImageView.ScaleType.CENTER_CROP.
     */
    @JvmStatic
    fun displayCarAnim(svgaImageView: SVGAImageView?, url: String?, isLoop: Boolean): Boolean {
        if (svgaImageView == null) {
            LogUtils.iTag(TAG, "GoodAnim_svgaImageView == NULL")
            return false
        }
        CrashAnalyticsUtils.reportSVGA("displayCarAnim", url)
        val fileName = UriUtil.getName(url)
        // Car animations are cached in the PathUtils.getPathBG directory, not the goods directory,
        // and downloads go through addCarDownloadTask.
        val file = File(PathUtils.getPathBG(), fileName)
        if (file.exists()) {
            try {
                val inputStream = FileInputStream(file)
                val parser = SVGAParser(svgaImageView.context)
                parser.decodeFromInputStream(inputStream, "", object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        // Nothing is played after a parse error; the deleted file is queued for
                        // download again.
                        FileUtil.deleteFile(file)
                        StaticResourceManager.getInstance().addCarDownloadTask(UrlManager.getRealHeadPath(url))
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val videoWidth = videoItem.videoSize.width
                        val videoHeight = videoItem.videoSize.height
                        val drawable = SVGADrawable(videoItem)
                        // Exact Double equality: a videoSize of 750.0 x 500.0 selects FIT_CENTER,
                        // while 750.0 x 1334.0 or 749.5 x 500.0 fall to CENTER_CROP.
                        if (videoWidth == 750.0 && videoHeight == 500.0) {
                            // 750x500 animations are shown whole
                            svgaImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        } else {
                            svgaImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                        // The scale type is chosen before the drawable is set, so the first frame
                        // is already drawn with it.
                        svgaImageView.setImageDrawable(drawable)
                        if (!isLoop) { // play only once
                            svgaImageView.setLoops(1)
                        }
                        svgaImageView.startAnimation()
                    }
                }, true)
                return true
            } catch (e: FileNotFoundException) {
                LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u672a\u67e5\u8be2\u5230")
                e.printStackTrace()
                // On this path the download is queued but nothing is played, unlike the
                // missing-file branch.
                StaticResourceManager.getInstance().addCarDownloadTask(UrlManager.getRealHeadPath(url))
                return false
            }
        } else {
            LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u4e0d\u5b58\u5728")
            val realPath = UrlManager.getRealHeadPath(url)
            StaticResourceManager.getInstance().addCarDownloadTask(realPath)
            // The network fallback applies neither the 750x500 scale rule nor isLoop; it uses the
            // view's current scale type and loop count.
            displayHttpSVGA(svgaImageView, realPath)
            return false
        }
    }

    /**
     * Plays a badge animation from the local goods cache, falling back to the network.
     */
    @JvmStatic
    fun displayBadgeAnim(svgaImageView: SVGAImageView?, url: String?, isLoop: Boolean): Boolean {
        // Unlike the car and lucky bag loaders, an empty url is rejected here, before any report
        // is made.
        if (svgaImageView == null || TextUtils.isEmpty(url)) {
            LogUtils.iTag(TAG, "GoodAnim_svgaImageView == NULL")
            return false
        }
        CrashAnalyticsUtils.reportSVGA("displayBadgeAnim", url)
        val fileName = UriUtil.getName(url)
        val file = File(PathUtils.getPathGoods(), fileName)
        if (file.exists()) {
            try {
                val inputStream = FileInputStream(file)
                val parser = SVGAParser(svgaImageView.context)
                parser.decodeFromInputStream(inputStream, "", object : SVGAParser.ParseCompletion {
                    override fun onError() {
                        // A parse failure deletes the file and queues it again but plays nothing.
                        FileUtil.deleteFile(file)
                        StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(url))
                    }

                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val drawable = SVGADrawable(videoItem)
                        svgaImageView.setImageDrawable(drawable)
                        if (!isLoop) { // play only once
                            svgaImageView.setLoops(1)
                        }
                        svgaImageView.startAnimation()
                    }
                }, true)
                return true
            } catch (e: Exception) {
                LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u672a\u67e5\u8be2\u5230")
                e.printStackTrace()
                StaticResourceManager.getInstance().addGoodsDownloadTask(UrlManager.getRealHeadPath(url))
                return false
            }
        } else {
            LogUtils.iTag(TAG, "GoodAnim_\u672c\u5730File\u4e0d\u5b58\u5728")
            val realPath = UrlManager.getRealHeadPath(url)
            StaticResourceManager.getInstance().addGoodsDownloadTask(realPath)
            // displayHttpSVGA does not apply isLoop, so this playback uses the view's loop count.
            displayHttpSVGA(svgaImageView, realPath)
            return false
        }
    }

    /**
     * Plays an SVGA file from assets stretched to fill the view.
     */
    @JvmStatic
    fun displayAssetSVGAFitXy(svgaImageView: SVGAImageView?, fileName: String?, isLoop: Boolean) {
        if (svgaImageView == null || TextUtils.isEmpty(fileName)) {
            LogUtils.iTag(TAG, "Asset_svgaImageView == NULL")
            return
        }
        CrashAnalyticsUtils.reportSVGA("displayAssetSVGAFitXy", fileName)
        val parser = SVGAParser(svgaImageView.context)
        parser.decodeFromAssets(fileName!!, object : SVGAParser.ParseCompletion {
            override fun onError() {
                LogUtils.iTag(TAG, "Asset_SVGA\u52a0\u8f7d\u5931\u8d25")
            }

            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                // FIT_XY is set only on success and stays on the view for any later animation
                // shown in it.
                svgaImageView.scaleType = ImageView.ScaleType.FIT_XY
                svgaImageView.setImageDrawable(drawable)
                if (!isLoop) { // play only once
                    svgaImageView.setLoops(1)
                }
                svgaImageView.startAnimation()
            }
        })
    }
}
