/*
 * The start: runs the app under Robolectric, its host here, as Android would run it. The host's
 * part is all it adds: MusicService built and its binder registered for bindService, and media
 * info for the raw tracks, as a device's decoder would give. It then starts the launcher activity
 * that the manifest names and prints the views that the screen shows. Run by the README's start
 * command; its name keeps it out of the test command.
 */
package com.talratia.chakramusic;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratia.chakramusic.service.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The host's part: media info for every track and MusicService bound as Android binds it. The
     * chime lasts 3 s and every other track an hour, as recorded meditations and noises would.
     */
    public static MusicService host() {
        Application app = RuntimeEnvironment.getApplication();
        DataSource chime = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.windchimes);
        ShadowMediaPlayer.setMediaInfoProvider(
                dataSource -> new ShadowMediaPlayer.MediaInfo(dataSource.equals(chime) ? 3000 : 3_600_000, 0));
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.onBind(null));
        return service;
    }

    /** Starts the launcher activity read from the manifest, in Android's full order; the host's part comes first. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    @Test
    public void start() throws ClassNotFoundException {
        host();
        Activity activity = launch().get();
        System.out.println("Started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /** Prints each shown view of the app with an id: its id name and its text or image. */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID
                && view.getResources().getResourcePackageName(view.getId()).equals(view.getContext().getPackageName())) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) {
                System.out.println(name + ": \"" + ((TextView) view).getText() + "\"");
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                int image = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
                System.out.println(name + ": image " + view.getResources().getResourceEntryName(image));
            } else if (view.getBackground() instanceof ColorDrawable) {
                System.out.println(name + ": colour #"
                        + Integer.toHexString(((ColorDrawable) view.getBackground()).getColor()));
            } else {
                System.out.println(name + ": " + view.getClass().getSimpleName());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
