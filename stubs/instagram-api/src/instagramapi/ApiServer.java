// Stand-in for the Instagram private API (https://i.instagram.com/api/v1/) that the app calls; the
// real service cannot be reached here. A small HTTP server (JDK com.sun.net.httpserver, no extra
// dependency) on 127.0.0.1 that answers the endpoints the app's TrackingService/RestInterfaceController
// call, in the JSON shape the app's parsers (InstagramPost/User/Comment/Image) and the
// PostTrackingEngine response handlers read, from a JSON data file (see sample-data.json).
//
// Endpoints (under /api/v1/; the prefix may also be left out), all GET, all needing the session cookie:
//   users/{id}/info/        {"user":{...full user...},"status":"ok"}
//   feed/user/{id}/         {"items":[post...],"more_available":b,["next_max_id":"..."],"status":"ok"} (an account's own posts)
//   media/{id}/likers       {"users":[user...],"status":"ok"}                                     (not paged)
//   media/{id}/comments/    {"comments":[comment...],"comment_count":n,"caption":{..}|null,["next_max_id":"..."],"status":"ok"}
//   feed/liked/             like feed/user, for the session's account
//   usertags/{id}/feed/     like feed/user
// Lists are paged with the max_id query parameter (an opaque cursor this server hands out as
// next_max_id; absent or empty = first page). next_max_id is present only when more items remain.
// Session: every request must carry Cookie "sessionid=<account sessionid>; ds_user_id=<account pk>"
// of an account in the data file, else 403 {"status":"fail","message":"login_required"}.
// Unknown path: 404; unknown user or media id: 404 {"status":"fail","message":...}.
// Login page (outside the API, no session needed), what the app's login WebView loads:
//   GET  accounts/login/    a small HTML form (username, password) posting to itself
//   POST accounts/login/    form fields username and password; for an account's username and its
//                           "password" it sets the cookies sessionid, ds_user_id (the pk) and
//                           csrftoken (Set-Cookie, Path=/) and answers with a "logged in" page;
//                           otherwise it answers with the form again and an error, without cookies.
// The data file is re-read when its modification time (or size) changes.
//
// Data file: {"accounts":[{"pk","username","full_name","profile_pic_url","is_private","follower_count",
//   "following_count","sessionid","csrftoken","password" (for the login page; none = no login),
//   "posts":[post...],"liked":[post...],"tagged":[post...]}],
//   "users":{"<pk>":{"username","full_name","profile_pic_url","is_private","follower_count","following_count"}}}
//   (username and profile_pic_url are required)
// post: {"pk","user" (owner pk; own posts default to the account),"taken_at" (seconds),
//   "images":[[width,height,"url"],...] (candidates: [0] full size, [2] medium, last thumbnail),
//   "video":[[width,height,"url"],...] (media_type 2), "carousel":[{"images":[...],"video":[...]},...] (media_type 8),
//   "caption":{"pk","text","created_at"} | null, "likers":["<user pk>",...] newest first,
//   "comments":[{"pk","user","text","created_at"},...] newest first,
//   optional "like_count"/"comment_count" overriding the counts derived from likers/comments}
// media id in URLs and in "id" is "<post pk>_<owner pk>".
package instagramapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {

    /** Items per page of feed/user, feed/liked and usertags. */
    public static final int FEED_PAGE_SIZE = 3;
    /** Comments per page of media/{id}/comments/. */
    public static final int COMMENTS_PAGE_SIZE = 3;
    /** Preview comments shown in a feed item. */
    public static final int PREVIEW_COMMENTS = 2;
    public static final int DEFAULT_PORT = 8088;
    /** Optional prefix of API paths, as in the app's base URL https://i.instagram.com/api/v1/. */
    private static final String API = "(?:/api/v1)?/";

    private final Path dataFile;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private Data data;
    private FileTime loadedTime;
    private long loadedSize = -1;
    private String lastLoadError;

    public ApiServer(Path dataFile) {
        this.dataFile = dataFile;
        api("users/([^/]+)/info/?", this::userInfo);
        api("feed/user/([^/]+)/?", this::userFeed);
        api("media/([^/]+)/likers/?", this::likers);
        api("media/([^/]+)/comments/?", this::comments);
        api("feed/liked/?", this::likedFeed);
        api("usertags/([^/]+)/feed/?", this::taggedFeed);
        // Pages outside the API: the login page and its form post, which sets the session cookies.
        route("GET", "/accounts/login/?", false, this::loginPage);
        route("POST", "/accounts/login/?", false, this::loginPost);
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts on 127.0.0.1:port (0 = a free port). Reads the data file first and fails if it is bad. */
    public synchronized void start(int port) throws IOException {
        if (server != null) throw new IllegalStateException("already started");
        data();
        // Serves plain HTTP on the loopback address only, where the real API is served over HTTPS
        // on its public host.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "instagram-api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    public synchronized int getPort() {
        if (server == null) throw new IllegalStateException("not started");
        return server.getAddress().getPort();
    }

    /** Base URL to give the app in place of https://i.instagram.com/api/v1/. */
    public String apiUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/v1/";
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        executor = null;
    }

    // ---------------------------------------------------------------- routing

    /** What a handler answers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final List<String[]> headers = new ArrayList<>();

        private Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        static Reply json(Object body) {
            return new Reply(200, "application/json; charset=utf-8", Json.write(body));
        }

        static Reply fail(int status, String message) {
            return new Reply(status, "application/json; charset=utf-8",
                    Json.write(Json.obj("status", "fail", "message", message)));
        }

        static Reply text(int status, String contentType, String body) {
            return new Reply(status, contentType, body);
        }

        Reply header(String name, String value) {
            headers.add(new String[]{name, value});
            return this;
        }
    }

    /** One request as a handler sees it. */
    static final class Call {
        final HttpExchange exchange;
        final Matcher path;
        final Map<String, String> query;
        final Data data;
        /** The account whose session cookie came with the request (null on routes without session). */
        final Account viewer;

        Call(HttpExchange exchange, Matcher path, Map<String, String> query, Data data, Account viewer) {
            this.exchange = exchange;
            this.path = path;
            this.query = query;
            this.data = data;
            this.viewer = viewer;
        }

        String group(int n) {
            return path.group(n);
        }

        String body() throws IOException {
            try (InputStream in = exchange.getRequestBody()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsSession;
        final Handler handler;

        Route(String method, Pattern path, boolean needsSession, Handler handler) {
            this.method = method;
            this.path = path;
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    private void route(String method, String pathRegex, boolean needsSession, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), needsSession, handler));
    }

    private void api(String pathRegex, Handler handler) {
        // Every API route here is GET only and reads the data file without changing it; the real
        // API also takes writes such as liking a post, which get 404 here for an unknown path or
        // 405 for a known path with another method.
        route("GET", API + pathRegex, true, handler);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = answer(ex);
        } catch (Exception e) {
            reply = Reply.fail(500, "stand-in error: " + e.getMessage());
        }
        try (ex) {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.getResponseHeaders().set("Cache-Control", "no-store");
            for (String[] h : reply.headers) ex.getResponseHeaders().add(h[0], h[1]);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        }
    }

    private Reply answer(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equalsIgnoreCase(ex.getRequestMethod())) continue;
            Data d = data();
            Account viewer = null;
            if (r.needsSession) {
                viewer = sessionAccount(ex, d);
                if (viewer == null) return Reply.fail(403, "login_required");
            }
            return r.handler.handle(new Call(ex, m, query(ex.getRequestURI().getRawQuery()), d, viewer));
        }
        return pathKnown ? Reply.fail(405, "method not allowed") : Reply.fail(404, "not found");
    }

    /** Parses a raw query leniently: the app's URLs can carry stray '?' (e.g. "feed/liked/??&max_id=3"). */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq <= 0) continue;
            q.put(decode(part.substring(0, eq)), decode(part.substring(eq + 1)));
        }
        return q;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The account whose sessionid and ds_user_id cookies both came with the request, or null. */
    private static Account sessionAccount(HttpExchange ex, Data d) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        Set<String> sessions = new HashSet<>();
        Set<String> userIds = new HashSet<>();
        for (String header : headers) {
            for (String part : header.split("[;,]")) {
                int eq = part.indexOf('=');
                if (eq <= 0) continue;
                String name = part.substring(0, eq).trim();
                String value = part.substring(eq + 1).trim().replace("\"", "");
                if (name.equals("sessionid")) {
                    sessions.add(value);
                    sessions.add(decode(value));
                } else if (name.equals("ds_user_id")) {
                    userIds.add(value);
                }
            }
        }
        for (Account a : d.accounts) {
            // A session is any pair of cookies that matches an account's sessionid and pk in the
            // data file; nothing here expires a session or logs it out, unlike real sessions.
            if (!a.sessionId.isEmpty() && sessions.contains(a.sessionId) && userIds.contains(a.user.pk)) return a;
        }
        return null;
    }

    // ---------------------------------------------------------------- login page

    private Reply loginPage(Call c) {
        return loginForm(c, "");
    }

    private Reply loginPost(Call c) throws IOException {
        Map<String, String> form = query(c.body());
        String username = form.getOrDefault("username", "").trim();
        String password = form.getOrDefault("password", "");
        for (Account a : c.data.accounts) {
            // Compares the plain password from the data file; no CSRF token, second factor or
            // other login challenge is checked here, unlike the real login.
            if (a.user.username.equalsIgnoreCase(username) && !a.password.isEmpty() && a.password.equals(password)) {
                return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                                + "<title>Logged in</title></head><body><p>Logged in as " + a.user.username + ".</p></body></html>")
                        .header("Set-Cookie", "sessionid=" + a.sessionId + "; Path=/; HttpOnly")
                        .header("Set-Cookie", "ds_user_id=" + a.user.pk + "; Path=/")
                        .header("Set-Cookie", "csrftoken=" + a.csrfToken + "; Path=/");
            }
        }
        return loginForm(c, "<p>Sorry, your username or password was incorrect.</p>");
    }

    private static Reply loginForm(Call c, String error) {
        return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>Log in</title></head><body>"
                + "<h1>Log in</h1>" + error
                + "<form method=\"post\" action=\"" + c.exchange.getRequestURI().getPath() + "\">"
                + "<p><input name=\"username\" placeholder=\"Username\" autocapitalize=\"off\"></p>"
                + "<p><input name=\"password\" type=\"password\" placeholder=\"Password\"></p>"
                + "<p><button type=\"submit\">Log in</button></p></form></body></html>");
    }

    // ---------------------------------------------------------------- endpoints

    private Reply userInfo(Call c) {
        User u = c.data.users.get(c.group(1));
        if (u == null) return Reply.fail(404, "User not found");
        return Reply.json(Json.obj("user", fullUser(u, c.data), "status", "ok"));
    }

    private Reply userFeed(Call c) {
        String id = c.group(1);
        if (!c.data.users.containsKey(id)) return Reply.fail(404, "User not found");
        Account a = c.data.account(id);
        return feed(c, a != null ? a.posts : Collections.emptyList());
    }

    private Reply likedFeed(Call c) {
        return feed(c, c.viewer.liked);
    }

    private Reply taggedFeed(Call c) {
        String id = c.group(1);
        if (!c.data.users.containsKey(id)) return Reply.fail(404, "User not found");
        Account a = c.data.account(id);
        return feed(c, a != null ? a.tagged : Collections.emptyList());
    }

    private Reply feed(Call c, List<Post> posts) {
        int from = cursor(c);
        if (from < 0) return Reply.fail(400, "invalid max_id");
        // Pages are only FEED_PAGE_SIZE items, far fewer than real feeds return, so a list with
        // more than three posts already spans several pages.
        int to = Math.min(posts.size(), from + FEED_PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        for (int k = from; k < to; k++) items.add(item(posts.get(k), c.viewer, c.data));
        boolean more = to < posts.size();
        Map<String, Object> r = Json.obj("items", items, "more_available", more);
        // The cursor is the decimal index of the next item, not an opaque id like the real one:
        // for 7 posts the first page ends with next_max_id "3", the second with "6", and the
        // third, holding only item 6, has none.
        if (more) r.put("next_max_id", String.valueOf(to));
        r.put("status", "ok");
        return Reply.json(r);
    }

    private Reply likers(Call c) {
        Post p = c.data.media(c.group(1));
        if (p == null) return Reply.fail(404, "Media not found or unavailable");
        List<Object> users = new ArrayList<>();
        for (String pk : p.likers) users.add(shortUser(c.data.user(pk)));
        return Reply.json(Json.obj("users", users, "status", "ok"));
    }

    private Reply comments(Call c) {
        Post p = c.data.media(c.group(1));
        if (p == null) return Reply.fail(404, "Media not found or unavailable");
        int from = cursor(c);
        if (from < 0) return Reply.fail(400, "invalid max_id");
        int to = Math.min(p.comments.size(), from + COMMENTS_PAGE_SIZE);
        List<Object> page = new ArrayList<>();
        for (int k = from; k < to; k++) page.add(comment(p.comments.get(k), 0, c.data));
        boolean more = to < p.comments.size();
        Map<String, Object> r = Json.obj("comments", page, "comment_count", p.commentCount(),
                "caption", p.caption == null ? null : comment(p.caption, 1, c.data));
        if (more) r.put("next_max_id", String.valueOf(to));
        r.put("status", "ok");
        return Reply.json(r);
    }

    /** Index of the first item of the requested page; -1 for a max_id this server did not hand out. */
    private static int cursor(Call c) {
        String maxId = c.query.get("max_id");
        if (maxId == null || maxId.isEmpty()) return 0;
        try {
            int n = Integer.parseInt(maxId);
            return n < 0 ? -1 : n;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---------------------------------------------------------------- JSON shapes

    /** Numeric ids go out as JSON numbers, as the real API sends pk; the app reads them with getString. */
    private static Object pk(String id) {
        return id.matches("[0-9]{1,18}") ? (Object) Long.parseLong(id) : id;
    }

    private static Map<String, Object> shortUser(User u) {
        return Json.obj("pk", pk(u.pk), "username", u.username, "full_name", u.fullName,
                "is_private", u.isPrivate, "profile_pic_url", u.profilePicUrl);
    }

    private static Map<String, Object> fullUser(User u, Data d) {
        Map<String, Object> m = shortUser(u);
        Account a = d.account(u.pk);
        m.put("media_count", a != null ? a.posts.size() : 0);
        m.put("follower_count", u.followerCount);
        m.put("following_count", u.followingCount);
        return m;
    }

    /** type 0 = comment, 1 = caption. */
    private static Map<String, Object> comment(Comment cm, int type, Data d) {
        User u = d.user(cm.userPk);
        return Json.obj("pk", pk(cm.pk), "user_id", pk(u.pk), "text", cm.text, "type", type,
                "created_at", cm.createdAt, "user", shortUser(u));
    }

    private static Map<String, Object> candidates(List<Candidate> list) {
        List<Object> l = new ArrayList<>();
        for (Candidate c : list) l.add(Json.obj("width", c.width, "height", c.height, "url", c.url));
        return Json.obj("candidates", l);
    }

    private static List<Object> videoVersions(List<Candidate> list, String mediaPk) {
        List<Object> l = new ArrayList<>();
        for (int k = 0; k < list.size(); k++) {
            Candidate c = list.get(k);
            l.add(Json.obj("type", 101 + k, "width", c.width, "height", c.height, "url", c.url,
                    "id", mediaPk + "_v" + k));
        }
        return l;
    }

    /** A feed item as InstagramPost.fromObject reads it. */
    private static Map<String, Object> item(Post p, Account viewer, Data d) {
        User owner = d.user(p.ownerPk);
        Map<String, Object> m = Json.obj("taken_at", p.takenAt, "pk", pk(p.pk), "id", p.mediaId(),
                "media_type", p.mediaType(), "user", shortUser(owner));
        if (!p.carousel.isEmpty()) {
            // As in the real API, a carousel has no top-level image_versions2; the app then takes
            // the first slide's first candidate.
            List<Object> slides = new ArrayList<>();
            for (int k = 0; k < p.carousel.size(); k++) {
                Slide s = p.carousel.get(k);
                // Slide ids are the post pk followed by a two-digit slide number, so post 55 gives
                // 5501, 5502 and so on; real carousel children carry ids of their own.
                String slidePk = p.pk + String.format("%02d", k + 1);
                Map<String, Object> sm = Json.obj("id", slidePk + "_" + p.ownerPk, "pk", pk(slidePk),
                        "media_type", s.video.isEmpty() ? 1 : 2, "image_versions2", candidates(s.images));
                if (!s.video.isEmpty()) sm.put("video_versions", videoVersions(s.video, slidePk));
                sm.put("carousel_parent_id", p.mediaId());
                slides.add(sm);
            }
            m.put("carousel_media_count", slides.size());
            m.put("carousel_media", slides);
        } else {
            if (!p.images.isEmpty()) {
                m.put("image_versions2", candidates(p.images));
                m.put("original_width", p.images.get(0).width);
                m.put("original_height", p.images.get(0).height);
            }
            if (!p.video.isEmpty()) {
                m.put("video_versions", videoVersions(p.video, p.pk));
            }
        }
        m.put("caption", p.caption == null ? null : comment(p.caption, 1, d));
        m.put("like_count", p.likeCount());
        m.put("has_liked", p.likers.contains(viewer.user.pk) || containsPk(viewer.liked, p.pk));
        m.put("comment_count", p.commentCount());
        List<Object> preview = new ArrayList<>();
        for (int k = 0; k < Math.min(PREVIEW_COMMENTS, p.comments.size()); k++) {
            preview.add(comment(p.comments.get(k), 0, d));
        }
        m.put("preview_comments", preview);
        m.put("max_num_visible_preview_comments", PREVIEW_COMMENTS);
        m.put("photo_of_you", containsPk(viewer.tagged, p.pk));
        return m;
    }

    private static boolean containsPk(List<Post> posts, String pk) {
        for (Post p : posts) if (p.pk.equals(pk)) return true;
        return false;
    }

    // ---------------------------------------------------------------- data file

    private synchronized Data data() throws IOException {
        BasicFileAttributes a = Files.readAttributes(dataFile, BasicFileAttributes.class);
        if (data == null || !a.lastModifiedTime().equals(loadedTime) || a.size() != loadedSize) {
            try {
                data = new Data(Json.parse(Files.readString(dataFile, StandardCharsets.UTF_8)));
                loadedTime = a.lastModifiedTime();
                loadedSize = a.size();
                lastLoadError = null;
            } catch (RuntimeException e) {
                String msg = "data file " + dataFile + ": " + e.getMessage();
                if (!msg.equals(lastLoadError)) System.err.println("Instagram API stand-in: " + msg);
                lastLoadError = msg;
                throw new IOException(msg, e);
            }
        }
        return data;
    }

    static final class User {
        final String pk, username, fullName, profilePicUrl;
        final boolean isPrivate;
        final long followerCount, followingCount;

        User(String pk, Map<String, Object> m) {
            this.pk = pk;
            username = required(m, "username");
            fullName = str(m, "full_name", "");
            profilePicUrl = required(m, "profile_pic_url");
            isPrivate = Boolean.TRUE.equals(m.get("is_private"));
            followerCount = num(m, "follower_count", 0);
            followingCount = num(m, "following_count", 0);
        }
    }

    static final class Comment {
        final String pk, userPk, text;
        final long createdAt;

        Comment(Map<String, Object> m, String defaultUser) {
            pk = required(m, "pk");
            userPk = str(m, "user", defaultUser);
            text = str(m, "text", "");
            createdAt = num(m, "created_at", 0);
        }
    }

    static final class Candidate {
        final long width, height;
        final String url;

        Candidate(Object o) {
            List<?> l = (List<?>) o;
            width = ((Number) l.get(0)).longValue();
            height = ((Number) l.get(1)).longValue();
            url = (String) l.get(2);
        }
    }

    static final class Slide {
        final List<Candidate> images, video;

        Slide(Map<String, Object> m) {
            images = candidateList(m, "images");
            video = candidateList(m, "video");
        }
    }

    static final class Post {
        final String pk, ownerPk;
        final long takenAt;
        final List<Candidate> images, video;
        final List<Slide> carousel = new ArrayList<>();
        final Comment caption;
        final List<String> likers = new ArrayList<>();
        final List<Comment> comments = new ArrayList<>();
        final Long likeCount, commentCount;

        Post(Map<String, Object> m, String defaultOwner) {
            pk = required(m, "pk");
            ownerPk = str(m, "user", defaultOwner);
            if (ownerPk == null) throw new IllegalArgumentException("post " + pk + " has no \"user\"");
            takenAt = num(m, "taken_at", 0);
            images = candidateList(m, "images");
            video = candidateList(m, "video");
            for (Object s : list(m, "carousel")) carousel.add(new Slide(asMap(s)));
            caption = m.get("caption") == null ? null : new Comment(asMap(m.get("caption")), ownerPk);
            for (Object u : list(m, "likers")) likers.add(String.valueOf(u));
            for (Object c : list(m, "comments")) comments.add(new Comment(asMap(c), null));
            likeCount = m.get("like_count") == null ? null : num(m, "like_count", 0);
            commentCount = m.get("comment_count") == null ? null : num(m, "comment_count", 0);
        }

        String mediaId() {
            return pk + "_" + ownerPk;
        }

        int mediaType() {
            return !carousel.isEmpty() ? 8 : !video.isEmpty() ? 2 : 1;
        }

        long likeCount() {
            return likeCount != null ? likeCount : likers.size();
        }

        long commentCount() {
            return commentCount != null ? commentCount : comments.size();
        }
    }

    static final class Account {
        final User user;
        final String sessionId, csrfToken, password;
        final List<Post> posts = new ArrayList<>(), liked = new ArrayList<>(), tagged = new ArrayList<>();

        Account(Map<String, Object> m) {
            user = new User(required(m, "pk"), m);
            sessionId = str(m, "sessionid", "");
            csrfToken = str(m, "csrftoken", "");
            password = str(m, "password", "");
            for (Object p : list(m, "posts")) posts.add(new Post(asMap(p), user.pk));
            for (Object p : list(m, "liked")) liked.add(new Post(asMap(p), null));
            for (Object p : list(m, "tagged")) tagged.add(new Post(asMap(p), null));
        }
    }

    /** One version of the data file. */
    static final class Data {
        final List<Account> accounts = new ArrayList<>();
        /** Every user, accounts included, by pk. */
        final Map<String, User> users = new LinkedHashMap<>();
        /** Every post (own, liked, tagged), by media id; the first of an id wins. */
        final Map<String, Post> media = new LinkedHashMap<>();

        Data(Object root) {
            Map<String, Object> r = asMap(root);
            for (Map.Entry<String, Object> e : asMap(r.getOrDefault("users", Map.of())).entrySet()) {
                users.put(e.getKey(), new User(e.getKey(), asMap(e.getValue())));
            }
            for (Object o : list(r, "accounts")) {
                Account a = new Account(asMap(o));
                accounts.add(a);
                users.put(a.user.pk, a.user);
            }
            for (Account a : accounts) {
                for (List<Post> l : List.of(a.posts, a.liked, a.tagged)) {
                    for (Post p : l) {
                        media.putIfAbsent(p.mediaId(), p);
                    }
                }
            }
            // Every user a post, like or comment names must exist.
            for (Post p : media.values()) {
                user(p.ownerPk);
                for (String l : p.likers) user(l);
                for (Comment c : p.comments) user(c.userPk);
            }
        }

        User user(String pk) {
            User u = users.get(pk);
            if (u == null) throw new IllegalArgumentException("unknown user " + pk);
            return u;
        }

        Account account(String pk) {
            for (Account a : accounts) if (a.user.pk.equals(pk)) return a;
            return null;
        }

        Post media(String id) {
            return media.get(id);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("expected an object, got " + o);
        return (Map<String, Object>) o;
    }

    private static List<?> list(Map<String, Object> m, String key) {
        Object o = m.get(key);
        if (o == null) return List.of();
        if (!(o instanceof List)) throw new IllegalArgumentException("\"" + key + "\" must be an array");
        return (List<?>) o;
    }

    private static List<Candidate> candidateList(Map<String, Object> m, String key) {
        List<Candidate> l = new ArrayList<>();
        for (Object o : list(m, key)) l.add(new Candidate(o));
        return l;
    }

    private static String str(Map<String, Object> m, String key, String dflt) {
        Object o = m.get(key);
        if (o == null) return dflt;
        return o instanceof Double ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    }

    private static String required(Map<String, Object> m, String key) {
        String s = str(m, key, null);
        if (s == null) throw new IllegalArgumentException("missing \"" + key + "\" in " + Json.write(m));
        return s;
    }

    private static long num(Map<String, Object> m, String key, long dflt) {
        Object o = m.get(key);
        if (o == null) return dflt;
        if (o instanceof Number) return ((Number) o).longValue();
        return Long.parseLong(String.valueOf(o));
    }
}
