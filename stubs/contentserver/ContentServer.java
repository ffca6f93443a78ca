// Stand-in for the app's content server (R.string.server_url): serves the app config, takes push
// tokens, and serves the catalogue: categories, trending and featured items per data type,
// category pages, details, search, item files and images. Every answer is computed from the
// request and from config.json and catalog.json (read from the data folder); "{base}" in them
// becomes this server's own URL.
package contentserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ContentServer {
    /** Items per page of /json/data. */
    public static final int PAGE_SIZE = 4;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject config;
    private final JsonArray types;
    private final HttpServer http;
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private volatile boolean appUpdate;

    /** Serves the data in dataDir on 127.0.0.1:port (0: a free port); it listens on return. */
    public ContentServer(Path dataDir, int port) throws IOException {
        config = read(dataDir.resolve("config.json"));
        types = read(dataDir.resolve("catalog.json")).getAsJsonArray("types");
        appUpdate = "true".equals(config.getAsJsonObject("version").get("app_update").getAsString());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Serves the data in stubs/contentserver (relative to the working directory). */
    public static ContentServer start(int port) throws IOException {
        return new ContentServer(Paths.get("stubs", "contentserver"), port);
    }

    /** Port from args[0] (default 8080), data folder from args[1] (default stubs/contentserver). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/contentserver");
        System.out.println("Content server at " + new ContentServer(dir, port).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The tokens received, in order, each as "deviceId:token". */
    public List<String> tokens() {
        return new ArrayList<>(tokens);
    }

    /** Whether /apps asks the app to update (version.app_update). */
    public void setAppUpdate(boolean update) {
        appUpdate = update;
    }

    private static JsonObject read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, UTF_8)) {
            return GSON.fromJson(reader, JsonObject.class);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/json/send-token/") || path.equals("/json/send-token")) {
                if (!method.equals("POST")) {
                    sendJson(ex, 405, status("error", "POST only"));
                    return;
                }
                Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                if (!form.containsKey("device_id") || !form.containsKey("token")) {
                    sendJson(ex, 400, status("error", "device_id and token are required"));
                    return;
                }
                tokens.add(form.get("device_id") + ":" + form.get("token"));
                sendJson(ex, 200, status("ok", "token saved"));
                return;
            }
            if (!method.equals("GET")) {
                sendJson(ex, 405, status("error", "GET only"));
                return;
            }
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            String type = q.getOrDefault("data_type", "");
            if (path.equals("/apps")) {
                JsonObject answer = config.deepCopy();
                answer.getAsJsonObject("version").addProperty("app_update", String.valueOf(appUpdate));
                sendJson(ex, 200, answer);
            } else if (path.equals("/json/categories")) {
                JsonObject answer = new JsonObject();
                JsonArray categories = new JsonArray();
                for (JsonObject category : categories(type)) {
                    JsonObject row = category.deepCopy();
                    row.remove("items");
                    categories.add(row);
                }
                answer.add("data", categories);
                answer.add("trending", items(type, item -> flag(item, "trending")));
                answer.add("featured", items(type, item -> flag(item, "featured")));
                sendJson(ex, 200, answer);
            } else if (path.equals("/json/data")) {
                String page = q.getOrDefault("page", "0");
                if (!page.matches("\\d{1,6}")) {
                    sendJson(ex, 400, status("error", "bad page"));
                    return;
                }
                int from = Integer.parseInt(page) * PAGE_SIZE;
                String categoryId = q.getOrDefault("category_id", "");
                JsonArray all = items(type, item -> categoryId.equals(item.get("category_id").getAsString()));
                JsonArray pageItems = new JsonArray();
                for (int i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
                    pageItems.add(all.get(i));
                }
                sendJson(ex, 200, data(pageItems));
            } else if (path.equals("/json/details")) {
                String id = q.getOrDefault("unique_id", "");
                JsonArray found = items(type, item -> id.equals(item.get("unique_id").getAsString()));
                if (found.isEmpty()) {
                    sendJson(ex, 404, status("error", "no such item"));
                } else {
                    sendJson(ex, 200, data(found.get(0)));
                }
            } else if (path.equals("/json/search")) {
                String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
                sendJson(ex, 200, data(items(type, item ->
                        item.get("data_name").getAsString().toLowerCase(Locale.ROOT).contains(text))));
            } else if (path.startsWith("/files/")) {
                sendFile(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring("/images/".length())));
            } else {
                sendJson(ex, 404, status("error", "not found"));
            }
        } finally {
            ex.close();
        }
    }

    /** The categories of a data type (with their raw items); none for an unknown type. */
    private List<JsonObject> categories(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : types) {
            if (t.getAsJsonObject().get("data_type").getAsString().equalsIgnoreCase(type)) {
                for (JsonElement c : t.getAsJsonObject().getAsJsonArray("categories")) {
                    list.add(c.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** A type's items as the app reads them (with their category_id), in catalogue order. */
    private JsonArray items(String type, Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        for (JsonObject category : categories(type)) {
            for (JsonElement e : category.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("category_id", category.get("category_id").getAsInt());
                if (filter.test(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    private static boolean flag(JsonObject item, String name) {
        return item.has(name) && item.get(name).getAsBoolean();
    }

    /** The bundle of the item whose data_bundle ends with /files/NAME: a text naming the item. */
    private void sendFile(HttpExchange ex, String name) throws IOException {
        for (JsonElement t : types) {
            String type = t.getAsJsonObject().get("data_type").getAsString();
            for (JsonElement e : items(type, item -> true)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("data_bundle").getAsString().endsWith("/files/" + name)) {
                    String text = "Minecraft PE " + type + " file: " + item.get("data_name").getAsString()
                            + " (unique_id " + item.get("unique_id").getAsString() + ", for "
                            + item.get("data_support_version").getAsString() + ")\n";
                    send(ex, 200, "application/octet-stream", text.getBytes(UTF_8));
                    return;
                }
            }
        }
        sendJson(ex, 404, status("error", "no such file"));
    }

    /** A 64x64 PNG of one colour, derived from the name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
        for (int i = 0; i < 64 * 64; i++) {
            img.setRGB(i % 64, i / 64, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], UTF_8), kv.length < 2 ? "" : URLDecoder.decode(kv[1], UTF_8));
        }
        return map;
    }

    private static JsonObject data(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("data", value);
        return answer;
    }

    private static JsonObject status(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        String text = GSON.toJson(body).replace("{base}", url());
        send(ex, code, "application/json; charset=utf-8", text.getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] body)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
