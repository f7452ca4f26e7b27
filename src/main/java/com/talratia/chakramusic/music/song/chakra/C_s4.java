/*
 * Chakra track 4 holds the chakra4new audio, idle and selected box drawables, and the color
 * VisualChakraPlayer fades the background to when this box is chosen.
 */
package com.talratia.chakramusic.music.song.chakra;

import android.graphics.Color;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class C_s4 implements ISong{

    @Override
    public int getId() {
        return 4;
    }

    @Override
    public int getRawId() {
        return R.raw.chakra4new;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.tasto4up, R.drawable.tasto4down};
    }

    @Override
    public int getColor() {
        return Color.rgb(109, 218, 138);
    }
}
