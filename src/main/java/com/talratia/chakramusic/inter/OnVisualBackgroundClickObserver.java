/*
 * Noise control callbacks; MusicPlayer toggles noise or steps BackgroundPlayer's track.
 */
package com.talratia.chakramusic.inter;

public interface OnVisualBackgroundClickObserver {

     void onIconClick();
     void onNextClick();
     void onPrevClick();
}
