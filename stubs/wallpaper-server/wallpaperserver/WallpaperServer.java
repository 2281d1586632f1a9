// Stand-in for the wallpaper list server, which can't be had here: it serves a folder's images.
package wallpaperserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Serves on 127.0.0.1, and points the JVM's http proxy at itself, so the app's
 * http://wallpapers.example/... URLs reach it unchanged. GET on LIST_PATH answers a JSON array
 * with one entry per image file of the folder; GET on /images/NAME returns that file.
 */
public class WallpaperServer {

    public static final String LIST_PATH = "/urls_images/pokered/url";
    private static final String HOST = "http://wallpapers.example";

    private final File folder;
    private final HttpServer server;

    public WallpaperServer(File folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** The JSON array of the folder's images, sorted by file name. */
    protected String list() {
        StringBuilder json = new StringBuilder("[");
        for (File file : images()) {
            String name = file.getName();
            String url = quote(HOST + "/images/" + name);
            if (json.length() > 1) {
                json.append(',');
            }
            json.append("{\"name\":").append(quote(name.substring(0, name.lastIndexOf('.'))))
                    .append(",\"url\":{\"small\":").append(url).append(",\"big\":").append(url).append("}}");
        }
        return json.append(']').toString();
    }

    private File[] images() {
        File[] files = folder.listFiles((dir, name) -> name.matches("(?i).+\\.(png|jpe?g)"));
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files);
        return files;
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/json";
        if (path.equals(LIST_PATH)) {
            body = list().getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/images/")) {
            File file = new File(folder, path.substring("/images/".length()));
            if (Arrays.asList(images()).contains(file)) {
                body = Files.readAllBytes(file.toPath());
                type = file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
