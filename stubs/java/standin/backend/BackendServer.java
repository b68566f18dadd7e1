/*
 * Stand-in for the app's REST server (hosts hos.example, api.example, hos.clinic.example, paths
 * under /yw_api/v1/) and for the WeChat sign-in server (/sns/oauth2/access_token, /sns/userinfo).
 * A small HTTP server on the JDK's com.sun.net.httpserver that answers from its data file
 * (data.json beside this class: users, doctors, banners, entry tiles, config tips, service phone,
 * latest app version, WeChat accounts) and the requests: codes sent and checked, tokens issued,
 * users created, membership, doctors, update check, and the files under files/. The app reaches it
 * through the system property talsazo.server. Links it hands out are built from the request's Host.
 */
package standin.backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in: start(port) serves until stop(); tests change its state through the public
 * methods (membership, assigned doctor and health manager, latest version) and read the last SMS
 * code sent to a phone.
 */
public class BackendServer {
    /** Memberships, as whetherVip reports them. */
    public static final String FREE = "free";
    public static final String NOT_OPENED = "not_opened";
    public static final String LAPSED = "lapsed";
    public static final String VIP = "vip";
    public static final String HEALTH = "health";

    private static final String API = "/yw_api/v1/";
    private static final String RES = "/standin/backend/";

    private final Gson out = new GsonBuilder().serializeNulls().create();
    private final Gson in = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final List<User> users;
    private final List<Doctor> doctors;
    private final List<WechatAccount> wechatAccounts;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> wechatTokens = new HashMap<>();
    private int nextUserId;

    /** A user account; tests may read and change it through user(..) and userByPhone(..). */
    public static class User {
        public String userId;
        public String phone;
        public String nickname;
        public String avatar;
        public String openid;
        public String unionid;
        public String sex;
        public String membership;
        public int days;
        public Integer doctorId;
        public Integer managerId;
        public boolean archivesComplete;
        public boolean evaluated;
        public int unread;
    }

    private static class Doctor {
        int id;
        String name;
        String avatar;
        String imId;
        String phone;
        int isFreeze;
        boolean duty;
    }

    private static class WechatAccount {
        String code;
        String openid;
        String unionid;
        String nickname;
        int sex;
        String headimgurl;
    }

    /** An error answer: HTTP status, envelope code and message. */
    private static class Fail extends RuntimeException {
        final int status;
        final int code;

        Fail(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        try (InputStream is = BackendServer.class.getResourceAsStream(RES + "data.json")) {
            data = in.fromJson(new InputStreamReader(is, StandardCharsets.UTF_8), JsonObject.class);
        }
        users = in.fromJson(data.get("users"), new TypeToken<List<User>>() { }.getType());
        doctors = in.fromJson(data.get("doctors"), new TypeToken<List<Doctor>>() { }.getType());
        wechatAccounts = in.fromJson(data.get("wechat_accounts"), new TypeToken<List<WechatAccount>>() { }.getType());
        for (User user : users) {
            nextUserId = Math.max(nextUserId, Integer.parseInt(user.userId));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "backend-standin");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on port (0: any free port) of the loopback address. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to phone by sendMsg that is not used yet, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public synchronized User user(String userId) {
        for (User user : users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByPhone(String phone) {
        for (User user : users) {
            if (phone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    /** membership is one of FREE, NOT_OPENED, LAPSED, VIP, HEALTH; days are those left of it. */
    public synchronized void setMembership(String userId, String membership, int days) {
        User user = user(userId);
        user.membership = membership;
        user.days = days;
    }

    /** The user's private doctor (a doctor id of the data file), null for none. */
    public synchronized void assignDoctor(String userId, Integer doctorId) {
        user(userId).doctorId = doctorId;
    }

    /** The user's health manager (a doctor id of the data file), null for none. */
    public synchronized void assignHealthManager(String userId, Integer managerId) {
        user(userId).managerId = managerId;
    }

    /** The latest app version the update check compares with; status 1 forces the update, 3 hides it. */
    public synchronized void setAppVersion(String version, int status) {
        JsonObject app = data.getAsJsonObject("app");
        app.addProperty("version", version);
        app.addProperty("status", status);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            Map<String, String> params = params(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : params.get("token");
            synchronized (this) {
                answer = route(path, params, token, base);
            }
        } catch (Fail fail) {
            status = fail.status;
            answer = new JsonObject();
            answer.addProperty("code", fail.code);
            answer.addProperty("msg", fail.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            answer = new JsonObject();
            answer.addProperty("code", 500);
            answer.addProperty("msg", e.toString());
        }
        byte[] body = out.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject route(String path, Map<String, String> params, String token, String base) {
        if (path.equals("/sns/oauth2/access_token")) {
            return wechatAccessToken(params.get("code"));
        }
        if (path.equals("/sns/userinfo")) {
            return wechatUserInfo(params.get("access_token"), params.get("openid"), base);
        }
        if (!path.startsWith(API)) {
            throw new Fail(404, 404, "not found: " + path);
        }
        String p = path.substring(API.length());
        if (p.startsWith("sendMsg/")) {
            return sendMsg(p.substring("sendMsg/".length()));
        } else if (p.equals("android/phoneLogin")) {
            checkCode(params.get("phone"), params.get("code"));
            User user = userByPhone(params.get("phone"));
            if (user == null) {
                user = newUser();
                user.phone = params.get("phone");
                user.nickname = "用户" + user.phone.substring(user.phone.length() - 4);
            }
            return ok(login(user), "登录成功");
        } else if (p.equals("android/wechatLogin")) {
            return ok(login(wechatUser(params)), "登录成功");
        } else if (p.equals("android/bindPhone")) {
            return ok(login(bindPhone(userOf(token), params.get("phone"), params.get("code"))), "绑定成功");
        } else if (p.equals("user/me")) {
            return ok(me(userOf(token), base), "");
        } else if (p.equals("user/whetherVip")) {
            String membership = userOf(token).membership;
            JsonObject vip = new JsonObject();
            vip.addProperty("isVip", VIP.equals(membership));
            vip.addProperty("isFree", FREE.equals(membership));
            vip.addProperty("openedVip", VIP.equals(membership) || LAPSED.equals(membership));
            vip.addProperty("isHelalth", HEALTH.equals(membership));
            return ok(vip, "");
        } else if (p.equals("user/privateDoctor")) {
            User user = userOf(token);
            return ok(doctorInfo(user, doctor(user.doctorId), base), "");
        } else if (p.equals("user/quickConsultation")) {
            // The private doctor if there is one, else the doctor on duty.
            User user = userOf(token);
            Doctor doctor = doctor(user.doctorId);
            for (int i = 0; doctor == null && i < doctors.size(); i++) {
                doctor = doctors.get(i).duty ? doctors.get(i) : null;
            }
            return ok(doctorInfo(user, doctor, base), "");
        } else if (p.equals("user/healthManager")) {
            Doctor manager = doctor(userOf(token).managerId);
            JsonObject health = new JsonObject();
            health.add("doctor", manager == null ? null : doctorJson(manager, base));
            return ok(health, "");
        } else if (p.equals("indexData")) {
            JsonObject index = new JsonObject();
            index.add("banner", links(data.getAsJsonArray("banner"), base));
            index.add("king_kong_district", links(data.getAsJsonArray("king_kong_district"), base));
            return ok(index, "");
        } else if (p.startsWith("config/")) {
            return ok(config(p.substring("config/".length())), "");
        } else if (p.equals("consumerPhone")) {
            return ok(data.get("service_phone"), "");
        } else if (p.startsWith("app/")) {
            return ok(appVersion(p.substring(p.lastIndexOf('/') + 1), base), "");
        } else if (p.startsWith("info/")) {
            return ok(info(p.substring("info/".length()), base), "");
        }
        throw new Fail(404, 404, "not found: " + path);
    }

    private JsonObject sendMsg(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(200, 422, "手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[BackendServer] SMS to " + phone + ": verification code " + code);
        return ok(null, "验证码已发送");
    }

    /** A code is good once, for the phone it was sent to. */
    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            throw new Fail(200, 400, "验证码错误");
        }
        codes.remove(phone);
    }

    private User newUser() {
        User user = new User();
        user.userId = String.valueOf(++nextUserId);
        user.membership = data.get("new_user_membership").getAsString();
        users.add(user);
        return user;
    }

    private JsonObject login(User user) {
        String token = hex(16);
        tokens.put(token, user.userId);
        JsonObject login = new JsonObject();
        login.addProperty("user_id", user.userId);
        login.addProperty("token", token);
        login.addProperty("im_sign", hex(24));
        login.addProperty("binding_phone", user.phone != null);
        return login;
    }

    private User userOf(String token) {
        User user = token == null ? null : user(tokens.get(token));
        if (user == null) {
            throw new Fail(401, 401, "登录已失效，请重新登录");
        }
        return user;
    }

    private User wechatUser(Map<String, String> params) {
        String openid = params.get("openid");
        String unionid = params.get("unionid");
        if (openid == null || openid.isEmpty()) {
            throw new Fail(200, 400, "微信授权信息缺失");
        }
        for (User user : users) {
            if (openid.equals(user.openid) || (unionid != null && !unionid.isEmpty() && unionid.equals(user.unionid))) {
                user.openid = openid;
                return user;
            }
        }
        User user = newUser();
        user.openid = openid;
        user.unionid = unionid;
        user.nickname = params.get("nickname");
        user.avatar = params.get("avatar");
        user.sex = params.get("sex");
        return user;
    }

    /**
     * A phone that already has an account takes over the WeChat identity, and the WeChat-only
     * account is dropped; otherwise the phone is bound to this account.
     */
    private User bindPhone(User user, String phone, String code) {
        checkCode(phone, code);
        User owner = userByPhone(phone);
        if (owner == null) {
            user.phone = phone;
            return user;
        }
        if (owner != user) {
            if (owner.openid != null && !owner.openid.equals(user.openid)) {
                throw new Fail(200, 409, "该手机号已绑定其他微信");
            }
            owner.openid = user.openid;
            owner.unionid = user.unionid;
            if (user.phone == null) {
                users.remove(user);
            }
        }
        return owner;
    }

    private JsonObject me(User user, String base) {
        JsonObject me = new JsonObject();
        me.addProperty("id", Integer.parseInt(user.userId));
        me.addProperty("nickname", user.nickname);
        me.addProperty("avatar", link(user.avatar, base));
        me.addProperty("phone", user.phone);
        me.addProperty("is_vip", VIP.equals(user.membership));
        me.addProperty("days", user.days);
        me.addProperty("is_health_pack", HEALTH.equals(user.membership));
        me.addProperty("health_pack_days", HEALTH.equals(user.membership) ? user.days : 0);
        me.addProperty("unread", user.unread);
        return me;
    }

    private Doctor doctor(Integer id) {
        for (Doctor doctor : doctors) {
            if (id != null && doctor.id == id) {
                return doctor;
            }
        }
        return null;
    }

    private JsonObject doctorJson(Doctor doctor, String base) {
        JsonObject json = new JsonObject();
        json.addProperty("id", doctor.id);
        json.addProperty("name", doctor.name);
        json.addProperty("avatar", link(doctor.avatar, base));
        json.addProperty("phone", doctor.phone);
        return json;
    }

    /** The doctor as the chat reads it, with the user's archive and evaluation state; null for none. */
    private JsonObject doctorInfo(User user, Doctor doctor, String base) {
        if (doctor == null) {
            return null;
        }
        JsonObject json = doctorJson(doctor, base);
        json.addProperty("im_doctor", doctor.imId);
        json.addProperty("is_freeze", doctor.isFreeze);
        json.addProperty("is_complete", user.archivesComplete);
        json.addProperty("is_evaluate", user.evaluated);
        return json;
    }

    /** "*" answers every config value, another key that one only. */
    private JsonObject config(String key) {
        JsonObject config = data.getAsJsonObject("config");
        if (key.equals("*")) {
            return config;
        }
        if (!config.has(key)) {
            throw new Fail(200, 404, "配置不存在");
        }
        JsonObject one = new JsonObject();
        one.add(key, config.get(key));
        return one;
    }

    private JsonObject appVersion(String versionName, String base) {
        JsonObject app = data.getAsJsonObject("app");
        String latest = app.get("version").getAsString();
        JsonObject answer = new JsonObject();
        answer.addProperty("update", compareVersions(latest, versionName) > 0);
        answer.addProperty("version", latest);
        answer.addProperty("status", app.get("status").getAsInt());
        answer.addProperty("created_at", app.get("created_at").getAsString());
        answer.addProperty("url", base + "/files/" + app.get("file").getAsString());
        answer.add("desc", app.get("desc"));
        return answer;
    }

    /** Compares dotted version names number by number; a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = number(x, i) - number(y, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Name and avatar of a user (by user id) or a doctor (by IM id). */
    private JsonObject info(String id, String base) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", id);
        User user = user(id);
        if (user != null) {
            info.addProperty("nickname", user.nickname);
            info.addProperty("avatar", link(user.avatar, base));
            return info;
        }
        for (Doctor doctor : doctors) {
            if (id.equals(doctor.imId)) {
                info.addProperty("nickname", doctor.name);
                info.addProperty("avatar", link(doctor.avatar, base));
                return info;
            }
        }
        throw new Fail(200, 404, "用户不存在");
    }

    /**
     * Only the code is checked: appid, secret and grant_type are never read. The same code can be
     * exchanged any number of times. WeChat rejects a wrong app or secret and accepts each code
     * only once.
     */
    private JsonObject wechatAccessToken(String code) {
        JsonObject answer = new JsonObject();
        for (WechatAccount account : wechatAccounts) {
            if (account.code.equals(code)) {
                // The token stays in wechatTokens for as long as the server runs. expires_in
                // reports 7200 seconds but nothing enforces it, whereas a WeChat access token
                // stops working after that time.
                String token = hex(16);
                wechatTokens.put(token, account.openid);
                answer.addProperty("access_token", token);
                answer.addProperty("expires_in", 7200);
                answer.addProperty("refresh_token", hex(16));
                answer.addProperty("openid", account.openid);
                answer.addProperty("scope", "snsapi_userinfo");
                answer.addProperty("unionid", account.unionid);
                return answer;
            }
        }
        answer.addProperty("errcode", 40029);
        answer.addProperty("errmsg", "invalid code");
        return answer;
    }

    /**
     * Only access_token and openid are read, and the lang parameter is ignored. The answer leaves
     * out the province, city, country and privilege fields that WeChat's userinfo includes.
     */
    private JsonObject wechatUserInfo(String accessToken, String openid, String base) {
        JsonObject answer = new JsonObject();
        String tokenOpenid = accessToken == null ? null : wechatTokens.get(accessToken);
        for (WechatAccount account : wechatAccounts) {
            if (account.openid.equals(tokenOpenid) && account.openid.equals(openid)) {
                answer.addProperty("openid", account.openid);
                answer.addProperty("nickname", account.nickname);
                answer.addProperty("sex", account.sex);
                // A relative picture path from the data file becomes a link on this server's Host.
                // WeChat's headimgurl is always a full link to its own image host.
                answer.addProperty("headimgurl", link(account.headimgurl, base));
                answer.addProperty("unionid", account.unionid);
                return answer;
            }
        }
        answer.addProperty("errcode", 40001);
        answer.addProperty("errmsg", "invalid credential");
        return answer;
    }

    private JsonObject ok(JsonElement body, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", message);
        answer.add("data", body);
        return answer;
    }

    /** Copies of the items with their "image" paths made links to this server. */
    private JsonArray links(JsonArray items, String base) {
        JsonArray copy = new JsonArray();
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject().deepCopy();
            object.addProperty("image", link(object.get("image").getAsString(), base));
            copy.add(object);
        }
        return copy;
    }

    private static String link(String path, String base) {
        return path != null && path.startsWith("/") ? base + path : path;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Query parameters and, for a form post, the form fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        is.transferTo(bytes);
        return bytes.toByteArray();
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        InputStream is = name.matches("[A-Za-z0-9._-]+") ? BackendServer.class.getResourceAsStream(RES + "files/" + name) : null;
        if (is == null) {
            byte[] body = "{\"code\":404,\"msg\":\"文件不存在\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
            return;
        }
        byte[] body;
        try (InputStream stream = is) {
            body = readAll(stream);
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server on the port given as the first argument (default: any free port). */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[BackendServer] listening on http://" + server.server.getAddress().getHostString() + ":" + server.port());
    }
}
