// Stands in for the app's backend, which can't be had: a plain HTTP server on the JDK's
// com.sun.net.httpserver holding its data in memory. Each path answers in the app's convention,
// {"code": 200, "msg": ..., "data": ...}, with data computed from what earlier calls sent. Outside
// services are not rebuilt: an SMS the backend sends is kept in OUTBOX, and a WeChat authorization
// code stands for the WeChat account itself. A path in SESSION needs the "token" header of a live
// session (login hands one out; a new login of the account ends the old one), else it answers
// code 401. To serve a new path, put its handler into OPEN or SESSION below. A path that ends in
// a parameter ("getDynamicDetail/{id}") is keyed by its text up to the last "/", and its handler
// finds the parameter as "pathParam". Uploaded files are stored and served back (Uploads). The
// pages the app opens at BASE_URL2 (agreements, rules, the SDK list) are plain HTML pages (PAGES).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class ServerStandIn {

    /** A path's work: the request's form and query fields and the session's user in, data out. */
    interface Handler {
        Object handle(Map<String, String> p, User me);
    }

    /** Refuses a request with this code and msg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Fields a reply carries beside code and msg, in place of data (an upload's url). */
    static class Fields extends LinkedHashMap<String, Object> {
    }

    static class User {
        int id;
        String mobile;
        String weChat;
        String nickName;
        String birthday;
        String starSign;
        String pushToken;
        int sex;
        int invitedBy;
        boolean registered;
        /** Whether the user's own info has been answered: the novice guidance has been shown. */
        boolean infoAnswered;
    }

    /** Paths open to anyone, and paths that need a session. */
    static final Map<String, Handler> OPEN = new HashMap<>();
    static final Map<String, Handler> SESSION = new HashMap<>();
    /** The pages served as HTML, by path: a title and a line each. */
    private static final Map<String, String[]> PAGES = Map.of(
            "user-agreement.html", new String[]{"用户协议", "使用本应用即表示你同意本协议。"},
            "privacy-agreement.html", new String[]{"隐私政策", "我们只为提供服务收集必要的信息。"},
            "code-of-conduct.html", new String[]{"行为规范", "请文明交友，不发布违法或骚扰的内容。"},
            "SDK-list.html", new String[]{"第三方SDK列表", "本应用使用腾讯即时通信、实时音视频和推送SDK。"});

    /** Every SMS sent: {mobile, type, code}. */
    public static final List<String[]> OUTBOX = Collections.synchronizedList(new ArrayList<>());

    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    static final Map<Integer, User> USERS = new LinkedHashMap<>();
    /** Live sessions: token to user id, one per user. */
    static final Map<String, Integer> TOKENS = new HashMap<>();
    /** Codes sent and not used yet, by "mobile/type". */
    private static final Map<String, String> CODES = new HashMap<>();
    private static int nextId = 10001;

    static {
        // type: 1 login, 2 bind a number, 3 change it, 4 cancel the account, 5 bind Alipay
        OPEN.put("user/getMoblieCode", (p, me) -> {
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                throw new Fail(400, "请输入正确的手机号");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            CODES.put(mobile + "/" + p.get("type"), code);
            OUTBOX.add(new String[]{mobile, p.get("type"), code});
            return null;
        });
        // type 1: account is the mobile number, code the SMS code; type 0: account is a WeChat code
        OPEN.put("user/login", (p, me) -> {
            String account = p.getOrDefault("account", "");
            User user;
            if ("1".equals(p.get("type"))) {
                useCode(account, "1", p.get("code"));
                user = find(u -> account.equals(u.mobile));
                if (user == null) {
                    user = newUser();
                    user.mobile = account;
                }
            } else {
                if (account.isEmpty()) {
                    throw new Fail(400, "微信授权失败");
                }
                user = find(u -> account.equals(u.weChat));
                if (user == null) {
                    user = newUser();
                    user.weChat = account;
                }
            }
            return newSession(user);
        });
        SESSION.put("user/loginRegisterInfo", (p, me) -> {
            String invitation = p.getOrDefault("invitationCode", "");
            if (p.getOrDefault("nickName", "").isEmpty() || p.getOrDefault("birthday", "").isEmpty()) {
                throw new Fail(400, "请填写昵称和生日");
            }
            if (!invitation.isEmpty() && (!invitation.matches("\\d+") || !USERS.containsKey(Integer.parseInt(invitation)))) {
                throw new Fail(400, "邀请码不存在");
            }
            me.nickName = p.get("nickName");
            me.sex = Integer.parseInt(p.get("sex"));
            me.birthday = p.get("birthday");
            me.starSign = p.get("starSign");
            me.invitedBy = invitation.isEmpty() ? 0 : Integer.parseInt(invitation);
            me.registered = true;
            recordImProfile(me, null);
            return loginData(me);
        });
        // Binds a number to a WeChat account; a number that has an account takes the WeChat in.
        SESSION.put("user/verificationPhone", (p, me) -> {
            String mobile = p.getOrDefault("mobile", "");
            useCode(mobile, "2", p.get("code"));
            User owner = find(u -> mobile.equals(u.mobile));
            if (owner == null) {
                me.mobile = mobile;
                return loginData(me);
            }
            if (owner != me && owner.weChat != null) {
                throw new Fail(400, "该手机号已绑定其他微信");
            }
            owner.weChat = me.weChat;
            if (owner != me) {
                USERS.remove(me.id);
                TOKENS.values().remove(me.id);
            }
            return newSession(owner);
        });
        // Any user's info; the caller's own also carries its IM signature and keeps its push token.
        // homeGuidance is 0 until the user's own info has been answered once: the guidance shows once.
        SESSION.put("user/follow/getUserInfo", (p, me) -> {
            User user = USERS.get(Integer.parseInt(p.getOrDefault("userId", "0")));
            if (user == null) {
                throw new Fail(400, "用户不存在");
            }
            int guidance = user.infoAnswered ? 1 : 0;
            if (user == me) {
                me.pushToken = p.get("wechatToken");
                me.infoAnswered = true;
            }
            return map("tuser", map("id", user.id, "nickName", user.nickName, "sex", user.sex, "account", user.mobile,
                            "birthday", user.birthday, "isVip", WalletRoutes.isVip(user.id)),
                    "userSig", user == me ? "sig-" + me.id : null,
                    "invitationCode", user.invitedBy != 0 ? 1 : 0,
                    "attentionNumVO", ProfileRoutes.attentionNumVO(user.id),
                    "tuserMoney", WalletRoutes.money(user.id),
                    "vipDateVO", WalletRoutes.vipDates(user.id),
                    "alipayAccount", WalletRoutes.alipay(user.id),
                    "homeGuidance", guidance);
        });
        SettingsRoutes.register();
    }

    static {
        WalletRoutes.register();
        CallRoutes.register();
        MessageRoutes.register();
        HomeRoutes.register();
        ProfileRoutes.register();
        DynamicRoutes.register();
        MineRoutes.register();
        SocialRoutes.register();
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving on http://localhost:" + port + "/");
    }

    /**
     * Serves on port (0: a free one) in this JVM and returns the port.
     */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ServerStandIn::serve);
        server.start();
        return server.getAddress().getPort();
    }

    /**
     * The last code sent to mobile, or null.
     */
    public static String lastCode(String mobile) {
        synchronized (OUTBOX) {
            for (int i = OUTBOX.size() - 1; i >= 0; i--) {
                if (OUTBOX.get(i)[0].equals(mobile)) {
                    return OUTBOX.get(i)[2];
                }
            }
        }
        return null;
    }

    // Requests are handled one at a time, on the server's one thread.
    private static void serve(HttpExchange exchange) throws IOException {
        if (Uploads.serveFile(exchange) || servePage(exchange)) {
            return;
        }
        Map<String, String> p = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        // The address the client used, for urls that point back here.
        p.put("#base", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        byte[] request = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            Uploads.parse(type, request, p.get("#base"), p);
        } else {
            parse(new String(request, StandardCharsets.UTF_8), p);
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        if (!OPEN.containsKey(path) && !SESSION.containsKey(path) && path.contains("/")) {
            p.put("pathParam", path.substring(path.lastIndexOf('/') + 1));
            path = path.substring(0, path.lastIndexOf('/') + 1);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Handler handler = OPEN.get(path);
            User me = null;
            if (handler == null && SESSION.containsKey(path)) {
                handler = SESSION.get(path);
                me = USERS.get(TOKENS.get(String.valueOf(exchange.getRequestHeaders().getFirst("token"))));
                if (me == null || SettingsRoutes.ended(me.id)) {
                    throw new Fail(401, "登录已失效，请重新登录");
                }
            }
            if (handler == null) {
                throw new Fail(404, "没有这个接口: " + path);
            }
            Object data = handler.handle(p, me);
            reply.put("code", 200);
            reply.put("msg", "success");
            if (data instanceof Fields) {
                reply.putAll((Fields) data);
            } else {
                reply.put("data", data);
            }
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
            if (f instanceof CallRoutes.Refusal) {
                reply.put("data", ((CallRoutes.Refusal) f).data);
            }
        } catch (RuntimeException e) {
            reply.put("code", 500);
            reply.put("msg", String.valueOf(e));
        }
        send(exchange, "application/json", GSON.toJson(reply));
    }

    /** Answers a page of PAGES as HTML; false for other paths. */
    private static boolean servePage(HttpExchange exchange) throws IOException {
        String[] page = PAGES.get(exchange.getRequestURI().getPath().substring(1));
        if (page == null) {
            return false;
        }
        send(exchange, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0]
                + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>");
        return true;
    }

    /** Answers 200 with text as type, in UTF-8. */
    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Uses up the code last sent to mobile for type; a wrong code keeps it. */
    static void useCode(String mobile, String type, String code) {
        if (code == null || !code.equals(CODES.get(mobile + "/" + type))) {
            throw new Fail(400, "验证码错误");
        }
        CODES.remove(mobile + "/" + type);
    }

    /** The first account that passes test; one whose cancellation has ended is found no more. */
    private static User find(Predicate<User> test) {
        for (User user : USERS.values()) {
            if (test.test(user) && !SettingsRoutes.ended(user.id)) {
                return user;
            }
        }
        return null;
    }

    private static User newUser() {
        User user = new User();
        user.id = nextId++;
        USERS.put(user.id, user);
        return user;
    }

    /** Ends the user's session, if any, and opens a new one. */
    private static Map<String, Object> newSession(User user) {
        TOKENS.values().remove(user.id);
        TOKENS.put(UUID.randomUUID().toString(), user.id);
        return loginData(user);
    }

    /** What login, register and the number binding answer: the session and the account's state. */
    private static Map<String, Object> loginData(User user) {
        String token = null;
        for (Map.Entry<String, Integer> session : TOKENS.entrySet()) {
            if (session.getValue() == user.id) {
                token = session.getKey();
            }
        }
        return map("accessToken", token, "register", user.registered ? 1 : 0,
                "weChatAccount", user.mobile != null ? 1 : 0, "tuserAgeVO", map("id", user.id));
    }

    /** Records the user's IM profile in the IM stand-in: the backend's accounts are IM accounts. */
    static void recordImProfile(User user, String headImage) {
        V2TIMManager.setProfileFromServer(String.valueOf(user.id), user.nickName, headImage,
                user.sex == 0 ? V2TIMUserFullInfo.V2TIM_GENDER_MALE : V2TIMUserFullInfo.V2TIM_GENDER_FEMALE);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
