// The server stand-in's paths for the settings, account and verification screens (see
// ServerStandIn): log out, change the number, cancel the account (ended at the cancellation's end)
// and revoke it, the blacklist, the message settings, the feedback, the real-name and real-person
// reviews (recorded as pending: the review itself is the back office's), the beauty values, the
// offered version and its download, and the blacklist that the other paths consult (blocks). What
// each answers comes from earlier calls.
package server;

import static server.ServerStandIn.map;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SettingsRoutes {
    private static final long SEVEN_DAYS = 7L * 24 * 60 * 60 * 1000;

    /** Files served under files/: uploads and the offered update (Uploads' store). */
    public static final Map<String, byte[]> FILES = Uploads.FILES;
    /** Feedback received: {userId, content, images}. */
    public static final List<String[]> FEEDBACK = new ArrayList<>();
    /** Per user: whom they blocked, in order. */
    private static final Map<Integer, Set<Integer>> BLOCKED = new HashMap<>();
    /** Per user: the message settings, the beauty values, the reviews, the cancellation's end. */
    private static final Map<Integer, Map<String, Object>> MESSAGE_SETS = new HashMap<>();
    private static final Map<Integer, Map<String, Object>> BEAUTY = new HashMap<>();
    private static final Map<Integer, Map<String, Object>> REAL_NAME = new HashMap<>();
    private static final Map<Integer, Map<String, Object>> REAL_PERSON = new HashMap<>();
    private static final Map<Integer, Long> CANCELLING = new HashMap<>();
    private static Map<String, Object> sVersion = map("versionCode", 0, "isUpdate", 0, "content", null, "url", null);
    private static String sVersionFile;

    private SettingsRoutes() {
    }

    /**
     * Offers a new version: the update check answers with it and the apk is downloadable.
     */
    public static synchronized void offerVersion(int versionCode, int isUpdate, String content, byte[] apk) {
        sVersionFile = Uploads.store("xajy-" + versionCode + ".apk", apk);
        sVersion = map("versionCode", versionCode, "isUpdate", isUpdate, "content", content, "url", null);
    }

    static void register() {
        // Log out keeps the session: the app logs in again with its token (a new login ends it).
        ServerStandIn.SESSION.put("user/exitLogin", (p, me) -> null);
        // type 3 code, sent to the new number
        ServerStandIn.SESSION.put("user/verifyFormerPhone", (p, me) -> {
            String mobile = p.getOrDefault("mobile", "");
            if (!p.getOrDefault("oldMobile", "").equals(me.mobile)) {
                throw new ServerStandIn.Fail(400, "旧手机号不正确");
            }
            for (ServerStandIn.User user : ServerStandIn.USERS.values()) {
                if (mobile.equals(user.mobile)) {
                    throw new ServerStandIn.Fail(400, "该手机号已注册");
                }
            }
            ServerStandIn.useCode(mobile, "3", p.get("code"));
            me.mobile = mobile;
            return null;
        });
        // type 4 code; the account goes in seven days unless revoked
        ServerStandIn.SESSION.put("user/unsubscribe", (p, me) -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.equals(me.mobile)) {
                throw new ServerStandIn.Fail(400, "手机号不正确");
            }
            ServerStandIn.useCode(phone, "4", p.get("code"));
            CANCELLING.put(me.id, System.currentTimeMillis() + SEVEN_DAYS);
            return cancellation(me);
        });
        ServerStandIn.SESSION.put("user/updateUnsubscribe", (p, me) -> {
            if (CANCELLING.remove(me.id) == null) {
                throw new ServerStandIn.Fail(400, "没有注销申请");
            }
            return null;
        });
        // status 1 blocks id, 0 unblocks
        ServerStandIn.SESSION.put("user/dictLabel/block", (p, me) -> {
            int id = Integer.parseInt(p.getOrDefault("id", "0"));
            if (!ServerStandIn.USERS.containsKey(id) || id == me.id) {
                throw new ServerStandIn.Fail(400, "用户不存在");
            }
            Set<Integer> blocked = BLOCKED.computeIfAbsent(me.id, k -> new LinkedHashSet<>());
            if ("1".equals(p.get("status"))) {
                blocked.add(id);
            } else {
                blocked.remove(id);
            }
            return null;
        });
        // pages from 1, size records each
        ServerStandIn.SESSION.put("user/dictLabel/selectTUserBlacklist", (p, me) -> {
            int page = Integer.parseInt(p.getOrDefault("pages", "1"));
            int size = Integer.parseInt(p.getOrDefault("size", "10"));
            List<Object> records = new ArrayList<>();
            List<Integer> blocked = new ArrayList<>(BLOCKED.getOrDefault(me.id, Set.of()));
            for (int i = (page - 1) * size; i >= 0 && i < blocked.size() && i < page * size; i++) {
                ServerStandIn.User user = ServerStandIn.USERS.get(blocked.get(i));
                records.add(map("userId", user.id, "nickName", user.nickName,
                        "headImage", REAL_PERSON.getOrDefault(user.id, map()).get("headImage")));
            }
            return map("records", records, "total", blocked.size());
        });
        ServerStandIn.SESSION.put("user/selectMessageSet", (p, me) -> messageSet(me));
        ServerStandIn.SESSION.put("user/updateMessageSet", (p, me) -> {
            for (String key : messageSet(me).keySet()) {
                messageSet(me).put(key, flag(p.get(key)));
            }
            return null;
        });
        ServerStandIn.SESSION.put("user/detail/backfeed/", (p, me) -> {
            if (p.getOrDefault("content", "").trim().isEmpty()) {
                throw new ServerStandIn.Fail(400, "请填写内容");
            }
            FEEDBACK.add(new String[]{p.get("pathParam"), p.get("content"), p.get("images")});
            return null;
        });
        ServerStandIn.SESSION.put("user/oauth/oauthUser", (p, me) -> {
            for (String key : new String[]{"name", "idcard", "carFront", "carBack", "specialPhoto"}) {
                if (p.getOrDefault(key, "").isEmpty()) {
                    throw new ServerStandIn.Fail(400, "请填写完整");
                }
            }
            Map<String, Object> review = new LinkedHashMap<>(p);
            review.keySet().removeIf(key -> key.startsWith("#"));
            review.put("status", 0);
            REAL_NAME.put(me.id, review);
            return null;
        });
        // status: -1 none, 0 under review, 1 passed, 2 failed
        ServerStandIn.SESSION.put("user/immortal/selectImmortal", (p, me) ->
                REAL_PERSON.getOrDefault(me.id, map("status", -1, "immortalUrl", null)));
        ServerStandIn.SESSION.put("user/immortal/insertImmortal", (p, me) -> {
            if (p.getOrDefault("headImage", "").isEmpty() || p.getOrDefault("immortalUrl", "").isEmpty()) {
                throw new ServerStandIn.Fail(400, "请上传照片");
            }
            REAL_PERSON.put(me.id, map("status", 0, "immortalUrl", p.get("immortalUrl"), "headImage", p.get("headImage")));
            return null;
        });
        ServerStandIn.SESSION.put("user/updateBeautySet", (p, me) -> {
            Map<String, Object> values = new LinkedHashMap<>();
            for (String key : new String[]{"buffing", "skinWhitening", "redColour", "filterType", "filterValue"}) {
                values.put(key, Integer.parseInt(p.getOrDefault(key, "0")));
            }
            BEAUTY.put(me.id, values);
            return null;
        });
        ServerStandIn.OPEN.put("chat-server/home/systemVersion", (p, me) -> {
            synchronized (SettingsRoutes.class) {
                Map<String, Object> version = new LinkedHashMap<>(sVersion);
                version.put("url", sVersionFile == null ? null : p.get("#base") + sVersionFile);
                return version;
            }
        });
        // the caller's own info carries its reviews, its cancellation and its beauty values
        ServerStandIn.Handler userInfo = ServerStandIn.SESSION.get("user/follow/getUserInfo");
        ServerStandIn.SESSION.put("user/follow/getUserInfo", (p, me) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) userInfo.handle(p, me);
            if (String.valueOf(me.id).equals(p.get("userId"))) {
                info.put("immortalAttestation", REAL_PERSON.getOrDefault(me.id, map("status", -1)).get("status"));
                info.put("oauth", REAL_NAME.getOrDefault(me.id, map("status", -1)).get("status"));
                info.putAll(cancellation(me));
                info.put("unsubscribe", CANCELLING.containsKey(me.id) ? 1 : 0);
                info.putAll(BEAUTY.getOrDefault(me.id, map()));
            }
            return info;
        });
    }

    /** Whether the user's cancellation has come to its end: the account is ended. */
    static boolean ended(int user) {
        return CANCELLING.getOrDefault(user, Long.MAX_VALUE) <= System.currentTimeMillis();
    }

    /** Whether a has blocked b. */
    static synchronized boolean blocks(int a, int b) {
        return BLOCKED.getOrDefault(a, Set.of()).contains(b);
    }

    private static Map<String, Object> cancellation(ServerStandIn.User me) {
        Long end = CANCELLING.get(me.id);
        return map("date", end == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)),
                "timestamp", end == null ? 0 : end);
    }

    private static Map<String, Object> messageSet(ServerStandIn.User me) {
        return MESSAGE_SETS.computeIfAbsent(me.id, k -> map("giftInform", 1, "wealthVisible", 1, "charmVisible", 1,
                "intimateVisible", 1, "isUp", 0));
    }

    private static int flag(String value) {
        if (!"0".equals(value) && !"1".equals(value)) {
            throw new ServerStandIn.Fail(400, "参数错误");
        }
        return Integer.parseInt(value);
    }
}
