// The server stand-in's profile paths (mine's Api): a user's details and basic info, labels,
// signature, uploads, follows, blocks, reports, grades, the intimacy ranking and the profile page
// (selectByUserDetails), each computed from what users saved, followed and sent here. Other
// modules' routes join the page through POST_PICTURES (pictures of posts), GIFTS (gifts received)
// and MessageRoutes.INTIMACY (the one intimacy store: chat, gifts, first follows).
package server;

import static server.ServerStandIn.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfileRoutes {

    /** What a user saved on the profile screens, beyond the account itself. */
    static class Profile {
        String headImage;
        String city;
        String vocation;
        String monologue;
        String photoUrl;
        String voiceUrl;
        long secondLength;
        /** The real-person check: -1 never asked, 0 under review, 1 passed, 2 failed. */
        int isAuth = -1;
        /** Housing, drinking and smoking start at -1, the app's "not set". */
        final Map<String, Object> basic = new HashMap<>(Map.of("houseState", -1, "isDrink", -1, "isSmoke", -1));
        final Set<Integer> labels = new LinkedHashSet<>();
    }

    /** Every report sent: {reporter, reported, type, content, images}. */
    public static final List<String[]> REPORTS = Collections.synchronizedList(new ArrayList<>());
    /** Pictures of each user's posts, newest first (filled by the posts' routes). */
    static final Map<Integer, List<String>> POST_PICTURES = new HashMap<>();
    /** Gifts each user received: {giftName, icon} by count (filled by the gifts' routes). */
    static final Map<Integer, Map<List<String>, Integer>> GIFTS = new HashMap<>();

    private static final Map<Integer, Profile> PROFILES = new HashMap<>();
    /** "a/b": a follows b (the one follow list, MessageRoutes'). */
    private static final Set<String> FOLLOWS = MessageRoutes.FOLLOWS;
    /** "a/b": a's intimacy with b (the one intimacy store, MessageRoutes'). */
    private static final Map<String, Integer> INTIMACY = MessageRoutes.INTIMACY;
    private static final String[] LABELS = {"温柔", "幽默", "阳光", "文艺", "靠谱", "高冷"};
    private static final String[] INTERESTS = {"旅行", "美食", "电影", "健身", "音乐", "摄影"};
    private static final int GRADE_STEP = 500;
    private static final int TOP_GRADE = 10;

    static void register() {
        Map<String, ServerStandIn.Handler> s = ServerStandIn.SESSION;
        s.put("user/detail/getUserDetail/", (p, me) -> {
            ServerStandIn.User user = user(p.get("pathParam"));
            Profile profile = profile(user);
            return map("nickName", user.nickName, "sex", user.sex, "birthday", user.birthday, "starSign", user.starSign,
                    "headImage", profile.headImage, "city", profile.city, "vocation", profile.vocation,
                    "monologue", profile.monologue, "photoUrl", profile.photoUrl, "voiceUrl", profile.voiceUrl,
                    "secondLength", profile.secondLength, "isAuth", profile.isAuth,
                    "isLabel", profile.labels.isEmpty() ? 0 : 1);
        });
        // Sex is kept as registered; isAuth and isLabel follow the checks and the labels.
        s.put("user/detail/updateUserDetail", (p, me) -> {
            own(p, me);
            if (p.getOrDefault("nickName", "").trim().isEmpty()) {
                throw new ServerStandIn.Fail(400, "请输入昵称");
            }
            Profile profile = profile(me);
            me.nickName = p.get("nickName").trim();
            me.birthday = p.getOrDefault("birthday", me.birthday);
            me.starSign = p.getOrDefault("starSign", me.starSign);
            profile.headImage = p.get("headImage");
            profile.city = p.get("city");
            profile.vocation = p.get("vocation");
            profile.monologue = p.get("monologue");
            profile.photoUrl = p.get("photoUrl");
            profile.voiceUrl = p.get("voiceUrl");
            profile.secondLength = Long.parseLong(p.getOrDefault("secondLength", "0"));
            ServerStandIn.recordImProfile(me, profile.headImage);
            return null;
        });
        s.put("user/detail/getUserBasic/", (p, me) -> profile(user(p.get("pathParam"))).basic);
        s.put("user/detail/updateUserBasic", (p, me) -> {
            own(p, me);
            Map<String, Object> basic = profile(me).basic;
            for (String key : new String[]{"height", "weight", "shape", "charmingPart", "annualIncome", "education", "cooking", "carState"}) {
                basic.put(key, p.get(key));
            }
            for (String key : new String[]{"houseState", "isDrink", "isSmoke"}) {
                basic.put(key, Integer.parseInt(p.getOrDefault(key, "-1")));
            }
            return null;
        });
        s.put("user/insertMonologue", (p, me) -> {
            profile(me).monologue = p.get("monologue");
            return null;
        });
        s.put("user/dictLabel/selectAll", (p, me) -> {
            Set<Integer> chosen = profile(user(p.getOrDefault("userId", String.valueOf(me.id)))).labels;
            return map("label", labels(LABELS, 1, null), "interest", labels(INTERESTS, 101, null),
                    "labelByuserId", labels(LABELS, 1, chosen), "interestByuserId", labels(INTERESTS, 101, chosen));
        });
        s.put("user/dictLabel/saveChooseLable", (p, me) -> {
            Set<Integer> ids = new LinkedHashSet<>();
            for (String id : p.getOrDefault("lableId", "").split(",")) {
                if (!id.isEmpty()) {
                    int n = Integer.parseInt(id);
                    if (n < 1 || n > LABELS.length && (n < 101 || n > 100 + INTERESTS.length)) {
                        throw new ServerStandIn.Fail(400, "标签不存在");
                    }
                    ids.add(n);
                }
            }
            if (ids.size() > 9) {
                throw new ServerStandIn.Fail(400, "最多选择9个标签");
            }
            profile(me).labels.clear();
            profile(me).labels.addAll(ids);
            return null;
        });
        s.put("user/inform", (p, me) -> {
            if (!String.valueOf(me.id).equals(p.get("reportId"))) {
                throw new ServerStandIn.Fail(403, "无权操作");
            }
            ServerStandIn.User other = user(p.get("beReprtId"));
            int type = Integer.parseInt(p.getOrDefault("type", "0"));
            if (type < 1 || type > 6 || p.getOrDefault("content", "").trim().isEmpty()) {
                throw new ServerStandIn.Fail(400, "请填写举报原因");
            }
            REPORTS.add(new String[]{String.valueOf(me.id), String.valueOf(other.id), String.valueOf(type), p.get("content"), p.get("imageUrl")});
            return null;
        });
        s.put("user/selectMyGrade", (p, me) -> {
            ServerStandIn.User user = user(p.getOrDefault("userId", String.valueOf(me.id)));
            int wealthNum = ledger(user.id, 0);
            int charmNum = ledger(user.id, 1);
            int wealth = grade(wealthNum);
            int charm = grade(charmNum);
            return map("tdictWealthGrade", map("wealthGrade", wealth, "wealthNum", wealthNum,
                            "wealthNumMin", (wealth - 1) * GRADE_STEP, "wealthNumMax", wealth * GRADE_STEP,
                            "upgradeWealth", toNext(wealthNum)),
                    "tdictCharmGrade", map("charmGrade", charm, "charmNum", charmNum,
                            "charmNumMin", (charm - 1) * GRADE_STEP, "charmNumMax", charm * GRADE_STEP,
                            "upgradeCharm", toNext(charmNum)));
        });
        // The closest first; no userId: the caller's own list.
        s.put("user/selectAllDesc", (p, me) -> {
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
            List<Map<String, Object>> all = closest(user(p.getOrDefault("userId", String.valueOf(me.id))).id);
            int from = Math.min(all.size(), (page - 1) * size);
            return map("records", all.subList(from, Math.min(all.size(), from + size)), "current", page, "total", all.size());
        });
        s.put("dynamic-server/dynamic/selectByUserDetails", (p, me) -> {
            ServerStandIn.User user = user(p.get("userId"));
            if (user != me && SettingsRoutes.blocks(user.id, me.id)) {
                throw new ServerStandIn.Fail(400, "对方已将你拉黑");
            }
            Profile profile = profile(user);
            List<Map<String, Object>> photos = new ArrayList<>();
            if (profile.photoUrl != null && !profile.photoUrl.isEmpty()) {
                for (String url : profile.photoUrl.split(",")) {
                    photos.add(map("imageUrl", url));
                }
            }
            List<Map<String, Object>> gifts = new ArrayList<>();
            GIFTS.getOrDefault(user.id, Collections.emptyMap()).forEach((gift, count) ->
                    gifts.add(map("giftName", gift.get(0), "icon", gift.get(1), "giftNum", count)));
            List<Map<String, Object>> closest = closest(user.id);
            return map("tuser", map("id", user.id, "nickName", user.nickName, "sex", user.sex, "birthday", user.birthday,
                            "headImage", profile.headImage, "city", profile.city, "monologue", profile.monologue, "isVip", 0),
                    "tuserPhoto", photos,
                    "voiceIntroduce", profile.voiceUrl, "secondLength", profile.secondLength,
                    "attention", FOLLOWS.contains(me.id + "/" + user.id) ? 1 : 0,
                    "accost", HomeRoutes.greeted(me.id, user.id) ? 1 : 0,
                    "voicePrice", WalletRoutes.wallet(user.id).set[5], "videoPrice", WalletRoutes.wallet(user.id).set[6],
                    "attestation", profile.isAuth == 1 ? 1 : 0,
                    "dynamicPicture", map("dynamicUrl", POST_PICTURES.getOrDefault(user.id, new ArrayList<>())),
                    "attentionNumVO", attentionNumVO(user.id),
                    "userGradeVO", map("tdictWealthGrade", map("wealthGrade", grade(ledger(user.id, 0))),
                            "tdictCharmGrade", map("charmGrade", grade(ledger(user.id, 1)))),
                    "dictLabelVO", map("label", labels(LABELS, 1, profile.labels), "interest", labels(INTERESTS, 101, profile.labels)),
                    "topThree", closest.subList(0, Math.min(3, closest.size())),
                    "userReceiveGift", gifts);
        });
    }

    private static ServerStandIn.User user(String id) {
        ServerStandIn.User user = id == null || !id.matches("\\d+") ? null : ServerStandIn.USERS.get(Integer.parseInt(id));
        if (user == null) {
            throw new ServerStandIn.Fail(400, "用户不存在");
        }
        return user;
    }

    /** A profile's changes are its owner's alone. */
    private static void own(Map<String, String> p, ServerStandIn.User me) {
        if (!String.valueOf(me.id).equals(p.get("userId"))) {
            throw new ServerStandIn.Fail(403, "无权操作");
        }
    }

    private static Profile profile(ServerStandIn.User user) {
        return PROFILES.computeIfAbsent(user.id, id -> new Profile());
    }

    /** The labels of names, numbered from first; only those in chosen when it is given. */
    private static List<Map<String, Object>> labels(String[] names, int first, Set<Integer> chosen) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            if (chosen == null || chosen.contains(first + i)) {
                list.add(map("id", first + i, "name", names[i]));
            }
        }
        return list;
    }

    /** Side 0: the diamonds id spent (wealth); 1: the points id received (charm); summed from the rankings' ledger. */
    private static int ledger(int id, int side) {
        int sum = 0;
        synchronized (HomeRoutes.LEDGER) {
            for (Object[] e : HomeRoutes.LEDGER) {
                sum += (Integer) e[side] == id ? (Integer) e[2] : 0;
            }
        }
        return sum;
    }

    private static int grade(int num) {
        return Math.min(TOP_GRADE, num / GRADE_STEP + 1);
    }

    /** What the next grade needs, "-2" at the top grade. */
    private static String toNext(int num) {
        return grade(num) == TOP_GRADE ? "-2" : String.valueOf(grade(num) * GRADE_STEP - num);
    }

    /** The user's follows, fans and friends, counted from the one follow list. */
    static Map<String, Object> attentionNumVO(int id) {
        return map("attentionNum", count(id + "/", true), "fansNum", count("/" + id, false), "friendNum", friends(id));
    }

    private static int count(String part, boolean prefix) {
        int n = 0;
        for (String follow : FOLLOWS.toArray(new String[0])) {
            n += (prefix ? follow.startsWith(part) : follow.endsWith(part)) ? 1 : 0;
        }
        return n;
    }

    private static int friends(int id) {
        int n = 0;
        for (String follow : FOLLOWS.toArray(new String[0])) {
            String[] pair = follow.split("/");
            n += pair[0].equals(String.valueOf(id)) && FOLLOWS.contains(pair[1] + "/" + id) ? 1 : 0;
        }
        return n;
    }

    /** The users close to id, closest first. */
    private static synchronized List<Map<String, Object>> closest(int id) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (INTIMACY) {
            INTIMACY.forEach((pair, points) -> {
                String[] ids = pair.split("/");
                ServerStandIn.User other = ServerStandIn.USERS.get(Integer.parseInt(ids[1]));
                if (ids[0].equals(String.valueOf(id)) && points > 0 && other != null) {
                    list.add(map("userId", other.id, "nickName", other.nickName, "headImage", profile(other).headImage,
                            "friendlinessNum", points));
                }
            });
        }
        list.sort((a, b) -> (Integer) b.get("friendlinessNum") - (Integer) a.get("friendlinessNum"));
        return list;
    }
}
