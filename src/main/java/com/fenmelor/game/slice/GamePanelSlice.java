/*
 * A settings panel with two on/off icons backed by the shared GameViewModel. Tapping an icon only
 * asks the view model to toggle its setting; the observed LiveData value then picks the opened or
 * closed image. A tap on the panel's background hides the slice.
 */
package com.fenmelor.game.slice;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;

public class GamePanelSlice extends GameViewModelSlice {
    private ConstraintLayout panelLayout;
    private ImageView micIcon;
    private ImageView soundIcon;

    /**
     * Runs after initView, because both observers write to the icons found there.
     */
    private void initObserve() {
        mViewModel.clickMusicLiveData.observe(getActivity(), this::updateMicIcon);
        mViewModel.backgroundMusicLiveData.observe(getActivity(), this::updateSoundIcon);
    }

    private void initView(View rootView) {
        panelLayout = rootView.findViewById(R.id.panel_layout);
        micIcon = rootView.findViewById(R.id.iv_mic);
        soundIcon = rootView.findViewById(R.id.iv_music);
        panelLayout.setOnClickListener(v -> hide());
        soundIcon.setOnClickListener(this::onSoundClick);
        micIcon.setOnClickListener(this::onMicClick);
    }

    private void updateMicIcon(Boolean aBoolean) {
        // true shows the opened image and false shows the closed one; updateSoundIcon below
        // follows the same rule.
        if (aBoolean) {
            micIcon.setImageResource(R.mipmap.icon_opend);
        } else {
            micIcon.setImageResource(R.mipmap.icon_closed);
        }
    }

    private void updateSoundIcon(Boolean aBoolean) {
        if (aBoolean) {
            soundIcon.setImageResource(R.mipmap.icon_opend);
        } else {
            soundIcon.setImageResource(R.mipmap.icon_closed);
        }
    }

    private void onSoundClick(View view) {
        mViewModel.toggleBackgroundMusic();
    }

    private void onMicClick(View view) {
        mViewModel.toggleClickMusic();
    }

    @Override
    public void hide(boolean animation) {
        // After the base class's hide, the inner panel is also set to GONE; show below reverses
        // both steps.
        super.hide(animation);
        panelLayout.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        initView(mRootView);
        initObserve();
    }

    @Override
    public void show(boolean animation) {
        super.show(animation);
        panelLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_game_setting;
    }
}
