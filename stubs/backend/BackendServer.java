package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (remote config, video catalogue, app logos and images,
 * thumbnails, videos): a static HTTP server on 127.0.0.1 serving the files under
 * stubs/backend/files/ for any method. In .json files "{base}" becomes this server's address, so
 * the URLs in them point back here whatever the port.
 */
public class BackendServer {
    public static final File FILES = new File("stubs/backend/files");

    public final HttpServer server;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final File root;
    public final ProxySelector previousSelector = ProxySelector.getDefault();

    /**
     * Starts serving root on port (0 = any free port). From then on, connections to any host but
     * this machine are sent to a closed local port, so a run never reaches an outside host.
     */
    public BackendServer(int port, File root) throws IOException {
        this.root = root.getCanonicalFile();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /**
     * Starts on the port of the backend.port setting (default 0) with the shipped files.
     */
    public static BackendServer start() throws IOException {
        return new BackendServer(Integer.getInteger("backend.port", 0), FILES);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        ProxySelector.setDefault(previousSelector);
    }

    public void serve(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath()).getCanonicalFile();
        byte[] body;
        if (!file.isFile() || !file.getPath().startsWith(root.getPath() + File.separator)) {
            body = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
        } else {
            body = Files.readAllBytes(file.toPath());
            String name = file.getName();
            if (name.endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace("{base}", url(""))
                        .getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                    : "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
        }
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
