/*
 * Describes a track: id, raw audio resource, drawable resources and color.
 */
package com.talratia.chakramusic.music.song;

public interface ISong {

    int getId();
    int getRawId();
    int[] getImageIds();
    int getColor();
}
