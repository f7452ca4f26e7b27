/*
 * Chakra track 7 holds the chakra7new audio, idle and selected box drawables, and the color
 * VisualChakraPlayer fades the background to when this box is chosen.
 */
package com.talratia.chakramusic.music.song.chakra;

import android.graphics.Color;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class C_s7 implements ISong{

    @Override
    public int getId() {
        return 7;
    }

    @Override
    public int getRawId() {
        return R.raw.chakra7new;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.tasto7up, R.drawable.tasto7down};
    }

    @Override
    public int getColor() {
        return Color.rgb(255, 99, 88);
    }
}
