/*
 * Background track 4 pairs the forest_sound audio with one same-named drawable and returns color
 * 0.
 */
package com.talratia.chakramusic.music.song.background;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class B_s4 implements ISong{

    @Override
    public int getId() {
        return 4;
    }

    @Override
    public int getRawId() {
        return R.raw.forest_sound;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.forest_sound};
    }

    @Override
    public int getColor() {
        return 0;
    }

}
