// The stand-in server's answers to the chat package (com.prinoren.app.chat): message history of a group or
// a private chat, the chat search, contact settings, face sets and a group's share link. It works from the
// Store tables the chat
// socket keeps: chatRooms {id, peer_id, name, avatar, ...}, chatMembers {room_id, user_id, name,
// avatar, is_admin, is_master, ...}, chatMessages {id, room_id | contact_id, user_id, content,
// content_type, created_time, session_index}, plus chatContacts {id, user_id, to_user_id, name,
// avatar, peer_id, is_top, is_notify, is_hidden} and chatFaces (face sets as the app reads them), each row
// shaped as the app's response classes read it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public final class ChatRoutes {
    private ChatRoutes() {
    }

    static void register(StandInServer s) {
        Store store = s.store;
        // a group's messages around an anchor: older than lastMessageIndex by default, newer with
        // order=asc, or the page holding scrollToMessageId
        s.route("GET", "/chat/group/history", r -> {
            JsonObject room = find(store.table("chatRooms"), "peer_id", r.param("peerId"));
            if (room == null) return StandInServer.fail(1, "no such room");
            String roomId = room.get("id").getAsString();
            return history(store, m -> roomId.equals(text(m, "room_id")), r);
        });
        s.route("GET", "/chat/private/history", r -> {
            String contactId = r.param("contactId");
            String search = r.param("search");
            List<JsonObject> page = messages(store, m -> String.valueOf(contactId).equals(text(m, "contact_id"))
                    && (search == null || search.isEmpty() || text(m, "content").contains(search)));
            String lastId = r.param("lastMessageId");
            if (lastId != null && !lastId.isEmpty()) {
                long at = index(find(page, "id", lastId));
                page.removeIf(m -> index(m) >= at);
            }
            // newest first, 50 at most, as the group history answers
            List<JsonObject> tail = new ArrayList<>(page.subList(Math.max(0, page.size() - 50), page.size()));
            Collections.reverse(tail);
            return tail;
        });
        // the combined search: chats whose name matches, groups, and chats with matching messages
        s.route("POST", "/chat/contact/search", r -> {
            String user = r.userId(store);
            String keyword = String.valueOf(r.param("keyword"));
            int size = r.param("size") == null ? 3 : Integer.parseInt(r.param("size"));
            JsonObject data = new JsonObject();
            data.add("privateChat", section(contacts(store, user, keyword), size));
            data.add("groupChatAndMember", section(groups(store, user, keyword), size));
            data.add("chatMessage", section(records(store, user, keyword), size));
            return data;
        });
        s.route("POST", "/chat/contact/search/privateChat",
                r -> section(contacts(store, r.userId(store), String.valueOf(r.param("keyword"))), Integer.MAX_VALUE));
        s.route("POST", "/chat/contact/search/groupChatAndMember",
                r -> section(groups(store, r.userId(store), String.valueOf(r.param("keyword"))), Integer.MAX_VALUE));
        s.route("POST", "/chat/contact/search/chatMessage",
                r -> section(records(store, r.userId(store), String.valueOf(r.param("keyword"))), Integer.MAX_VALUE));
        // a contact's switches (top, notify, hidden); clear_message=1 drops its messages too
        s.route("POST", "/chat/contact/setting", r -> {
            JsonObject contact = find(store.table("chatContacts"), "id", r.param("contactId"));
            if (contact == null) return StandInServer.fail(1, "no such contact");
            for (String key : new String[]{"is_top", "is_notify", "is_hidden", "name"}) {
                if (r.param(key) != null) contact.addProperty(key, r.param(key));
            }
            if ("1".equals(r.param("clear_message"))) {
                String id = contact.get("id").getAsString();
                synchronized (store) {
                    store.table("chatMessages").removeIf(m -> id.equals(text(m, "contact_id")));
                }
            }
            return contact;
        });
        s.route("GET", "/chat/v2/faces", r -> store.array("chatFaces"));
        s.route("GET", "/chat/group/invite/share", r -> {
            JsonObject room = find(store.table("chatRooms"), "id", r.param("roomId"));
            if (room == null) return StandInServer.fail(1, "no such room");
            JsonObject data = new JsonObject();
            data.addProperty("url", s.root() + "/h5/group/" + room.get("id").getAsString());
            return data;
        });
    }

    /** One page (50 by default) of the messages the filter takes, in session order. */
    private static List<JsonObject> history(Store store, Predicate<JsonObject> chat, StandInServer.Request r) {
        List<JsonObject> all = messages(store, chat);
        int size = r.param("size") == null ? 50 : Integer.parseInt(r.param("size"));
        String last = r.param("lastMessageIndex");
        String scrollTo = r.param("scrollToMessageId");
        boolean newer = "asc".equals(r.param("order"));
        List<JsonObject> page = new ArrayList<>();
        if (scrollTo != null && !scrollTo.isEmpty()) {
            // the anchor and the messages before it, so the list opens on it
            JsonObject anchor = find(all, "id", scrollTo);
            long at = anchor == null ? Long.MAX_VALUE : index(anchor);
            for (JsonObject m : all) if (index(m) <= at) page.add(m);
        } else if (last == null || last.isEmpty()) {
            page.addAll(all);
        } else {
            long at = Long.parseLong(last);
            for (JsonObject m : all) if (newer ? index(m) > at : index(m) < at) page.add(m);
        }
        // older pages come newest first, as the screens reverse them
        if (newer) return page.subList(0, Math.min(size, page.size()));
        List<JsonObject> tail = new ArrayList<>(page.subList(Math.max(0, page.size() - size), page.size()));
        Collections.reverse(tail);
        return tail;
    }

    /** The messages the filter takes, shaped as the app's message bean reads them. */
    private static List<JsonObject> messages(Store store, Predicate<JsonObject> chat) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject m : store.table("chatMessages")) {
                if (!chat.test(m)) continue;
                JsonObject bean = m.deepCopy();
                JsonElement content = m.get("content");
                bean.addProperty("content", content == null || content.isJsonNull() ? ""
                        : content.isJsonPrimitive() ? content.getAsString() : content.toString());
                bean.addProperty("session_index", String.valueOf(index(m)));
                String user = text(m, "user_id");
                bean.addProperty("talker_id", user);
                JsonObject member = null;
                for (JsonObject row : store.table("chatMembers")) {
                    if (user.equals(text(row, "user_id"))) member = row;
                }
                bean.addProperty("talker_name", member == null ? "" : text(member, "name"));
                bean.addProperty("talker_avatar", member == null ? "" : text(member, "avatar"));
                out.add(bean);
            }
        }
        out.sort(Comparator.comparingLong(ChatRoutes::index));
        return out;
    }

    private static List<JsonObject> contacts(Store store, String user, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("chatContacts")) {
            if (String.valueOf(user).equals(text(c, "user_id")) && text(c, "name").contains(keyword)) out.add(c);
        }
        return out;
    }

    /** Groups the user is in whose name, or one of whose members' names, holds the keyword. */
    private static List<JsonObject> groups(Store store, String user, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : store.table("chatRooms")) {
            String roomId = text(room, "id");
            boolean in = false;
            JsonArray users = new JsonArray();
            for (JsonObject m : store.table("chatMembers")) {
                if (!roomId.equals(text(m, "room_id"))) continue;
                if (String.valueOf(user).equals(text(m, "user_id"))) in = true;
                if (text(m, "name").contains(keyword)) {
                    JsonObject u = new JsonObject();
                    u.addProperty("id", text(m, "user_id"));
                    u.addProperty("name", text(m, "name"));
                    users.add(u);
                }
            }
            boolean byName = text(room, "name").contains(keyword);
            if (!in || (!byName && users.size() == 0)) continue;
            JsonObject g = new JsonObject();
            g.addProperty("id", roomId);
            g.addProperty("name", text(room, "name"));
            g.addProperty("avatar", text(room, "avatar"));
            g.addProperty("to_room_id", roomId);
            g.add("users", byName ? new JsonArray() : users);
            out.add(g);
        }
        return out;
    }

    /** The user's chats with messages holding the keyword, with how many match. */
    private static List<JsonObject> records(Store store, String user, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contacts(store, user, "")) {
            String id = text(c, "id");
            long count = messages(store, m -> id.equals(text(m, "contact_id")) && text(m, "content").contains(keyword)).size();
            if (count == 0) continue;
            JsonObject record = c.deepCopy();
            record.addProperty("to_room_id", "");
            record.addProperty("match_message_count", count);
            out.add(record);
        }
        for (JsonObject g : groups(store, user, "")) {
            String roomId = text(g, "id");
            long count = messages(store, m -> roomId.equals(text(m, "room_id")) && text(m, "content").contains(keyword)).size();
            if (count == 0) continue;
            JsonObject record = g.deepCopy();
            record.remove("users");
            record.addProperty("to_user_id", "");
            record.addProperty("match_message_count", count);
            out.add(record);
        }
        return out;
    }

    /** {next, list}: the first size rows, next when more remain. */
    private static JsonObject section(List<JsonObject> rows, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("next", rows.size() > size);
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(size, rows.size()))) list.add(row);
        o.add("list", list);
        return o;
    }

    private static JsonObject find(List<JsonObject> rows, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : rows) if (value.equals(text(row, field))) return row;
        return null;
    }

    private static long index(JsonObject m) {
        return m == null ? Long.MAX_VALUE : Long.parseLong(text(m, "session_index"));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
