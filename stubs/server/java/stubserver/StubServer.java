/*
 * StubServer: a stand-in replacement for the YouTube Data API v3 (channels, playlists, search,
 * playlistItems) and the app's resource host (updater.json, video_category.json), for tests and
 * the start command. It serves made-up data from /stubserver/youtube-data.json on the class path,
 * expanded into the API's response shapes, plus placeholder PNG thumbnails under /thumbs/.
 * Written for Java 8 (the project compiles with --release 8); needs only the JDK and Gson.
 */
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

/**
 * Serves the data loaded at class initialisation over plain HTTP on loopback. handle logs each
 * request and routes it, youtube expands the matching compact channel, playlist or video arrays
 * into API response objects, and page slices them by maxResults and an offset token. The real API
 * runs over HTTPS and requires the part parameter. This server ignores part and always returns
 * every section it builds.
 */
public final class StubServer {
    private static final String JSON = "application/json; charset=utf-8";
    private static final String RES = "/app-resources/Muslimedia/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final JsonObject DATA = load();
    // Indexes over DATA: channel id -> channel; video / playlist id -> entry and owning channel.
    private static final Map<String, JsonObject> CHANNELS = new LinkedHashMap<>(), OWNER = new HashMap<>();
    private static final Map<String, JsonArray> VIDEOS = new HashMap<>(), PLAYLISTS = new HashMap<>();
    private static byte[] png;

    static {
        for (JsonElement e : DATA.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            CHANNELS.put(str(c, "id"), c);
            for (JsonElement v : c.getAsJsonArray("videos")) index(VIDEOS, v.getAsJsonArray(), c);
            for (JsonElement p : c.getAsJsonArray("playlists")) index(PLAYLISTS, p.getAsJsonArray(), c);
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final String base;

    private StubServer(HttpServer server) {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
        AtomicInteger n = new AtomicInteger();
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stubserver-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts on 127.0.0.1 at a free port. */
    public static StubServer start() {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0 = free one); retries briefly if it is still taken. */
    public static StubServer start(int port) {
        InetSocketAddress addr = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        for (int attempt = 0; ; attempt++) {
            try {
                return new StubServer(HttpServer.create(addr, 50));
            } catch (BindException e) {
                if (port == 0 || attempt >= 50) throw new UncheckedIOException(e);
                try { Thread.sleep(100); } catch (InterruptedException ie) { throw new IllegalStateException(ie); }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public String url() { return base; }

    public int port() { return server.getAddress().getPort(); }

    /** Stops at once; the port can be bound again right after. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Every request so far, as raw path plus "?" plus raw query (if any), in arrival order. */
    public List<String> requests() { return new ArrayList<>(requests); }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        System.out.flush();
        Thread.currentThread().join();
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath(), raw = uri.getRawQuery();
            requests.add(raw == null ? path : path + "?" + raw);
            Map<String, String> q = query(raw);
            if (path.startsWith("/thumbs/") && path.endsWith(".png")) send(ex, 200, "image/png", png());
            else if (path.equals(RES + "updater.json")) json(ex, 200, DATA.get("updater"));
            else if (path.equals(RES + "video_category.json"))
                send(ex, 200, JSON, GSON.toJson(DATA.get("video_category")).replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/youtube/v3/")) youtube(ex, path.substring(12), q);
            else error(ex, 404, "Not found: " + path);
        } catch (RuntimeException e) {
            error(ex, 500, "Stub server error: " + e);
        } finally {
            ex.close();
        }
    }

    private void youtube(HttpExchange ex, String api, Map<String, String> q) throws IOException {
        String key = q.get("key");
        // Any non-empty key passes, whereas the real API rejects keys it does not recognise.
        if (key == null || key.isEmpty()) { error(ex, 400, "The request is missing a valid API key."); return; }
        List<JsonObject> all = new ArrayList<>();
        if (api.equals("channels")) {
            LinkedHashSet<String> ids = new LinkedHashSet<>();
            for (String id : q.getOrDefault("id", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
            for (String id : ids) if (CHANNELS.containsKey(id)) all.add(channelItem(CHANNELS.get(id)));
            JsonArray items = new JsonArray();
            all.forEach(items::add);
            json(ex, 200, obj("kind", "youtube#channelListResponse", "etag", etag("channels" + ids),
                    "pageInfo", obj("totalResults", all.size(), "resultsPerPage", all.size()), "items", items));
            return;
        }
        JsonObject ch = CHANNELS.get(q.getOrDefault("channelId", ""));
        if (api.equals("playlists")) {
            if (ch != null) for (JsonElement p : ch.getAsJsonArray("playlists")) all.add(playlistItem(p.getAsJsonArray(), ch));
            page(ex, q, "youtube#playlistListResponse", all);
        } else if (api.equals("search")) {
            List<JsonArray> vids = new ArrayList<>();
            if (ch != null) for (JsonElement v : ch.getAsJsonArray("videos")) vids.add(v.getAsJsonArray());
            // Search ignores the query text and the order parameter and always lists the channel's
            // videos newest first, whereas the real API orders by relevance by default.
            vids.sort((a, b) -> Instant.parse(str(b, 2)).compareTo(Instant.parse(str(a, 2))));
            for (JsonArray v : vids) all.add(obj("kind", "youtube#searchResult", "etag", etag("s" + str(v, 0)),
                    "id", obj("kind", "youtube#video", "videoId", str(v, 0)), "snippet", videoSnippet(v, ch)));
            page(ex, q, "youtube#searchListResponse", all);
        } else if (api.equals("playlistItems")) {
            String pid = q.getOrDefault("playlistId", "");
            JsonArray pl = PLAYLISTS.get(pid);
            // An unknown playlist id gives an empty page here, whereas the real API answers with a
            // 404 error.
            if (pl != null) {
                JsonArray ids = pl.get(3).getAsJsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    String vid = ids.get(i).getAsString();
                    JsonObject s = videoSnippet(VIDEOS.get(vid), OWNER.get(pid));
                    s.addProperty("playlistId", pid);
                    s.addProperty("position", i);
                    s.add("resourceId", obj("kind", "youtube#video", "videoId", vid));
                    // Item ids are the URL-safe Base64 of playlist id, position and video id,
                    // whereas the real API's ids are opaque strings.
                    String itemId = Base64.getUrlEncoder().withoutPadding()
                            .encodeToString((pid + "." + i + "." + vid).getBytes(StandardCharsets.UTF_8));
                    all.add(obj("kind", "youtube#playlistItem", "etag", etag(itemId), "id", itemId, "snippet", s));
                }
            }
            page(ex, q, "youtube#playlistItemListResponse", all);
        } else {
            error(ex, 404, "Not found: /youtube/v3/" + api);
        }
    }

    /** One page of a list; the page token is "p" + the offset of the page's first item, e.g. "p10". */
    private void page(HttpExchange ex, Map<String, String> q, String kind, List<JsonObject> all) throws IOException {
        int n, off = 0;
        try {
            n = Integer.parseInt(q.getOrDefault("maxResults", "5").trim());
        } catch (NumberFormatException e) {
            n = -1;
        }
        if (n < 0 || n > 50) { error(ex, 400, "Invalid value for parameter maxResults (0 to 50)."); return; }
        String token = q.getOrDefault("pageToken", "");
        if (!token.isEmpty()) {
            off = token.matches("p\\d{1,9}") ? Integer.parseInt(token.substring(1)) : -1;
            if (off < 0 || off >= all.size()) { error(ex, 400, "The request specifies an invalid page token."); return; }
        }
        int end = Math.min(all.size(), off + n);
        JsonArray items = new JsonArray();
        for (int i = off; i < end; i++) items.add(all.get(i));
        json(ex, 200, obj("kind", kind, "etag", etag(kind + q), "nextPageToken", end < all.size() ? "p" + end : null,
                "pageInfo", obj("totalResults", all.size(), "resultsPerPage", n), "items", items));
    }

    // ---- expansion of the compact data ----

    private JsonObject channelItem(JsonObject c) {
        String id = str(c, "id"), title = str(c, "title"), desc = str(c, "description");
        // Counts come from the id's hash, not real figures: a hash of -12345 gives 1000 + 12345 =
        // 13345 views and 13345 / 20 = 667 subscribers.
        long views = 1000 + Math.abs((long) id.hashCode()) % 900000;
        return obj("kind", "youtube#channel", "etag", etag(id), "id", id,
                "snippet", obj("title", title, "description", desc, "publishedAt", str(c, "publishedAt"),
                        "thumbnails", thumbs(id, true), "localized", obj("title", title, "description", desc)),
                "statistics", obj("viewCount", String.valueOf(views), "commentCount", "0",
                        "subscriberCount", String.valueOf(views / 20), "hiddenSubscriberCount", false,
                        "videoCount", String.valueOf(c.getAsJsonArray("videos").size())));
    }

    private JsonObject playlistItem(JsonArray p, JsonObject ch) {
        String id = str(p, 0), title = str(p, 1), ct = str(ch, "title");
        String desc = title + " - a made-up playlist from " + ct + ".";
        return obj("kind", "youtube#playlist", "etag", etag(id), "id", id,
                "snippet", obj("publishedAt", str(p, 2), "channelId", str(ch, "id"), "title", title, "description", desc,
                        "thumbnails", thumbs(id, false), "channelTitle", ct, "localized", obj("title", title, "description", desc)));
    }

    private JsonObject videoSnippet(JsonArray v, JsonObject ch) {
        String ct = str(ch, "title");
        return obj("publishedAt", str(v, 2), "channelId", str(ch, "id"), "title", str(v, 1),
                "description", str(v, 1) + " - a made-up video from " + ct + ".",
                "thumbnails", thumbs(str(v, 0), false), "channelTitle", ct);
    }

    private JsonObject thumbs(String name, boolean square) {
        String[] keys = {"default", "medium", "high"};
        int[][] size = square ? new int[][] {{88, 88}, {240, 240}, {800, 800}} : new int[][] {{120, 90}, {320, 180}, {480, 360}};
        JsonObject t = new JsonObject();
        for (int i = 0; i < 3; i++)
            t.add(keys[i], obj("url", base + "/thumbs/" + name + "_" + keys[i] + ".png", "width", size[i][0], "height", size[i][1]));
        return t;
    }

    // ---- helpers ----

    private static JsonObject load() {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/youtube-data.json");
        if (in == null) throw new IllegalStateException("/stubserver/youtube-data.json not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void index(Map<String, JsonArray> map, JsonArray entry, JsonObject channel) {
        map.put(str(entry, 0), entry);
        OWNER.put(str(entry, 0), channel);
    }

    /** Builds an object from key, value pairs; a null value leaves its key out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String str(JsonObject o, String k) { return o.get(k).getAsString(); }

    private static String str(JsonArray a, int i) { return a.get(i).getAsString(); }

    private static String etag(String s) { return "stub-etag-" + Integer.toHexString(s.hashCode()); }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static synchronized byte[] png() throws IOException {
        if (png == null) {
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            BufferedImage img = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 18; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, 0x4CAF50);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    private static void json(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, JSON, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        json(ex, code, obj("error", obj("code", code, "message", message)));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }
}
