// Stands in for the backend's message paths (part of the server stand-in, see ServerStandIn):
// system messages, the chat partner's details, chat billing, gifts, blocking, following,
// intimacy and call records, all computed from earlier calls. A sender who is blocked by the
// receiver is refused (oppositeBlack). Gifts move diamonds (User.money) from sender to receiver.
// Registered from ServerStandIn with MessageRoutes.register().
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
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
    /** "a/b": a blocked b. */
    static final Set<String> BLOCKS = Collections.synchronizedSet(new HashSet<>());
    /** "a/b": a follows b. */
    static final Set<String> FOLLOWS = Collections.synchronizedSet(new HashSet<>());
    /** "a/b" to a's intimacy with b (messages and gifts raise it on both sides). */
    static final Map<String, Integer> INTIMACY = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Every system message: {userId, title, content, createdTime, read}. */
    static final List<Object[]> NOTICES = Collections.synchronizedList(new ArrayList<>());
    /** Each side's record of a call: {id, owner, matchUserId, type, startTime, callLength}. */
    static final List<Object[]> CALLS = Collections.synchronizedList(new ArrayList<>());
    /** The gift catalogue (the backend's own setting): id, name, price, type (0 all, 1 VIP). */
    static final Object[][] GIFTS = {
            {1, "玫瑰", 10, 0}, {2, "爱心", 50, 0}, {3, "跑车", 520, 0}, {4, "城堡", 1314, 1}};
    /** Intimacy at which each grade starts (grade 0 below the first). */
    private static final int[] GRADES = {1, 20, 100, 500, 2000, 5000, 10000};

    private static int sNextCallId = 1;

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
            return map("blacklist", BLOCKS.contains(me.id + "/" + other.id) ? 1 : 0,
                    "follow", FOLLOWS.contains(me.id + "/" + other.id) ? 1 : 0,
                    "oppositeBlack", BLOCKS.contains(other.id + "/" + me.id) ? 1 : 0,
                    "sex", other.sex, "intimateNum", intimacy, "grade", grade, "satisfy", 1,
                    "isVoice", 1, "isVideo", 1, "voicePrice", 0, "videoPrice", 0,
                    "wordChatPrice", 0, "voiceChatPrice", 0, "imageChatPrice", 0);
        });
        // type 1 text, 2 voice, 3 image; chat prices are not set by anyone yet, so chatting is
        // free and only raises intimacy. Answers the sender's balance.
        SESSION.put("chat-server/home/chatBilling", (p, me) -> {
            User other = user(p.get("chatId"));
            refuseBlocked(me, other);
            closer(me, other, 1);
            return map("diamond", me.money);
        });
        SESSION.put("chat-server/chatting/list", (p, me) -> {
            List<Object> gifts = new ArrayList<>();
            for (Object[] gift : GIFTS) {
                gifts.add(map("id", gift[0], "name", gift[1], "price", gift[2], "type", gift[3],
                        "icon", "gift/" + gift[0] + ".png", "smallImage", "gift/" + gift[0] + "_small.json",
                        "bigImage", "gift/" + gift[0] + "_big.json"));
            }
            return gifts;
        });
        SESSION.put("chat-server/chatting/saveUserGift", (p, me) -> {
            User receiver = user(p.get("receiverId"));
            refuseBlocked(me, receiver);
            Object[] gift = null;
            for (Object[] g : GIFTS) {
                if (String.valueOf(g[0]).equals(p.get("giftId"))) {
                    gift = g;
                }
            }
            if (gift == null) {
                throw new Fail(400, "礼物不存在");
            }
            int price = (int) gift[2];
            if (me.money < price) {
                throw new Fail(400, "钻石余额不足，请充值");
            }
            me.money -= price;
            receiver.money += price;
            closer(me, receiver, price);
            notice(receiver.id, "收到礼物", me.nickName + "送给你一个" + gift[1]);
            return null;
        });
        // status 1 blocks, 0 unblocks.
        SESSION.put("user/dictLabel/block", (p, me) -> {
            User other = user(p.get("id"));
            if ("1".equals(p.get("status"))) {
                BLOCKS.add(me.id + "/" + other.id);
            } else {
                BLOCKS.remove(me.id + "/" + other.id);
            }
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
        // The caller's own call records, newest first.
        SESSION.put("chat-server/chatting/getCallLog", (p, me) -> {
            List<Object[]> mine = new ArrayList<>();
            synchronized (CALLS) {
                for (Object[] call : CALLS) {
                    if ((int) call[1] == me.id) {
                        mine.add(0, call);
                    }
                }
            }
            List<Object> records = new ArrayList<>();
            for (Object[] call : page(mine, p, "nowPage")) {
                User other = ServerStandIn.USERS.get((int) call[2]);
                records.add(map("id", call[0], "matchUserId", call[2], "userName", other.nickName, "headImage", "",
                        "type", call[3], "startTime", call[4], "callLength", call[5]));
            }
            return map("records", records);
        });
        // Deletes the caller's records of ids (comma-separated); the other side keeps its own.
        SESSION.put("chat-server/chatting/deleteCallLog", (p, me) -> {
            Set<String> ids = new HashSet<>();
            Collections.addAll(ids, p.getOrDefault("ids", "").split(","));
            synchronized (CALLS) {
                for (Iterator<Object[]> it = CALLS.iterator(); it.hasNext(); ) {
                    Object[] call = it.next();
                    if ((int) call[1] == me.id && ids.contains(String.valueOf(call[0]))) {
                        it.remove();
                    }
                }
            }
            return null;
        });
    }

    /**
     * Records a finished call on both sides (for the call paths): type 0 audio, 1 video; seconds
     * it lasted.
     */
    static synchronized void recordCall(int callerId, int calleeId, int type, long startMillis, int seconds) {
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(startMillis));
        String length = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        CALLS.add(new Object[]{sNextCallId++, callerId, calleeId, type, start, length});
        CALLS.add(new Object[]{sNextCallId++, calleeId, callerId, type, start, length});
    }

    /** Sends userId a system message. */
    static void notice(int userId, String title, String content) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        NOTICES.add(new Object[]{userId, title, content, now, false});
    }

    private static void refuseBlocked(User me, User other) {
        if (BLOCKS.contains(other.id + "/" + me.id)) {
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
