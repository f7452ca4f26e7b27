/*
 * Background track 3 pairs the rain_noise audio with one same-named drawable and returns color 0.
 */
package com.talratia.chakramusic.music.song.background;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.music.song.ISong;

public class B_s3 implements ISong{

    @Override
    public int getId() {
        return 3;
    }

    @Override
    public int getRawId() {
        return R.raw.rain_noise;
    }

    @Override
    public int[] getImageIds() {
        return new int[]{R.drawable.rain_noise};
    }

    @Override
    public int getColor() {
        return 0;
    }
}
