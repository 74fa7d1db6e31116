/*
 * Shows a dialog with an optional title, body text, top image and a single confirm button.
 * createContentView inflates the layout and caches the four views in fields. The chained setters
 * then fill those cached views and return the dialog, so they rely on createContentView having
 * already run. A tap on confirm runs the caller's listener, if one was given, and then dismisses
 * the dialog.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.FontTextView;

public class TopImgBottomButtonDialog extends CommonDialog {


    private FontTextView tvTitleDialog;
    private TextView tvContentDialog;
    private TextView tvSureDialog;
    private ImageView image;

    public TopImgBottomButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        // The container argument is unused; inflating with a null parent leaves the layout root's
        // layout_ attributes without a parent to resolve against.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_topimg_bottombutton, null, false);
        tvTitleDialog = (FontTextView) view.findViewById(R.id.tv_title_dialog);
        tvContentDialog = (TextView) view.findViewById(R.id.tv_content_dialog);
        tvSureDialog = (TextView) view.findViewById(R.id.tv_sure_dialog);
        image = (ImageView) view.findViewById(R.id.image);
        return view;
    }

    @Override
    protected void initView() {

    }

    public TopImgBottomButtonDialog setTitle(String title){
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null)
            tvTitleDialog.setText(title);
        return this;
    }
    /**
     * A zero id still makes the title visible but keeps the layout's own text, because text is
     * only set for nonzero ids.
     */
    public TopImgBottomButtonDialog setTitleRes(int title){
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null && title != 0)
            tvTitleDialog.setText(ResourceHelper.getString(title));
        return this;
    }

    public TopImgBottomButtonDialog setContent(SpannableStringBuilder stringBuilder) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null)
            tvContentDialog.setText(stringBuilder);
        return this;
    }

    public TopImgBottomButtonDialog setContent(String content) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null)
            tvContentDialog.setText(content);
        return this;
    }

    public TopImgBottomButtonDialog setContentRes(int content) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null && content != 0)
            tvContentDialog.setText(ResourceHelper.getString(content));
        return this;
    }

    /**
     * With an id of 0, neither the label nor a click handler is set here, so the button keeps its
     * layout text.
     */
    public TopImgBottomButtonDialog setSure(int buttonSure, final ButtonListener listener) {
        if (tvSureDialog != null && buttonSure != 0) {
            tvSureDialog.setText(ResourceHelper.getString(buttonSure));
            tvSureDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss, so it sees the dialog still showing; an
                    // exception from it skips the dismiss.
                    if (listener == null) {
                        dismiss();
                    } else {
                        listener.clickListener();
                        dismiss();
                    }
                }
            });
        }
        return this;
    }


    /**
     * Only a positive id turns the image visible; 0 or a negative id is still passed to
     * setImageResource but leaves visibility as the layout declares it.
     */
    public TopImgBottomButtonDialog setImage(int resource) {
        if ( resource>0){
            image.setVisibility(View.VISIBLE);
        }
        if (image != null)
            image.setImageResource(resource);

        return this;
    }


    /**
     * Nested type, so this listener is distinct from the same-named interfaces of the other
     * dialogs and can't be passed to their setters.
     */
    public interface ButtonListener {
        void clickListener();
    }

}
