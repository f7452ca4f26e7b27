/*
 * Background track 1 pairs the sound_of_the_sea audio with one same-named drawable and returns
 * color 0.
 */
package com.talratia.chakramusic.music.song.background;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class B_s1 implements ISong{

    @Override
    public int getId() {
        return 1;
    }

    @Override
    public int getRawId() {
        return R.raw.sound_of_the_sea;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.sound_of_the_sea};
    }

    @Override
    public int getColor() {
        return 0;
    }
}
