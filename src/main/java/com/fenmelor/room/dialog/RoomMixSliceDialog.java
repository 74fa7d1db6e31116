/*
 * Builds a bottom sheet of room audio controls and wires each widget straight to the shared
 * AudioRoomManager singleton. Each control is first set from the manager's current fields
 * (enableInEarMonitoring, inEarMonitoringVolume, changeVoiceType, mixType, volume), then sends
 * user changes back through the matching manager method, so the dialog keeps no audio state of its
 * own. Both radio groups turn the position of the checked button, 0 to 3, into the integer the
 * manager receives.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;

public class RoomMixSliceDialog extends BaseBottomEnterDialog {

    private LinearLayout llSliceRoomMix;
    private TextView tvRoomSettingTitle;

    private Switch switchMixMonitor;
    private SeekBar seekbarMixVolume;
    private SeekBar seekbarVolume;
    private RadioGroup rgMixMixVoice;
    private RadioGroup rgMixChangeVoice;

    public RoomMixSliceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {

        llSliceRoomMix = rootView.findViewById(R.id.ll_slice_room_mix);
        tvRoomSettingTitle = rootView.findViewById(R.id.tv_room_setting_title);

        switchMixMonitor = rootView.findViewById(R.id.switch_mix_monitor);
        seekbarMixVolume = rootView.findViewById(R.id.seekbar_mix_volume);
        seekbarVolume = rootView.findViewById(R.id.seekbar_volume);
        rgMixMixVoice = rootView.findViewById(R.id.rg_mix_mix_voice);
        rgMixChangeVoice = rootView.findViewById(R.id.rg_mix_change_voice);

        //伴奏音效
        rgMixMixVoice.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the four known button ids cause a call. Any other id, such as the -1 a cleared
            // group reports, falls through and leaves the manager's mix setting as it was.
            switch (checkedId) {
                case R.id.rb_mix_mix1:
                    AudioRoomManager.getInstance().setMixVoice(0);
                    break;
                case R.id.rb_mix_mix2:
                    AudioRoomManager.getInstance().setMixVoice(1);
                    break;
                case R.id.rb_mix_mix3:
                    AudioRoomManager.getInstance().setMixVoice(2);
                    break;
                case R.id.rb_mix_mix4:
                    AudioRoomManager.getInstance().setMixVoice(3);
                    break;
            }
        });

        //耳返
        switchMixMonitor.setChecked(AudioRoomManager.getInstance().enableInEarMonitoring);
        // The listener is attached after the switch is set from the manager, so restoring the
        // saved state does not call enableInEarMonitoring again.
        switchMixMonitor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AudioRoomManager.getInstance().enableInEarMonitoring(isChecked);
            }
        });

        //耳返音量
        seekbarMixVolume.setProgress(AudioRoomManager.getInstance().inEarMonitoringVolume);
        seekbarMixVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is sent only when the finger lifts, not from onProgressChanged.
                // Dragging from 20 to 80 therefore makes one call with 80 rather than one call per
                // step.
                int progress = seekBar.getProgress();
                AudioRoomManager.getInstance().setInEarMonitoringVolume(progress);
            }
        });

        //变声
        rgMixChangeVoice.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_mix_voice1:
                    AudioRoomManager.getInstance().changeVoice(0);
                    break;
                case R.id.rb_mix_voice2:
                    AudioRoomManager.getInstance().changeVoice(1);
                    break;
                case R.id.rb_mix_voice3:
                    AudioRoomManager.getInstance().changeVoice(2);
                    break;
                case R.id.rb_mix_voice4:
                    AudioRoomManager.getInstance().changeVoice(3);
                    break;
            }
        });
        // The change-voice listener is already attached at this point. Checking the saved button
        // therefore also calls changeVoice with the same index: changeVoiceType 2 checks the third
        // child and calls changeVoice(2).
        int index = AudioRoomManager.getInstance().changeVoiceType;
        View childAt = rgMixChangeVoice.getChildAt(index);
        // getChildAt returns null for an index outside the group, and null fails this check. An
        // out-of-range saved type therefore leaves every button unchecked.
        if (childAt instanceof RadioButton) {
            ((RadioButton) childAt).setChecked(true);
        }

        //人声和音乐混发
        int mixIndex = AudioRoomManager.getInstance().mixType;
        // The restore works as it does for the voice change. The child's position is taken as the
        // mix type, and the listener attached earlier sends it again through setMixVoice.
        View mixChild = rgMixMixVoice.getChildAt(mixIndex);
        if (mixChild instanceof RadioButton) {
            try {
                ((RadioButton) mixChild).setChecked(true);
            } catch (Exception e) {
            }
        }

        //音量设置
        seekbarVolume.setMax(100);
        // The max of 100 is set before the saved volume is applied, so the bar and setVolume both
        // work on a 0 to 100 scale, and a saved value above 100 shows as full.
        seekbarVolume.setProgress(AudioRoomManager.getInstance().volume);
        seekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                AudioRoomManager.getInstance().setVolume(progress);
            }
        });
    }

    @Override
    protected int layoutResId() {
        return R.layout.laout_slice_room_mix;
    }
}
