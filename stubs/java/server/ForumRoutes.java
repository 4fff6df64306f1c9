// Stand-in for the app's backend: the home tab's endpoints (company-culture articles and their
// pages, the food-lovers' forum with posts, comments and rankings), working on the stored rows.
package server;

import com.alibaba.fastjson.JSONObject;
import com.galtaren.meirang.api.BaseApi;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Rows: cultures {id, title, img, content}; forums {id, uid, text, imgs, av, createTime} where imgs
 * is a comma list of pictures or one ".mp4" video with its thumbnail av; comments {id, forumId, uid,
 * text, replyUid, createTime}. A post is an article (type 0: no imgs), pictures (1) or a video (2).
 * A user's ranking count num is the number of comments their posts of that type received.
 */
public class ForumRoutes {
    static final String CULTURES = "cultures";
    static final String FORUMS = "forums";
    static final String COMMENTS = "comments";
    /** Comments shown under a post in the feed (the latest ones). */
    static final int FEED_COMMENTS = 3;

    public static void register(ApiServer server) {
        final Store store = server.store();

        server.api("corporate/culture/list", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : store.all(CULTURES)) {
                JSONObject item = new JSONObject(true);
                item.put("id", c.get("id"));
                item.put("title", c.get("title"));
                item.put("img", c.get("img"));
                list.add(item);
            }
            return list;
        });

        // The article page the app's WebView opens: corporate/culture/view/<id>.
        URI base = URI.create(BaseApi.base_url);
        final String prefix = base.getPath() + "corporate/culture/view/";
        server.route(base.getHost() + (base.getPort() > 0 ? ":" + base.getPort() : ""), prefix + "*", req -> {
            JSONObject c = store.findBy(CULTURES, "id", req.path.substring(prefix.length()));
            if (c == null) {
                return ApiServer.Reply.text(404, "没有这篇文章");
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(c.getString("title")) + "</title></head><body><h3>"
                    + escape(c.getString("title")) + "</h3><img src=\"" + BaseApi.IMAGE_URL + c.getString("img") + "\" width=\"100%\"/><p>"
                    + escape(c.getString("content")) + "</p></body></html>";
            return new ApiServer.Reply(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // The feed, newest first.
        server.api("forum/list", req -> page(req, posts(store, f -> true)));

        // One user's posts of a type: 1 articles, 2 pictures, 3 videos.
        server.api("forum/list/uid", req -> {
            int uid = Integer.parseInt(req.require("uid"));
            int type = req.intParam("type", 1) - 1;
            return page(req, posts(store, f -> f.getIntValue("uid") == uid && type(f) == type));
        });

        server.api("forum/commit", req -> {
            JSONObject user = user(store, req.require("uid"));
            String text = req.param("text");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiException("请输入发帖内容");
            }
            JSONObject post = new JSONObject(true);
            post.put("uid", user.getIntValue("id"));
            post.put("text", text.trim());
            post.put("imgs", nonNull(req.param("imgs")));
            post.put("av", nonNull(req.param("av")));
            post.put("createTime", now());
            return view(store, store.insert(FORUMS, post));
        });

        // replyUid, when given, is the comment answered.
        server.api("forum/comment/commit", req -> {
            JSONObject user = user(store, req.require("uid"));
            JSONObject post = store.findBy(FORUMS, "id", req.require("forumId"));
            if (post == null) {
                throw new ApiException("帖子不存在");
            }
            String text = req.param("text");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiException("评论内容不能为空");
            }
            int replyUid = req.intParam("replyUid", 0);
            if (replyUid != 0 && store.where(COMMENTS, c -> c.getIntValue("id") == replyUid
                    && c.getIntValue("forumId") == post.getIntValue("id")).isEmpty()) {
                throw new ApiException("回复的评论不存在");
            }
            JSONObject comment = new JSONObject(true);
            comment.put("forumId", post.getIntValue("id"));
            comment.put("uid", user.getIntValue("id"));
            comment.put("text", text.trim());
            comment.put("replyUid", replyUid);
            comment.put("createTime", now());
            return comment(store, store.insert(COMMENTS, comment));
        });

        // A post's comments, oldest first.
        server.api("forum/comment/list", req -> {
            int forumId = Integer.parseInt(req.require("forumId"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : store.where(COMMENTS, c -> c.getIntValue("forumId") == forumId)) {
                list.add(comment(store, c));
            }
            return page(req, list);
        });

        // Users with posts of the type (0 articles, 1 pictures, 2 videos), by num, highest first;
        // rank is the asking user's place, empty when unranked.
        server.api("forum/rank", req -> {
            int type = req.intParam("type", 0);
            int uid = req.intParam("uid", 0);
            Map<Integer, Integer> nums = new TreeMap<>();
            for (JSONObject f : store.where(FORUMS, f -> type(f) == type)) {
                int forumId = f.getIntValue("id");
                nums.merge(f.getIntValue("uid"), store.where(COMMENTS, c -> c.getIntValue("forumId") == forumId).size(), Integer::sum);
            }
            List<JSONObject> ranks = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : nums.entrySet()) {
                JSONObject rank = new JSONObject(true);
                rank.put("uid", e.getKey());
                rank.put("num", e.getValue());
                rank.put("user", userView(store, e.getKey()));
                ranks.add(rank);
            }
            ranks.sort(Comparator.comparingInt((JSONObject r) -> -r.getIntValue("num")).thenComparingInt(r -> r.getIntValue("uid")));
            String mine = "";
            for (int i = 0; i < ranks.size(); i++) {
                if (ranks.get(i).getIntValue("uid") == uid) {
                    mine = String.valueOf(i + 1);
                }
            }
            JSONObject answer = new JSONObject(true);
            answer.put("rank", mine);
            answer.put("page", page(req, ranks));
            return answer;
        });
    }

    /** 0 article, 1 pictures, 2 video. */
    static int type(JSONObject post) {
        String imgs = post.getString("imgs");
        return imgs == null || imgs.isEmpty() ? 0 : imgs.contains(".mp4") ? 2 : 1;
    }

    static List<JSONObject> posts(Store store, Predicate<JSONObject> test) {
        List<JSONObject> rows = store.where(FORUMS, test);
        rows.sort(Comparator.comparingInt((JSONObject f) -> -f.getIntValue("id")));
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : rows) {
            list.add(view(store, f));
        }
        return list;
    }

    /** A post as the app reads it: with its author and latest comments. */
    static JSONObject view(Store store, JSONObject post) {
        JSONObject view = new JSONObject(true);
        view.putAll(post);
        view.put("user", userView(store, post.getIntValue("uid")));
        int forumId = post.getIntValue("id");
        List<JSONObject> all = store.where(COMMENTS, c -> c.getIntValue("forumId") == forumId);
        List<JSONObject> latest = new ArrayList<>();
        for (JSONObject c : all.subList(Math.max(0, all.size() - FEED_COMMENTS), all.size())) {
            latest.add(comment(store, c));
        }
        view.put("comment", latest);
        return view;
    }

    static JSONObject comment(Store store, JSONObject comment) {
        JSONObject view = new JSONObject(true);
        view.putAll(comment);
        view.put("user", userView(store, comment.getIntValue("uid")));
        return view;
    }

    static JSONObject userView(Store store, int uid) {
        JSONObject user = store.find(AccountRoutes.USERS, uid);
        if (user == null) {
            return null;
        }
        JSONObject view = new JSONObject(true);
        view.put("id", uid);
        view.put("nickname", user.get("nickname"));
        view.put("headImg", user.get("headImg"));
        return view;
    }

    static JSONObject user(Store store, String uid) throws ApiException {
        JSONObject user = store.findBy(AccountRoutes.USERS, "id", uid);
        if (user == null) {
            throw new ApiException("用户不存在");
        }
        return user;
    }

    /** Page "page" (from 1) of "size" rows: {records, total, size, current, pages}. */
    static JSONObject page(Request req, List<JSONObject> rows) throws ApiException {
        int size = Math.max(1, req.intParam("size", 10));
        int current = Math.max(1, req.intParam("page", 1));
        int from = Math.min(rows.size(), (current - 1) * size);
        JSONObject page = new JSONObject(true);
        page.put("records", rows.subList(from, Math.min(rows.size(), from + size)));
        page.put("total", rows.size());
        page.put("size", size);
        page.put("current", current);
        page.put("pages", (rows.size() + size - 1) / size);
        return page;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String nonNull(String s) {
        return s == null ? "" : s.trim();
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
