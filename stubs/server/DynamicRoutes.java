// Part of the backend stand-in (see ServerStandIn): the dynamics paths (posts, likes, comments,
// the notices of likes and comments on one's posts) and the picture upload they use; the followed
// feed reads the follows (MessageRoutes.FOLLOWS), a post's isChat the greetings (HomeRoutes.greeted). Every answer
// comes from what users posted, liked, commented, followed and greeted through these paths.
package server;

import static server.ServerStandIn.map;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class DynamicRoutes {

    static class Post {
        int id;
        int userId;
        String content;
        String url;
        long time;
        /** Who likes it, with the event number of the like. */
        final Map<Integer, Long> likes = new LinkedHashMap<>();
    }

    static class Comment {
        long id;
        int postId;
        /** 0 for a comment on the post, else the comment whose replies this one is among. */
        long parentId;
        /** The user a reply to a reply answers, else 0. */
        int replyTo;
        int userId;
        String content;
        long time;
        long event;
    }

    private static final List<Post> POSTS = new ArrayList<>();
    private static final List<Comment> COMMENTS = new ArrayList<>();
    /** The last notice event each user has seen in getCommentOnMe. */
    private static final Map<Integer, Long> SEEN = new HashMap<>();
    private static long events;
    private static long nextComment = 1;

    static void register() {
        Map<String, ServerStandIn.Handler> s = ServerStandIn.SESSION;
        // Newest first; the recommended feed is every post.
        s.put("dynamic-server/dynamic/list", (p, me) -> page(posts(post -> true, me), p));
        s.put("dynamic-server/dynamic/followList", (p, me) ->
                page(posts(post -> MessageRoutes.FOLLOWS.contains(me.id + "/" + post.userId), me), p));
        s.put("dynamic-server/dynamic/listByUser", (p, me) -> {
            int userId = Integer.parseInt(p.get("userId"));
            return page(posts(post -> post.userId == userId, me), p);
        });
        s.put("dynamic-server/dynamic/getDynamicDetail/", (p, me) -> record(post(Integer.parseInt(p.get("pathParam"))), me));
        s.put("dynamic-server/dynamic/addDynamic", (p, me) -> {
            String content = p.getOrDefault("content", "").trim();
            String url = p.getOrDefault("url", "");
            if (content.isEmpty() && url.isEmpty()) {
                throw new ServerStandIn.Fail(400, "请填写内容或选择图片");
            }
            Post post = new Post();
            post.id = POSTS.size() + 1;
            post.userId = me.id;
            post.content = content;
            post.url = url;
            post.time = System.currentTimeMillis();
            POSTS.add(post);
            if (!url.isEmpty()) { // the profile page's recent posts, newest first
                ProfileRoutes.POST_PICTURES.computeIfAbsent(me.id, k -> new ArrayList<>()).addAll(0, Arrays.asList(url.split(",")));
            }
            return null;
        });
        // The file parts (file, or file1, file2, ...) are stored (Uploads); the answer is their
        // urls in the order sent, joined by commas.
        s.put("dynamic-server/upload/image", (p, me) -> {
            List<String> urls = new ArrayList<>();
            for (String field : p.getOrDefault("#files", "").split(",")) {
                if (!field.isEmpty()) {
                    urls.add(p.get(field));
                }
            }
            if (urls.isEmpty()) {
                throw new ServerStandIn.Fail(400, "请选择图片");
            }
            ServerStandIn.Fields reply = new ServerStandIn.Fields();
            reply.put("url", String.join(",", urls));
            return reply;
        });
        s.put("dynamic-server/dynamic/handleLike", (p, me) -> {
            Post post = post(Integer.parseInt(p.get("dynamicId")));
            if ("1".equals(p.get("isLike"))) {
                post.likes.putIfAbsent(me.id, ++events);
            } else {
                post.likes.remove(me.id);
            }
            return null;
        });
        s.put("dynamic-server/dynamic/addComments", (p, me) -> {
            Post post = post(Integer.parseInt(p.get("dynamicId")));
            String content = p.getOrDefault("content", "");
            if (content.trim().isEmpty()) {
                throw new ServerStandIn.Fail(400, "请输入评论内容");
            }
            Comment comment = new Comment();
            long target = Long.parseLong(p.getOrDefault("commentId", "0"));
            if (target != 0) {
                Comment answered = comment(target);
                if (answered.postId != post.id) {
                    throw new ServerStandIn.Fail(400, "评论不存在");
                }
                // A reply to a reply joins the first comment's replies and names whom it answers.
                comment.parentId = answered.parentId == 0 ? answered.id : answered.parentId;
                comment.replyTo = answered.parentId == 0 ? 0 : answered.userId;
            }
            comment.id = nextComment++;
            comment.postId = post.id;
            comment.userId = me.id;
            comment.content = content;
            comment.time = System.currentTimeMillis();
            comment.event = ++events;
            COMMENTS.add(comment);
            return null;
        });
        // type 0: the post's comments, newest first; type 1: the replies under a comment, in order.
        s.put("dynamic-server/dynamic/getDynamicComments/", (p, me) -> {
            long id = Long.parseLong(p.get("pathParam"));
            List<Map<String, Object>> records = new ArrayList<>();
            if ("1".equals(p.get("type"))) {
                for (Comment c : COMMENTS) {
                    if (c.parentId == id) {
                        records.add(commentRecord(c));
                    }
                }
            } else {
                for (int i = COMMENTS.size() - 1; i >= 0; i--) {
                    if (COMMENTS.get(i).postId == id && COMMENTS.get(i).parentId == 0) {
                        records.add(commentRecord(COMMENTS.get(i)));
                    }
                }
            }
            return page(records, p);
        });
        s.put("dynamic-server/dynamic/getUnReadOnMe", (p, me) -> {
            long seen = SEEN.getOrDefault(me.id, 0L);
            int unread = 0;
            for (Map<String, Object> notice : notices(me)) {
                if ((long) notice.get("event") > seen) {
                    unread++;
                }
            }
            return unread;
        });
        // Newest first; reading them marks them all as seen.
        s.put("dynamic-server/dynamic/getCommentOnMe", (p, me) -> {
            SEEN.put(me.id, events);
            return page(notices(me), p);
        });
        // The backend's system information is written by its operators, not through the app's
        // API, so the stand-in has none to show.
        s.put("chat-server/home/systemInformation", (p, me) -> new ArrayList<>());
    }

    /** How many posts userId published since the time (ms); the task center counts them. */
    static int postsSince(int userId, long since) {
        int n = 0;
        for (Post post : POSTS) {
            if (post.userId == userId && post.time >= since) {
                n++;
            }
        }
        return n;
    }

    private static List<Map<String, Object>> posts(Predicate<Post> which, ServerStandIn.User me) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (int i = POSTS.size() - 1; i >= 0; i--) {
            if (which.test(POSTS.get(i))) {
                records.add(record(POSTS.get(i), me));
            }
        }
        return records;
    }

    /** A post as the feed's RecordsBean reads it, seen by me. */
    private static Map<String, Object> record(Post post, ServerStandIn.User me) {
        ServerStandIn.User user = ServerStandIn.USERS.get(post.userId);
        int comments = 0;
        for (Comment c : COMMENTS) {
            if (c.postId == post.id) {
                comments++;
            }
        }
        return map("id", post.id, "userId", user.id, "userName", user.nickName, "nickName", user.nickName,
                "sex", user.sex, "age", age(user), "since", since(post.time), "content", post.content,
                "url", post.url, "likes", post.likes.size(), "comments", comments,
                "isLike", post.likes.containsKey(me.id) ? 1 : 0, "isVip", 0, "isOauth", 0,
                "isChat", HomeRoutes.greeted(me.id, user.id) ? 1 : 0);
    }

    private static Map<String, Object> commentRecord(Comment c) {
        ServerStandIn.User user = ServerStandIn.USERS.get(c.userId);
        int total = 0;
        for (Comment other : COMMENTS) {
            if (other.parentId == c.id) {
                total++;
            }
        }
        Map<String, Object> record = map("id", c.id, "commentId", String.valueOf(user.id), "commentName", user.nickName,
                "commentIsVip", "0", "content", c.content, "since", since(c.time), "total", total);
        if (c.replyTo != 0) {
            record.put("replyId", String.valueOf(c.replyTo));
            record.put("replyName", ServerStandIn.USERS.get(c.replyTo).nickName);
            record.put("replyIsVIP", "0");
        }
        return record;
    }

    /** Likes and comments by others on my posts, newest first, each with its event number. */
    private static List<Map<String, Object>> notices(ServerStandIn.User me) {
        List<Map<String, Object>> notices = new ArrayList<>();
        for (Post post : POSTS) {
            if (post.userId != me.id) {
                continue;
            }
            String image = post.url.isEmpty() ? null : post.url.split(",")[0];
            for (Map.Entry<Integer, Long> like : post.likes.entrySet()) {
                if (like.getKey() != me.id) {
                    notices.add(notice(post, image, like.getKey(), 0, null, like.getValue()));
                }
            }
            for (Comment c : COMMENTS) {
                if (c.postId == post.id && c.userId != me.id) {
                    notices.add(notice(post, image, c.userId, 1, c.content, c.event));
                }
            }
        }
        notices.sort((a, b) -> Long.compare((long) b.get("event"), (long) a.get("event")));
        return notices;
    }

    private static Map<String, Object> notice(Post post, String image, int userId, int isComment, String content, long event) {
        ServerStandIn.User user = ServerStandIn.USERS.get(userId);
        return map("dynamicId", post.id, "userId", userId, "userName", user.nickName, "sex", user.sex,
                "isComment", isComment, "content", content, "image", image, "dynamicContent", post.content,
                "createdTime", since(post.time), "event", event);
    }

    private static Post post(int id) {
        if (id < 1 || id > POSTS.size()) {
            throw new ServerStandIn.Fail(400, "动态不存在");
        }
        return POSTS.get(id - 1);
    }

    private static Comment comment(long id) {
        for (Comment c : COMMENTS) {
            if (c.id == id) {
                return c;
            }
        }
        throw new ServerStandIn.Fail(400, "评论不存在");
    }

    /** Page nowPage (from 1) of pageSize records, as {records: [...]}. */
    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p) {
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        int from = Math.min(all.size(), (Integer.parseInt(p.getOrDefault("nowPage", "1")) - 1) * size);
        return map("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "total", all.size());
    }

    private static int age(ServerStandIn.User user) {
        return user.birthday == null ? 0 : Period.between(LocalDate.parse(user.birthday), LocalDate.now()).getYears();
    }

    private static String since(long time) {
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("MM-dd HH:mm"));
    }
}
