/*
 * Clock click callback; MusicPlayer answers by starting or restarting a timed session.
 */
package com.talratia.chakramusic.inter;

public interface OnVisualTimerClickObserver {
    void onClockClick();
}
