/*
 * Sets up a VAP AnimView to play a gift animation file on the main thread, filling its tagged
 * image and text slots with the sender's and receiver's avatars and nicknames. Both init variants
 * post to one shared main-looper Handler. Each installs an IFetchResource that maps img1/[sImg1]
 * and [sTxt1]/tag1 to the sender and img2/tag2 to the receiver, registers a click listener that
 * posts true on VAP_VIEW_CLICK_EVENT, attaches the caller's listener, and only then calls play.
 * loadImage bridges Glide's asynchronous bitmap load back to the player's result callback.
 */
package com.fenmelor.room.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lee.module_base.base.request.manager.UrlManager
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage
import com.lee.module_base.drawgift.model.VideoGiftBean
import com.lee.module_base.utils.LogUtils
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.inter.OnResourceClickListener
import com.tencent.qgame.animplayer.mix.Resource
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import java.io.File

/**
 * Created on first use and bound to the main looper, so every posted setup block runs on the UI
 * thread whatever thread init is called from.
 */
private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Copies the four message fields out before installing the fetcher; a null message makes every
 * image and text slot resolve to null, while the file at path still plays.
 */
fun init(mContext: Context, animView: AnimView, lsn: IAnimListener, message: RoomGiftMessage?, path: String){
    uiHandler.post {
        val toNickName: String? = message?.toNickName
        val toHeadPic: String? = message?.toHeadPic
        val nickName: String? = message?.nickName
        val headPic: String? = message?.headPic
        animView.setFetchResource(object : IFetchResource{
            override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                LogUtils.d("tecent_vap","toNickName $toNickName \n toHeadPic:$toHeadPic \n nickName:$nickName \n headPic: $headPic")
                val srcTag = resource.tag
                LogUtils.d("srcTag",srcTag)
                if (message == null){
                    result.invoke(null)
                    return
                }
                // Any tag not listed here gets null, and the else branch logs it.
                when(srcTag){
                    "[sImg1]","img1" -> {
                        loadImage(mContext = mContext,url = UrlManager.getRealHeadPath(headPic),result = result)
                    }
                    "img2" -> {
                        loadImage(mContext = mContext,url = UrlManager.getRealHeadPath(toHeadPic),result = result)
                    }
                    else -> {
                        LogUtils.e("srcTag","resource->[sImg else]\nurl: ${null}")
                        result(null)
                    }
                }
            }

            override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                if (message == null){
                    result.invoke(null)
                    return
                }
                // Same tag scheme as the images: tag1 or [sTxt1] is the sender's nickname and tag2
                // the receiver's, for example a sender named A and receiver B give tag1 to A and
                // tag2 to B.
                when(resource.tag){
                    "[sTxt1]","tag1" -> {
                        result.invoke(nickName)
                    }
                    "tag2" -> {
                        result.invoke(toNickName)
                    }
                    else -> {
                        result.invoke(null)
                    }
                }
            }

            override fun releaseResource(resources: List<Resource>) {
                for (resourceItem in resources) {
                }
            }

        })

        animView.setOnResourceClickListener(object : OnResourceClickListener {
            override fun onClick(resource: Resource) {
                VAP_VIEW_CLICK_EVENT.post(true)
            }
        })
        animView.setAnimListener(lsn)
        // Playback starts last, so the fetcher, click listener and anim listener are all in place
        // before startPlay is called.
        play(animView, path)
    }

}

/**
 * Loads asynchronously through Glide after passing url through UrlManager.getRealHeadPath, then
 * reports the bitmap when ready and null when the load fails or the target is cleared.
 */
fun loadImage(mContext: Context,url:String,result: (Bitmap?) -> Unit) {
    Glide.with(mContext).asBitmap().load(UrlManager.getRealHeadPath(url)).into(object : CustomTarget<Bitmap>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            result(null)
        }
        override fun onLoadFailed(errorDrawable: Drawable?) {
            result(null)
        }
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            result(resource)
        }
    })
}

/**
 * Plays from a local file path, logging it under the RoomUserJoin tag first.
 */
fun play(animView: AnimView, path: String){
    LogUtils.eTag("RoomUserJoin","GiftVapPlay path----->${path}")
    animView.startPlay(File(path))
}

/**
 * Shared LiveEventBus channel; both init variants post true here whenever a resource slot in the
 * animation is tapped, so observers elsewhere can react.
 */
val VAP_VIEW_CLICK_EVENT:Observable<Boolean> = LiveEventBus.get("VAP_VIEW_CLICK_EVENT")

/**
 * Returns before posting anything when the bean is null or its path is null or empty, so no
 * listeners change and nothing plays.
 */
fun init(mContext: Context, animView: AnimView, lsn: IAnimListener, bean: VideoGiftBean?){
    if (bean?.path.isNullOrEmpty()){
        return
    }
    LogUtils.eTag("RoomUserJoin","GiftVapPlay--init")
    uiHandler.post {
        // Texts and images are only fetched when all four fields are present
        if (!bean?.headPic.isNullOrEmpty() && !bean?.toHeadPic.isNullOrEmpty()
            && !bean?.nickName.isNullOrEmpty() && !bean?.toNickName.isNullOrEmpty()){
            // When the guard fails no fetcher is set here, so the view keeps whatever
            // IFetchResource it had before.
            animView.setFetchResource(object : IFetchResource{
                override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                    // These empty checks repeat the outer guard on the captured bean; a null bean
                    // skips apply and falls through the elvis to result(null).
                    bean?.apply {
                        if (headPic.isNullOrEmpty()){
                            result.invoke(null)
                            return@fetchImage
                        }
                        if (toHeadPic.isNullOrEmpty()){
                            result.invoke(null)
                            return@fetchImage
                        }
                        val srcTag = resource.tag
                        when(srcTag){
                            "[sImg1]","img1" -> {
                                loadImage(mContext = mContext,url = UrlManager.getRealHeadPath(bean.headPic),result = result)
                            }
                            "img2" -> {
                                loadImage(mContext = mContext,url = UrlManager.getRealHeadPath(bean.toHeadPic),result = result)
                            }
                            else -> {
                                LogUtils.e("srcTag","resource->[sImg else]\nurl: ${null}")
                                result(null)
                            }
                        }
                    }?:result.invoke(null)
                }

                override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                    bean?.apply {
                        if (nickName.isNullOrEmpty()){
                            result.invoke(null)
                            return@fetchText
                        }
                        if (toNickName.isNullOrEmpty()){
                            result.invoke(null)
                            return@fetchText
                        }
                        when(resource.tag){
                            "[sTxt1]","tag1" -> {
                                result.invoke(bean.nickName)
                            }
                            "tag2" -> {
                                result.invoke(bean.toNickName)
                            }
                            else -> {
                                result.invoke(null)
                            }
                        }
                    }?:result.invoke(null)
                }

                override fun releaseResource(resources: List<Resource>) {
                }

            })
        }

        animView.setOnResourceClickListener(object : OnResourceClickListener {
            override fun onClick(resource: Resource) {
                VAP_VIEW_CLICK_EVENT.post(true)
            }
        })
        animView.setAnimListener(lsn)
        // The early return above ensured path was non-empty when init was called, which the
        // non-null assertion relies on.
        play(animView, bean?.path!!)
    }

}
