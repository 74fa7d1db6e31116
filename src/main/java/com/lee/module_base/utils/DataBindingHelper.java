/*
 * Data binding adapters that let layouts load an image from a local file path and show a long
 * timestamp through DateTimeUtils.formatBirthday.
 */
package com.lee.module_base.utils;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import java.io.File;

public class DataBindingHelper {


    @BindingAdapter("loadFileImage")
    public static void loadFileImage(ImageView imageView,String url){
        // A null or empty path leaves the ImageView as it is.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageUtil.displayStaticImage(imageView, new File(url));
    }

    @BindingAdapter("longDataToString")
    public static void longDataToString(TextView textView ,long dadta){
        // Zero counts as no value and leaves the existing text unchanged.
        if (dadta!=0) {
            textView.setText(DateTimeUtils.formatBirthday(dadta));
        }
    }
}
