/*
 * Tests the tutorial screen, opened from the main screen's tutorial icon or on its own. Each tap
 * on the info text shows the next of five texts and reveals one more of four sections, in order.
 * The tap after the last text, or back, starts the main screen and finishes the tutorial.
 */
package com.talratia.chakramusic;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.talratia.chakramusic.activities.MainActivity;
import com.talratia.chakramusic.activities.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tutorial, its texts and sections, and the way back to the main screen. */
public class TutorialActivityTest extends Hosted {

    /**
     * Texts in display order; there is one more text than sections because the first text shows
     * before any section is revealed.
     */
    private static final int[] TEXTS = {R.string.info_text_1, R.string.info_text_2, R.string.info_text_3,
            R.string.info_text_4, R.string.info_text_5};
    /**
     * Sections in the order the taps reveal them.
     */
    private static final int[] SECTIONS = {R.id.chakra_layout, R.id.tutorial_clock,
            R.id.tutorial_noise_layout, R.id.tutorial_settings};

    private static void assertText(TutorialActivity tutorial, int text) {
        TextView info = tutorial.findViewById(R.id.tutorial_info);
        // The strings hold HTML, so the expected value is the string rendered by Html.fromHtml and
        // flattened to plain text, as the view shows it.
        assertEquals(Html.fromHtml(tutorial.getString(text)).toString(), info.getText().toString());
    }

    private static void assertOpensMain(TutorialActivity tutorial) {
        Intent next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void eachTapShowsTheNextTextAndSectionAndTheLastOpensTheMainScreen() throws Exception {
        launch();
        tap(R.id.base_settings);
        tap(R.id.tutorial);
        Intent open = shadowOf(main).getNextStartedActivity();
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, open).setup().get();
        assertText(tutorial, TEXTS[0]);
        for (int id : SECTIONS) {
            // Sections start INVISIBLE, which keeps their place in the layout, rather than GONE.
            assertEquals(View.INVISIBLE, tutorial.findViewById(id).getVisibility());
        }
        // Tap step 0 shows text 2 and section 0; step 3 shows text 5 with all four sections, and
        // no activity starts during any of these taps.
        for (int step = 0; step < SECTIONS.length; step++) {
            tutorial.findViewById(R.id.tutorial_info).performClick();
            assertText(tutorial, TEXTS[step + 1]);
            for (int i = 0; i < SECTIONS.length; i++) {
                assertEquals(i <= step ? View.VISIBLE : View.INVISIBLE,
                        tutorial.findViewById(SECTIONS[i]).getVisibility());
            }
            assertNull(shadowOf(tutorial).getNextStartedActivity());
        }
        // The fifth tap, after the last text, leaves the tutorial.
        tutorial.findViewById(R.id.tutorial_info).performClick();
        assertOpensMain(tutorial);
    }

    @Test
    public void backOpensTheMainScreen() {
        // Built without an intent, so back must lead to the main screen even when the tutorial was
        // not opened from it.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.onBackPressed();
        assertOpensMain(tutorial);
    }
}
