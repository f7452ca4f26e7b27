/*
 * Box click callback carrying a chakra index; MusicPlayer treats -1 as deselect.
 */
package com.talratia.chakramusic.inter;

public interface OnVisualChakraClickObserver {
    void onBoxClick(int position);
}
