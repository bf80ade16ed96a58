// Stands in for the backend's social and growth paths (part of the server stand-in, see
// ServerStandIn): relationships computed from MessageRoutes.FOLLOWS (follows, fans, friends = both
// ways, who likes me = the fans), deleting a greeting line (HomeRoutes.WORDS), invitations (a
// user's code is the user id; an invitee is a user whose invitedBy names the inviter, set at
// registration or later by completeInvitationCode) and the task center, whose tasks complete from
// what the user did (the real-person check, the profile, photos, voice, sign-in, posts,
// greetings); an award is credited once (WalletRoutes.award). Registered from ServerStandIn with
// SocialRoutes.register().
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.ServerStandIn.Fail;
import server.ServerStandIn.User;

import static server.ServerStandIn.SESSION;
import static server.ServerStandIn.USERS;
import static server.ServerStandIn.map;

public class SocialRoutes {
    /** Yuan an inviter earns per invitee. */
    static final int INVITE_AWARD = 5;
    /** Task ids and awards (diamonds): new-user tasks verify, profile, photos, voice intro; daily
     * tasks sign in, post once, post three times, greet. */
    static final int[][] NEW_TASKS = {{1, 20}, {2, 10}, {3, 10}, {4, 10}};
    static final int[][] DAILY_TASKS = {{5, 5}, {6, 5}, {7, 10}, {8, 5}};
    /** Claimed awards: "user/task" for a new-user task, "user/task/date" for a daily one. */
    static final Set<String> CLAIMED = new HashSet<>();
    /** When an invitee filled in the code: user id to time. */
    static final Map<Integer, String> INVITED_AT = new HashMap<>();

    static void register() {
        // status 1 follows, 2 fans, 3 friends (both ways), 0 who likes me (the fans); paged.
        SESSION.put("user/follow/selectFriend", (p, me) -> {
            int status = Integer.parseInt(p.getOrDefault("status", "1"));
            List<Object> records = new ArrayList<>();
            for (User other : new ArrayList<>(USERS.values())) {
                boolean follows = MessageRoutes.FOLLOWS.contains(me.id + "/" + other.id);
                boolean fan = MessageRoutes.FOLLOWS.contains(other.id + "/" + me.id);
                if (status == 1 ? follows : status == 3 ? follows && fan : fan) {
                    records.add(map("id", other.id, "nickName", other.nickName, "headImage", ""));
                }
            }
            return map("records", page(records, p, "page"));
        });
        SESSION.put("user/deleteCall", (p, me) -> {
            List<Map<String, Object>> words = HomeRoutes.WORDS.getOrDefault(me.id, new ArrayList<>());
            if (!words.removeIf(w -> String.valueOf(w.get("id")).equals(p.get("id")))) {
                throw new Fail(400, "招呼不存在");
            }
            return null;
        });
        // My code and link, and the inviters ranked by their award.
        SESSION.put("user/invitation", (p, me) -> {
            List<Map<String, Object>> ranking = new ArrayList<>();
            for (User user : new ArrayList<>(USERS.values())) {
                int n = invitees(user.id).size();
                if (n > 0) {
                    ranking.add(map("id", user.id, "image", "", "award", (double) n * INVITE_AWARD));
                }
            }
            ranking.sort((a, b) -> Double.compare((double) b.get("award"), (double) a.get("award")));
            return map("invitationCode", String.valueOf(me.id),
                    "inviteUrl", p.get("#base") + "invite?code=" + me.id, "systemUser", ranking);
        });
        SESSION.put("user/completeInvitationCode", (p, me) -> {
            String code = p.getOrDefault("InvitationCode", "");
            User inviter = code.matches("\\d+") ? USERS.get(Integer.parseInt(code)) : null;
            if (inviter == null || !inviter.registered) {
                throw new Fail(400, "邀请码不存在");
            }
            if (inviter == me) {
                throw new Fail(400, "不能填写自己的邀请码");
            }
            if (me.invitedBy != 0) {
                throw new Fail(400, "已填写过邀请码");
            }
            me.invitedBy = inviter.id;
            INVITED_AT.put(me.id, LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            return null;
        });
        SESSION.put("user/selectMyInvitation", (p, me) -> {
            List<Object> records = new ArrayList<>();
            for (User user : invitees(me.id)) {
                records.add(map("sex", user.sex, "headImage", "", "nickName", user.nickName,
                        "updateTime", INVITED_AT.get(user.id)));
            }
            return map("money", String.valueOf(records.size() * INVITE_AWARD), "number", records.size(),
                    "userList", map("records", page(records, p, "pageNow")));
        });
        // accomplish: 0 to do, 2 done and not claimed, 1 claimed.
        SESSION.put("user/selectTaskList", (p, me) -> {
            List<Object> newTask = new ArrayList<>();
            for (int[] task : NEW_TASKS) {
                newTask.add(task(me, task));
            }
            List<Object> dailyTask = new ArrayList<>();
            for (int[] task : DAILY_TASKS) {
                dailyTask.add(task(me, task));
            }
            return map("newTask", newTask, "dailyTask", dailyTask, "photograph", Math.min(3, postsToday(me)));
        });
        SESSION.put("user/updateAward", (p, me) -> {
            int[] task = find(p.get("taskId"));
            if (task == null) {
                throw new Fail(400, "任务不存在");
            }
            if (CLAIMED.contains(claimKey(me, task[0]))) {
                throw new Fail(400, "奖励已领取");
            }
            if (!done(me, task[0])) {
                throw new Fail(400, "任务未完成");
            }
            CLAIMED.add(claimKey(me, task[0]));
            WalletRoutes.award(me.id, "任务奖励", task[1]);
            return null;
        });
        // status 1 signs in today and takes its award; 0 (the dialog closed) changes nothing.
        SESSION.put("user/selectSignIn", (p, me) -> {
            if ("1".equals(p.get("status"))) {
                if (!CLAIMED.add(claimKey(me, DAILY_TASKS[0][0]))) {
                    throw new Fail(400, "今日已签到");
                }
                WalletRoutes.award(me.id, "签到奖励", DAILY_TASKS[0][1]);
            }
            return null;
        });
    }

    private static Map<String, Object> task(User me, int[] task) {
        int accomplish = CLAIMED.contains(claimKey(me, task[0])) ? 1 : done(me, task[0]) ? 2 : 0;
        return map("id", task[0], "award", task[1], "accomplish", accomplish);
    }

    /** Whether the user did what the task asks (a daily task: today). */
    private static boolean done(User me, int taskId) {
        Map<String, Object> detail = null;
        if (taskId == 1 || taskId == 3 || taskId == 4) {
            Map<String, String> p = new HashMap<>();
            p.put("pathParam", String.valueOf(me.id));
            @SuppressWarnings("unchecked")
            Map<String, Object> d = (Map<String, Object>) SESSION.get("user/detail/getUserDetail/").handle(p, me);
            detail = d;
        }
        switch (taskId) {
            case 1:
                return Integer.valueOf(1).equals(detail.get("isAuth"));
            case 2:
                return me.registered;
            case 3:
                return detail.get("photoUrl") != null && !String.valueOf(detail.get("photoUrl")).isEmpty();
            case 4:
                return detail.get("voiceUrl") != null && !String.valueOf(detail.get("voiceUrl")).isEmpty();
            case 6:
                return postsToday(me) >= 1;
            case 7:
                return postsToday(me) >= 3;
            case 8:
                // Greetings carry no time here, so any greeting the user sent counts.
                synchronized (HomeRoutes.GREETINGS) {
                    return HomeRoutes.GREETINGS.stream().anyMatch(g -> (Integer) g[0] == me.id);
                }
            default:
                // Signing in is its own claim (selectSignIn).
                return false;
        }
    }

    private static int postsToday(User me) {
        return DynamicRoutes.postsSince(me.id, LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private static String claimKey(User me, int taskId) {
        return me.id + "/" + taskId + (taskId >= DAILY_TASKS[0][0] ? "/" + LocalDate.now() : "");
    }

    private static int[] find(String taskId) {
        for (int[][] tasks : new int[][][]{NEW_TASKS, DAILY_TASKS}) {
            for (int[] task : tasks) {
                if (String.valueOf(task[0]).equals(taskId)) {
                    return task;
                }
            }
        }
        return null;
    }

    private static List<User> invitees(int inviterId) {
        List<User> invitees = new ArrayList<>();
        for (User user : new ArrayList<>(USERS.values())) {
            if (user.invitedBy == inviterId) {
                invitees.add(user);
            }
        }
        return invitees;
    }

    /** The page of list that the request's pageKey (1-based) and pageSize ask for. */
    private static <T> List<T> page(List<T> list, Map<String, String> p, String pageKey) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault(pageKey, "1")));
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("pageSize", "10")));
        int from = Math.min((page - 1) * size, list.size());
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }
}
