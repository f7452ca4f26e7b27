/*
 * Tests chakra and background-noise playback on the main screen. Chakra taps drive the player
 * field and noise taps drive the backgroundPlayer field, which the helpers inspect by name; stored
 * volume and effects values from 0 to 100 become player volumes from 0 to 1. Noise starts only
 * while a chakra plays. Without premium, noise plays for a ten-second trial and the noise controls
 * ask for the purchase. Plus and minus move the static BackgroundPlayer.BACKGROUND_POSITION
 * through the noise list.
 */
package com.talratia.chakramusic;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.music.player.BackgroundPlayer;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chakras, the background noise and the choice of noise. */
public class PlaybackTest extends Hosted {

    /**
     * Resting background colour, which returns when the playing chakra is tapped off.
     */
    private static final int GRAY = 0xFF9E9E9E;

    /**
     * Committed before launch so the activity picks the values up when it is created.
     */
    private void storeVolumes(int volume, int effects) {
        prefs().edit()
                .putInt(Settings.VOLUME_PREFS, volume).putInt(Settings.EFFECTS_PREFS, effects).commit();
    }

    @Test
    public void chakraTapPlaysSwitchesAndStops() throws Exception {
        storeVolumes(20, 50);
        launch();
        tap(R.id.chakra_box1);
        idle(1000);
        assertEquals(R.drawable.tasto1down, image(R.id.chakra_box1));
        // Each chakra tints the background with its own colour, as chakra 1 here and chakra 2
        // below show.
        assertEquals(Color.rgb(209, 167, 213), backgroundColor());
        MediaPlayer track = track("player");
        assertEquals(R.raw.chakra1new, playing("player"));
        assertTrue(track.isLooping() && track.isPlaying());
        // A stored volume of 20 becomes a left volume of 0.2 on the chakra player, so the value is
        // a percentage.
        assertEquals(0.2f, shadowOf(track).getLeftVolume(), 0.001f);

        tapBox(R.id.chakra_box2);
        idle(1000);
        assertEquals(R.drawable.tasto1up, image(R.id.chakra_box1));
        assertEquals(R.drawable.tasto2down, image(R.id.chakra_box2));
        assertEquals(Color.rgb(159, 95, 166), backgroundColor());
        assertEquals(R.raw.chakra2new, playing("player"));

        // Tapping the playing chakra again stops it, raises its box and restores the resting
        // colour.
        tapBox(R.id.chakra_box2);
        idle(1000);
        assertEquals(R.drawable.tasto2up, image(R.id.chakra_box2));
        assertEquals(GRAY, backgroundColor());
        assertEquals(0, playing("player"));
    }

    @Test
    public void tapWithinASecondIsIgnored() throws Exception {
        launch();
        tap(R.id.chakra_box1);
        // Both of these taps come within a second of the first, so they are ignored: chakra 1
        // keeps playing and box 3 stays up.
        tap(R.id.chakra_box3);
        tap(R.id.chakra_box1);
        assertEquals(R.drawable.tasto1down, image(R.id.chakra_box1));
        assertEquals(R.drawable.tasto3up, image(R.id.chakra_box3));
        assertEquals(R.raw.chakra1new, playing("player"));
    }

    @Test
    public void noiseLoopsWithAChakraAndStopsOnTheSecondTap() throws Exception {
        storeVolumes(50, 30);
        launchPremium();
        tap(R.id.noise_image);
        // Noise follows a chakra; with no chakra playing, tapping the noise image starts nothing.
        assertEquals("no chakra plays, so no noise", 0, playing("backgroundPlayer"));
        tap(R.id.noise_image);
        tap(R.id.chakra_box1);
        tap(R.id.noise_image);
        MediaPlayer noise = track("backgroundPlayer");
        assertEquals(R.raw.sound_of_the_sea, playing("backgroundPlayer"));
        assertTrue(noise.isLooping() && noise.isPlaying());
        // Stored effects of 30 give the noise a volume of 0.3, so noise uses the effects value and
        // chakras use the volume value.
        assertEquals(0.3f, shadowOf(noise).getLeftVolume(), 0.001f);
        // The pulse background marks the noise as playing; it is cleared when the noise stops.
        assertEquals(R.drawable.pulse_effect, res(view(R.id.noise_image).getBackground()));

        // A full minute is well past the ten-second trial, yet premium noise still plays.
        idle(60_000);
        assertEquals("premium: no trial", R.raw.sound_of_the_sea, playing("backgroundPlayer"));
        tap(R.id.noise_image);
        assertEquals(0, playing("backgroundPlayer"));
        assertNull(view(R.id.noise_image).getBackground());
        // Stopping the noise leaves the chakra playing.
        assertEquals(R.raw.chakra1new, playing("player"));
    }

    @Test
    public void nonPremiumNoiseStopsAfterTenSecondsAndAsksForThePurchase() throws Exception {
        launch();
        // Records, in order, the SKUs the activity asks to buy.
        List<String> asked = recordPurchases(main);
        tap(R.id.chakra_box1);
        tap(R.id.noise_image);
        // At 9.9 seconds the trial noise still plays; 0.2 seconds later, past ten seconds, it has
        // stopped and premium was asked for once.
        idle(9_900);
        assertEquals(R.raw.sound_of_the_sea, playing("backgroundPlayer"));
        idle(200);
        assertEquals(0, playing("backgroundPlayer"));
        assertEquals(Arrays.asList(Settings.SKU_PREMIUM), asked);
        assertNull(view(R.id.noise_image).getBackground());
        assertEquals(R.raw.chakra1new, playing("player"));
    }

    @Test
    public void plusAndMinusCycleTheNoisesAndSwitchAPlayingOne() throws Exception {
        launchPremium();
        // Minus from the first noise, position 0, goes to position 6; the two plus taps then go
        // from 6 to 0 and from 0 to 1.
        tap(R.id.minus);
        assertEquals(6, BackgroundPlayer.BACKGROUND_POSITION);
        assertEquals(R.drawable.flowing_river, image(R.id.noise_image));
        tap(R.id.plus);
        tap(R.id.plus);
        assertEquals(R.drawable.rainstorm, image(R.id.noise_image));

        tap(R.id.chakra_box1);
        tap(R.id.noise_image);
        // With noise playing, moving to position 2 switches the playing track at once.
        tap(R.id.plus);
        assertEquals(R.drawable.rain_noise, image(R.id.noise_image));
        assertEquals(R.raw.rain_noise, playing("backgroundPlayer"));
    }

    @Test
    public void nonPremiumNoiseControlsAskForThePurchase() throws Exception {
        launch();
        List<String> asked = recordPurchases(main);
        tap(R.id.plus);
        tap(R.id.minus);
        tap(R.id.info_text);
        // Each of the three locked controls asks for premium once and none of them moves the noise
        // from position 0.
        assertEquals(Arrays.asList(Settings.SKU_PREMIUM, Settings.SKU_PREMIUM, Settings.SKU_PREMIUM), asked);
        assertEquals(0, BackgroundPlayer.BACKGROUND_POSITION);
        assertEquals(R.drawable.sound_of_the_sea, image(R.id.noise_image));
    }
}
