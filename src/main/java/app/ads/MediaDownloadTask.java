/*
 * The download runs on an AsyncTask worker thread and returns null. Results come back only by
 * changing the App objects in the shared list, so callers should read the local paths after the
 * task has finished. Each file name is joined to the directory and is used only if its canonical
 * path stays beneath that directory. A failed download skips only that app, but an exception
 * outside the per-file catch ends the loop for all remaining apps.
 */
package app.ads;

import ads.unity.mediation.vaefr.App;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * Downloads each app's media file from the logo base URL (config.bannerUrl) into the private
 * "Interstitial" directory and records its local path; existing files are not fetched again.
 */
public class MediaDownloadTask extends AsyncTask<String, String, String> {
	
    public Context context;
    public ArrayList<App> apps;
	public File cacheDir;
    /**
     * Read once when the task is built; bannerUrl is put in front of each file name as it is, with
     * no separator added, e.g. a base ending in /logos/ plus a.png gives /logos/a.png.
     */
    public AdConfig config = AdConfig.getInstance();

    public MediaDownloadTask(Context context, ArrayList<App> apps) {
        this.context= context;
        this.apps = apps;
    }

    @Override
    public String doInBackground(String... f_url) {
        int count;
        try {
        	ContextWrapper cw = new ContextWrapper(context);
            cacheDir = cw.getDir("Interstitial", Context.MODE_PRIVATE);
        	if (!cacheDir.exists()) cacheDir.mkdirs();
        	for (int i = 0; i < apps.size(); i++) {
                String fileName = apps.get(i).getFileName();
                String path = cacheDir.getPath() + File.separator + fileName;
        		File file = new File(path);
                // Skips names that resolve outside cacheDir, e.g. ../x canonicalises next to the
                // directory and fails the prefix test, so that app gets no local path.
                if (!isInsideDir(cacheDir, file)) continue;
                if (!file.exists()) {
                    // Written under a temporary name and renamed once complete, so an interrupted
                    // download never passes the exists() check above.
                    File part = new File(path + ".part");
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        URL url = new URL(config.bannerUrl + fileName);
                        URLConnection connection = url.openConnection();
                        connection.connect();
                        input = new BufferedInputStream(connection.getInputStream());
                        output = new FileOutputStream(part);
                        byte data[] = new byte[1024];
                        // read fills at most 1024 bytes per pass and returns -1 at end of stream;
                        // only count bytes are written, so a short final read adds no stale bytes.
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                        output.flush();
                    } catch (IOException e) {
                        // This app gets no local path; the other apps' files are still fetched.
                        e.printStackTrace();
                        continue;
                    } finally {
                        // An IOException from either close escapes the inner catch, overrides the
                        // continue and reaches the outer catch, which stops processing the
                        // remaining apps.
                        if (output != null) output.close();
                        if (input != null) input.close();
                    }
                    part.renameTo(file);
                }
	    		// Runs for files that were already present as well as for new downloads, so a
	    		// cached file is linked without any network access.
	    		apps.get(i).setLocalPath(path);
        	}
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The trailing separator keeps a sibling such as Interstitial2 from matching the base
     * Interstitial; getCanonicalPath can throw, and that exception ends the whole loop.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public void onPostExecute(String file_url) {
        super.onPostExecute(file_url);
    }
}
