/*
 * Manages a settings menu in the hosting Activity: one base button toggles four option buttons
 * between shown and gone, and the menu starts hidden. The Facebook and Twitter options delegate to
 * their managers. The tutorial and more-settings options open TutorialActivity or SettingsActivity
 * and then finish the current Activity. When Settings.IS_TIMER_ON is set, that navigation waits
 * until a StopDialog is cancelled.
 */
package com.talratia.chakramusic.music.visual;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.talratia.appslib.feedback.facebook.IFacebookManager;
import com.talratia.appslib.feedback.twitter.ITwitterManager;
import com.talratia.chakramusic.R;
import com.talratia.chakramusic.activities.SettingsActivity;
import com.talratia.chakramusic.activities.TutorialActivity;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.dialogs.StopDialog;

public class VisualSettings {

    private final ImageView mBaseSettings;
    private final ImageView mTutorial;
    private final ImageView mMoreSettings;
    private final ImageView mFacebook;
    private final ImageView mTwitter;
    /**
     * Mirrors whether the option buttons are shown; only manageVisibility writes it.
     */
    private boolean IS_VISIBLE = false;
    private Context context;
    private final ITwitterManager twitterManager;
    private final IFacebookManager facebookManager;

    public VisualSettings(Context context, IFacebookManager facebookManager, ITwitterManager twitterManager) {
        this.context = context;
        this.facebookManager = facebookManager;
        this.twitterManager = twitterManager;
        // The context must be an Activity holding these views, because the navigation handlers
        // also cast it in order to finish it.
        Activity act = (Activity) context;
        mBaseSettings = (ImageView) act.findViewById(R.id.base_settings);
        mTutorial = (ImageView) act.findViewById(R.id.tutorial);
        mMoreSettings = (ImageView) act.findViewById(R.id.more_settings);
        mFacebook = (ImageView) act.findViewById(R.id.facebook);
        mTwitter = (ImageView) act.findViewById(R.id.twitter);

        // Runs before the listeners are attached, so the menu always starts collapsed with
        // IS_VISIBLE false.
        manageVisibility(View.GONE);

        mBaseSettings.setOnClickListener(baseSettingsClick());
        mTutorial.setOnClickListener(tutorialClick());
        mMoreSettings.setOnClickListener(moreSettingsClick());
        mFacebook.setOnClickListener(facebookClick());
        mTwitter.setOnClickListener(twitterClick());
    }

    private View.OnClickListener twitterClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both social buttons call show on their manager without checking the timer or the
                // menu state.
                twitterManager.show();
            }
        };
    }

    private View.OnClickListener facebookClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookManager.show();
            }
        };
    }

    private View.OnClickListener moreSettingsClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the timer on, navigation happens only in the cancel listener, so the user
                // leaves this screen only if the stop dialog is cancelled.
                if (Settings.IS_TIMER_ON) {
                    StopDialog stopDialog = new StopDialog(context);
                    stopDialog.getAlert().setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Intent intent = new Intent(context, SettingsActivity.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    });
                } else {
                    // With no timer, this navigates at once and finishes this Activity, which
                    // removes it from the back stack.
                    Intent intent = new Intent(context, SettingsActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }
            }
        };
    }

    private View.OnClickListener tutorialClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same deferral as the more-settings button, but leads to
                // TutorialActivity.
                if (Settings.IS_TIMER_ON) {
                    StopDialog stopDialog = new StopDialog(context);
                    stopDialog.getAlert().setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Intent intent = new Intent(context, TutorialActivity.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    });
                } else {
                    Intent intent = new Intent(context, TutorialActivity.class);
                    context.startActivity(intent);
                    ((Activity) context).finish();
                }

            }
        };
    }

    private View.OnClickListener baseSettingsClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, the first tap passes VISIBLE and sets IS_VISIBLE true, and the
                // second tap passes GONE and sets it false.
                manageVisibility(IS_VISIBLE ? View.GONE : View.VISIBLE);
            }
        };
    }

    /**
     * The base button is never hidden here, so the menu can always be reopened.
     */
    private void manageVisibility(int visibility) {
        mTutorial.setVisibility(visibility);
        mMoreSettings.setVisibility(visibility);
        mFacebook.setVisibility(visibility);
        mTwitter.setVisibility(visibility);
        // Any value other than GONE, including INVISIBLE, counts as visible.
        IS_VISIBLE = visibility != View.GONE;
    }
}
