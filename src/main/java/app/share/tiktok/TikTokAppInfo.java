package app.share.tiktok;

import android.content.Context;

/** Describes the TikTok app to the TikTok open SDK. */
public class TikTokAppInfo extends com.bytedance.sdk.open.tiktok.base.b {
  /**
   * The context is passed through to the base class unchanged.
   */
  public TikTokAppInfo(Context context) {
    super(context);
  }

  @Override
  protected int d() {
    return 1;
  }

  @Override
  public String f() {
    return "194326e82c84a639a52e5c023116f12a";
  }

  @Override
  public String getPackageName() {
    // Fixed target package, not read from the context.
    return "com.zhiliaoapp.musically";
  }
}
