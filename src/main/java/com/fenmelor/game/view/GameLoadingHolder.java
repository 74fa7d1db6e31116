/*
 * Holds the child views of one player slot on the game-loading screen and looks each one up once,
 * in the constructor, from the given root. animateHead advances that slot's head animation by one
 * frame, but only while the head image is visible, so a caller can tick every slot from one timer.
 */
package com.fenmelor.game.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.room.R;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.view.LoadingView;
import com.lee.module_base.view.WaveView;

public class GameLoadingHolder {
    public View rootView;
    public CircleImageView avatarView;
    public ImageView rankIcon;
    public TextView valueText;
    public ImageView flagIcon;
    public GameLoadingHeadImage headImage;
    public LoadingView loadingView;
    public View leftPanel;
    public View rightPanel;

    public GameLoadingHolder(View rootView) {
        this.rootView = rootView;
        // findViewById returns null when the root has no child with that id, so each field depends
        // on the layout that is passed in.
        WaveView waveView = rootView.findViewById(R.id.wave_volume_view);
        this.avatarView = rootView.findViewById(2131363137);
        this.rankIcon = rootView.findViewById(2131363138);
        this.valueText = rootView.findViewById(2131365405);
        this.flagIcon = rootView.findViewById(2131362003);
        this.leftPanel = rootView.findViewById(2131365896);
        this.rightPanel = rootView.findViewById(2131365873);
        this.loadingView = rootView.findViewById(2131361941);
        this.headImage = rootView.findViewById(2131363212);
    }

    public void animateHead() {
        // A slot whose head is hidden is skipped, so its frame index does not advance.
        if (this.headImage.getVisibility() != View.VISIBLE) {
            return;
        }
        headImage.nextFrame();
    }


}
