/*
 * Drives the on-screen timer clock. It looks up the clock layout, the get_it text and the
 * countdown text in the hosting activity. Clock clicks go to the timer observer for premium users
 * and to the billing observer otherwise. The remaining-time text is written on each tick and
 * cleared when a session ends. updateUi runs once at construction and can be called again to
 * rewire the click after IS_PREMIUM changes.
 */
package com.talratia.chakramusic.music;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratia.chakramusic.R;
import com.talratia.chakramusic.config.Config;
import com.talratia.chakramusic.config.Settings;
import com.talratia.chakramusic.inter.OnBillingClickObserver;
import com.talratia.chakramusic.inter.OnVisualTimerClickObserver;

public class VisualClock {
    private final OnVisualTimerClickObserver observer;
    private LinearLayout mClock;
    private TextView mInfo;
    private Activity act;
    private TextView mCountdown;
    private OnBillingClickObserver onBillingClickObserver;
    private final Context context;

    public VisualClock(Context context, OnVisualTimerClickObserver observer, OnBillingClickObserver onBillingClickObserver) {
            this.context=context;
            this.observer=observer;
            this.onBillingClickObserver=onBillingClickObserver;
            init();
            updateUi();
    }

    private void init() {
        // The context must be an Activity whose current layout holds these three views, or the
        // cast or later calls on them fail.
        act  =(Activity) context;
        mClock=(LinearLayout)act.findViewById(R.id.clock_layout);
        mInfo=(TextView)act.findViewById(R.id.get_it);
        mCountdown=(TextView)act.findViewById(R.id.countdown_info);
    }

    private void initPremium() {
        // Premium hides the get_it text and makes the clock start or restart a session.
        mInfo.setVisibility(View.GONE);
        mClock.setOnClickListener(onClockClick());
    }

    private void initRegular() {
        mClock.setOnClickListener(onBuyClick());
    }

    private View.OnClickListener onBuyClick() {
       return  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBillingClickObserver.onBillingClick();
            }
        };
    }

    private View.OnClickListener onClockClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               observer.onClockClick();
            }
        };
    }

     public void changeUi(final long millis){
         // Posted through runOnUiThread so that callers not on the main thread can still update
         // the view.
         act.runOnUiThread(new Runnable() {
             @Override
             public void run() {
                 mCountdown.setText("Remaining: "+Config.getMMSSfromMilis(millis));
             }
         });

    }


    public void changeUi(){
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Empty text means no session is running; ChakraTimer.finish calls this.
                mCountdown.setText("");
            }
        });

    }
    public void updateUi() {
        if(Settings.IS_PREMIUM){
            initPremium();
        }else{
            initRegular();
        }
    }

}
