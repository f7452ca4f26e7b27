/*
 * Background track 7 pairs the flowing_river audio with one same-named drawable and returns color
 * 0.
 */
package com.talratia.chakramusic.music.song.background;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class B_s7 implements ISong{

    @Override
    public int getId() {
        return 7;
    }

    @Override
    public int getRawId() {
        return R.raw.flowing_river;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.flowing_river};
    }

    @Override
    public int getColor() {
        return 0;
    }

}
