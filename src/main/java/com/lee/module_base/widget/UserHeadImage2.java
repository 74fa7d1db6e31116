/*
 * Shows an avatar in one of two ways, chosen by the DressUpBean. With a positive pendant id, a
 * nested UserHeadImage draws the avatar and pendant at 1.2 scale. Otherwise the plain picIv draws
 * the avatar alone and the nested view is hidden.
 */
package com.lee.module_base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lee.module_base.R;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;

public class UserHeadImage2 extends FrameLayout {

    private ImageView picIv;

    private UserHeadImage userHeadImage;

    /**
     * Set once the 1.2 scale is applied and never reset, so the scale is applied at most once per
     * instance.
     */
    private boolean scaleState = false;

    public UserHeadImage2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserHeadImage2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_head_pic_new, this);
        picIv = findViewById(R.id.picIv);
        userHeadImage = findViewById(R.id.userHeadImage);
    }

    public void setHeadData(DressUpBean bean) {
        // The bean must be non-null, as it is dereferenced at once. A pendant id of 0 or below
        // takes the plain path.
        if (bean.getHeadPendantId() > 0) {
            userHeadImage.setVisibility(View.VISIBLE);
            picIv.setVisibility(View.GONE);
            userHeadImage.setHeadData(bean);
            if (!scaleState) {
                userHeadImage.setSvgaHeadPicScale(1.2f);
                scaleState = true;
            }
        } else {
            // INVISIBLE rather than GONE, so the nested view keeps its layout space.
            userHeadImage.setVisibility(View.INVISIBLE);
            picIv.setVisibility(View.VISIBLE);
            int dynamicHeadId = bean.getDynamicHeadId();
            // A dynamic head takes precedence over the URL; an unknown dynamic id leaves picIv
            // showing its previous image.
            if (dynamicHeadId == 0) {
                String userHead = bean.headPicImage;
                if (!TextUtils.isEmpty(userHead)) {
                    ImageUtil.displayUserHeadPic(picIv, UrlManager.getRealHeadPath(userHead));
                } else {
                    ImageUtil.displayStaticImage(picIv, "");
                }
            } else {
                DynamicHeadItemBean headBean = DressUpManager.getDynamicHeadById(dynamicHeadId);
                if (headBean != null) {
                    ImageUtil.displayUserHeadPic(picIv, UrlManager.getRealHeadPath(headBean.getImage()));
                }
            }

        }
    }
}
