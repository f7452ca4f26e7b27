package com.talratia.appslib.config;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a raw track in a loop from its creation until {@link #stop()}.
 */
public class LoopMediaPlayer {

	/** The player; null once stopped. */
	private MediaPlayer mediaPlayer;

	private LoopMediaPlayer(Context context, int rawId) {
		mediaPlayer = MediaPlayer.create(context, rawId);
		mediaPlayer.setLooping(true);
		mediaPlayer.start();
	}

	/**
	 * Starts the raw track at once, looping.
	 *
	 * @param context the context
	 * @param rawId the raw resource id
	 * @return the playing loop
	 */
	public static LoopMediaPlayer create(Context context, int rawId) {
		return new LoopMediaPlayer(context, rawId);
	}

	/**
	 * Sets the volume of both channels.
	 *
	 * @param volume from 0 to 1
	 */
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}

	/**
	 * Stops and releases the player; later calls do nothing.
	 */
	public void stop() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
