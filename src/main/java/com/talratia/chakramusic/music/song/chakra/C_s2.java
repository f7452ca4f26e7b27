/*
 * Chakra track 2 holds the chakra2new audio, idle and selected box drawables, and the color
 * VisualChakraPlayer fades the background to when this box is chosen.
 */
package com.talratia.chakramusic.music.song.chakra;

import android.graphics.Color;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class C_s2 implements ISong{

    @Override
    public int getId() {
        return 2;
    }

    @Override
    public int getRawId() {
        return R.raw.chakra2new;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.tasto2up, R.drawable.tasto2down};
    }

    @Override
    public int getColor() {
        return Color.rgb(159, 95, 166);
    }
}
