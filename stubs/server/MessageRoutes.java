// Stands in for the backend's message paths (part of the server stand-in, see ServerStandIn):
// system messages, the chat partner's details, chat billing, gifts, blocking, following,
// intimacy and call records (the calls CallRoutes keeps), all computed from earlier calls. A sender
// who is blocked by the receiver (SettingsRoutes' blacklist) is refused (oppositeBlack). Gifts move
// diamonds from sender to receiver through WalletRoutes.pay. The one follow list is FOLLOWS.
// Registered from ServerStandIn with MessageRoutes.register().
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import server.ServerStandIn.Fail;
import server.ServerStandIn.User;

import static server.ServerStandIn.OPEN;
import static server.ServerStandIn.SESSION;
import static server.ServerStandIn.map;

public class MessageRoutes {
    /** "a/b": a follows b. */
    static final Set<String> FOLLOWS = Collections.synchronizedSet(new HashSet<>());
    /** "a/b" to a's intimacy with b (messages and gifts raise it on both sides). */
    static final Map<String, Integer> INTIMACY = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every system message: {userId, title, content, createdTime, read}. */
    static final List<Object[]> NOTICES = Collections.synchronizedList(new ArrayList<>());
    /** "user/call id": a call the user deleted from the call log (the other side keeps it). */
    static final Set<String> DELETED_CALLS = Collections.synchronizedSet(new HashSet<>());
    /** The gift catalogue (the backend's own setting): id, name, price, type (0 all, 1 VIP). */
    static final Object[][] GIFTS = {
            {1, "玫瑰", 10, 0}, {2, "爱心", 50, 0}, {3, "跑车", 520, 0}, {4, "城堡", 1314, 1}};
    /** A gift's animation, served as a Lottie file at a full url as the backend's are (an empty one-second scene). */
    private static final byte[] LOTTIE = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}"
            .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    /** Intimacy at which each grade starts (grade 0 below the first). */
    private static final int[] GRADES = {1, 20, 100, 500, 2000, 5000, 10000};

    static void register() {
        SESSION.put("chat-server/official/findUnReadNum", (p, me) -> {
            int unread = 0;
            synchronized (NOTICES) {
                for (Object[] notice : NOTICES) {
                    if ((int) notice[0] == me.id && !(boolean) notice[4]) {
                        unread++;
                    }
                }
            }
            return unread;
        });
        // Newest first; what a page hands out counts as read.
        SESSION.put("chat-server/official/findAllRecord", (p, me) -> {
            List<Object[]> mine = new ArrayList<>();
            synchronized (NOTICES) {
                for (Object[] notice : NOTICES) {
                    if ((int) notice[0] == me.id) {
                        mine.add(0, notice);
                    }
                }
            }
            List<Object> records = new ArrayList<>();
            for (Object[] notice : page(mine, p, "nowPage")) {
                notice[4] = true;
                records.add(map("title", notice[1], "content", notice[2], "createdTime", notice[3]));
            }
            return map("records", records);
        });
        SESSION.put("user/selectTUserFollowUser", (p, me) -> {
            User other = user(p.get("userId"));
            int intimacy = INTIMACY.getOrDefault(me.id + "/" + other.id, 0);
            int grade = 0;
            while (grade < GRADES.length && intimacy >= GRADES[grade]) {
                grade++;
            }
            int[] set = WalletRoutes.prices(other);
            return map("blacklist", SettingsRoutes.blocks(me.id, other.id) ? 1 : 0,
                    "follow", FOLLOWS.contains(me.id + "/" + other.id) ? 1 : 0,
                    "oppositeBlack", SettingsRoutes.blocks(other.id, me.id) ? 1 : 0,
                    "sex", other.sex, "intimateNum", intimacy, "grade", grade, "satisfy", 1,
                    "isVoice", set[0], "isVideo", set[1], "voicePrice", set[5], "videoPrice", set[6],
                    "wordChatPrice", set[2], "voiceChatPrice", set[3], "imageChatPrice", set[4]);
        });
        // type 1 text, 2 voice, 3 image; the sender, when the payer (WalletRoutes.payerAndPayee),
        // pays the receiver's price for that type (WalletRoutes.prices). Raises intimacy; answers
        // the sender's balance.
        SESSION.put("chat-server/home/chatBilling", (p, me) -> {
            User other = user(p.get("chatId"));
            refuseBlocked(me, other);
            int type = Integer.parseInt(p.getOrDefault("type", "1"));
            int price = WalletRoutes.payerAndPayee(me, other)[0] == me && type >= 1 && type <= 3
                    ? WalletRoutes.prices(other)[1 + type] : 0;
            if (price > 0) {
                if (WalletRoutes.diamonds(me.id) < price) {
                    throw new Fail(400, "钻石余额不足，请充值");
                }
                WalletRoutes.pay(me, other, price, "私信");
            }
            closer(me, other, 1);
            return map("diamond", WalletRoutes.diamonds(me.id));
        });
        SESSION.put("chat-server/chatting/list", (p, me) -> {
            List<Object> gifts = new ArrayList<>();
            for (Object[] gift : GIFTS) {
                gifts.add(map("id", gift[0], "name", gift[1], "price", gift[2], "type", gift[3],
                        "icon", "gift/" + gift[0] + ".png", "smallImage", p.get("#base") + Uploads.store("gift/" + gift[0] + "_small.json", LOTTIE),
                        "bigImage", p.get("#base") + Uploads.store("gift/" + gift[0] + "_big.json", LOTTIE)));
            }
            return gifts;
        });
        // money is what the gift costs (its price); the receiver gets it as points.
        SESSION.put("chat-server/chatting/saveUserGift", (p, me) -> {
            User receiver = user(p.get("receiverId"));
            int price = (int) Double.parseDouble(p.getOrDefault("money", "0"));
            if (receiver == me || price <= 0) {
                throw new Fail(400, "赠送失败");
            }
            refuseBlocked(me, receiver);
            Object[] gift = {0, "礼物", price, 0};
            for (Object[] g : GIFTS) {
                if (String.valueOf(g[0]).equals(p.get("giftId"))) {
                    gift = g;
                }
            }
            if (WalletRoutes.diamonds(me.id) < price) {
                throw new Fail(400, "钻石余额不足，请充值");
            }
            WalletRoutes.pay(me, receiver, price, "礼物");
            closer(me, receiver, price);
            synchronized (ProfileRoutes.class) {
                ProfileRoutes.GIFTS.computeIfAbsent(receiver.id, k -> new LinkedHashMap<>())
                        .merge(List.of(String.valueOf(gift[1]), "gift/" + gift[0] + ".png"), 1, Integer::sum);
            }
            notice(receiver.id, "收到礼物", me.nickName + "送给你一个" + gift[1]);
            return null;
        });
        // status 1 follows, 0 unfollows.
        SESSION.put("user/follow/followCancel", (p, me) -> {
            User other = user(p.get("id"));
            if (other == me) {
                throw new Fail(400, "不能关注自己");
            }
            if ("1".equals(p.get("status"))) {
                if (FOLLOWS.add(me.id + "/" + other.id)) {
                    closer(me, other, 1);
                    notice(other.id, "新增关注", me.nickName + "关注了你");
                }
            } else {
                FOLLOWS.remove(me.id + "/" + other.id);
            }
            return null;
        });
        // The users the caller has intimacy with, the closest first.
        SESSION.put("chat-server/home/selectTuserCloseValue", (p, me) -> {
            List<Map<String, Object>> close = new ArrayList<>();
            synchronized (INTIMACY) {
                for (Map.Entry<String, Integer> entry : INTIMACY.entrySet()) {
                    String[] pair = entry.getKey().split("/");
                    if (pair[0].equals(String.valueOf(me.id)) && entry.getValue() > 0) {
                        User other = ServerStandIn.USERS.get(Integer.parseInt(pair[1]));
                        close.add(map("id", other.id, "nickName", other.nickName, "headImage", "", "num", entry.getValue()));
                    }
                }
            }
            close.sort((a, b) -> (int) b.get("num") - (int) a.get("num"));
            return page(close, p, "page");
        });
        // Drops the caller's intimacy with each of userIds (comma-separated).
        SESSION.put("chat-server/home/updateTuserCloseValue", (p, me) -> {
            for (String id : p.getOrDefault("userIds", "").split(",")) {
                INTIMACY.remove(me.id + "/" + id.trim());
            }
            return null;
        });
        // The calls the caller made or got (CallRoutes), newest first, less those deleted.
        SESSION.put("chat-server/chatting/getCallLog", (p, me) -> {
            List<CallRoutes.Call> mine = new ArrayList<>();
            for (CallRoutes.Call call : CallRoutes.callsOf(me.id)) {
                if (!DELETED_CALLS.contains(me.id + "/" + call.id)) {
                    mine.add(0, call);
                }
            }
            List<Object> records = new ArrayList<>();
            for (CallRoutes.Call call : page(mine, p, "nowPage")) {
                User other = ServerStandIn.USERS.get(call.callerId == me.id ? call.calleeId : call.callerId);
                long seconds = ((call.end == 0 ? System.currentTimeMillis() : call.end) - call.start) / 1000;
                records.add(map("id", call.id, "matchUserId", other.id, "userName", other.nickName, "headImage", "",
                        "type", call.type,
                        "startTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(call.start)),
                        "callLength", String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)));
            }
            return map("records", records);
        });
        // Deletes the caller's records of ids (comma-separated); the other side keeps its own.
        SESSION.put("chat-server/chatting/deleteCallLog", (p, me) -> {
            for (String id : p.getOrDefault("ids", "").split(",")) {
                DELETED_CALLS.add(me.id + "/" + id.trim());
            }
            return null;
        });
    }

    /** Sends userId a system message. */
    static void notice(int userId, String title, String content) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        NOTICES.add(new Object[]{userId, title, content, now, false});
    }

    private static void refuseBlocked(User me, User other) {
        if (SettingsRoutes.blocks(other.id, me.id)) {
            throw new Fail(400, "您已被拉入对方黑名单");
        }
    }

    private static void closer(User a, User b, int by) {
        INTIMACY.merge(a.id + "/" + b.id, by, Integer::sum);
        INTIMACY.merge(b.id + "/" + a.id, by, Integer::sum);
    }

    private static User user(String id) {
        User user = id == null || !id.matches("\\d+") ? null : ServerStandIn.USERS.get(Integer.parseInt(id));
        if (user == null) {
            throw new Fail(400, "用户不存在");
        }
        return user;
    }

    /** The page of list that the request's pageKey (1-based) and pageSize ask for. */
    private static <T> List<T> page(List<T> list, Map<String, String> p, String pageKey) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault(pageKey, "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }
}
