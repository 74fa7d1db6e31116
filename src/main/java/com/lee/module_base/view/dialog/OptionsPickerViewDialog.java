/*
 * Opens a single-column option picker, built with pickerview's OptionsPickerBuilder, over a list
 * of strings and reports the chosen row's index to a SelectListener.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class OptionsPickerViewDialog {

    //条件选择器
    public static void show(Context context, List<String> data, final SelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int position, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (listener != null) {
                    // Only the first-level index is forwarded; the second and third indexes are
                    // dropped, as a single list is set below.
                    listener.selectPosition(position);
                }

            }
        }).build();
        pvOptions.setPicker(data);
        pvOptions.show();
    }

    public interface SelectListener {
        //参数是选择的位置
        void selectPosition(int which);
    }
}
