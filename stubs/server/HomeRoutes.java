// Part of the backend stand-in (see ServerStandIn): the home tab's paths. Recommended users are the
// registered users of the other sex; greetings (batchAccost) are kept in GREETINGS, go to the greeted
// user's chat as a message from the greeter (the IM stand-in's store), mark the greeted user's row
// for the greeter, and the latest ones are the home notices; the greeting lines
// a user can send are those the user added (insertCall); the rankings sum LEDGER, the diamonds each
// user spent (wealth) and earned (charm), per day, week and month, as WalletRoutes.pay reports
// them; the match and call prices are the system's settings.
package server;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ServerStandIn.map;

public class HomeRoutes {

    /** Every greeting sent: {fromId, toId, content}, oldest first. */
    public static final List<Object[]> GREETINGS = Collections.synchronizedList(new ArrayList<>());

    /** Diamonds moved: {payerId, payeeId, amount, time}; WalletRoutes.pay records each. */
    static final List<Object[]> LEDGER = Collections.synchronizedList(new ArrayList<>());

    /** The greeting lines each user added: user id to {id, content}. */
    static final Map<Integer, List<Map<String, Object>>> WORDS = new HashMap<>();

    /** The system's prices per minute of a matched call. */
    static final int VOICE_PRICE = 30;
    static final int VIDEO_PRICE = 60;

    private static int nextWordId = 1;

    /** Records that payer spent amount diamonds on payee now. */
    public static void spend(int payer, int payee, int amount) {
        LEDGER.add(new Object[]{payer, payee, amount, LocalDateTime.now()});
    }

    static void register() {
        ServerStandIn.SESSION.put("chat-server/home/selectRecommend", (p, me) -> {
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "50"));
            List<Map<String, Object>> all = new ArrayList<>();
            List<ServerStandIn.User> users = new ArrayList<>(ServerStandIn.USERS.values());
            Collections.reverse(users);
            for (ServerStandIn.User u : users) {
                if (u.registered && u.sex != me.sex && !SettingsRoutes.ended(u.id)) {
                    all.add(map("id", u.id, "nickName", u.nickName, "sex", u.sex, "age", age(u.birthday),
                            "onLine", ServerStandIn.TOKENS.containsValue(u.id) ? "1" : "0",
                            "approve", 0, "isVip", 0, "accost", greeted(me.id, u.id) ? 1 : 0, "tuserPhotos", ""));
                }
            }
            int from = Math.min((page - 1) * size, all.size());
            return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
        });
        ServerStandIn.SESSION.put("chat-server/home/list", (p, me) -> {
            List<Map<String, Object>> notices = new ArrayList<>();
            synchronized (GREETINGS) {
                for (int i = GREETINGS.size() - 1; i >= 0 && notices.size() < 10; i--) {
                    ServerStandIn.User from = ServerStandIn.USERS.get((Integer) GREETINGS.get(i)[0]);
                    ServerStandIn.User to = ServerStandIn.USERS.get((Integer) GREETINGS.get(i)[1]);
                    if (from != null && to != null) {
                        notices.add(map("content", from.nickName + " 向 " + to.nickName + " 打了招呼",
                                "sendId", from.id, "sendName", from.nickName, "sendHeadImage", null, "sendSex", from.sex));
                    }
                }
            }
            return notices;
        });
        ServerStandIn.SESSION.put("chat-server/home/getSystemSet", (p, me) ->
                map("voicePrice", VOICE_PRICE, "videoPrice", VIDEO_PRICE));
        ServerStandIn.SESSION.put("chat-server/home/selectCharmList", (p, me) ->
                map("rankingListUserRankingVO1", ranking(me, 0), "rankingListUserRankingVO2", ranking(me, 1)));
        // type 1: the user's own lines (the settings list), type 2: the lines to greet with; both
        // are what the user added.
        ServerStandIn.SESSION.put("user/selectWordCallList", (p, me) -> {
            int page = Integer.parseInt(p.getOrDefault("page", "1"));
            int size = Integer.parseInt(p.getOrDefault("pageSize", "50"));
            List<Map<String, Object>> words = WORDS.getOrDefault(me.id, new ArrayList<>());
            int from = Math.min((page - 1) * size, words.size());
            return map("records", new ArrayList<>(words.subList(from, Math.min(from + size, words.size()))));
        });
        ServerStandIn.SESSION.put("user/insertCall", (p, me) -> {
            String content = p.getOrDefault("content", "");
            if (content.trim().isEmpty()) {
                throw new ServerStandIn.Fail(400, "内容不能为空");
            }
            WORDS.computeIfAbsent(me.id, k -> new ArrayList<>()).add(map("id", nextWordId++, "content", content));
            return null;
        });
        ServerStandIn.SESSION.put("chat-server/home/batchAccost", (p, me) -> {
            ServerStandIn.User to = ServerStandIn.USERS.get(Integer.parseInt(p.getOrDefault("userId", "0")));
            String content = p.getOrDefault("content", "");
            if (to == null || !to.registered || to == me) {
                throw new ServerStandIn.Fail(400, "用户不存在");
            }
            if (content.isEmpty()) {
                throw new ServerStandIn.Fail(400, "请选择一条搭讪语句");
            }
            GREETINGS.add(new Object[]{me.id, to.id, content});
            V2TIMMessageManager.sendFromServer(String.valueOf(me.id), String.valueOf(to.id),
                    V2TIMManager.getMessageManager().createTextMessage(content));
            return null;
        });
    }

    static boolean greeted(int from, int to) {
        synchronized (GREETINGS) {
            for (Object[] g : GREETINGS) {
                if ((Integer) g[0] == from && (Integer) g[1] == to) {
                    return true;
                }
            }
        }
        return false;
    }

    private static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** side 0: wealth, by diamonds spent; 1: charm, by diamonds earned. Day, week and month. */
    private static Map<String, Object> ranking(ServerStandIn.User me, int side) {
        LocalDate today = LocalDate.now();
        LocalDate[] since = {today, today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)), today.withDayOfMonth(1)};
        String[] lists = {"rankingListDay", "rankingListWeek", "rankingListMonth"};
        Map<String, Object> result = new LinkedHashMap<>();
        Map<String, Object> own = new LinkedHashMap<>();
        for (int w = 0; w < 3; w++) {
            Map<Integer, Integer> sums = new LinkedHashMap<>();
            synchronized (LEDGER) {
                for (Object[] e : LEDGER) {
                    if (!((LocalDateTime) e[3]).toLocalDate().isBefore(since[w])) {
                        sums.merge((Integer) e[side], (Integer) e[2], Integer::sum);
                    }
                }
            }
            List<Map.Entry<Integer, Integer>> order = new ArrayList<>(sums.entrySet());
            order.sort((a, b) -> b.getValue() - a.getValue());
            List<Map<String, Object>> rows = new ArrayList<>();
            int myRank = 0;
            for (Map.Entry<Integer, Integer> e : order) {
                ServerStandIn.User u = ServerStandIn.USERS.get(e.getKey());
                if (u == null) {
                    continue;
                }
                rows.add(map("userId", u.id, "nickName", u.nickName, "headImage", null,
                        "wealthOrCharm", String.valueOf(e.getValue()), "isUp", 0, "sex", u.sex));
                if (u == me) {
                    myRank = rows.size();
                }
            }
            result.put(lists[w], rows);
            own.put("rankingNumVO" + (w + 1), map("ranking", myRank, "rankingNum", sums.getOrDefault(me.id, -1)));
        }
        result.put("oneselfRankingVO", own);
        return result;
    }
}
