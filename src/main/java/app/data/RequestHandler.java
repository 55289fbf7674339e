/*
 * Builds the form body first, so a pair that cannot be encoded throws before any connection opens,
 * then writes it only when the method is not GET and reads the whole reply into memory.
 * DataLoadTask calls it with GET and an empty list. The finally block disconnects after both a
 * returned body and a thrown error.
 */
package app.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Sends one HTTP request with the params form-encoded in the body (none for GET) and
 * returns the reply body. Any failure or a status other than 200 throws.
 */
public class RequestHandler {

    public String makeRequest(String url, String method, List<NameValuePair> params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (NameValuePair pair : params) {
            // The separator goes only before the second and later pairs: names a and b with values
            // 1 and 2 give a=1&b=2, and an empty list gives an empty body.
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        boolean get = "GET".equals(method);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod(method);
            if (!get) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = conn.getOutputStream();
                out.write(form.toString().getBytes("UTF-8"));
                out.close();
            }
            // Any status but 200, even another 2xx such as 204, throws here, so a returned string
            // always comes from a 200 reply.
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode() + " from " + url);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Bytes are collected in 8 KB reads and decoded once at the end, so a multi-byte UTF-8
            // character split across two reads still decodes correctly.
            for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            in.close();
            return body.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
