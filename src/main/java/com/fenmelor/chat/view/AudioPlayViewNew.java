/*
 * A compound audio-message view that inflates a left or right layout from the same boolean
 * attribute as AudioPlayView. It shows an animated play image, a duration label and a bar whose
 * width grows with the duration. The constructor takes the image's drawable as the animation that
 * updatePlayState and setPlayAudio start and stop.
 */
package com.fenmelor.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenmelor.R;
import com.lee.module_base.utils.DateTimeUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class AudioPlayViewNew extends RelativeLayout {
    ImageView playImage;
    TextView timeText;
    TextView barText;
    AnimationDrawable animation;

    public AudioPlayViewNew(Context context) {
        super(context);
    }

    /**
     * A positive downStatus starts the animation; zero or negative resets it to its first frame.
     * duration plays no part in the choice.
     */
    public void updatePlayState(int downStatus, long duration) {
        if (downStatus > 0) {
            setPlayAudio(false);
        } else {
            setPlayAudio(true);
        }
    }

    /**
     * true stops the animation on frame 0, so the idle image shows; false starts the frames
     * cycling.
     */
    public void setPlayAudio(boolean playing) {
        if (playing) {
            animation.selectDrawable(0);
            animation.stop();
        } else {
            animation.start();
        }
    }

    /**
     * The bar is 1 dp high and duration/250 dp wide, capped at 200 dp. For example, 10000 gives 40
     * dp, and 50000 or more gives 200 dp. A duration of zero or less leaves the bar width and the
     * label untouched.
     */
    public void setTextWidth(long duration) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) barText.getLayoutParams();
        params.height = UIUtil.dip2px(getContext(), 1);
        if (duration > 0) {
            long width = duration / 250;
            if (width < 200) {
                params.width = UIUtil.dip2px(getContext(), width);
            } else {
                params.width = UIUtil.dip2px(getContext(), 200);
            }
            barText.setLayoutParams(params);
            timeText.setText(DateTimeUtils.secToTime2(duration));
        }
    }

    public AudioPlayViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AudioPlayView);
        boolean type = typedArray.getBoolean(R.styleable.AudioPlayView_orienattion, true);
        typedArray.recycle();
        View view;
        if (type) {
            view = View.inflate(getContext(), R.layout.layout_audio_play_left_view_new, this);
        } else {
            view = View.inflate(getContext(), R.layout.layout_audio_play_right_view_new, this);
        }
        playImage = (ImageView) view.findViewById(R.id.image_view);
        timeText = (TextView) view.findViewById(R.id.time_text);
        barText = (TextView) view.findViewById(R.id.tv_progress);
        // The layout's image must carry an animation-list drawable, or this cast throws.
        animation = (AnimationDrawable) playImage.getDrawable();
    }
}
