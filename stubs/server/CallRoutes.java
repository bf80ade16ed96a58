// Part of the backend stand-in (see ServerStandIn): the paths of the voice and video calls, their
// billing and gifts. A call is known from the callee's answer (callPhone status 1) on; each minute
// of a connected call, begun, costs the caller the callee's price for that kind of call in
// diamonds and gives the callee as many points, settled whenever either side's heartbeat or the
// stop comes. Every account starts with NEW_ACCOUNT_DIAMONDS diamonds (payments answer unpaid, so
// this is where diamonds come from) and the system's prices as its own.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallRoutes {
    static final int NEW_ACCOUNT_DIAMONDS = 100;
    static final int SYSTEM_VOICE_PRICE = 10;
    static final int SYSTEM_VIDEO_PRICE = 20;

    /** A user's money and prices per minute. */
    public static class Wallet {
        public int diamonds = NEW_ACCOUNT_DIAMONDS;
        public int points;
        public int voicePrice = SYSTEM_VOICE_PRICE;
        public int videoPrice = SYSTEM_VIDEO_PRICE;
    }

    /** One call: status 1 connected, 2 rejected, 3 not answered; type 0 voice, 1 video. */
    public static class Call {
        public String roomId;
        public int callerId;
        public int calleeId;
        public int type;
        public int callWay;
        public int status;
        public int price;
        public long start;
        public long end;
        int minutesCharged;
    }

    private static final Map<Integer, Wallet> WALLETS = new HashMap<>();
    /** Every call, by room. */
    private static final Map<String, Call> CALLS = new LinkedHashMap<>();
    private static final List<Map<String, Object>> GIFTS = new ArrayList<>();

    public static synchronized Wallet wallet(int userId) {
        return WALLETS.computeIfAbsent(userId, k -> new Wallet());
    }

    /** The calls userId made or got, oldest first. */
    public static synchronized List<Call> callsOf(int userId) {
        List<Call> calls = new ArrayList<>();
        for (Call call : CALLS.values()) {
            if (call.callerId == userId || call.calleeId == userId) {
                calls.add(call);
            }
        }
        return calls;
    }

    static void register() {
        // status 1 answered, 2 rejected, 3 no answer; userId is the caller, matchUserId the callee
        ServerStandIn.SESSION.put("chat-server/chatting/callPhone", (p, me) -> {
            int status = Integer.parseInt(p.getOrDefault("status", "0"));
            String roomId = p.getOrDefault("roomId", "0");
            if (status < 1 || status > 3 || "0".equals(roomId)) {
                throw new ServerStandIn.Fail(400, "参数错误");
            }
            synchronized (CallRoutes.class) {
                if (CALLS.containsKey(roomId)) {
                    throw new ServerStandIn.Fail(400, "通话已结束");
                }
                Call call = new Call();
                call.roomId = roomId;
                call.callerId = Integer.parseInt(p.get("userId"));
                call.calleeId = Integer.parseInt(p.get("matchUserId"));
                call.type = Integer.parseInt(p.getOrDefault("type", "0"));
                call.callWay = Integer.parseInt(p.getOrDefault("callType", "-1"));
                call.status = status;
                Wallet callee = wallet(call.calleeId);
                call.price = call.type == 1 ? callee.videoPrice : callee.voicePrice;
                call.start = System.currentTimeMillis();
                call.end = status == 1 ? 0 : call.start;
                CALLS.put(roomId, call);
            }
            return null;
        });
        // type: 0 the caller's beat, 1 the callee's; answers code 403 with type 2 when the caller
        // can't pay the minute begun, type 3 when the call has ended on the other side
        ServerStandIn.SESSION.put("chat-server/chatting/chat-heart", (p, me) -> {
            synchronized (CallRoutes.class) {
                Call call = CALLS.get(p.getOrDefault("roomId", ""));
                if (call == null || call.status != 1 || call.end != 0) {
                    throw new Refusal(ServerStandIn.map("type", 3, "money", wallet(me.id).diamonds));
                }
                if (!settle(call)) {
                    throw new Refusal(ServerStandIn.map("type", 2, "money", wallet(me.id).diamonds));
                }
                return ServerStandIn.map("money", wallet(me.id).diamonds, "type", 0);
            }
        });
        // Ends the call; answers its length in seconds.
        ServerStandIn.SESSION.put("chat-server/chatting/stopChatting", (p, me) -> {
            synchronized (CallRoutes.class) {
                Call call = CALLS.get(p.getOrDefault("roomId", ""));
                if (call == null || call.status != 1) {
                    throw new ServerStandIn.Fail(400, "通话不存在");
                }
                if (call.end == 0) {
                    settle(call);
                    call.end = System.currentTimeMillis();
                }
                return String.valueOf((call.end - call.start) / 1000);
            }
        });
        ServerStandIn.OPEN.put("chat-server/chatting/list", (p, me) -> catalogue());
        ServerStandIn.SESSION.put("chat-server/chatting/saveUserGift", (p, me) -> {
            int giftId = Integer.parseInt(p.getOrDefault("giftId", "0"));
            Map<String, Object> gift = null;
            for (Map<String, Object> g : catalogue()) {
                if ((int) g.get("id") == giftId) {
                    gift = g;
                }
            }
            int receiverId = Integer.parseInt(p.getOrDefault("receiverId", "0"));
            if (gift == null || !ServerStandIn.USERS.containsKey(receiverId)) {
                throw new ServerStandIn.Fail(400, "礼物或用户不存在");
            }
            synchronized (CallRoutes.class) {
                int price = (int) gift.get("price");
                if (wallet(me.id).diamonds < price) {
                    throw new ServerStandIn.Fail(400, "钻石余额不足，请充值");
                }
                wallet(me.id).diamonds -= price;
                wallet(receiverId).points += price;
                GIFTS.add(ServerStandIn.map("senderId", me.id, "receiverId", receiverId, "giftId", giftId,
                        "time", System.currentTimeMillis()));
            }
            return null;
        });
        // The registered users of the other sex, in order of registration.
        ServerStandIn.SESSION.put("chat-server/chatting/queryMatchUsers", (p, me) -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (ServerStandIn.User user : ServerStandIn.USERS.values()) {
                if (user != me && user.registered && user.sex != me.sex) {
                    users.add(ServerStandIn.map("userId", user.id));
                }
            }
            return users;
        });
        ServerStandIn.SESSION.put("chat-server/home/getSystemSet", (p, me) ->
                ServerStandIn.map("voicePrice", SYSTEM_VOICE_PRICE, "videoPrice", SYSTEM_VIDEO_PRICE));
    }

    /** Charges the minutes begun and not yet paid; false when the caller can't pay one. */
    private static boolean settle(Call call) {
        long due = (System.currentTimeMillis() - call.start) / 60000 + 1;
        Wallet caller = wallet(call.callerId);
        while (call.minutesCharged < due) {
            if (caller.diamonds < call.price) {
                return false;
            }
            caller.diamonds -= call.price;
            wallet(call.calleeId).points += call.price;
            call.minutesCharged++;
        }
        return true;
    }

    /** The gifts on sale: type 0 for everyone, 1 for members only. */
    private static List<Map<String, Object>> catalogue() {
        List<Map<String, Object>> gifts = new ArrayList<>();
        gifts.add(gift(1, "玫瑰", 1, 0));
        gifts.add(gift(2, "蛋糕", 10, 0));
        gifts.add(gift(3, "跑车", 99, 0));
        gifts.add(gift(4, "皇冠", 50, 1));
        return gifts;
    }

    private static Map<String, Object> gift(int id, String name, int price, int type) {
        return ServerStandIn.map("id", id, "name", name, "price", price, "type", type,
                "icon", "", "smallImage", "", "bigImage", "");
    }

    /** A 403 reply that still carries data. */
    static class Refusal extends ServerStandIn.Fail {
        final Object data;

        Refusal(Object data) {
            super(403, "通话无法继续");
            this.data = data;
        }
    }
}
