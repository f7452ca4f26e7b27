/*
 * Song-end callback; MusicPlayer answers it by starting both tracks again.
 */
package com.talratia.chakramusic.inter;

public interface OnFinishObserver {

    void onSongFinish();
}
