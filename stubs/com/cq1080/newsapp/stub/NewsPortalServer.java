/*
 * Stand-in for the news-portal server behind APIInterface.BASE_URL (https://news-portal.example), which
 * cannot be reached here, and, plainly, for WeChat's two OAuth calls (api.weixin.qq.com
 * /sns/oauth2/access_token and /sns/userinfo) that the sign-in callback needs.
 * A small working server on the JDK's HTTP server, bound to 127.0.0.1 on a free port. It answers the 22
 * POST endpoints of net/APIInterface in the app's API<T> form ({"code":1,"msg":"ok","data":...}, failures
 * {"code":0,"msg":"..."}), keeps its state in memory and starts from the seed file newsportal-seed.json.
 * It also serves the pages the app's WebViews load (/news/<id>.html, /pages/<name>.html, the agreements
 * /user/agreement.html?ids=3|2), the pictures (/images/<name>.png, all one small PNG kept beside the seed)
 * and the uploaded files (/uploads/<name>, answered to an upload as these paths).
 * Point the app at it with the system property newsapp.api = baseUrl().
 */
package com.cq1080.newsapp.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsPortalServer {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9._-]+");
    /** the app's agreement links, /user/agreement.html?ids=: 3 the user agreement, 2 the privacy policy */
    private static final Map<String, String> AGREEMENTS = Map.of("3", "user", "2", "privacy");
    private static final Pattern WX_CODE = Pattern.compile("[A-Za-z0-9_-]{1,64}");

    // operate record types of getUserOperateNews
    private static final int HISTORY = 1, COLLECT = 2, LIKE = 3, PUSH = 4;

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Path uploadDir;
    private final Seed seed;
    private final byte[] picture;

    // state
    private final Map<String, User> usersByUniqid = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final List<Feedback> feedbacks = new ArrayList<>();
    private final Map<Integer, Integer> shares = new HashMap<>();
    private final Map<String, String> wxAccessTokens = new HashMap<>(); // access_token -> code
    private int nextUserId = 1;
    private int nextFeedbackId = 1;
    private int nextUpload = 1;

    private NewsPortalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        uploadDir = Files.createTempDirectory("newsportal-uploads");
        seed = loadSeed(baseUrl);
        picture = resource("newsportal-picture.png");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "news-portal-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static NewsPortalServer start() {
        try {
            NewsPortalServer s = new NewsPortalServer();
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("news-portal stand-in did not start", e);
        }
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (var files = Files.list(uploadDir)) {
            for (Iterator<Path> it = files.iterator(); it.hasNext(); ) {
                Files.deleteIfExists(it.next());
            }
            Files.deleteIfExists(uploadDir);
        } catch (IOException ignored) {
        }
    }

    // ------------------------------------------------------------------ seed

    private static class Seed {
        JsonObject basic;
        JsonObject advert;
        JsonObject version;
        JsonObject cities;
        List<Category> categories;
        List<SeedNews> news;
        Map<String, Page> pages;
    }

    private static class Category {
        String id;
        String name;
    }

    private static class SeedNews {
        int id;
        int type;          // 1 article, 2 ad
        String category_id;
        String title;
        String source;
        String create_time;
        List<String> images;
        String url;        // ads: link page
        String summary;    // articles: text of the page
        int hot;
        String city;       // local news of this city (the app's city tab sends the city name as category_id)
    }

    private static class Page {
        String title;
        String body;
    }

    private static Seed loadSeed(String base) throws IOException {
        String raw = new String(resource("newsportal-seed.json"), StandardCharsets.UTF_8).replace("{base}", base);
        return GSON.fromJson(raw, Seed.class);
    }

    /** A file kept beside the seed, on the classpath. */
    private static byte[] resource(String name) throws IOException {
        try (InputStream in = NewsPortalServer.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new IOException(name + " not on the classpath");
            return in.readAllBytes();
        }
    }

    // ------------------------------------------------------------------ state

    private static class User {
        int id;
        String token;
        String uniqid;
        String unionid = "";
        String nickname = "";
        String avatar = "";
        String sex = "";
        String school = "";
        String phone = "";
        String birthday = "";
        String region = "";
        final Map<Integer, List<Record>> records = new HashMap<>(); // type -> newest first

        List<Record> records(int type) {
            return records.computeIfAbsent(type, k -> new ArrayList<>());
        }
    }

    private static class Record {
        final int newsId;
        final LocalDateTime time;

        Record(int newsId, LocalDateTime time) {
            this.newsId = newsId;
            this.time = time;
        }
    }

    private static class Feedback {
        int id;
        int userId;
        String question_type;
        String content;
        String images;
        String contact;
        String create_time;
        String reply = "";
    }

    /** A failure answered as {"code":0,"msg":...}. */
    private static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    // ------------------------------------------------------------------ http

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/")) {
                if (!"POST".equals(method)) {
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Map<String, Object> answer;
                try {
                    Object data;
                    synchronized (this) {
                        data = api(path, ex.getRequestHeaders().getFirst("token"),
                                ex.getRequestHeaders().getFirst("Content-Type"), body);
                    }
                    answer = new LinkedHashMap<>();
                    answer.put("code", 1);
                    answer.put("msg", "ok");
                    answer.put("data", data);
                } catch (Fail f) {
                    answer = new LinkedHashMap<>();
                    answer.put("code", 0);
                    answer.put("msg", f.getMessage());
                }
                sendJson(ex, answer);
            } else if (path.startsWith("/sns/") && "GET".equals(method)) {
                Map<String, Object> answer;
                synchronized (this) {
                    answer = wechat(path, query(ex.getRequestURI().getRawQuery()));
                }
                sendJson(ex, answer);
            } else if ("GET".equals(method)) {
                get(ex, path, query(ex.getRequestURI().getRawQuery()));
            } else {
                send(ex, 405, "text/plain; charset=utf-8", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void sendJson(HttpExchange ex, Object answer) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", OUT.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    // ------------------------------------------------------------------ API endpoints

    private Object api(String path, String token, String contentType, byte[] body) {
        if ("/api/upload/uploadImg".equals(path)) {
            return uploadImg(contentType, body);
        }
        Map<String, Object> p = params(body);
        User user = token == null || token.isEmpty() ? null : usersByToken.get(token);
        switch (path) {
            case "/api/common/getBaseInfo":
                return seed.basic;
            case "/api/common/getStartAdvert":
                return seed.advert;
            case "/api/common/getCityList":
                return seed.cities;
            case "/api/handle/getAppVersion":
                return seed.version;
            case "/api/home/getAllCategoryList":
                return categoriesOut(seed.categories);
            case "/api/home/getHotNews":
                return hotNews();
            case "/api/home/getNewsList":
                return getNewsList(p);
            case "/api/home/completionSearch":
                return completionSearch(p);
            case "/api/home/searchNews":
                return searchNews(p);
            case "/api/home/getNewsInfo":
                return getNewsInfo(p, user);
            case "/api/home/shareNews":
                return shareNews(p);
            case "/api/handle/otherLogin":
                return otherLogin(p);
            case "/api/user/getUserInfo":
                return userInfo(signedIn(user));
            case "/api/user/userModifyInfo":
                return userModifyInfo(signedIn(user), p);
            case "/api/user/userNewsLike":
                return toggle(signedIn(user), LIKE, p);
            case "/api/user/userNewsCollect":
                return toggle(signedIn(user), COLLECT, p);
            case "/api/user/getUserOperateNews":
                return getUserOperateNews(signedIn(user), p);
            case "/api/user/deleteUserOperateNews":
                return deleteUserOperateNews(signedIn(user), p);
            case "/api/user/getFeedbackList":
                return getFeedbackList(signedIn(user), p);
            case "/api/user/getFeedbackInfo":
                return getFeedbackInfo(signedIn(user), p);
            case "/api/user/addFeedback":
                return addFeedback(signedIn(user), p);
            default:
                throw new Fail("接口不存在");
        }
    }

    private static Map<String, Object> params(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty() || "null".equals(text)) return new HashMap<>();
        try {
            Map<String, Object> map = GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
            return map == null ? new HashMap<>() : map;
        } catch (RuntimeException e) {
            throw new Fail("参数格式错误");
        }
    }

    /** A parameter as text; Gson reads JSON numbers as doubles, so 3.0 becomes "3". */
    private static String str(Map<String, Object> p, String key) {
        Object v = p.get(key);
        if (v == null) return "";
        if (v instanceof Double) {
            double d = (Double) v;
            if (d == Math.rint(d)) return String.valueOf((long) d);
        }
        return String.valueOf(v).trim();
    }

    private static int intParam(Map<String, Object> p, String key, int def) {
        String s = str(p, key);
        if (s.isEmpty()) return def;
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误：" + key);
        }
    }

    private static int page(Map<String, Object> p) {
        return Math.max(1, intParam(p, "page", 1));
    }

    private static <T> List<T> pageOf(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    private static User signedIn(User user) {
        if (user == null) throw new Fail("请先登录");
        return user;
    }

    private SeedNews news(int id) {
        for (SeedNews n : seed.news) {
            if (n.id == id) return n;
        }
        return null;
    }

    private SeedNews newsParam(Map<String, Object> p) {
        String s = str(p, "id");
        SeedNews n = null;
        try {
            n = news(Integer.parseInt(s));
        } catch (NumberFormatException ignored) {
        }
        if (n == null) throw new Fail("新闻不存在");
        return n;
    }

    private static List<Map<String, Object>> categoriesOut(List<Category> categories) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Category c : categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> newsOut(SeedNews n) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("type", n.type);
        m.put("title", n.title);
        m.put("source", n.source);
        m.put("create_time", n.create_time);
        m.put("url", n.type == 1 ? "" : n.url);
        m.put("images", n.images == null ? new ArrayList<>() : n.images);
        m.put("category_id", n.category_id);
        return m;
    }

    private List<Map<String, Object>> newsOut(List<SeedNews> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (SeedNews n : list) out.add(newsOut(n));
        return out;
    }

    private String articleUrl(SeedNews n) {
        return n.type == 1 ? baseUrl + "/news/" + n.id + ".html?id=" + n.id : n.url;
    }

    private Object getNewsList(Map<String, Object> p) {
        String categoryId = str(p, "category_id");
        int page = page(p);
        List<SeedNews> matches = new ArrayList<>();
        if (categoryId.isEmpty()) {
            matches.addAll(seed.news);
        } else if (categoryId.matches("\\d+")) {
            if (category(categoryId) == null) throw new Fail("分类不存在");
            for (SeedNews n : seed.news) {
                if (categoryId.equals(n.category_id)) matches.add(n);
            }
        } else {
            // the city tab: the app sends the city's name as the category id
            for (SeedNews n : seed.news) {
                if (categoryId.equals(n.city)) matches.add(n);
            }
        }
        return newsOut(pageOf(matches, page));
    }

    private Category category(String id) {
        for (Category c : seed.categories) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    private List<SeedNews> titleMatches(String key) {
        List<SeedNews> out = new ArrayList<>();
        if (key.isEmpty()) return out;
        String k = key.toLowerCase();
        for (SeedNews n : seed.news) {
            if (n.type == 1 && n.title.toLowerCase().contains(k)) out.add(n);
        }
        return out;
    }

    private Object completionSearch(Map<String, Object> p) {
        List<String> titles = new ArrayList<>();
        for (SeedNews n : titleMatches(str(p, "key"))) {
            if (titles.size() == PAGE_SIZE) break;
            titles.add(n.title);
        }
        return titles;
    }

    private Object searchNews(Map<String, Object> p) {
        List<SeedNews> matches = titleMatches(str(p, "key"));
        String categoryId = str(p, "category_id");
        List<Category> categories = new ArrayList<>();
        for (Category c : seed.categories) {
            for (SeedNews n : matches) {
                if (c.id.equals(n.category_id)) {
                    categories.add(c);
                    break;
                }
            }
        }
        List<SeedNews> inCategory = new ArrayList<>();
        for (SeedNews n : matches) {
            if (categoryId.isEmpty() || categoryId.equals(n.category_id)) inCategory.add(n);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", newsOut(pageOf(inCategory, page(p))));
        m.put("category", categoriesOut(categories));
        return m;
    }

    private int likeCount(int newsId) {
        int count = 0;
        for (User u : usersByUniqid.values()) {
            for (Record r : u.records(LIKE)) {
                if (r.newsId == newsId) count++;
            }
        }
        return count;
    }

    /** Articles ranked by their seed heat plus shares and likes since the start. */
    private Object hotNews() {
        List<SeedNews> articles = new ArrayList<>();
        Map<Integer, Integer> score = new HashMap<>();
        for (SeedNews n : seed.news) {
            if (n.type != 1) continue;
            articles.add(n);
            score.put(n.id, n.hot + 5 * shares.getOrDefault(n.id, 0) + 3 * likeCount(n.id));
        }
        articles.sort((a, b) -> Integer.compare(score.get(b.id), score.get(a.id)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (SeedNews n : articles.subList(0, Math.min(PAGE_SIZE, articles.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("title", n.title);
            out.add(m);
        }
        return out;
    }

    private static boolean has(User user, int type, int newsId) {
        for (Record r : user.records(type)) {
            if (r.newsId == newsId) return true;
        }
        return false;
    }

    private static void remove(User user, int type, int newsId) {
        user.records(type).removeIf(r -> r.newsId == newsId);
    }

    private Object getNewsInfo(Map<String, Object> p, User user) {
        SeedNews n = newsParam(p);
        if (user != null && n.type == 1) {
            remove(user, HISTORY, n.id);
            user.records(HISTORY).add(0, new Record(n.id, LocalDateTime.now()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("title", n.title);
        m.put("url", articleUrl(n));
        m.put("is_like", user != null && has(user, LIKE, n.id) ? 1 : 0);
        m.put("is_collect", user != null && has(user, COLLECT, n.id) ? 1 : 0);
        return m;
    }

    private Object shareNews(Map<String, Object> p) {
        SeedNews n = newsParam(p);
        int count = shares.getOrDefault(n.id, 0) + 1;
        shares.put(n.id, count);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", n.id);
        m.put("share_count", count);
        return m;
    }

    private Object toggle(User user, int type, Map<String, Object> p) {
        SeedNews n = newsParam(p);
        boolean on;
        if (has(user, type, n.id)) {
            remove(user, type, n.id);
            on = false;
        } else {
            user.records(type).add(0, new Record(n.id, LocalDateTime.now()));
            on = true;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(type == LIKE ? "is_like" : "is_collect", on ? 1 : 0);
        return m;
    }

    private static String sexText(String sex) {
        switch (sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            case "男":
            case "女":
                return sex;
            default:
                return "";
        }
    }

    private Object otherLogin(Map<String, Object> p) {
        String uniqid = str(p, "uniqid");
        if (uniqid.isEmpty()) throw new Fail("缺少uniqid");
        User user = usersByUniqid.get(uniqid);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.uniqid = uniqid;
            user.unionid = str(p, "wx_unionid");
            user.nickname = str(p, "nickname");
            user.sex = sexText(str(p, "sex"));
            user.avatar = str(p, "avatar");
            user.token = UUID.randomUUID().toString().replace("-", "");
            usersByUniqid.put(uniqid, user);
            usersByToken.put(user.token, user);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authorization", user.token);
        return m;
    }

    private static Object userInfo(User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", user.nickname);
        m.put("avatar", user.avatar);
        m.put("school", user.school);
        m.put("phone", user.phone);
        m.put("sex", user.sex);
        m.put("birthday", user.birthday);
        m.put("region", user.region);
        return m;
    }

    private static Object userModifyInfo(User user, Map<String, Object> p) {
        boolean changed = false;
        if (p.containsKey("nickname")) {
            String nickname = str(p, "nickname");
            if (nickname.isEmpty()) throw new Fail("昵称不能为空");
            user.nickname = nickname;
            changed = true;
        }
        if (p.containsKey("school")) {
            user.school = str(p, "school");
            changed = true;
        }
        if (p.containsKey("phone")) {
            String phone = str(p, "phone");
            if (!phone.isEmpty() && !phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            user.phone = phone;
            changed = true;
        }
        if (p.containsKey("birthday")) {
            user.birthday = str(p, "birthday");
            changed = true;
        }
        if (p.containsKey("sex")) {
            String sex = sexText(str(p, "sex"));
            if (sex.isEmpty()) throw new Fail("性别不正确");
            user.sex = sex;
            changed = true;
        }
        if (p.containsKey("avatar")) {
            user.avatar = str(p, "avatar");
            changed = true;
        }
        if (p.containsKey("region")) {
            user.region = str(p, "region");
            changed = true;
        }
        if (!changed) throw new Fail("没有要修改的信息");
        return null;
    }

    private static int operateType(Map<String, Object> p) {
        int type = intParam(p, "type", 0);
        if (type < HISTORY || type > PUSH) throw new Fail("类型错误");
        return type;
    }

    private Object getUserOperateNews(User user, Map<String, Object> p) {
        int type = operateType(p);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Record r : pageOf(user.records(type), page(p))) {
            SeedNews n = news(r.newsId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("title", n.title);
            m.put("source", n.source);
            m.put("image", n.images == null || n.images.isEmpty() ? "" : n.images.get(0));
            m.put("operate_time", r.time.format(DAY));
            out.add(m);
        }
        return out;
    }

    private static Object deleteUserOperateNews(User user, Map<String, Object> p) {
        int type = operateType(p);
        String ids = str(p, "id");
        if (ids.isEmpty()) throw new Fail("请选择要删除的记录");
        for (String id : ids.split(",")) {
            try {
                remove(user, type, Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw new Fail("参数错误：id");
            }
        }
        return null;
    }

    private Object getFeedbackList(User user, Map<String, Object> p) {
        List<Feedback> mine = new ArrayList<>();
        for (Feedback f : feedbacks) {
            if (f.userId == user.id) mine.add(f);
        }
        Collections.reverse(mine); // newest first
        List<Map<String, Object>> out = new ArrayList<>();
        for (Feedback f : pageOf(mine, page(p))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("question_type", f.question_type);
            m.put("content", f.content);
            m.put("images", f.images);
            m.put("create_time", f.create_time);
            out.add(m);
        }
        return out;
    }

    private Object getFeedbackInfo(User user, Map<String, Object> p) {
        int id = intParam(p, "id", 0);
        for (Feedback f : feedbacks) {
            if (f.id == id && f.userId == user.id) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", f.id);
                m.put("question_type", f.question_type);
                m.put("content", f.content);
                m.put("contact", f.contact);
                m.put("images", f.images);
                m.put("create_time", f.create_time);
                m.put("reply", f.reply);
                return m;
            }
        }
        throw new Fail("反馈不存在");
    }

    private Object addFeedback(User user, Map<String, Object> p) {
        String content = str(p, "content");
        String questionType = str(p, "question_type");
        if (content.isEmpty()) throw new Fail("请填写问题描述");
        if (questionType.isEmpty()) throw new Fail("请选择问题类型");
        Feedback f = new Feedback();
        f.id = nextFeedbackId++;
        f.userId = user.id;
        f.content = content;
        f.question_type = questionType;
        f.images = str(p, "images");
        f.contact = str(p, "contact");
        f.create_time = LocalDateTime.now().format(SECOND);
        feedbacks.add(f);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        return m;
    }

    /** multipart/form-data: every part with a filename is stored; answers the files' paths (/uploads/<name>). */
    private Object uploadImg(String contentType, byte[] body) {
        String type = contentType == null ? "" : contentType;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!type.toLowerCase().startsWith("multipart/form-data") || !b.find()) {
            throw new Fail("请以multipart/form-data上传");
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + headerEnd.length;
            int next = indexOf(body, delimiter, dataStart);
            if (next < 0) break;
            int dataEnd = next - 2; // CRLF before the next delimiter
            Matcher f = FILENAME.matcher(headers);
            if (f.find() && dataEnd >= dataStart) {
                String name = (nextUpload++) + "_" + safeName(f.group(1));
                try {
                    Files.write(uploadDir.resolve(name), Arrays.copyOfRange(body, dataStart, dataEnd));
                } catch (IOException e) {
                    throw new Fail("图片保存失败");
                }
                urls.add("/uploads/" + name);
            }
            pos = next;
        }
        if (urls.isEmpty()) throw new Fail("没有上传的图片");
        return urls;
    }

    private static String safeName(String filename) {
        String name = filename.substring(filename.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        return name.isEmpty() || name.startsWith(".") ? "file" + name : name;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ WeChat OAuth stand-in

    private Map<String, Object> wechat(String path, Map<String, String> q) {
        Map<String, Object> m = new LinkedHashMap<>();
        // Only appid and the form of code are checked, and secret and grant_type are ignored.
        // WeChat's real endpoint also requires the app secret and grant_type=authorization_code,
        // and accepts a code only once and only within a few minutes. This stub issues a fresh
        // access token for the same well-formed code every time it is asked.
        if ("/sns/oauth2/access_token".equals(path)) {
            String code = q.getOrDefault("code", "");
            if (q.getOrDefault("appid", "").isEmpty()) {
                return wxError(41002, "appid missing");
            }
            if (!WX_CODE.matcher(code).matches()) {
                return wxError(40029, "invalid code");
            }
            String accessToken = "at_" + UUID.randomUUID().toString().replace("-", "");
            // Tokens stay in this map until the server stops, so /sns/userinfo accepts them for as
            // long as the server runs. WeChat's access tokens stop working once expires_in seconds
            // have passed.
            wxAccessTokens.put(accessToken, code);
            m.put("access_token", accessToken);
            m.put("expires_in", 7200);
            // A refresh_token is returned, but this stub answers /sns/oauth2/refresh_token with
            // errcode 40066 through the fallback below. WeChat exchanges the refresh token for a
            // new access token there.
            m.put("refresh_token", "rt_" + code);
            m.put("openid", "openid_" + code);
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", "union_" + code);
            return m;
        }
        if ("/sns/userinfo".equals(path)) {
            String code = wxAccessTokens.get(q.getOrDefault("access_token", ""));
            if (code == null) {
                return wxError(40001, "invalid credential, access_token is invalid or not latest");
            }
            if (!("openid_" + code).equals(q.get("openid"))) {
                return wxError(40003, "invalid openid");
            }
            // The profile is made up from the code: a fixed nickname pattern, sex always 1, and an
            // avatar that resolves to the shared PNG. The province, city, country and privilege
            // fields are left out, and any lang parameter is ignored. WeChat returns the signed-in
            // user's own profile with those extra fields.
            m.put("openid", "openid_" + code);
            m.put("nickname", "微信用户" + code);
            m.put("sex", 1);
            m.put("headimgurl", baseUrl + "/images/avatar_" + code + ".png");
            m.put("unionid", "union_" + code);
            return m;
        }
        return wxError(40066, "invalid url");
    }

    private static Map<String, Object> wxError(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", code);
        m.put("errmsg", msg);
        return m;
    }

    // ------------------------------------------------------------------ pages, pictures, uploads

    private void get(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        boolean night = "1".equals(q.get("type"));
        Matcher news = Pattern.compile("/news/(\\d+)\\.html").matcher(path);
        Matcher page = Pattern.compile("/pages/([A-Za-z0-9_]+)\\.html").matcher(path);
        String pageName = page.matches() ? page.group(1)
                : "/user/agreement.html".equals(path) ? AGREEMENTS.get(q.get("ids")) : null;
        if (news.matches()) {
            SeedNews n;
            synchronized (this) {
                n = news(Integer.parseInt(news.group(1)));
            }
            if (n == null || n.type != 1) {
                notFound(ex);
            } else {
                sendHtml(ex, articlePage(n, night));
            }
        } else if (pageName != null && seed.pages.containsKey(pageName)) {
            Page pg = seed.pages.get(pageName);
            sendHtml(ex, html(pg.title, night, "<h1>" + esc(pg.title) + "</h1><p>" + esc(pg.body) + "</p>", ""));
        } else if (path.startsWith("/images/") && path.endsWith(".png")
                && SAFE_NAME.matcher(path.substring("/images/".length())).matches()) {
            send(ex, 200, "image/png", picture);
        } else if (path.startsWith("/uploads/") && SAFE_NAME.matcher(path.substring("/uploads/".length())).matches()
                && Files.isRegularFile(uploadDir.resolve(path.substring("/uploads/".length())))) {
            Path file = uploadDir.resolve(path.substring("/uploads/".length()));
            String type = Files.probeContentType(file);
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
        } else {
            notFound(ex);
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void sendHtml(HttpExchange ex, String html) throws IOException {
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, boolean night, String body, String script) {
        String colors = night ? "background:#1B1B1B;color:#E0E0E0" : "background:#FFFFFF;color:#222222";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{" + colors + ";font-size:17px;line-height:1.6;margin:16px}"
                + ".meta{color:#888888;font-size:13px}img{width:100%;margin:8px 0}a{color:#CB1400}</style></head><body>"
                + body + (script.isEmpty() ? "" : "<script>" + script + "</script>") + "</body></html>";
    }

    /** The article page: the app calls its share(type); it calls WebViewBridge.share / jump. */
    private String articlePage(SeedNews n, boolean night) {
        StringBuilder body = new StringBuilder();
        body.append("<h1>").append(esc(n.title)).append("</h1>");
        body.append("<p class=\"meta\">").append(esc(n.source)).append(" ").append(esc(n.create_time)).append("</p>");
        body.append("<p>").append(esc(n.summary)).append("</p>");
        if (n.images != null) {
            for (String img : n.images) body.append("<img src=\"").append(esc(img)).append("\">");
        }
        StringBuilder related = new StringBuilder();
        int count = 0;
        for (SeedNews o : seed.news) {
            if (count == 3) break;
            if (o.type == 1 && o.id != n.id && o.category_id.equals(n.category_id)) {
                related.append("<li><a href=\"javascript:jump(").append(o.id).append(")\">")
                        .append(esc(o.title)).append("</a></li>");
                count++;
            }
        }
        if (count > 0) body.append("<h3>相关推荐</h3><ul>").append(related).append("</ul>");
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("id", String.valueOf(n.id));
        share.put("url", baseUrl + "/news/" + n.id + ".html?id=" + n.id);
        share.put("title", n.title);
        share.put("description", n.summary);
        share.put("img", n.images == null || n.images.isEmpty() ? "" : n.images.get(0));
        String script = "var news=" + GSON.toJson(share) + ";"
                + "function share(type){news.type=type;if(window.WebViewBridge)WebViewBridge.share(JSON.stringify(news));}"
                + "function jump(id){if(window.WebViewBridge)WebViewBridge.jump(JSON.stringify({type:1,id:id,url:\"\"}));}";
        return html(n.title, night, body.toString(), script);
    }
}
