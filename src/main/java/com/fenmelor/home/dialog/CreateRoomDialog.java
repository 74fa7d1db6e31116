/*
 * Dialog placed at the top of the window with a create button and a close button. Setting up its
 * views also stores true under the IS_FIRST_QUIT_ROOM preference key, whichever button is pressed
 * afterwards. Create starts room creation through RoomOpration with the dialog's context and then
 * dismisses, while close only dismisses.
 */
package com.fenmelor.home.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.room.RoomOpration;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.dialog.CommonDialog;

import io.reactivex.functions.Consumer;

public class CreateRoomDialog extends CommonDialog {

    private TextView createButton;

    private ImageView closeButton;

    public CreateRoomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_create_room, container, false);
        setGravity(Gravity.TOP, 10);
        return view;
    }

    @Override
    protected void initView() {
        createButton = findViewById(R.id.createButton);
        closeButton = findViewById(R.id.closeButton);
        // The flag is written when the views are initialised, not on a button press, so setting up
        // the dialog alone sets it.
        SPUtils.getInstance().put("IS_FIRST_QUIT_ROOM", true);
        RxViewUtils.setOnClickListeners(createButton, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The context is read and room creation is started before the dialog is dismissed.
                RoomOpration.createRoom(getContext());
                dismiss();
            }
        });
        RxViewUtils.setOnClickListeners(closeButton, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }
}
