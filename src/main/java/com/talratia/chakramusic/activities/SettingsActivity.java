/*
 * Lets the user change volume, effects, chakra direction and the timer, writing each change into
 * both the static Settings field and the shared preferences that MainActivity.init loads. Volume
 * is always editable; the other controls are hidden for non-premium users. The seekbars and the
 * toggle save as soon as the user changes them, while the timer wheel is saved only in onStop.
 */
package com.talratia.chakramusic.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.adapter.WheelAdapter;
import com.talratia.chakramusic.config.Settings;

import kankan.wheel.widget.WheelView;

public class SettingsActivity extends MyParentActivity {

    // Context
    private Context context = this;

    // Preferences
    private SharedPreferences prefs;
    /**
     * One editor is shared by every listener and by onStop, and each write is followed by a
     * commit.
     */
    private SharedPreferences.Editor editor;

    private SeekBar mVolumeSeekbar, mEffectsSeekbar;
    private WheelView mWheel;
    private ToggleButton mToogle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();

        init();
        initValues();
        initWheel();
    }

    private void init() {
        // Init views
        mVolumeSeekbar = (SeekBar) findViewById(R.id.volume_seek);
        mEffectsSeekbar = (SeekBar) findViewById(R.id.effects_seek);
        mWheel = (WheelView) findViewById(R.id.wheel);
        TextView mEffectsText = (TextView) findViewById(R.id.effects_text);
        TextView mWheelText = (TextView) findViewById(R.id.wheel_text);
        TextView mDirectionText = (TextView) findViewById(R.id.direction_text);
        mToogle = (ToggleButton) findViewById(R.id.toogle);

        // Resolve Features for Premium Version
        if (!Settings.IS_PREMIUM) {
            // Hidden controls still get values and listeners in initValues and initWheel, so they
            // must exist in the layout even for non-premium users.
            mWheel.setVisibility(View.GONE);
            mEffectsSeekbar.setVisibility(View.GONE);
            mWheelText.setVisibility(View.GONE);
            mEffectsText.setVisibility(View.GONE);
            mDirectionText.setVisibility(View.GONE);
            mToogle.setVisibility(View.GONE);
        }
    }

    private void initValues() {
        // Init value
        mVolumeSeekbar.setProgress(Settings.VOLUME);
        mEffectsSeekbar.setProgress(Settings.EFFECTS);
        mToogle.setChecked(Settings.ROOT_TO_CROWN);

        // Seekbar listeners
        mVolumeSeekbar.setOnSeekBarChangeListener(volumeChange());
        mEffectsSeekbar.setOnSeekBarChangeListener(effectsChange());
        mToogle.setOnCheckedChangeListener(toogleChange());
    }

    private CompoundButton.OnCheckedChangeListener toogleChange() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Fires on every change of the toggle once attached and persists the new direction
                // at once.
                Settings.ROOT_TO_CROWN = b;
                editor.putBoolean(Settings.ROOT_TO_CROWN_PREFS, Settings.ROOT_TO_CROWN);
                editor.commit();
            }
        };
    }

    private SeekBar.OnSeekBarChangeListener effectsChange() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is read only when the drag ends, so one drag produces one commit rather
                // than one per step.
                Settings.EFFECTS = seekBar.getProgress();
                editor.putInt(Settings.EFFECTS_PREFS, Settings.EFFECTS);
                editor.commit();
            }
        };
    }

    private SeekBar.OnSeekBarChangeListener volumeChange() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same save-on-release pattern as effectsChange, under the VOLUME PREFS key.
                Settings.VOLUME = seekBar.getProgress();
                editor.putInt(Settings.VOLUME_PREFS, Settings.VOLUME);
                editor.commit();
            }
        };
    }

    private void initWheel() {
        // Init wheel
        mWheel.setVisibleItems(3);
        mWheel.setViewAdapter(new WheelAdapter(context));
        mWheel.setWheelBackground(0);
        mWheel.setWheelForeground(R.drawable.wheel_fg_holo);
        mWheel.setCurrentItem(Settings.TIMER_TIME);
        mWheel.setShadowColor(0, 0, 0);
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity before super finishes this activity, so going back always lands on
        // the main screen.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Save Timer Time Preferences
        Settings.TIMER_TIME = mWheel.getCurrentItem();
        editor.putInt(Settings.TIMER_TIME_PREFS, Settings.TIMER_TIME);
        editor.commit();
    }
}
