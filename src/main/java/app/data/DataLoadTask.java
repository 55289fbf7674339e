package app.data;

import ads.unity.mediation.vaefr.VideoModel;

import android.content.Context;
import android.os.AsyncTask;

import app.ads.AdConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the video catalogue from the config's dataUrl and fills AdConfig's lists: each video goes
 * to the list of its tile value (as ActivityVideo reads them) and to allVideos (search).
 * Catalogue: {"videos":[{"name": image URL, "thumbnail": video URL, "path": title, "value": "HINDI"}]}.
 */
public class DataLoadTask extends AsyncTask<String, Void, String> {

    public interface Listener {
        void onSuccess(String body);

        void onFailure();
    }

    // Tile values in the order of the lists in AdConfig.
    public static final List<String> VALUES = Arrays.asList("HINDI", "ENGLISH", "PUNJABI", "GUJARATI",
            "MARATHI", "TAMIL", "TELUGU", "KANNADA", "MALAYALAM");

    public String url;
    public Listener listener;

    public DataLoadTask(Context context, String url, Listener listener) {
        this.url = url;
        this.listener = listener;
    }

    /**
     * Returns the body, or null when the request fails.
     */
    @Override
    public String doInBackground(String... params) {
        try {
            return new RequestHandler().makeRequest(url, "GET", new ArrayList<NameValuePair>());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses on the main thread, where the screens read the lists; they change only once the
     * whole body has parsed.
     */
    @Override
    public void onPostExecute(String body) {
        if (body == null) {
            listener.onFailure();
            return;
        }
        AdConfig config = AdConfig.getInstance();
        List<ArrayList<VideoModel>> lists = Arrays.asList(config.hindiVideos, config.englishVideos,
                config.punjabiVideos, config.gujaratiVideos, config.marathiVideos, config.tamilVideos,
                config.teluguVideos, config.kannadaVideos, config.malayalamVideos);
        ArrayList<VideoModel> videos = new ArrayList<>();
        ArrayList<Integer> slots = new ArrayList<>();
        try {
            JSONArray array = new JSONObject(body).getJSONArray("videos");
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                VideoModel video = new VideoModel();
                video.setName(item.getString("name"));
                video.setThumbnail(item.getString("thumbnail"));
                video.setPath(item.getString("path"));
                video.setType(1);
                videos.add(video);
                slots.add(VALUES.indexOf(item.getString("value")));
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFailure();
            return;
        }
        for (ArrayList<VideoModel> list : lists) list.clear();
        config.allVideos.clear();
        for (int i = 0; i < videos.size(); i++) {
            // A value without a tile leaves the video to search alone.
            if (slots.get(i) >= 0) lists.get(slots.get(i)).add(videos.get(i));
            config.allVideos.add(videos.get(i));
        }
        listener.onSuccess(body);
    }
}
