// The mine tab's paths of the server stand-in (registered from ServerStandIn): a user's recommended
// value, computed from the greetings the user received (HomeRoutes.GREETINGS): each one is a person
// interested, and the value grows with them; defeat is the share of the other users of the same sex
// who received fewer.
package server;

import static server.ServerStandIn.map;

public class MineRoutes {

    static void register() {
        ServerStandIn.SESSION.put("chat-server/home/selectTuserRecommended", (p, me) -> {
            int interest = received(me.id);
            int others = 0;
            int fewer = 0;
            for (ServerStandIn.User u : ServerStandIn.USERS.values()) {
                if (u.registered && u.sex == me.sex && u != me) {
                    others++;
                    fewer += received(u.id) < interest ? 1 : 0;
                }
            }
            int top = interest;
            for (ServerStandIn.User u : ServerStandIn.USERS.values()) {
                top = Math.max(top, received(u.id));
            }
            return map("userRecommend", 10000 + 100 * interest, "todayInterest", interest, "todayRecommend", interest,
                    "topRecommendValue", 10000 + 100 * top, "defeat", others == 0 ? 100 : 100 * fewer / others,
                    "yesterdayInterest", 0, "yesterdayRecommend", 0, "yesterdayTopInterest", 0, "yesterdayTopRecommend", 0);
        });
    }

    private static int received(int userId) {
        int n = 0;
        synchronized (HomeRoutes.GREETINGS) {
            for (Object[] greeting : HomeRoutes.GREETINGS) {
                n += greeting[1].equals(userId) ? 1 : 0;
            }
        }
        return n;
    }
}
