// The stand-in server's answers to the community (com.prinoren.app.information): categories, the feeds
// (by category, user, tag or search; square, following, hot), a post and its comments, writing posts and
// comments, their translation, likes, polls, deleting, "not interested", reports, follows and their lists, profile labels,
// hashtags, the notices (comments, @mentions, likes, new fans) and the chat groups shown on a profile (ChatRoutes' chatRooms,
// with is_display, and chatMembers; joining one asks through chatJoinRequests where the group reviews). Tables: communityCategories,
// communityUsers {id, name, avatar, description, banner, tags}, communityTopics (posts and comments as
// written: id, user_id, category_id, parent_id, quote_id, deep, content, photos, tags, at, is_vote,
// vote_end_at, vote_max_choice, options, created_at_timestamp), communityTags, communityLikes,
// communityVotes, communityFollows {userId, followId}, communityHidden, communityReports,
// communityNotices {id, userId, type (0 comment, 1 @, 2 like, 3 follow), from_user_id, topic_id, read}.
// Each answer is shaped as the app's response classes read it, for the viewer the headers name.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.HomeRoutes.find;
import static standin.HomeRoutes.signedIn;
import static standin.HomeRoutes.text;

public final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        s.route("GET", "/community/category", r -> store.array("communityCategories"));
        // a category's, a user's, a tag's or a search's posts after a cursor, with the polls and hot tags above the first page
        s.route("GET", "/community/topic", r -> {
            String viewer = r.userId(store);
            String category = r.param("categoryId"), user = r.param("userId");
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : posts(store, viewer)) {
                if (!empty(category) && !category.equals(text(t, "category_id"))) continue;
                if (!empty(user) && !user.equals(text(t, "user_id"))) continue;
                if (matches(t, r)) topics.add(t);
            }
            JsonObject top = new JsonObject();
            JsonArray votes = new JsonArray();
            if (empty(r.param("lastTopicId"))) {
                for (JsonObject t : topics) if ("1".equals(text(t, "is_vote"))) votes.add(topic(store, viewer, t));
            }
            top.add("vote", votes);
            // the hashtags after the one lastTopicId names: the hot topics page pages them by the last one it shows
            top.add("tag", topicsAfter(store.table("communityTags"), r.param("lastTopicId"), 20));
            JsonObject data = new JsonObject();
            data.add("top", top);
            data.add("topics", topics(store, viewer, topics, r.param("lastTopicId"), 20));
            return data;
        });
        s.route("GET", "/community/topic/square", r -> {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : posts(store, r.userId(store))) if (matches(t, r)) topics.add(t);
            return topics(store, r.userId(store), topics, r.param("lastTopicId"), 20);
        });
        s.route("GET", "/community/topic/following", r -> signedIn(store, r, u -> {
            String me = u.get("userId").getAsString();
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject t : posts(store, me)) if (follows(store, me, text(t, "user_id")) && matches(t, r)) topics.add(t);
            return topics(store, me, topics, r.param("lastTopicId"), 20);
        }));
        s.route("GET", "/community/topic/hot", r -> {
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject t : posts(store, r.userId(store))) if ("1".equals(text(t, "is_hot"))) hot.add(t);
            int size = empty(r.param("pageSize")) ? 20 : Integer.parseInt(r.param("pageSize"));
            return topics(store, r.userId(store), hot, r.param("lastTopicId"), size);
        });
        s.route("GET", "/community/topic/detail", r -> {
            JsonObject t = find(store.table("communityTopics"), "id", r.param("topicId"));
            if (t == null) return fail("the post was deleted");
            t.addProperty("hits", t.has("hits") ? t.get("hits").getAsInt() + 1 : 1);
            return topic(store, r.userId(store), t);
        });
        s.route("GET", "/community/topic/comment", r -> {
            List<JsonObject> comments = comments(store, r.param("parentTopicId"));
            int size = empty(r.param("size")) ? 10 : Integer.parseInt(r.param("size"));
            return topics(store, r.userId(store), comments, r.param("lastTopicId"), size);
        });
        // a post (categoryId), or a comment on parentTopicId quoting quoteTopicId; "@id " names a user, "#name " a hashtag
        s.route("POST", "/community/topic", r -> signedIn(store, r, u -> {
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) return fail("the content is empty");
            String me = u.get("userId").getAsString();
            user(store, me);
            JsonObject parent = find(store.table("communityTopics"), "id", r.param("parentTopicId"));
            JsonObject t = new JsonObject();
            t.addProperty("id", String.valueOf(store.nextId("communityTopics")));
            t.addProperty("user_id", me);
            t.addProperty("category_id", parent == null ? String.valueOf(r.param("categoryId")) : text(parent, "category_id"));
            t.addProperty("parent_id", parent == null ? "0" : text(parent, "id"));
            t.addProperty("quote_id", empty(r.param("quoteTopicId")) ? "" : r.param("quoteTopicId"));
            t.addProperty("deep", parent == null ? 0 : (parent.has("deep") ? parent.get("deep").getAsInt() : 0) + 1);
            JsonArray at = new JsonArray();
            Matcher m = Pattern.compile("@(\\w+) ").matcher(content);
            while (m.find()) {
                JsonObject mentioned = find(store.table("communityUsers"), "id", m.group(1));
                if (mentioned != null) at.add(idName(m.group(1), text(mentioned, "name")));
            }
            JsonArray tags = new JsonArray();
            Matcher h = Pattern.compile("#(\\S+)").matcher(content);
            while (h.find()) {
                JsonObject tag = find(store.table("communityTags"), "name", h.group(1));
                if (tag == null) {
                    tag = new JsonObject();
                    tag.addProperty("id", String.valueOf(store.table("communityTags").size() + 1));
                    tag.addProperty("name", h.group(1));
                    tag.addProperty("is_hot", 0);
                    tag.addProperty("hits", 0);
                    store.table("communityTags").add(tag);
                }
                tags.add(idName(text(tag, "id"), text(tag, "name")));
            }
            t.addProperty("content", content);
            t.add("at", at);
            t.add("tags", tags);
            t.add("photos", photos(s, r.param("photos")));
            boolean vote = "1".equals(r.param("isVote"));
            t.addProperty("is_vote", vote ? 1 : 0);
            if (vote) {
                JsonArray options = new JsonArray();
                JsonElement names = r.body == null ? null : r.body.get("voteOptionNames");
                JsonArray list = names == null ? new JsonArray() : names.isJsonArray() ? names.getAsJsonArray() : JsonParser.parseString(names.getAsString()).getAsJsonArray();
                for (JsonElement n : list) if (!n.getAsString().isBlank()) options.add(idName(t.get("id").getAsString() + "-" + (options.size() + 1), n.getAsString()));
                if (options.size() < 2) return fail("a poll needs two options");
                t.add("options", options);
                t.addProperty("vote_end_at", Long.parseLong(r.param("voteEndAt")));
                t.addProperty("vote_max_choice", Integer.parseInt(r.param("voteMaxChoice")));
            }
            t.addProperty("created_at_timestamp", System.currentTimeMillis() / 1000);
            t.addProperty("created_at", GiftRoutes.now(0));
            store.table("communityTopics").add(0, t);
            if (parent != null) notice(store, text(parent, "user_id"), 0, me, t);
            for (JsonElement a : at) notice(store, a.getAsJsonObject().get("id").getAsString(), 1, me, t);
            return t.get("id").getAsString();
        }));
        // like or unlike: the count after it
        s.route("POST", "/community/topic/like", r -> signedIn(store, r, u -> {
            JsonObject t = find(store.table("communityTopics"), "id", r.param("topicId"));
            if (t == null) return fail("the post was deleted");
            String me = u.get("userId").getAsString();
            synchronized (store) {
                if (!store.table("communityLikes").removeIf(l -> me.equals(text(l, "userId")) && text(t, "id").equals(text(l, "topicId")))) {
                    JsonObject like = new JsonObject();
                    like.addProperty("userId", me);
                    like.add("topicId", t.get("id"));
                    store.table("communityLikes").add(like);
                    notice(store, text(t, "user_id"), 2, me, t);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("count", String.valueOf(likes(store, t)));
            d.add("topic_id", t.get("id"));
            d.addProperty("user_id", me);
            return d;
        }));
        // a tap on a poll's option: chooses it while fewer than the maximum are chosen, or takes a chosen one back
        s.route("POST", "/community/topic/vote", r -> signedIn(store, r, u -> {
            JsonObject t = find(store.table("communityTopics"), "id", r.param("topicId"));
            if (t == null || !"1".equals(text(t, "is_vote"))) return fail("no such poll");
            if (t.get("vote_end_at").getAsLong() * 1000 < System.currentTimeMillis()) return fail("the poll has ended");
            String me = u.get("userId").getAsString(), option = r.param("optionId");
            if (find(list(t, "options"), "id", option) == null) return fail("no such option");
            synchronized (store) {
                List<JsonObject> votes = store.table("communityVotes");
                if (!votes.removeIf(v -> me.equals(text(v, "userId")) && option.equals(text(v, "optionId")))) {
                    int mine = 0;
                    for (JsonObject v : votes) if (me.equals(text(v, "userId")) && text(t, "id").equals(text(v, "topicId"))) mine++;
                    if (mine >= t.get("vote_max_choice").getAsInt()) return fail("too many options chosen");
                    JsonObject v = new JsonObject();
                    v.addProperty("userId", me);
                    v.add("topicId", t.get("id"));
                    v.addProperty("optionId", option);
                    votes.add(v);
                }
            }
            return vote(store, me, t);
        }));
        s.route("POST", "/community/topic/destory", r -> signedIn(store, r, u -> {
            JsonObject t = find(store.table("communityTopics"), "id", r.param("topicId"));
            if (t == null || !text(t, "user_id").equals(u.get("userId").getAsString())) return fail("not your post");
            synchronized (store) {
                store.table("communityTopics").removeIf(o -> o == t || text(t, "id").equals(text(o, "parent_id")));
            }
            return null;
        }));
        // a post's or comment's text in the reader's language: no translation service stands behind the stand-in,
        // so the text comes back as written
        s.route("POST", "/community/topic/translate", r -> {
            JsonObject t = find(store.table("communityTopics"), "id", r.param("topicId"));
            return t == null ? fail("the post was deleted") : text(t, "content");
        });
        // the post leaves the user's feeds
        s.route("POST", "/community/topic/notInterested", r -> signedIn(store, r, u -> {
            if (find(store.table("communityTopics"), "id", r.param("topicId")) == null) return fail("the post was deleted");
            JsonObject hidden = new JsonObject();
            hidden.add("userId", u.get("userId"));
            hidden.addProperty("topicId", r.param("topicId"));
            store.table("communityHidden").add(hidden);
            return null;
        }));
        s.route("GET", "/community/topic/report", r -> store.value("communityReportReasons").get("reasons"));
        s.route("POST", "/community/topic/report", r -> signedIn(store, r, u -> {
            if (find(store.table("communityTopics"), "id", r.param("topicId")) == null) return fail("the post was deleted");
            if (empty(r.param("title"))) return fail("choose a reason");
            JsonObject report = new JsonObject();
            report.add("userId", u.get("userId"));
            for (String k : new String[]{"topicId", "title", "content"}) report.addProperty(k, r.param(k));
            store.table("communityReports").add(report);
            return null;
        }));
        // follow or unfollow: 1 when now following
        s.route("POST", "/community/user/follow", r -> signedIn(store, r, u -> {
            String me = u.get("userId").getAsString(), other = r.param("userId");
            if (empty(other) || other.equals(me) || user(store, other) == null) return fail("no such user");
            user(store, me);
            synchronized (store) {
                if (store.table("communityFollows").removeIf(f -> me.equals(text(f, "userId")) && other.equals(text(f, "followId")))) return 0;
                JsonObject f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty("followId", other);
                store.table("communityFollows").add(f);
            }
            notice(store, other, 3, me, null);
            return 1;
        }));
        // users whose name holds the keyword, 20 a page
        s.route("POST", "/community/search/user", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            int page = empty(r.param("page")) ? 1 : Integer.parseInt(r.param("page"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : store.table("communityUsers")) if (text(u, "name").contains(keyword)) users.add(u);
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(users.size(), page * 20); i++) {
                JsonObject u = users.get(i).deepCopy();
                JsonObject p = person(store, r.userId(store), text(u, "id"));
                u.addProperty("follower", p.get("follower").getAsInt());
                u.addProperty("is_following", p.get("is_following").getAsInt());
                u.addProperty("avatar", CommonRoutes.avatar(store, u));
                if (!u.has("tags")) u.add("tags", new JsonArray());
                out.add(u);
            }
            return out;
        });
        s.route("GET", "/community/user/follower", r -> fans(store, r, true));
        s.route("GET", "/community/user/following", r -> fans(store, r, false));
        // the labels the user may pick from, and the user's own
        s.route("GET", "/community/user/tags", r -> store.value("communityLabels"));
        s.route("POST", "/community/user/tags", r -> signedIn(store, r, u -> {
            JsonObject me = user(store, u.get("userId").getAsString());
            JsonElement given = r.body == null ? null : r.body.get("tags");
            JsonArray names = given == null ? new JsonArray() : given.isJsonArray() ? given.getAsJsonArray() : JsonParser.parseString(given.getAsString()).getAsJsonArray();
            if (names.size() > store.value("communityLabels").get("max").getAsInt()) return fail("too many labels");
            JsonArray tags = new JsonArray();
            for (JsonElement n : names) tags.add(idName(String.valueOf(tags.size() + 1), n.getAsString()));
            me.add("tags", tags);
            return null;
        }));
        // the chat groups a user owns, after lastId: all of them to the owner, those shown on the profile to others
        s.route("GET", "/community/user/chat/group/owned", r -> {
            String viewer = r.userId(store), owner = String.valueOf(r.param("userId"));
            boolean after = empty(r.param("lastId"));
            JsonArray groups = new JsonArray();
            for (JsonObject room : store.table("chatRooms")) {
                String id = text(room, "id");
                JsonObject master = ChatRoutes.member(store, id, owner);
                boolean shown = "1".equals(text(room, "is_display"));
                if (master == null || master.get("is_master").getAsInt() != 1 || !(shown || owner.equals(viewer))) continue;
                if (!after) {
                    after = id.equals(r.param("lastId"));
                    continue;
                }
                boolean in = viewer != null && ChatRoutes.member(store, id, viewer) != null;
                JsonObject g = new JsonObject();
                for (String k : new String[]{"id", "name", "peer_id"}) g.addProperty(k, text(room, k));
                g.addProperty("avatar", CommonRoutes.avatar(store, room));
                g.addProperty("user_count", String.valueOf(ChatRoutes.members(store, id).size()));
                g.addProperty("is_in", in ? 1 : 0);
                g.addProperty("is_display", shown ? 1 : 0);
                g.add("contact_id", in ? ChatRoutes.groupContact(store, room, viewer).get("id") : null);
                groups.add(g);
            }
            JsonObject d = new JsonObject();
            d.addProperty("is_following", follows(store, viewer, owner) ? 1 : 0);
            d.add("groups", groups);
            return d;
        });
        // the owner shows (1) or hides (0) a group on the profile: the flag after it
        s.route("POST", "/community/user/chat/group/owned", r -> signedIn(store, r, u -> {
            JsonObject room = find(store.table("chatRooms"), "id", r.param("roomId"));
            JsonObject me = room == null ? null : ChatRoutes.member(store, text(room, "id"), u.get("userId").getAsString());
            if (me == null || me.get("is_master").getAsInt() != 1) return fail("not your group");
            String display = "1".equals(r.param("isDisplay")) ? "1" : "0";
            room.addProperty("is_display", display);
            return display;
        }));
        // joining a group its owner shows on the profile: the user follows the owner, and joins at once or asks the admins where the group reviews
        s.route("POST", "/chat/group/join/byMasterProfile", r -> signedIn(store, r, u -> {
            String me = u.get("userId").getAsString(), owner = String.valueOf(r.param("inviterId"));
            JsonObject room = find(store.table("chatRooms"), "id", r.param("roomId"));
            JsonObject master = room == null ? null : ChatRoutes.member(store, text(room, "id"), owner);
            if (master == null || master.get("is_master").getAsInt() != 1 || !"1".equals(text(room, "is_display"))) return fail("no such group");
            user(store, me);
            synchronized (store) {
                if (!follows(store, me, owner)) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", me);
                    f.addProperty("followId", owner);
                    store.table("communityFollows").add(f);
                    notice(store, owner, 3, me, null);
                }
                boolean in = ChatRoutes.member(store, text(room, "id"), me) != null, waiting = false;
                for (JsonObject q : store.table("chatJoinRequests")) waiting |= text(q, "room_id").equals(text(room, "id")) && text(q, "user_id").equals(me) && "-1".equals(text(q, "status"));
                if (!in && !waiting && "1".equals(text(room, "invite_confirm"))) {
                    JsonObject q = new JsonObject();
                    q.addProperty("id", String.valueOf(store.table("chatJoinRequests").size() + 1));
                    q.add("room_id", room.get("id"));
                    q.addProperty("user_id", me);
                    q.addProperty("inviter_id", owner);
                    q.addProperty("reason", String.valueOf(r.param("reason")));
                    q.addProperty("status", "-1");
                    store.table("chatJoinRequests").add(q);
                } else if (!in && !waiting) {
                    ChatRoutes.join(store, room, me, false);
                    in = true;
                }
                JsonObject d = new JsonObject();
                d.addProperty("user_in_room", in);
                if (in) d.add("contact", idName(ChatRoutes.groupContact(store, room, me).get("id").getAsString(), text(room, "name")));
                return d;
            }
        }));
        // hashtags holding the search, 20 a page; one hashtag
        s.route("GET", "/community/tag/list", r -> {
            String search = r.param("search") == null ? "" : r.param("search");
            List<JsonObject> tags = new ArrayList<>();
            for (JsonObject t : store.table("communityTags")) if (text(t, "name").toLowerCase().contains(search.toLowerCase())) tags.add(t);
            int page = empty(r.param("pageIndex")) ? 1 : Integer.parseInt(r.param("pageIndex"));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * 20; i < Math.min(tags.size(), page * 20); i++) out.add(tags.get(i));
            return out;
        });
        s.route("GET", "/community/tag/detail", r -> {
            JsonObject tag = find(store.table("communityTags"), "id", r.param("tagId"));
            return tag == null ? fail("no such hashtag") : tag;
        });
        // the notices' counts, a page of one type, and marking a type read
        s.route("GET", "/community/user/unread", r -> signedIn(store, r, u -> {
            int[] counts = new int[4];
            for (JsonObject n : notices(store, u, -1)) if (!n.get("read").getAsBoolean()) counts[n.get("type").getAsInt()]++;
            JsonObject d = new JsonObject();
            d.addProperty("comment", counts[0]);
            d.addProperty("at", counts[1]);
            d.addProperty("like", counts[2]);
            d.addProperty("follow", counts[3]);
            d.addProperty("system", 0);
            d.addProperty("public_group_chat", 0);
            return d;
        }));
        s.route("GET", "/community/topic/notify", r -> signedIn(store, r, u -> {
            JsonArray out = new JsonArray();
            boolean after = empty(r.param("lastMessageId")) || "0".equals(r.param("lastMessageId"));
            for (JsonObject n : notices(store, u, Integer.parseInt(r.param("type")))) {
                if (!after) {
                    after = text(n, "id").equals(r.param("lastMessageId"));
                    continue;
                }
                if (out.size() == 20) break;
                JsonObject o = new JsonObject();
                o.add("id", n.get("id"));
                o.add("topic_id", n.get("topic_id"));
                o.addProperty("message", "");
                o.addProperty("is_delete", find(store.table("communityTopics"), "id", text(n, "topic_id")) == null ? 1 : 0);
                o.add("from_user", person(store, u.get("userId").getAsString(), text(n, "from_user_id")));
                o.add("created_at_timestamp", n.get("created_at_timestamp"));
                JsonObject t = find(store.table("communityTopics"), "id", text(n, "topic_id"));
                // topic: the post or comment itself; reply_topic: the comment; parent_topic: the post it sits under
                if (t != null) {
                    String me = u.get("userId").getAsString();
                    JsonObject parent = find(store.table("communityTopics"), "id", text(t, "parent_id"));
                    o.addProperty("deep", t.get("deep").getAsInt());
                    o.add("topic", topic(store, me, t));
                    o.add("reply_topic", topic(store, me, t));
                    o.add("parent_topic", topic(store, me, parent == null ? t : parent));
                }
                out.add(o);
            }
            return out;
        }));
        s.route("POST", "/community/topic/notify", r -> signedIn(store, r, u -> {
            for (JsonObject n : notices(store, u, Integer.parseInt(r.param("type")))) n.addProperty("read", true);
            return null;
        }));
    }

    /** The top-level posts, newest first, less those the viewer marked "not interested". */
    static List<JsonObject> posts(Store store, String viewer) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("communityTopics")) {
            if (!empty(text(t, "parent_id")) && !"0".equals(text(t, "parent_id"))) continue;
            boolean hidden = false;
            for (JsonObject h : store.table("communityHidden")) hidden |= text(h, "userId").equals(viewer) && text(h, "topicId").equals(text(t, "id"));
            if (!hidden) rows.add(t);
        }
        return rows;
    }

    /** Whether a post carries the hashtag (tagId) and holds the words (search) the request names, where it names them. */
    static boolean matches(JsonObject t, StandInServer.Request r) {
        String tag = r.param("tagId"), search = r.param("search");
        return (empty(tag) || find(list(t, "tags"), "id", tag) != null) && (empty(search) || text(t, "content").contains(search));
    }

    static List<JsonObject> comments(Store store, String parentId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.table("communityTopics")) if (text(t, "parent_id").equals(parentId)) rows.add(t);
        return rows;
    }

    /** Up to size of the rows after the one whose id is cursor, each as the viewer sees it. */
    static JsonArray topics(Store store, String viewer, List<JsonObject> rows, String cursor, int size) {
        JsonArray out = new JsonArray();
        for (JsonElement t : topicsAfter(rows, cursor, size)) out.add(topic(store, viewer, t.getAsJsonObject()));
        return out;
    }

    /** Up to size rows after the one whose id is cursor (from the start when it is empty). */
    static JsonArray topicsAfter(List<JsonObject> rows, String cursor, int size) {
        int from = 0;
        if (!empty(cursor)) for (int i = 0; i < rows.size(); i++) if (cursor.equals(text(rows.get(i), "id"))) from = i + 1;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) out.add(rows.get(i));
        return out;
    }

    /** A post or comment with its author, category, likes, first comments, quote and poll. */
    static JsonObject topic(Store store, String viewer, JsonObject row) {
        JsonObject t = row.deepCopy();
        for (String k : new String[]{"photos", "tags", "at"}) if (!t.has(k)) t.add(k, new JsonArray());
        for (String k : new String[]{"is_top", "is_hot", "is_vote", "deep", "hits", "vote_end_at", "vote_max_choice"}) if (!t.has(k)) t.addProperty(k, 0);
        for (String k : new String[]{"title", "parent_floor", "floor", "quote_id"}) if (!t.has(k)) t.addProperty(k, "");
        if (!t.has("parent_id")) t.addProperty("parent_id", "0");
        t.add("user", person(store, viewer, text(row, "user_id")));
        JsonObject category = find(store.table("communityCategories"), "id", text(row, "category_id"));
        t.add("category", idName(text(row, "category_id"), category == null ? "" : text(category, "name")));
        t.addProperty("like", likes(store, row));
        boolean liked = false;
        for (JsonObject l : store.table("communityLikes")) liked |= text(l, "userId").equals(viewer) && text(l, "topicId").equals(text(row, "id"));
        t.addProperty("is_like", liked ? 1 : 0);
        List<JsonObject> comments = comments(store, text(row, "id"));
        JsonObject comment = new JsonObject();
        JsonArray first = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(3, comments.size()))) first.add(topic(store, viewer, c));
        comment.add("data", first);
        comment.addProperty("total", comments.size());
        t.add("comment", comment);
        JsonObject quote = find(store.table("communityTopics"), "id", text(row, "quote_id"));
        if (quote != null) {
            JsonObject q = new JsonObject();
            q.add("id", quote.get("id"));
            q.add("content", quote.get("content"));
            q.add("user", person(store, viewer, text(quote, "user_id")));
            t.add("quote", q);
        }
        if ("1".equals(text(row, "is_vote"))) t.add("vote", vote(store, viewer, row));
        return t;
    }

    /** A poll's counts, the share of each option and what the viewer chose. */
    static JsonObject vote(Store store, String viewer, JsonObject t) {
        List<JsonObject> votes = new ArrayList<>();
        for (JsonObject v : store.table("communityVotes")) if (text(v, "topicId").equals(text(t, "id"))) votes.add(v);
        JsonArray options = new JsonArray();
        JsonArray selected = new JsonArray();
        for (JsonObject o : list(t, "options")) {
            int count = 0;
            boolean mine = false;
            for (JsonObject v : votes) {
                if (!text(v, "optionId").equals(text(o, "id"))) continue;
                count++;
                mine |= text(v, "userId").equals(viewer);
            }
            if (mine) selected.add(text(o, "id"));
            JsonObject option = o.deepCopy();
            option.addProperty("count", String.valueOf(count));
            option.addProperty("is_selected", mine ? 1 : 0);
            option.addProperty("rate", votes.isEmpty() ? "0" : String.valueOf(count * 100 / votes.size()));
            options.add(option);
        }
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(votes.size()));
        d.add("options", options);
        d.add("user_selected", selected);
        d.add("max_choice", t.get("vote_max_choice"));
        return d;
    }

    /** A community user as another sees them (User): counts and whether the viewer follows them. */
    static JsonObject person(Store store, String viewer, String id) {
        JsonObject u = user(store, id);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", u == null ? "" : text(u, "name"));
        p.addProperty("avatar", CommonRoutes.avatar(store, u));
        p.addProperty("follower", String.valueOf(CommonRoutes.follows(store, null, id)));
        p.addProperty("following", String.valueOf(CommonRoutes.follows(store, id, null)));
        p.addProperty("is_following", follows(store, viewer, id) ? "1" : "0");
        p.addProperty("is_bot", u == null ? 0 : u.has("is_bot") ? u.get("is_bot").getAsInt() : 0);
        return p;
    }

    /** The community user with the id; a signed-up user gets one on first use, named after the account. */
    static JsonObject user(Store store, String id) {
        if (empty(id)) return null;
        synchronized (store) {
            JsonObject c = find(store.table("communityUsers"), "id", id);
            if (c != null) return c;
            JsonObject u = HomeRoutes.user(store, id);
            if (u == null) return null;
            c = new JsonObject();
            c.addProperty("id", id);
            c.addProperty("name", GiftRoutes.name(u));
            c.addProperty("avatar", text(u, "avatar"));
            c.addProperty("description", "");
            c.addProperty("banner", "");
            c.add("tags", new JsonArray());
            store.table("communityUsers").add(c);
            return c;
        }
    }

    /** A page of the user's fans (or followings) whose name holds the search, each marked with whether the viewer follows them and they the viewer. */
    static Object fans(Store store, StandInServer.Request r, boolean fans) throws Exception {
        String viewer = r.userId(store);
        String id = empty(r.param("userId")) ? viewer : r.param("userId");
        List<JsonObject> rows = new ArrayList<>();
        String search = r.param("search") == null ? "" : r.param("search");
        for (JsonObject f : store.table("communityFollows")) {
            if (!text(f, fans ? "followId" : "userId").equals(id)) continue;
            JsonObject other = user(store, text(f, fans ? "userId" : "followId"));
            if (other != null && text(other, "name").toLowerCase().contains(search.toLowerCase())) rows.add(f);
        }
        int page = empty(r.param("page")) ? 1 : Integer.parseInt(r.param("page"));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * 20; i < Math.min(rows.size(), page * 20); i++) {
            String other = text(rows.get(i), fans ? "userId" : "followId");
            JsonObject p = person(store, viewer, other);
            JsonObject o = new JsonObject();
            o.addProperty("is_following", follows(store, viewer, other) ? 1 : 0);
            o.addProperty("is_my_follower", follows(store, other, viewer) ? 1 : 0);
            p.remove("is_following");
            o.add("user", p);
            out.add(o);
        }
        return out;
    }

    static boolean follows(Store store, String who, String whom) {
        return who != null && CommonRoutes.follows(store, who, whom) > 0;
    }

    static int likes(Store store, JsonObject t) {
        int n = 0;
        for (JsonObject l : store.table("communityLikes")) if (text(l, "topicId").equals(text(t, "id"))) n++;
        return n;
    }

    /** A notice to a user of another's comment (0), @mention (1), like (2) or follow (3); none to oneself. */
    static void notice(Store store, String to, int type, String from, JsonObject topic) {
        if (to.equals(from)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", String.valueOf(store.table("communityNotices").size() + 1));
        n.addProperty("userId", to);
        n.addProperty("type", type);
        n.addProperty("from_user_id", from);
        n.addProperty("topic_id", topic == null ? "" : text(topic, "id"));
        n.addProperty("created_at_timestamp", System.currentTimeMillis() / 1000);
        n.addProperty("read", false);
        store.table("communityNotices").add(0, n);
    }

    static List<JsonObject> notices(Store store, JsonObject u, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : store.table("communityNotices")) {
            if (text(n, "userId").equals(u.get("userId").getAsString()) && (type < 0 || n.get("type").getAsInt() == type)) rows.add(n);
        }
        return rows;
    }

    /** The uploaded files ("files": {id, path, width, height}) a comma-joined id list names, at the addresses they are served. */
    static JsonArray photos(StandInServer s, String ids) {
        Store store = s.store;
        JsonArray out = new JsonArray();
        if (empty(ids)) return out;
        for (String id : ids.split(",")) {
            JsonObject f = find(store.table("files"), "id", id);
            if (f == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("exists", true);
            p.add("id", f.get("id"));
            p.addProperty("path", s.root() + text(f, "path"));
            p.addProperty("thumb", s.root() + text(f, "path"));
            // an upload's size is null where the app sent none
            p.addProperty("width", empty(text(f, "width")) ? 0 : Integer.parseInt(text(f, "width")));
            p.addProperty("height", empty(text(f, "height")) ? 0 : Integer.parseInt(text(f, "height")));
            p.addProperty("thumbWidth", text(f, "width"));
            p.addProperty("thumbHeight", text(f, "height"));
            out.add(p);
        }
        return out;
    }

    static List<JsonObject> list(JsonObject o, String field) {
        List<JsonObject> rows = new ArrayList<>();
        if (o.has(field) && o.get(field).isJsonArray()) for (JsonElement e : o.getAsJsonArray(field)) rows.add(e.getAsJsonObject());
        return rows;
    }

    static JsonObject idName(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static StandInServer.Reply fail(String msg) {
        return StandInServer.fail(1, msg);
    }
}
