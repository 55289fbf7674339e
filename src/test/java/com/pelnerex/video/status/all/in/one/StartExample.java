package com.pelnerex.video.status.all.in.one;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.RequestHandler;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start example, not a test (surefire's default includes skip this name):
 *   mvn -B -ntp test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false [-Dbackend.port=8080]
 * Runs the app under Robolectric from ActivitySplash with the backend stand-in running. The config
 * address stays hidden (nothing decodes it), which stops the splash at its server error dialog;
 * here applyConfig gets the config the stand-in serves, the one step the decoder would have done,
 * and the app routes on to the home screen, the Hindi list and the player. Prints what each screen
 * shows and saves a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    int shots;

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start();
        System.out.println("Backend stand-in at " + backend.url(""));
        try {
            ActivitySplash splash = show(Robolectric.buildActivity(ActivitySplash.class).setup().get());
            System.out.println("The config address is not decoded (dataLoaded=" + splash.dataLoaded
                    + "): applyConfig gets " + backend.url("config.json"));
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("app", splash.getPackageName()));
            splash.configArray = new JSONObject(new RequestHandler().makeRequest(backend.url("config.json"), "POST", params))
                    .getJSONArray("data");
            splash.applyConfig();
            ActivityMain main = show(next(splash, ActivityMain.class));
            main.binding.hindiLayout.performClick();
            ActivityVideo list = show(next(main, ActivityVideo.class));
            list.onItemClick(0);
            show(next(list, ActivityPlay.class));
        } finally {
            backend.stop();
        }
    }

    /** Lets background work and the main looper run for a while. */
    static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen that from opens next, naming any other it opens on the way. */
    <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        for (int i = 0; i < 200; i++) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                settle(1);
            } else if (screen.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildActivity(screen, intent).setup().get();
            } else {
                System.out.println("  also opened: " + intent);
            }
        }
        throw new AssertionError(from.getLocalClassName() + " did not open " + screen.getSimpleName());
    }

    <T extends Activity> T show(T activity) throws Exception {
        settle(40);
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        int images = collect(decor, texts);
        File file = new File("target/screens", ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shots + " " + activity.getClass().getSimpleName() + ": texts " + texts
                + ", " + images + " images shown; saved " + file);
        return activity;
    }

    /** Adds the visible texts under view to texts; returns the number of visible images with content. */
    static int collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return 0;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        int images = view instanceof ImageView && ((ImageView) view).getDrawable() != null ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                images += collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return images;
    }
}
