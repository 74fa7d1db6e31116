// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn, not served). Part of a local
// stand-in: see Unicorn.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
