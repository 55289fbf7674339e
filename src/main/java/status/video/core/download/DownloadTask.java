/*
 * Works on the background thread and reports on the main thread: each new percent goes through
 * onProgressUpdate to DownloadListener.onProgress, and the result goes through onPostExecute.
 * doInBackground returns the saved path only when the copy ends uncancelled; failure and
 * cancellation both reach the delete and return null.
 */
package status.video.core.download;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import app.ads.AdConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one video to <external storage>/<defaultTitle>/<title>, reporting whole percents when
 * the server gives a length. A cancelled or failed download deletes its partial file; a failure
 * also shows a toast.
 */
public class DownloadTask extends AsyncTask<String, Integer, String> {
    public final Context context;
    public final String url;
    public final String title;
    public final DownloadListener listener;

    public DownloadTask(Context context, String url, String title, DownloadListener listener) {
        this.context = context;
        this.url = url;
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        // The result of mkdirs is not checked. If the directory cannot be made, opening the output
        // stream throws an IOException that ends in the failure branch.
        File directory = new File(Environment.getExternalStorageDirectory(), AdConfig.getInstance().defaultTitle);
        directory.mkdirs();
        File file = new File(directory, title);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // getContentLength gives -1 when the server sends no length, and the length > 0 test
            // then turns this into a download with no progress reports.
            long length = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int percent = -1;
                int count;
                // Cancellation is checked before each read, so a cancel stops the copy at the next
                // 8 KB chunk, and the streams still close through try-with-resources.
                while (!isCancelled() && (count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    total += count;
                    // Percent is computed in long to avoid overflow and is published only when its
                    // whole value changes. For a length of 200000, the first 8192-byte chunk gives
                    // 819200 / 200000 = 4, so 4 is sent, and later chunks within the same percent
                    // send nothing.
                    if (length > 0 && total * 100 / length != percent) {
                        percent = (int) (total * 100 / length);
                        publishProgress(percent);
                    }
                }
            }
            if (!isCancelled()) return file.getPath();
        } catch (IOException e) {
            Log.w("DownloadTask", "Download failed: " + url, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
        file.delete();
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        listener.onProgress(values[0]);
    }

    /**
     * After a cancel, AsyncTask calls onCancelled instead of this method, so a cancelled download
     * shows no failure toast.
     */
    @Override
    protected void onPostExecute(String path) {
        if (path != null) {
            listener.onDownloadComplete(path);
        } else {
            Toast.makeText(context, "Download failed", Toast.LENGTH_SHORT).show();
        }
    }

    public interface DownloadListener {
        void onProgress(int percent);

        void onDownloadComplete(String path);
    }
}
