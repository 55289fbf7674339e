/*
 * Timer task that asks the owner to load a native ad each time it runs, on the Timer's background
 * thread.
 */
package app.ads;

import android.content.Context;

import java.util.TimerTask;

public class ReloadTimerTask extends TimerTask { 
    public final AdManager owner;
    public final Context context;
    
    public ReloadTimerTask(AdManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override public void run() { owner.loadAdMobNative(context); }
    
}
