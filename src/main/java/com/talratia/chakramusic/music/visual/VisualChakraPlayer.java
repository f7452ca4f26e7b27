/*
 * Drives the seven chakra box images and the colored background behind them. Box clicks are
 * throttled and passed to the observer as the box index, or as -1 when the box at
 * ChakraPlayer.CHAKRA_POSITION is clicked. onBoxClick then returns every box to its idle image and
 * either shows the chosen box's selected image and fades to its color, or fades back to gray. Box
 * i always uses songsList entry i, so the list needs at least seven entries.
 */
package com.talratia.chakramusic.music.visual;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talratia.appslib.config.DimensionContainer;
import com.talratia.chakramusic.R;
import com.talratia.chakramusic.inter.OnVisualChakraClickObserver;
import com.talratia.chakramusic.music.player.ChakraPlayer;
import com.talratia.chakramusic.music.song.ISong;
import com.talratia.chakramusic.music.song.chakra.C_s1;
import com.talratia.chakramusic.music.song.chakra.C_s2;
import com.talratia.chakramusic.music.song.chakra.C_s3;
import com.talratia.chakramusic.music.song.chakra.C_s4;
import com.talratia.chakramusic.music.song.chakra.C_s5;
import com.talratia.chakramusic.music.song.chakra.C_s6;
import com.talratia.chakramusic.music.song.chakra.C_s7;

import java.util.ArrayList;

public class VisualChakraPlayer {

    private Context context;
    private OnVisualChakraClickObserver observer;
    private BackgroundChanger backgroundChanger;
    /**
     * Holds the time in ms of the last accepted click; it starts at 0, so the first click always
     * passes.
     */
    private long actualTime;

    //ui
    private ImageView[] images;
    private Activity act;
    private ArrayList<ISong> songsList;

    public VisualChakraPlayer(Context context, OnVisualChakraClickObserver observer, ArrayList<ISong> songsList) {
        this.context = context;
        this.observer = observer;
        this.songsList = songsList;

        // init must run first because it sets act, which the BackgroundChanger lookup below needs.
        init();

        backgroundChanger = new BackgroundChanger(context, (ImageView) act.findViewById(R.id.color_background));

        for (int i = 0; i < images.length; i++) {
            images[i].setOnClickListener(getOnClickListener(i));
            images[i].setImageResource(songsList.get(i).getImageIds()[0]);
        }

    }

    /**
     * This display-only form builds its own list of the chakra tracks in id order and sets the
     * idle images. It registers no listeners and creates no BackgroundChanger. The list is local,
     * so the songsList field stays null.
     */
    public VisualChakraPlayer(Context context) {
        this.context = context;
        ArrayList<ISong> songsList = new ArrayList<>();
        songsList.add(new C_s1());
        songsList.add(new C_s2());
        songsList.add(new C_s3());
        songsList.add(new C_s4());
        songsList.add(new C_s5());
        songsList.add(new C_s6());
        songsList.add(new C_s7());
        init();
        for (int i = 0; i < images.length; i++) {
            images[i].setImageResource(songsList.get(i).getImageIds()[0]);
        }
    }

    private void init() {
        act = (Activity) context;
        ImageView mBox1 = (ImageView) act.findViewById(R.id.chakra_box1);
        ImageView mBox2 = (ImageView) act.findViewById(R.id.chakra_box2);
        ImageView mBox3 = (ImageView) act.findViewById(R.id.chakra_box3);
        ImageView mBox4 = (ImageView) act.findViewById(R.id.chakra_box4);
        ImageView mBox5 = (ImageView) act.findViewById(R.id.chakra_box5);
        ImageView mBox6 = (ImageView) act.findViewById(R.id.chakra_box6);
        ImageView mBox7 = (ImageView) act.findViewById(R.id.chakra_box7);

        images = new ImageView[7];
        images[0] = mBox1;
        images[1] = mBox2;
        images[2] = mBox3;
        images[3] = mBox4;
        images[4] = mBox5;
        images[5] = mBox6;
        images[6] = mBox7;

        // Each box is one eighth of DimensionContainer.WIDTH under integer division; for example,
        // 1080 gives 135.
        int width = DimensionContainer.WIDTH / 8;

        // Zero height with weight 1 lets a weighted parent split its height equally; all seven
        // views share this one params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 0, 1);

        for (ImageView iv : images) {
            iv.setLayoutParams(params);
        }
    }

    public View.OnClickListener getOnClickListener(final int i) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ignore clicks that come within a second of the last accepted one
                if (actualTime <= System.currentTimeMillis() - 1000) {
                    // Clicking the box already at CHAKRA_POSITION sends -1 instead of its index,
                    // and onBoxClick treats -1 as deselect.
                    if (i == ChakraPlayer.CHAKRA_POSITION) {
                        observer.onBoxClick(-1);
                    } else {
                        observer.onBoxClick(i);
                    }
                    // Only accepted clicks restart the window. For example, after a click is
                    // accepted at 5000 ms, one at 5800 is dropped and one at 6000 passes.
                    actualTime = System.currentTimeMillis();
                }
            }
        };
    }

    /**
     * Expects -1 or a box index from 0 to 6. -1 also resets ChakraPlayer.CHAKRA_POSITION, while a
     * box index leaves it unchanged here.
     */
    public void onBoxClick(int i) {
        stopAllPulseAnimations();
        // Resetting every box first means at most one box shows its selected image.
        disableAllBoxes();
        if (i == -1) {
            backgroundChanger.setToDefault();
            ChakraPlayer.CHAKRA_POSITION = -1;
        } else {
            setPulseAnimation(i);
            images[i].setImageResource(songsList.get(i).getImageIds()[1]);
            backgroundChanger.setColor(songsList.get(i).getColor());
        }
    }

    public void disableAllBoxes() {
        for (int i = 0; i < images.length; i++) {
            images[i].setImageResource(songsList.get(i).getImageIds()[0]);
        }
    }

    /**
     * Returns null when the object was built with the display-only constructor.
     */
    public BackgroundChanger getBackgroundChanger() {
        return this.backgroundChanger;
    }

    private void stopAllPulseAnimations() {
    }


    public void setPulseAnimation(int position) {
    }
}
