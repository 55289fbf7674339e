/*
 * Sets up process-wide state when the app process starts. It opens the "Video Status" preferences
 * into two static fields, which the static helpers read and write, and relaxes the StrictMode
 * thread and VM policies. It then initialises the Audience Network SDK and runs the ob builder
 * chain. Each step sits in its own try/catch, so a failure in one is printed and the later steps
 * still run. The static helpers work only after onCreate has assigned preferences and editor.
 */
package ads.unity.mediation.tsegd;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;

import e.g.ob;

public class MyApplication extends Application {

    /**
     * Static so any class can reach them; both stay null until onCreate assigns them.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static void setCount(int n) {

        // commit() writes to disk synchronously on the calling thread, and its boolean result is
        // ignored.
        editor.putInt("Count", n).commit();
    }

    public static int getCount() {
        // Returns 0 when no count has been stored yet.
        return preferences.getInt("Count", 0);
    }

    public static String getData() {
        // Returns an empty string when nothing is stored under "Data".
        return preferences.getString("Data", "");
    }


    @Override
    public void onCreate() {
        super.onCreate();

        preferences = getSharedPreferences("Video Status", MODE_PRIVATE);
        editor = preferences.edit();

        try {
            int SDK_INT = android.os.Build.VERSION.SDK_INT;
            // permitAll() builds a thread policy that flags no disk or network access on the
            // calling thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        try {
            // An empty VmPolicy builder enables no checks, so this replaces any earlier VM policy
            // with one that detects nothing.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        try{
            AudienceNetworkAds.initialize(this);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        try {
            ob.b_2 builder = ob.f(this);
            builder.a(ob.j.Notification);
            builder.a(true);
            builder.a();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
