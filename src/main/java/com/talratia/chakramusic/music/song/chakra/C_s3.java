/*
 * Chakra track 3 holds the chakra3new audio, idle and selected box drawables, and the color
 * VisualChakraPlayer fades the background to when this box is chosen.
 */
package com.talratia.chakramusic.music.song.chakra;

import android.graphics.Color;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class C_s3 implements ISong{

    @Override
    public int getId() {
        return 3;
    }

    @Override
    public int getRawId() {
        return R.raw.chakra3new;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.tasto3up, R.drawable.tasto3down};
    }

    @Override
    public int getColor() {
        return Color.rgb(119, 164, 255);
    }
}
