// Stand-in for Tencent VAP (not served): inter.IFetchResource, the app supplies the images and
// texts of an animation's fusion slots.
package com.tencent.qgame.animplayer.inter;

import android.graphics.Bitmap;

import com.tencent.qgame.animplayer.mix.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IFetchResource {

    void fetchImage(Resource resource, Function1<? super Bitmap, Unit> result);

    void fetchText(Resource resource, Function1<? super String, Unit> result);

    void releaseResource(List<Resource> resources);
}
