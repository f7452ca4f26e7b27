/*
 * Background track 6 pairs the underwater audio with one same-named drawable and returns color 0.
 */
package com.talratia.chakramusic.music.song.background;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class B_s6 implements ISong{

    @Override
    public int getId() {
        return 6;
    }

    @Override
    public int getRawId() {
        return R.raw.underwater;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.underwater};
    }

    @Override
    public int getColor() {
        return 0;
    }

}
