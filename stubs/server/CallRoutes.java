// Part of the backend stand-in (see ServerStandIn): the paths of the voice and video calls, their
// billing and gifts. A call is known from the callee's answer (callPhone status 1) on; each minute
// of a connected call, begun, costs the payer (WalletRoutes.payerAndPayee: the man, else the caller)
// the payee's price for that kind of call in diamonds and gives the payee as many points, settled
// whenever either side's heartbeat or the stop comes. The diamonds and points are WalletRoutes' (a
// minute is paid with WalletRoutes.pay); the price is the one the payee set (WalletRoutes.prices),
// or the system's for a speed match (callType 1) or a payee who sets none (HomeRoutes'
// getSystemSet). Every call is kept, and is the users' call log.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallRoutes {

    /** A user's balances, as WalletRoutes has them now. */
    public static class Wallet {
        public int diamonds;
        public int points;
    }

    /** One call: status 1 connected, 2 rejected, 3 not answered; type 0 voice, 1 video. */
    public static class Call {
        /** The call's number, from 1. */
        public int id;
        public String roomId;
        public int callerId;
        public int calleeId;
        public int type;
        public int callWay;
        public int status;
        public int price;
        int payerId;
        int payeeId;
        public long start;
        public long end;
        int minutesCharged;
    }

    /** Every call, by room. */
    private static final Map<String, Call> CALLS = new LinkedHashMap<>();

    public static Wallet wallet(int userId) {
        Wallet wallet = new Wallet();
        wallet.diamonds = WalletRoutes.diamonds(userId);
        wallet.points = WalletRoutes.points(userId);
        return wallet;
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
                call.id = CALLS.size() + 1;
                call.roomId = roomId;
                call.callerId = Integer.parseInt(p.get("userId"));
                call.calleeId = Integer.parseInt(p.get("matchUserId"));
                call.type = Integer.parseInt(p.getOrDefault("type", "0"));
                call.callWay = Integer.parseInt(p.getOrDefault("callType", "-1"));
                call.status = status;
                ServerStandIn.User[] parties = WalletRoutes.payerAndPayee(ServerStandIn.USERS.get(call.callerId),
                        ServerStandIn.USERS.get(call.calleeId));
                call.payerId = parties[0].id;
                call.payeeId = parties[1].id;
                call.price = call.callWay == 1 ? 0 : WalletRoutes.prices(parties[1])[call.type == 1 ? 6 : 5];
                if (call.price == 0) {
                    call.price = call.type == 1 ? HomeRoutes.VIDEO_PRICE : HomeRoutes.VOICE_PRICE;
                }
                call.start = System.currentTimeMillis();
                call.end = status == 1 ? 0 : call.start;
                CALLS.put(roomId, call);
            }
            return null;
        });
        // type: 0 the caller's beat, 1 the callee's; answers code 403 with type 2 when the payer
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
        // The registered users of the other sex, the newest first.
        ServerStandIn.SESSION.put("chat-server/chatting/queryMatchUsers", (p, me) -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (ServerStandIn.User user : ServerStandIn.USERS.values()) {
                if (user != me && user.registered && user.sex != me.sex) {
                    users.add(0, ServerStandIn.map("userId", user.id));
                }
            }
            return users;
        });
    }

    /** Charges the minutes begun and not yet paid; false when the payer can't pay one. */
    private static boolean settle(Call call) {
        long due = (System.currentTimeMillis() - call.start) / 60000 + 1;
        while (call.minutesCharged < due) {
            if (WalletRoutes.diamonds(call.payerId) < call.price) {
                return false;
            }
            WalletRoutes.pay(ServerStandIn.USERS.get(call.payerId), ServerStandIn.USERS.get(call.payeeId), call.price,
                    call.type == 1 ? "视频通话" : "语音通话");
            call.minutesCharged++;
        }
        return true;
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
