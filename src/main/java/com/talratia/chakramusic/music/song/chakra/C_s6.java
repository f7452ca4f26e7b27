/*
 * Chakra track 6 holds the chakra6new audio, idle and selected box drawables, and the color
 * VisualChakraPlayer fades the background to when this box is chosen.
 */
package com.talratia.chakramusic.music.song.chakra;

import android.graphics.Color;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class C_s6 implements ISong{

    @Override
    public int getId() {
        return 6;
    }

    @Override
    public int getRawId() {
        return R.raw.chakra6new;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.tasto6up, R.drawable.tasto6down};
    }

    @Override
    public int getColor() {
        return Color.rgb(250, 208, 108);
    }
}
