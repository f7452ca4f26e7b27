/*
 * Background track 2 pairs the rainstorm audio with one same-named drawable and returns color 0.
 */
package com.talratia.chakramusic.music.song.background;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class B_s2 implements ISong{

    @Override
    public int getId() {
        return 2;
    }

    @Override
    public int getRawId() {
        return R.raw.rainstorm;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.rainstorm};
    }

    @Override
    public int getColor() {
        return 0;
    }
}
