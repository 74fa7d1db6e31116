/*
 * Pages through a list of PicItem pictures in a ViewPager. Each page is a new BigImageView created
 * in instantiateItem and removed in destroyItem. Items of type 1 are loaded as static images
 * straight from their url. Any other type resolves the url through UrlManager and uses a default
 * placeholder.
 */
package com.fenmelor.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenmelor.room.R;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.BigImageView;

import java.io.Serializable;
import java.util.ArrayList;

public class PicPreAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held as passed in and never copied. getCount needs it non-null, and changes to it need a
     * notifyDataSetChanged call to take effect.
     */
    private ArrayList<PicItem> pics;

    public PicPreAdapter(Context context, ArrayList<PicItem> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself, so identity is the right match.
        return view == o;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only View keys are removed, which matches what instantiateItem returns.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is created for every page visit, and nothing is reused between pages.
        BigImageView bigImageView = new BigImageView(context);
        PicItem picObj = pics.get(position);
        if (picObj.isStaticImage()) {
            ImageUtil.displayStaticImage(context, bigImageView, picObj.url);
        } else {
            ImageUtil.displayImage(context, bigImageView, UrlManager.getRealHeadPath(picObj.url), R.mipmap.ic_default_main);
        }
        container.addView(bigImageView);
        return bigImageView;
    }

    /**
     * Serializable, so items and lists of them can be placed in an Intent extra or a Bundle.
     */
    public static class PicItem implements Serializable {
        public String url;
        /**
         * Any value other than 1 takes the UrlManager path in instantiateItem.
         */
        public int type;//1.static

        public PicItem() {
        }

        public boolean isStaticImage() {
            return 1 == type ? true : false;
        }

        public PicItem(int type, String url) {
            this.type = type;
            this.url = url;
        }
    }
}
