/*
 * Background track 5 pairs the crickets audio with one same-named drawable and returns color 0.
 */
package com.talratia.chakramusic.music.song.background;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class B_s5 implements ISong{

    @Override
    public int getId() {
        return 5;
    }

    @Override
    public int getRawId() {
        return R.raw.crickets;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.crickets};
    }

    @Override
    public int getColor() {
        return 0;
    }

}
