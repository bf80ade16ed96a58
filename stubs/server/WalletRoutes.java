// The wallet's paths of the server stand-in (registered from ServerStandIn): the price lists of the
// backend's dictionaries, orders, balances and their records, points exchanged for diamonds or
// withdrawn to a bound Alipay account, gifts and the price settings. Payments are not rebuilt: an
// order is recorded unpaid, and only paid(orderString), which Alipay's stand-in calls for an answer
// a test made paid, marks one paid. Balances are computed from the records: diamonds from paid
// recharges, exchanges and awards less expenses; points from income less exchanges and withdrawals.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WalletRoutes {
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /** Diamond packages: id, diamonds, bonus, price in yuan, first-recharge package (1). */
    private static final int[][] RECHARGE = {{1, 60, 60, 6, 1}, {2, 300, 30, 30, 0}, {3, 980, 100, 98, 0},
            {4, 1980, 200, 198, 0}, {5, 3880, 400, 388, 0}, {6, 6480, 700, 648, 0}};
    /** VIP plans: id, name, price, original price, months. */
    private static final Object[][] VIP = {{1, "年费会员", 298, 588, 12}, {2, "半年会员", 168, 294, 6},
            {3, "季度会员", 98, 147, 3}};
    /** Points for diamonds: id, points, diamonds. */
    private static final int[][] EXCHANGE = {{1, 100, 100}, {2, 500, 500}, {3, 1000, 1000}, {4, 5000, 5000}};
    /** Points for yuan: id, points, yuan. */
    private static final int[][] WITHDRAW = {{1, 100, 1}, {2, 1000, 10}, {3, 5000, 50}, {4, 10000, 100}};
    /** Price tiers by grade: text, voice message, picture, voice call, video call (diamonds). */
    private static final int[][] TIERS = {{0, 0, 0, 30, 50}, {2, 4, 4, 40, 60}, {4, 6, 6, 50, 80},
            {6, 8, 8, 60, 100}, {8, 10, 10, 80, 120}};

    static class Order {
        int id;
        int userId;
        int type;
        int way;
        double money;
        int[] pack;
        Object[] plan;
        boolean paid;
        String created;
        String start;
        String finish;
    }

    /** One move of diamonds or points: what (type), with whom, how many, when. */
    static class Entry {
        String type;
        String userName;
        int amount;
        int second;
        String time;
    }

    static class Wallet {
        final List<Order> orders = new ArrayList<>();
        final List<Entry> income = new ArrayList<>();
        final List<Entry> expenses = new ArrayList<>();
        final List<Entry> awards = new ArrayList<>();
        final List<Entry> exchanges = new ArrayList<>();
        final List<Entry> withdrawals = new ArrayList<>();
        String alipay;
        int[] set = {1, 1, 0, 0, 0, 30, 50};
    }

    private static final Map<Integer, Wallet> WALLETS = new HashMap<>();
    private static final Map<String, Order> ORDERS = new HashMap<>();
    private static int nextOrder = 1;

    static void register() {
        ServerStandIn.SESSION.put("pay-server/userRecharge/selectByUserId", (p, me) -> {
            List<Object> packs = new ArrayList<>();
            for (int[] r : RECHARGE) {
                packs.add(ServerStandIn.map("id", r[0], "number", r[1], "presenter", r[2], "price", r[3], "firstRecharge", r[4]));
            }
            return ServerStandIn.map("firstPay", firstPay(me.id) ? 1 : 0, "isVIP", isVip(me.id), "tdictRecharge", packs);
        });
        ServerStandIn.OPEN.put("pay-server/dictVip/list", (p, me) -> {
            List<Object> plans = new ArrayList<>();
            for (Object[] v : VIP) {
                plans.add(ServerStandIn.map("id", v[0], "name", v[1], "price", v[2], "originalPrice", v[3]));
            }
            return plans;
        });
        ServerStandIn.SESSION.put("pay-server/userRecharge/selectList", (p, me) -> packages(EXCHANGE, "diamond"));
        ServerStandIn.SESSION.put("pay-server/userRecharge/selectExchangeMoneyList", (p, me) -> packages(WITHDRAW, "money"));
        // type 1 VIP, 2 diamonds; way 1 WeChat, 2 Alipay; money must be one of the price list's.
        ServerStandIn.SESSION.put("pay-server/pay/order", (p, me) -> {
            synchronized (WalletRoutes.class) {
                Order order = new Order();
                order.type = Integer.parseInt(p.getOrDefault("type", "0"));
                order.way = Integer.parseInt(p.getOrDefault("way", "0"));
                order.money = Double.parseDouble(p.getOrDefault("money", "0"));
                if (order.type == 2) {
                    for (int[] r : RECHARGE) {
                        if (r[3] == order.money) order.pack = r;
                    }
                } else if (order.type == 1) {
                    for (Object[] v : VIP) {
                        if ((int) v[2] == order.money) order.plan = v;
                    }
                }
                if ((order.pack == null && order.plan == null) || (order.way != 1 && order.way != 2)) {
                    throw new ServerStandIn.Fail(400, "订单信息有误");
                }
                order.id = nextOrder++;
                order.userId = me.id;
                order.created = now();
                wallet(me.id).orders.add(order);
                // The order string is only this order number, while Alipay's app payment expects
                // an order string that carries signed order parameters; here it serves solely as
                // the key that ORDERS and paid() look up.
                String no = "XAJY" + order.id;
                ORDERS.put(no, order);
                if (order.way == 2) {
                    return ServerStandIn.map("orderString", no);
                }
                return ServerStandIn.map("appid", WX_APP_ID, "partnerid", "1900000109", "prepayid", no,
                        "package", "Sign=WXPay", "noncestr", Integer.toHexString(no.hashCode()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
            }
        });
        ServerStandIn.SESSION.put("pay-server/userRecharge/selectUserVipList", (p, me) -> {
            List<Object> rows = new ArrayList<>();
            String today = now();
            for (Order o : wallet(me.id).orders) {
                if (o.paid && o.type == 1) {
                    rows.add(0, ServerStandIn.map("status", o.finish.compareTo(today) > 0 ? 0 : 1, "createdTime", o.created,
                            "way", (int) o.plan[4] == 12 ? 3 : (int) o.plan[4] == 3 ? 2 : 1, "startTime", o.start,
                            "finishTime", o.finish, "price", o.plan[2], "type", o.way == 2 ? 0 : 1));
                }
            }
            return page(rows, p);
        });
        ServerStandIn.SESSION.put("user/record/rechargeList", (p, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Order o : wallet(me.id).orders) {
                if (o.paid && o.type == 2) {
                    rows.add(0, ServerStandIn.map("diamondNum", diamondsOf(o), "finishTime", o.finish, "money", o.pack[3]));
                }
            }
            return ServerStandIn.map("records", page(rows, p));
        });
        ServerStandIn.SESSION.put("user/record/awardList", (p, me) -> records(wallet(me.id).awards, p, "title", "createdTime"));
        ServerStandIn.SESSION.put("user/record/expensesList", (p, me) -> records(wallet(me.id).expenses, p, "type", "finishTime"));
        ServerStandIn.SESSION.put("user/record/profitList", (p, me) -> records(wallet(me.id).income, p, "type", "finishTime"));
        ServerStandIn.SESSION.put("user/record/exchangeList", (p, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Entry e : wallet(me.id).exchanges) {
                rows.add(0, ServerStandIn.map("diamondNum", e.second, "money", e.amount, "finishTime", e.time));
            }
            return ServerStandIn.map("records", page(rows, p));
        });
        ServerStandIn.SESSION.put("user/record/withdrawList", (p, me) -> {
            List<Object> rows = new ArrayList<>();
            for (Entry e : wallet(me.id).withdrawals) {
                rows.add(0, ServerStandIn.map("money", e.second, "price", e.amount, "createdTime", e.time));
            }
            return ServerStandIn.map("records", page(rows, p));
        });
        ServerStandIn.SESSION.put("pay-server/userRecharge/exchangeDiamond", (p, me) -> {
            synchronized (WalletRoutes.class) {
                int[] pack = find(EXCHANGE, p.get("id"));
                if (points(me.id) < pack[1]) {
                    throw new ServerStandIn.Fail(400, "积分不足");
                }
                wallet(me.id).exchanges.add(entry("兑换钻石", null, pack[1], pack[2]));
                return null;
            }
        });
        ServerStandIn.SESSION.put("pay-server/userRecharge/withdraw", (p, me) -> {
            synchronized (WalletRoutes.class) {
                int[] pack = find(WITHDRAW, p.get("id"));
                if (wallet(me.id).alipay == null) {
                    throw new ServerStandIn.Fail(400, "请绑定支付宝账号");
                }
                if (points(me.id) < pack[1]) {
                    throw new ServerStandIn.Fail(400, "积分不足");
                }
                wallet(me.id).withdrawals.add(entry("提现", null, pack[1], pack[2]));
                return null;
            }
        });
        // The code was sent to mobile for type 5.
        ServerStandIn.SESSION.put("user/insertTuserAlipay", (p, me) -> {
            ServerStandIn.useCode(p.getOrDefault("mobile", ""), "5", p.get("code"));
            wallet(me.id).alipay = p.get("alipayAccount");
            return null;
        });
        ServerStandIn.SESSION.put("user/selectTUserSet", (p, me) -> {
            int[] s = wallet(me.id).set;
            List<Object> tiers = new ArrayList<>();
            for (int i = 0; i < TIERS.length; i++) {
                int[] t = TIERS[i];
                tiers.add(ServerStandIn.map("grade", i + 1, "wordagePrice", t[0], "voiceChatPrice", t[1],
                        "picturePrice", t[2], "voicePrice", t[3], "videoPrice", t[4]));
            }
            return ServerStandIn.map("grade", grade(me.id), "systemPrice", tiers, "chargeSetVO",
                    ServerStandIn.map("isVoice", s[0], "isVideo", s[1], "wordChatPrice", s[2], "voiceChatPrice", s[3],
                            "imageChatPrice", s[4], "voicePrice", s[5], "videoPrice", s[6]));
        });
        // The switches alone, or with the five prices, each within the tiers of the user's grade.
        ServerStandIn.SESSION.put("user/updateChargeSetVO", (p, me) -> {
            String[] keys = {"isVoice", "isVideo", "wordChatPrice", "voiceChatPrice", "imageChatPrice", "voicePrice", "videoPrice"};
            int[] set = wallet(me.id).set.clone();
            for (int i = 0; i < keys.length; i++) {
                if (p.containsKey(keys[i])) {
                    int value = Integer.parseInt(p.get(keys[i]));
                    if (i < 2 ? value != 0 && value != 1 : !allowed(me.id, i - 2, value)) {
                        throw new ServerStandIn.Fail(400, "价格超出您的等级");
                    }
                    set[i] = value;
                }
            }
            wallet(me.id).set = set;
            return null;
        });
    }

    /**
     * Alipay's notice that the order with this order string is paid; false for an order it does not
     * know or has paid already.
     */
    public static synchronized boolean paid(String orderString) {
        Order order = ORDERS.get(orderString);
        if (order == null || order.paid) {
            return false;
        }
        order.paid = true;
        order.finish = now();
        if (order.type == 2) {
            order.pack = order.pack.clone();
            order.pack[2] = bonus(order);
        } else {
            String start = order.finish;
            for (Order o : wallet(order.userId).orders) {
                if (o != order && o.paid && o.type == 1 && o.finish.compareTo(start) > 0) start = o.finish;
            }
            order.start = start;
            try {
                java.util.Calendar end = java.util.Calendar.getInstance();
                end.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(start));
                end.add(java.util.Calendar.MONTH, (int) order.plan[4]);
                order.finish = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime());
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    /** The balances getUserInfo carries. */
    static synchronized Map<String, Object> money(int userId) {
        return ServerStandIn.map("money", diamonds(userId), "profit", points(userId));
    }

    static synchronized int isVip(int userId) {
        return vipEnd(userId) != null ? 1 : 0;
    }

    static synchronized Map<String, Object> vipDates(int userId) {
        String end = vipEnd(userId);
        if (end == null) {
            return null;
        }
        String start = end;
        for (Order o : wallet(userId).orders) {
            if (o.paid && o.type == 1 && o.start.compareTo(start) < 0) start = o.start;
        }
        return ServerStandIn.map("start", start, "end", end);
    }

    static synchronized String alipay(int userId) {
        return wallet(userId).alipay;
    }

    /** What u asks, in chargeSetVO's order: a woman's own settings; a man's switches, his prices 0. */
    static int[] prices(ServerStandIn.User u) {
        int[] s = wallet(u.id).set;
        return u.sex == 1 ? s : new int[]{s[0], s[1], 0, 0, 0, 0, 0};
    }

    /** {payer, payee} of a charge between starter and other: a man pays a woman, else the starter pays. */
    static ServerStandIn.User[] payerAndPayee(ServerStandIn.User starter, ServerStandIn.User other) {
        return starter.sex == 1 && other.sex == 0 ? new ServerStandIn.User[]{other, starter} : new ServerStandIn.User[]{starter, other};
    }

    /** Moves diamonds from one user to another's points, as a charge of this type (gift, call, ...). */
    static synchronized void pay(ServerStandIn.User from, ServerStandIn.User to, int diamonds, String type) {
        if (diamonds(from.id) < diamonds) {
            throw new ServerStandIn.Fail(400, "钻石不足");
        }
        wallet(from.id).expenses.add(entry(type, to.nickName, diamonds, 0));
        wallet(to.id).income.add(entry(type, from.nickName, diamonds, 0));
        HomeRoutes.spend(from.id, to.id, diamonds);
    }

    /** Credits a task's award in diamonds (the award list, awardList). */
    static synchronized void award(int userId, String title, int diamonds) {
        wallet(userId).awards.add(entry(title, null, diamonds, 0));
    }

    static Wallet wallet(int userId) {
        return WALLETS.computeIfAbsent(userId, id -> new Wallet());
    }

    static synchronized int diamonds(int userId) {
        Wallet w = wallet(userId);
        int sum = 0;
        for (Order o : w.orders) {
            if (o.paid && o.type == 2) sum += diamondsOf(o);
        }
        for (Entry e : w.exchanges) sum += e.second;
        for (Entry e : w.awards) sum += e.amount;
        for (Entry e : w.expenses) sum -= e.amount;
        return sum;
    }

    static synchronized int points(int userId) {
        Wallet w = wallet(userId);
        int sum = 0;
        for (Entry e : w.income) sum += e.amount;
        for (Entry e : w.exchanges) sum -= e.amount;
        for (Entry e : w.withdrawals) sum -= e.amount;
        return sum;
    }

    private static int diamondsOf(Order o) {
        return o.pack[1] + o.pack[2];
    }

    /** A paid recharge's bonus: a first-recharge package's on the first paid recharge, another's for a VIP. */
    private static int bonus(Order order) {
        boolean first = true;
        for (Order o : wallet(order.userId).orders) {
            if (o != order && o.paid && o.type == 2) first = false;
        }
        return (order.pack[4] == 1 ? first : isVip(order.userId) == 1) ? order.pack[2] : 0;
    }

    private static boolean firstPay(int userId) {
        for (Order o : wallet(userId).orders) {
            if (o.paid && o.type == 2) return false;
        }
        return true;
    }

    private static String vipEnd(int userId) {
        String today = now();
        String end = null;
        for (Order o : wallet(userId).orders) {
            if (o.paid && o.type == 1 && o.finish.compareTo(today) > 0 && (end == null || o.finish.compareTo(end) > 0)) {
                end = o.finish;
            }
        }
        return end;
    }

    /** The grade of a user's price tiers: one more for each 1000 points earned, up to the last tier. */
    private static int grade(int userId) {
        int earned = 0;
        for (Entry e : wallet(userId).income) earned += e.amount;
        return Math.min(TIERS.length, 1 + earned / 1000);
    }

    private static boolean allowed(int userId, int column, int value) {
        for (int i = 0; i < grade(userId); i++) {
            if (TIERS[i][column] == value) return true;
        }
        return false;
    }

    private static List<Object> packages(int[][] table, String what) {
        List<Object> list = new ArrayList<>();
        for (int[] r : table) {
            list.add(ServerStandIn.map("id", r[0], "integral", r[1], what, r[2]));
        }
        return list;
    }

    private static int[] find(int[][] table, String id) {
        for (int[] r : table) {
            if (String.valueOf(r[0]).equals(id)) return r;
        }
        throw new ServerStandIn.Fail(400, "没有这个套餐");
    }

    private static Entry entry(String type, String userName, int amount, int second) {
        Entry e = new Entry();
        e.type = type;
        e.userName = userName;
        e.amount = amount;
        e.second = second;
        e.time = now();
        return e;
    }

    private static Map<String, Object> records(List<Entry> entries, Map<String, String> p, String typeKey, String timeKey) {
        List<Object> rows = new ArrayList<>();
        for (Entry e : entries) {
            rows.add(0, ServerStandIn.map(typeKey, e.type, "userName", e.userName, "money", e.amount, timeKey, e.time));
        }
        return ServerStandIn.map("records", page(rows, p));
    }

    /** Newest first, pageNow counted from 1. */
    private static List<Object> page(List<Object> rows, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(p.getOrDefault("pageNow", "1")) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
