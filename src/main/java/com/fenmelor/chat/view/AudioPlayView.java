/*
 * A compound audio-message view that inflates a left or right layout, chosen by a boolean
 * styleable attribute that defaults to true (left). It shows a play/stop icon, a time label and a
 * seek bar. setImagePlay swaps the icon and, on stop, rewinds a finished bar.
 */
package com.fenmelor.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenmelor.R;
import com.lee.module_base.utils.DateTimeUtils;

public class AudioPlayView extends RelativeLayout {
    ImageView imagePlay;
    TextView timeText;
    SeekBar audioBar;
    /**
     * This is the icon shown while audio plays, so the constructor gives it the stop-button image;
     * stopIcon gets the play-button image.
     */
    int playIcon;
    int stopIcon;

    public SeekBar getAudioBar() {
        return audioBar;
    }

    public ImageView getImagePlay() {
        return imagePlay;
    }

    public AudioPlayView(Context context) {
        super(context);
    }

    public void setImagePlay(boolean isPlay){
        if (isPlay){
            imagePlay.setImageResource(playIcon);
        }else{
            // This runs only when playback stopped at the end. For example, with max 100 and
            // progress 100, the bar and the time label go back to zero so the view reads as
            // unplayed.
            if (audioBar.getProgress() == audioBar.getMax()){
                audioBar.setProgress(0);
                timeText.setText(DateTimeUtils.secToTime2(0));
            }
            imagePlay.setImageResource(stopIcon);
        }
    }

    public AudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayView);
        boolean type = typedArray.getBoolean(R.styleable.AudioPlayView_orienattion, true);
        typedArray.recycle();
        View view;
        if (type){
            view = View.inflate(getContext(), R.layout.layout_audio_play_left_view,this);
            stopIcon = R.mipmap.play_btn_l;
            playIcon = R.mipmap.stop_btn_l;
        }else{
            view = View.inflate(getContext(), R.layout.layout_audio_play_right_view,this);
            stopIcon = R.mipmap.play_btn_r;
            playIcon = R.mipmap.stop_btn_r;
        }
        imagePlay = (ImageView) view.findViewById(R.id.image_view);
        timeText = (TextView) view.findViewById(R.id.time_text);
        audioBar = (SeekBar) view.findViewById(R.id.sb_progress);

    }
}
