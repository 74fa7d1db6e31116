/*
 * Base class for the game screen's slices. initData gets the activity-scoped GameViewModel, so all
 * slices of one GameActivity share one instance, and then hands over to the subclass's init.
 */
package com.fenmelor.game.slice;

import androidx.lifecycle.ViewModelProviders;

import com.fenmelor.game.ui.GameActivity;
import com.fenmelor.game.viewmodel.GameViewModel;
import com.lee.module_base.base.slice.BaseSlice;

public abstract class GameViewModelSlice extends BaseSlice<GameActivity> {
    protected GameViewModel mViewModel;

    private void createViewModel() {
        if (mViewModel == null) {
            mViewModel = ViewModelProviders.of(getActivity()).get(GameViewModel.class);
        }
    }

    @Override
    protected void initData() {
        createViewModel();
        init();
    }

    public abstract void init();
}
