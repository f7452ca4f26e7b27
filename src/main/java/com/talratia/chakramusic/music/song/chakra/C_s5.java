/*
 * Chakra track 5 holds the chakra5new audio, idle and selected box drawables, and the color
 * VisualChakraPlayer fades the background to when this box is chosen.
 */
package com.talratia.chakramusic.music.song.chakra;

import android.graphics.Color;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class C_s5 implements ISong{

    @Override
    public int getId() {
        return 5;
    }

    @Override
    public int getRawId() {
        return R.raw.chakra5new;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.tasto5up, R.drawable.tasto5down};
    }

    @Override
    public int getColor() {
        return Color.rgb(245, 245, 122);
    }
}
