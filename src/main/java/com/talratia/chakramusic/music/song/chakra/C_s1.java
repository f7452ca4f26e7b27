/*
 * Chakra track 1 holds the chakra1new audio, idle and selected box drawables, and the color
 * VisualChakraPlayer fades the background to when this box is chosen.
 */
package com.talratia.chakramusic.music.song.chakra;

import android.graphics.Color;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class C_s1 implements ISong{

    @Override
    public int getId() {
        return 1;
    }

    @Override
    public int getRawId() {
        return R.raw.chakra1new;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.tasto1up, R.drawable.tasto1down};
    }

    @Override
    public int getColor() {
        return Color.rgb(209, 167, 213);
    }
}
