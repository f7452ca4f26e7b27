/*
 * Wires the background-sound controls of the hosting Activity: a noise toggle image plus minus,
 * plus and info views. For premium users, minus and plus call the observer's previous and next
 * handlers and info is hidden. Otherwise, all three route to the billing observer.
 * Settings.IS_PREMIUM is read at construction and again in updateUi, which rewires the listeners
 * after the status changes. The noise image shows the first drawable of the track at
 * BackgroundPlayer.BACKGROUND_POSITION.
 */
package com.talratia.chakramusic.music.visual;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.inter.OnBillingClickObserver;
import com.talratia.chakramusic.inter.OnVisualBackgroundClickObserver;
import com.talratia.chakramusic.music.player.BackgroundPlayer;
import com.talratia.chakramusic.music.song.ISong;

import java.util.ArrayList;

public class VisualBackgroundPlayer {

    /**
     * The field is static, so the toggle state outlives this instance; the noise click flips it
     * and restartNoiseButton clears it.
     */
    public static boolean IS_NOISE_BUTTON_ACTIVE = false;

    private Context context;
    private OnVisualBackgroundClickObserver observer;
    private ArrayList<ISong> songsList;

    //ui
    private TextView mMinus;
    private TextView mPlus;
    private TextView mInfo;
    private ImageView mNoise;
    private LinearLayout mNoiseLayout;
    private OnBillingClickObserver onBillingClickObserver;

    public VisualBackgroundPlayer(Context context, OnVisualBackgroundClickObserver observer,
                                  ArrayList<ISong> songsList, OnBillingClickObserver onBillingClickObserver) {
        this.context = context;
        this.observer = observer;
        this.songsList = songsList;
        this.onBillingClickObserver = onBillingClickObserver;
        init();
    }

    private void init() {
        // The context must be an Activity whose layout already holds these ids, or the cast or the
        // later listener calls fail.
        Activity act = (Activity) context;
        mMinus = (TextView) act.findViewById(R.id.minus);
        mPlus = (TextView) act.findViewById(R.id.plus);
        mInfo = (TextView) act.findViewById(R.id.info_text);
        mNoise = (ImageView) act.findViewById(R.id.noise_image);
        mNoiseLayout = (LinearLayout) act.findViewById(R.id.noise_layout);

        // This must run after mNoise is looked up, and it needs BACKGROUND_POSITION to be a valid
        // songsList index.
        updateNoiseImage();

        if (Settings.IS_PREMIUM) {
            initPremium();
        } else {
            initRegular();
        }
    }

    private void initRegular() {
        mMinus.setOnClickListener(buyClick());
        mPlus.setOnClickListener(buyClick());
        mInfo.setOnClickListener(buyClick());
        mNoise.setOnClickListener(noiseClick());
    }

    private void initPremium() {
        mMinus.setOnClickListener(minusClick());
        mPlus.setOnClickListener(plusClick());
        mNoise.setOnClickListener(noiseClick());
        // initRegular never sets info back to visible, so a switch from premium to non-premium
        // through updateUi leaves it hidden.
        mInfo.setVisibility(View.GONE);
    }

    private View.OnClickListener noiseClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pulse background follows the new state: going from inactive to active adds
                // pulse_effect, and going from active to inactive removes it.
                if (IS_NOISE_BUTTON_ACTIVE) {
                    mNoise.setBackgroundResource(0);
                } else {
                    mNoise.setBackgroundResource(R.drawable.pulse_effect);
                }
                IS_NOISE_BUTTON_ACTIVE = !IS_NOISE_BUTTON_ACTIVE;
                // The observer runs after the flag flips, so it reads the new
                // IS_NOISE_BUTTON_ACTIVE value.
                observer.onIconClick();
            }
        };
    }

    /**
     * This forces the toggle off and notifies the observer even if it was already off.
     */
    public void restartNoiseButton() {
        mNoise.setBackgroundResource(0);
        IS_NOISE_BUTTON_ACTIVE = false;
        observer.onIconClick();
    }

    private View.OnClickListener plusClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                observer.onNextClick();
            }
        };
    }

    private View.OnClickListener minusClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                observer.onPrevClick();
            }
        };
    }

    private View.OnClickListener buyClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initBilling();
            }
        };
    }

    public void initBilling() {
        onBillingClickObserver.onBillingClick();
    }

    public void updateNoiseImage() {
        // Shows the first image of the selected track; an out-of-range BACKGROUND_POSITION makes
        // get throw.
        mNoise.setImageResource(songsList.get(BackgroundPlayer.BACKGROUND_POSITION).getImageIds()[0]);
    }

    public void updateUi() {
        if (Settings.IS_PREMIUM) {
            initPremium();
        } else {
            initRegular();
        }
    }
}
