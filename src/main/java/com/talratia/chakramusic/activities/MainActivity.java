/*
 * Main playback screen: it loads the stored settings into the static Settings fields, builds the
 * MusicPlayer and VisualSettings, and stays bound to MusicService from onStart until onDestroy.
 * The service reaches the player only through the connection callback, which fires after onCreate,
 * so the player already exists then. Leaving with the screen on stops playback and resets the
 * visuals. The remaining overrides hand the library its ad, feedback and close-dialog data, each
 * reading Settings.IS_PREMIUM at call time.
 */
package com.talratia.chakramusic.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.talratia.appslib.earning.banner.IAppsLibAdView;
import com.talratia.appslib.feedback.dialog.IAppsLibCloseDialog;
import com.talratia.appslib.feedback.facebook.IFacebookFeedback;
import com.talratia.appslib.feedback.twitter.IAppsLibFeedback;
import com.talratia.appslib.feedback.twitter.ITwitterFeedback;
import com.talratia.chakramusic.R;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.music.player.ChakraPlayer;
import com.talratia.chakramusic.music.player.MusicPlayer;
import com.talratia.chakramusic.music.visual.VisualBackgroundPlayer;
import com.talratia.chakramusic.music.visual.VisualChakraPlayer;
import com.talratia.chakramusic.music.visual.VisualSettings;
import com.talratia.chakramusic.service.MusicService;

public class MainActivity extends MyParentActivity {

    // Context
    private Context context = this;

    // PowerManager, MusicPlayer
    private PowerManager powerManager;
    private MusicPlayer musicPlayer;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast relies on MusicService returning its LocalBinder; the player receives the
            // service and the service receives the player's finish observer, so each can reach the
            // other.
            MusicService.LocalBinder binder = (MusicService.LocalBinder) service;
            MusicService mMusicService = binder.getService();
            musicPlayer.setService(mMusicService);
            mMusicService.setOnFinishObserver(musicPlayer.getFinishObserver());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        // init runs first, so Settings already holds the stored values, the premium flag among
        // them, when the library sets up its banner, and powerManager is set before the player
        // and VisualSettings are built.
        init();
        super.onCreate(savedInstanceState);

        musicPlayer = new MusicPlayer(context, this, facebookManager);

        new VisualSettings(context, facebookManager, twitterManager);
    }

    private void init() {
        //  Preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults apply on first launch: volume and effects 50, root-to-crown off, timer index 3;
        // SettingsActivity writes the same keys.
        Settings.VOLUME = prefs.getInt(Settings.VOLUME_PREFS, 50);
        Settings.EFFECTS = prefs.getInt(Settings.EFFECTS_PREFS, 50);
        Settings.ROOT_TO_CROWN = prefs.getBoolean(Settings.ROOT_TO_CROWN_PREFS, false);
        Settings.TIMER_TIME = prefs.getInt(Settings.TIMER_TIME_PREFS, 3);
        // When isCheatMode() is true, the stored premium flag is not read and Settings.IS_PREMIUM
        // keeps its current value.
        if(!isCheatMode()) {
            Settings.IS_PREMIUM = prefs.getBoolean("PREMIUM PREFS", false);
        }

        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = new Intent(context, MusicService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the binding lasts until
        // onDestroy, not onStop.
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Stop playback and reset chakras only when leaving with the screen on.
        if (powerManager.isScreenOn()) {
            // Turning the screen off also triggers onStop, so this check lets the music keep
            // playing while the screen is locked.
            musicPlayer.onStop();

            // The cast assumes the chakra player's visual side is a VisualChakraPlayer; its boxes
            // are cleared, its background reset and no chakra is left selected, so the next visit
            // starts blank.
            VisualChakraPlayer visualChakraPlayer = (VisualChakraPlayer) musicPlayer.getChakraPlayer().getVisualPlayer();
            visualChakraPlayer.disableAllBoxes();
            visualChakraPlayer.getBackgroundChanger().setToDefault();
            ChakraPlayer.CHAKRA_POSITION = -1;

            // The timer is finished only when one is running.
            if(Settings.IS_TIMER_ON) {
                musicPlayer.getChakraTimer().finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding and then calling stopService leaves neither a binding nor a start request
        // holding the service alive.
        unbindService(mConnection);
        Intent intent = new Intent(context, MusicService.class);
        stopService(intent);
    }

    // AppsLib

    @Override
    public void updateUi() {
        ((VisualBackgroundPlayer) musicPlayer
                .getBackgroundPlayer().getVisualPlayer()).updateUi();
        // Invoked from the purchase callback in MyParentActivity, so the background visuals and
        // the clock redraw for the new premium state.
        musicPlayer.getChakraTimer().getVisualClock().updateUi();
    }

    @Nullable
    @Override
    public IAppsLibAdView getAppsLibAdView() {
        // A new object is returned on each call, and IS_PREMIUM is read live, so a later purchase
        // is seen without rebuilding it.
        return new IAppsLibAdView() {

            @Override
            public String getUnitId() {
                return getString(R.string.ad_view_banner_unit_id);
            }

            @Override
            public boolean getAdViewRemoveVariable() {
                return Settings.IS_PREMIUM;
            }
        };
    }

    @Nullable
    @Override
    public IAppsLibFeedback getAppsLibFeedback() {
        return new IAppsLibFeedback() {

            @Nullable
            @Override
            public IFacebookFeedback getFacebookFeedback() {
               return new IFacebookFeedback() {
                   @Override
                   public String getAppReverseDomain() {
                       return context.getPackageName();
                   }
               };
            }

            @Nullable
            @Override
            public ITwitterFeedback getTwitterFeedback() {
                return new ITwitterFeedback() {
                    @Override
                    public String getTweetText() {
                        return getString(R.string.tweet);
                    }

                    @Override
                    public String getGooglePlayLink() {
                        return getString(R.string.tweet_link);
                    }
                };
            }
        };
    }


    @Nullable
    @Override
    public IAppsLibCloseDialog getAppsLibCloseDialog() {
        return new IAppsLibCloseDialog() {
            @Override
            public int[] getAppIcons() {
                // Icons and reverse domains are parallel arrays: the icon at index i belongs to
                // the app at index i, so both must keep the same length and order.
                return new int[]{R.drawable.small_icon_buddhist_meditation, R.drawable.small_icon_sleep_sounds};
            }

            @Override
            public String[] getReverseDomain() {
                return new String[]{"com.talratia.buddhistmeditationomchant", "com.talratia.sleepsounds"};
            }

            @Override
            public String getRemoveAdsSku() {
                // Must match the SKU registered in MyParentActivity.getSkuList and bought in
                // onBillingClick.
                return "com.talratia.chakramusic.premium";
            }

            @Override
            public boolean getRemoveAdsPremiumVariable() {
                return Settings.IS_PREMIUM;
            }
        };
    }
}
