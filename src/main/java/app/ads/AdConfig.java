package app.ads;

import ads.unity.mediation.vaefr.App;
import ads.unity.mediation.vaefr.VideoModel;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

/**
 * App-wide settings shared by every screen: the screen size, the typeface, the ad ids and labels
 * from the remote config, the promoted apps and the video lists of the catalogue.
 */
public class AdConfig {
    public static AdConfig instance;

    public int screenWidth;
    public int screenHeight;
    public Typeface typeface;

    // bannerUrl is the base URL of the logos and app media; dataUrl is the catalogue's.
    public String apiKey;
    public String bannerUrl;
    public String dataUrl;
    public String prefix;

    public String adMobBannerId;
    public String adMobInterstitialId;
    public String adMobNativeId;
    public String facebookBannerId;
    public String facebookInterstitialId;
    public String facebookNativeId;

    // Folder under external storage that holds the saved videos.
    public String defaultTitle = "Video Status";

    public ArrayList<App> sliderApps = new ArrayList<>();
    public ArrayList<App> apps = new ArrayList<>();
    public ArrayList<App> popupApps = new ArrayList<>();
    public int selectedAppIndex;

    public boolean adMobNativeLoaded;
    public boolean facebookNativeLoaded;

    public ArrayList<VideoModel> hindiVideos = new ArrayList<>();
    public ArrayList<VideoModel> englishVideos = new ArrayList<>();
    public ArrayList<VideoModel> punjabiVideos = new ArrayList<>();
    public ArrayList<VideoModel> gujaratiVideos = new ArrayList<>();
    public ArrayList<VideoModel> marathiVideos = new ArrayList<>();
    public ArrayList<VideoModel> tamilVideos = new ArrayList<>();
    public ArrayList<VideoModel> teluguVideos = new ArrayList<>();
    public ArrayList<VideoModel> kannadaVideos = new ArrayList<>();
    public ArrayList<VideoModel> malayalamVideos = new ArrayList<>();
    public ArrayList<VideoModel> allVideos = new ArrayList<>();

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sets the shared typeface on the toolbar's title view.
     */
    public void applyToolbarTypeface(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
