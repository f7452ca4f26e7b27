/*
 * Tests the settings screen, built either from the intent the main screen starts or on its own.
 * Seekbar and toggle changes reach the static Settings fields and preferences. The timer wheel's
 * index is stored as TIMER_TIME by the time the screen is destroyed. Back starts the main screen,
 * which then reloads every value from preferences. The effects, direction and timer controls are
 * hidden without premium.
 */
package com.talratia.chakramusic;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talratia.appslib.util.IabHelper;
import com.talratia.chakramusic.activities.MainActivity;
import com.talratia.chakramusic.activities.SettingsActivity;
import com.talratia.chakramusic.config.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, its premium-only controls and the values it stores for the main screen. */
public class SettingsActivityTest extends Hosted {

    /**
     * Controls shown only with premium.
     */
    private static final int[] PREMIUM_ONLY = {R.id.effects_seek, R.id.effects_text, R.id.toogle,
            R.id.direction_text, R.id.wheel, R.id.wheel_text};

    /** Drags a seekbar to the given value and lets go, as the user does. */
    private static void drag(SeekBar bar, int progress) {
        // The listener comes from Robolectric's shadow; start, set and stop are called in the
        // order of a real drag, so code that acts on release sees the final progress.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
    }

    private static String wheelMiddle(WheelView wheel) {
        // Reads the name text of the wheel's child at index 1, which the tests treat as the
        // centred item.
        return ((TextView) wheel.getChildAt(1).findViewById(R.id.wheel_name)).getText().toString();
    }

    @Test
    public void premiumChangesAreStoredAndReadByTheMainScreenOpenedByBack() throws Exception {
        // Owned before launch, so the inventory check at start turns premium on.
        IabHelper.OWNED.add(Settings.SKU_PREMIUM);
        launch();
        tap(R.id.base_settings);
        tap(R.id.more_settings);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertTrue(main.isFinishing());
        // Built from the exact intent the main screen started.
        ActivityController<SettingsActivity> screen =
                Robolectric.buildActivity(SettingsActivity.class, open).setup();
        SettingsActivity settings = screen.get();
        for (int id : PREMIUM_ONLY) {
            assertEquals(View.VISIBLE, settings.findViewById(id).getVisibility());
        }
        WheelView wheel = settings.findViewById(R.id.wheel);
        assertEquals("4 Minutes", wheelMiddle(wheel));

        drag(settings.findViewById(R.id.volume_seek), 20);
        drag(settings.findViewById(R.id.effects_seek), 80);
        settings.findViewById(R.id.toogle).performClick();
        // Index 9 is the tenth item, 10 Minutes, since index 0 shows 1 Minutes.
        wheel.setCurrentItem(9);
        // Seekbar and toggle values reach the static fields at once; the wheel's value is only
        // checked after the screen is destroyed.
        assertEquals(20, Settings.VOLUME);
        assertEquals(80, Settings.EFFECTS);
        assertTrue(Settings.ROOT_TO_CROWN);

        settings.onBackPressed();
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        screen.pause().stop().destroy();
        assertEquals(9, Settings.TIMER_TIME);

        // The main screen reads the stored values, not those left in memory.
        Settings.VOLUME = Settings.EFFECTS = Settings.TIMER_TIME = -1;
        Settings.ROOT_TO_CROWN = false;
        // Started with the back intent, as when the user returns from settings.
        Robolectric.buildActivity(MainActivity.class, back).setup();
        assertEquals(20, Settings.VOLUME);
        assertEquals(80, Settings.EFFECTS);
        assertTrue(Settings.ROOT_TO_CROWN);
        assertEquals(9, Settings.TIMER_TIME);
    }

    @Test
    public void nonPremiumSeesAndStoresOnlyTheVolume() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.volume_seek).getVisibility());
        for (int id : PREMIUM_ONLY) {
            assertEquals(View.GONE, settings.findViewById(id).getVisibility());
        }
        drag(settings.findViewById(R.id.volume_seek), 70);
        // The volume stays available without premium and is stored on release.
        assertEquals(70, prefs().getInt(Settings.VOLUME_PREFS, 0));
    }

    @Test
    public void timerWheelRunsFromOneToSixtyMinutes() {
        // A TIMER_TIME of 0 puts the first item, 1 Minutes, in the middle.
        Settings.TIMER_TIME = 0;
        WheelView wheel = Robolectric.buildActivity(SettingsActivity.class).setup().get().findViewById(R.id.wheel);
        assertEquals("1 Minutes", wheelMiddle(wheel));
        // An index far past the end settles on 59, the last item, rather than wrapping (1000 mod
        // 60 would be 40).
        wheel.setCurrentItem(1000);
        assertEquals(59, wheel.getCurrentItem());
        assertEquals("60 Minutes", wheelMiddle(wheel));
    }
}
