/*
 * Walks the user through the main screen: the sections start invisible, and each tap on the info
 * text shows the next message and fades in its section. The steps live in a queue of text and view
 * pairs. init shows the first text right away, and once the queue is empty the next tap opens
 * MainActivity and finishes this one.
 */
package com.talratia.chakramusic.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.visual.VisualChakraPlayer;

import java.util.LinkedList;
import java.util.Queue;

public class TutorialActivity extends MyParentActivity {

    // Context
    private Context context = this;

    // Views
    private TextView mInfo;

    // Play through
    private Queue<Tuple> queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tutorial);
        super.onCreate(savedInstanceState);

        init();
        // The new VisualChakraPlayer is not stored in any field.
        new VisualChakraPlayer(context);
    }

    private void init() {

        // Views
        LinearLayout mChakraLayout = (LinearLayout) findViewById(R.id.chakra_layout);
        LinearLayout mSettingsLayout = (LinearLayout) findViewById(R.id.tutorial_settings);
        LinearLayout mNoiseLayout = (LinearLayout) findViewById(R.id.tutorial_noise_layout);
        LinearLayout mClockLayout = (LinearLayout) findViewById(R.id.tutorial_clock);

        mInfo = (TextView) findViewById(R.id.tutorial_info);

        // Visibiliity
        mChakraLayout.setVisibility(View.INVISIBLE);
        mSettingsLayout.setVisibility(View.INVISIBLE);
        mNoiseLayout.setVisibility(View.INVISIBLE);
        mClockLayout.setVisibility(View.INVISIBLE);

        // Listeners
        mInfo.setOnClickListener(infoClick());

        // Queue
        queue = new LinkedList<Tuple>();

        // The first step is paired with a detached blank View because init consumes it and uses
        // only its text; the four later steps reveal real sections.
        queue.add(new Tuple(Html.fromHtml(getString(R.string.info_text_1)), new View(context)));
        queue.add(new Tuple(Html.fromHtml(getString(R.string.info_text_2)), mChakraLayout));
        queue.add(new Tuple(Html.fromHtml(getString(R.string.info_text_3)), mClockLayout));
        queue.add(new Tuple(Html.fromHtml(getString(R.string.info_text_4)), mNoiseLayout));
        queue.add(new Tuple(Html.fromHtml(getString(R.string.info_text_5)), mSettingsLayout));

        // After this poll four steps remain: four taps reveal sections, and the fifth tap finds
        // the queue empty.
        mInfo.setText(queue.poll().text);   // Set text
    }

    private View.OnClickListener infoClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Polling
                    Tuple tuple = queue.poll();
                    mInfo.setText(tuple.text);
                    tuple.layout.setVisibility(View.VISIBLE);

                    // Info: Animation, only pick those views that are to be shown
                    tuple.layout.startAnimation(animation(1.0f));
                    // After the one-second fade the section rests at alpha 0.6, so it stays
                    // dimmed.
                    tuple.layout.setAlpha(0.6f);
                    mInfo.startAnimation(animation(1.0f));
                } catch (Exception e) {
                    // Queue exhausted: continue to the main screen
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
    }

    private AnimationSet animation(float to) {
        // Fade in
        AnimationSet animationSet = new AnimationSet(true);
        // Fades from fully transparent to the given alpha over 1000 ms; the true argument makes
        // the set's animations share its interpolator.
        Animation animation = new AlphaAnimation(0.0f, to);
        animation.setDuration(1000);
        animationSet.addAnimation(animation);
        return animationSet;
    }

    @Override
    public void onBackPressed() {
        // Leaving the tour with back still leads to the main screen, which is started before super
        // finishes this activity.
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }


    /**
     * Simple Tuple
     */
    private class Tuple {
        /**
         * The text shown in mInfo and the view made visible for that step.
         */
        public Spanned text;
        public View layout;

        public Tuple(Spanned text, View layout) {
            this.text = text;
            this.layout = layout;
        }
    }
}
