/*
 * Animates an ImageView's background color toward a requested color over DURATION milliseconds,
 * beginning from the gray resource color. setColor and setToDefault each start a new animation
 * from actual and then store the target in actual. A call made mid-animation therefore starts from
 * the previous target rather than from the color currently shown, and the earlier animator keeps
 * running alongside the new one.
 */
package com.talratia.chakramusic.music.visual;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.ImageView;

import com.talratia.chakramusic.R;

public class BackgroundChanger {

    public static final long DURATION = 1000L;
    private ImageView mBackground;
    /**
     * This is the color the next animation starts from.
     */
    private int actual;
    private Context context;

    public BackgroundChanger(Context c, ImageView mBackground) {
        context = c;
        this.mBackground = mBackground;
        actual = context.getResources().getColor(R.color.gray);
    }

    public void setToDefault() {
        hsvChange(context.getResources().getColor(R.color.gray));
        actual = context.getResources().getColor(R.color.gray);
    }

    public void setColor(int color) {
        hsvChange(color);
        actual = color;
    }

    private void hsvChange(int color) {
        ValueAnimator anim = new ValueAnimator();
        // ArgbEvaluator blends each channel separately, so the fade passes through intermediate
        // colors instead of treating the ints as plain numbers.
        anim.setIntValues(actual, color);
        anim.setEvaluator(new ArgbEvaluator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mBackground.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
            }
        });
        anim.setDuration(DURATION);
        anim.start();
    }
}
