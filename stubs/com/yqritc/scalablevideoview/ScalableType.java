// Stand-in for android-scalablevideoview (com.yqritc:android-scalablevideoview, not served):
// ScalableType, how the video is fitted into the view.
package com.yqritc.scalablevideoview;

public enum ScalableType {
    NONE,
    FIT_XY,
    FIT_START,
    FIT_CENTER,
    FIT_END,
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE
}
