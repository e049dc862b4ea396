// The stand-in server's chat socket (socket.io at /socket.io/chat): commands come as {method, requestId, ...}
// on the "message" or "config" event and are answered on the same event with {method, requestId, code, success,
// message, data}. A connection must log in ("user:login" with the token the REST login handed out) before any
// other command; until then commands are refused with code "1". It keeps the tables ChatRoutes reads
// (rooms, members, contacts, messages) and pushes what changes to the connections of the chat's users.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ChatSocket implements IoServer.Endpoint {
    public static final String PATH = "/socket.io/chat";

    /** One method: returns the answer's data, or throws Refused. */
    public interface Command {
        JsonElement run(IoServer.Client client, JsonObject command);
    }

    public static final class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    private final Store store;
    private final IoServer io;
    private final Map<String, Command> commands = new ConcurrentHashMap<>();
    /** every command as received: "method requestId" */
    private final List<String> log = new ArrayList<>();

    ChatSocket(Store store, IoServer io) {
        this.store = store;
        this.io = io;
        // a group: the room as the user sees it (access, roles, counts) and the user's place in it
        command("chat:activeRoom", (c, cmd) -> {
            JsonObject room = room(cmd);
            JsonObject data = new JsonObject();
            data.add("room", ChatRoutes.roomView(store, room, c.userId));
            JsonObject me = ChatRoutes.member(store, text(room, "id"), c.userId);
            JsonObject user = new JsonObject();
            user.addProperty("message_unread", 0);
            user.addProperty("message_max_recall_sec", ChatRoutes.RECALL_SEC);
            user.addProperty("is_admin", me == null ? 0 : me.get("is_admin").getAsInt());
            user.addProperty("is_master", me == null ? 0 : me.get("is_master").getAsInt());
            user.addProperty("can_speak", me == null ? 0 : room.has("can_speak") ? room.get("can_speak").getAsInt() : 1);
            data.add("user", user);
            return data;
        });
        command("chat:leaveRoom", (c, cmd) -> room(cmd).get("id"));
        // a message to a room (by roomId, or by the user's group contact) or, by contactId, to a private chat
        command("chat:sendMessage", (c, cmd) -> {
            JsonObject room = cmd.has("roomId") ? room(cmd) : ChatRoutes.roomOfContact(store, text(cmd, "contactId"), c.userId);
            if (room == null) return sendPrivate(c, cmd, contact(c, cmd));
            return sendToRoom(c, cmd, room);
        });
        // to each of the user's chats named (contactId "1,2"): the given items (forwardMessage
        // [{content, contentType}]), or messages of a chat the user sees (forwardMessageId of
        // currentPeerId) one by one (forwardType 0) or as one record (1); a comment follows as text
        command("chat:forwardMessage", (c, cmd) -> {
            List<JsonObject> items = new ArrayList<>();
            if (cmd.has("forwardMessage")) {
                for (JsonElement item : cmd.getAsJsonArray("forwardMessage")) items.add(card(item.getAsJsonObject(), c.userId));
            } else {
                List<JsonObject> picked = new ArrayList<>();
                for (JsonObject m : store.table("chatMessages")) {
                    if (cmd.getAsJsonArray("forwardMessageId").contains(m.get("id")) && text(m, "peer_id").equals(text(cmd, "currentPeerId"))
                            && !m.has("is_recall")) picked.add(m);
                }
                if (picked.isEmpty()) throw new Refused("no such message");
                if ("1".equals(text(cmd, "forwardType"))) {
                    // the record as its bubble reads it: the chat's names (the room's, or the peer's and the
                    // user's), the messages, and how deep records nest in it
                    JsonObject record = new JsonObject(), from = null;
                    JsonArray title = new JsonArray(), data = new JsonArray();
                    for (JsonObject r : store.table("chatRooms")) if (text(r, "peer_id").equals(text(cmd, "currentPeerId"))) from = r;
                    boolean group = from != null;
                    for (JsonObject k : store.table("chatContacts")) {
                        if (!group && c.userId.equals(text(k, "user_id")) && text(k, "peer_id").equals(text(cmd, "currentPeerId"))) from = ChatRoutes.user(store, text(k, "to_user_id"));
                    }
                    title.add(text(from, "name"));
                    if (!group) title.add(text(ChatRoutes.user(store, c.userId), "name"));
                    int level = 1;
                    for (JsonObject m : picked) {
                        data.add(ChatRoutes.bean(store, m));
                        if (m.get("content_type").getAsInt() == 5) level = Math.max(level, 1 + com.google.gson.JsonParser.parseString(text(m, "content")).getAsJsonObject().get("level").getAsInt());
                    }
                    record.addProperty("title", title.toString());
                    record.addProperty("data", data.toString());
                    record.addProperty("level", level);
                    JsonObject item = new JsonObject();
                    item.addProperty("contentType", 5);
                    item.addProperty("content", record.toString());
                    items.add(item);
                } else {
                    for (JsonObject m : picked) {
                        JsonObject item = new JsonObject();
                        item.add("contentType", m.get("content_type"));
                        item.add("content", m.get("content"));
                        items.add(item);
                    }
                }
            }
            if (!text(cmd, "comment").isBlank()) {
                JsonObject comment = new JsonObject();
                comment.addProperty("contentType", 0);
                comment.add("content", cmd.get("comment"));
                items.add(comment);
            }
            JsonArray sent = new JsonArray();
            for (String id : text(cmd, "contactId").split(",")) {
                JsonObject room = ChatRoutes.roomOfContact(store, id, c.userId);
                for (JsonObject item : items) {
                    JsonObject to = item.deepCopy();
                    to.addProperty("contactId", id);
                    sent.add(room == null ? sendPrivate(c, to, contact(c, to)) : sendToRoom(c, to, room));
                }
            }
            return sent;
        });
        // delete hides the messages from the user; recall marks them for everyone (own messages
        // within the recall time, any message for the room's admins)
        command("chat:deleteMessage", (c, cmd) -> {
            JsonObject room = room(cmd);
            JsonObject me = ChatRoutes.member(store, text(room, "id"), c.userId);
            if (me == null) throw new Refused("not a member of room " + text(room, "id"));
            boolean admin = me.get("is_admin").getAsInt() == 1 || me.get("is_master").getAsInt() == 1;
            String roomId = text(room, "id");
            return remove(c, cmd, m -> roomId.equals(text(m, "room_id")), admin, "chat:", "roomId", roomId);
        });
        command("privateChat:deleteMessage", (c, cmd) -> {
            String peer = text(contact(c, cmd), "peer_id");
            return remove(c, cmd, m -> peer.equals(text(m, "peer_id")), false, "privateChat:", "peerId", peer);
        });
        // a room's settings, by its admins; its name also by members where the room lets them
        command("chatAdmin:roomInfo", (c, cmd) -> {
            JsonObject room = "name".equals(text(cmd, "key")) && "1".equals(text(room(cmd), "can_user_change_name"))
                    && ChatRoutes.member(store, text(room(cmd), "id"), c.userId) != null ? room(cmd) : adminRoom(c, cmd);
            if ("name".equals(text(cmd, "key")) && text(cmd, "value").isBlank()) throw new Refused("the name is empty");
            JsonObject upload = "avatar".equals(text(cmd, "key")) ? HomeRoutes.find(store.table("files"), "id", text(cmd, "value")) : null;
            if (upload != null) cmd.addProperty("value", store.values.get("root").getAsString() + text(upload, "path"));
            room.add(cmd.get("key").getAsString(), cmd.get("value"));
            if ("announcement".equals(text(cmd, "key"))) {
                JsonObject editor = new JsonObject();
                JsonObject user = ChatRoutes.user(store, c.userId);
                editor.addProperty("id", c.userId);
                editor.addProperty("name", text(user, "name"));
                editor.addProperty("avatar", CommonRoutes.avatar(store, user));
                editor.addProperty("updated_time", System.currentTimeMillis() / 1000);
                room.add("announcement_editor", editor);
                room.addProperty("announcement_updated_time", System.currentTimeMillis() / 1000);
            }
            JsonObject change = new JsonObject();
            change.add("key", cmd.get("key"));
            change.add("value", cmd.get("value"));
            JsonArray changes = new JsonArray();
            changes.add(change);
            // an announcement's change names its editor too
            if ("announcement".equals(text(cmd, "key"))) changes.addAll(ChatRoutes.change("announcement_editor", room.get("announcement_editor")));
            pushToRoom(text(room, "id"), "config", "chat:updateRoomInfo", "value", changes);
            return changes;
        });
        // the user's own name in a room
        command("chat:userInfo", (c, cmd) -> {
            JsonObject room = room(cmd);
            JsonObject me = ChatRoutes.member(store, text(room, "id"), c.userId);
            if (me == null) throw new Refused("not a member of room " + text(room, "id"));
            if (!room.has("can_user_change_name") || room.get("can_user_change_name").getAsInt() != 1) {
                if (me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1) throw new Refused("names can't be changed in this room");
            }
            String name = text(cmd, "value").isEmpty() ? text(cmd, "name") : text(cmd, "value");
            if (name.isBlank()) throw new Refused("the name is empty");
            me.addProperty("name", name);
            JsonObject change = new JsonObject();
            change.addProperty("key", "name");
            change.addProperty("value", name);
            JsonArray changes = new JsonArray();
            changes.add(change);
            JsonObject push = push("chat:updateUserInfo", text(room, "id"));
            push.addProperty("userId", c.userId);
            push.add("value", changes);
            toRoom(text(room, "id"), "config", push);
            return changes;
        });
        // admins and members: promote or demote admins, remove members, hand the room on, close it
        command("chatAdmin:toggleAdmin", (c, cmd) -> {
            JsonObject room = adminRoom(c, cmd);
            if (!isMaster(room, c.userId)) throw new Refused("only the room's owner may change its admins");
            int on = cmd.get("switch").getAsInt() == 0 ? 0 : 1;
            JsonArray ids = new JsonArray();
            for (JsonElement id : cmd.getAsJsonArray("userId")) {
                JsonObject m = ChatRoutes.member(store, text(room, "id"), id.getAsString());
                if (m == null || m.get("is_master").getAsInt() == 1) continue;
                m.addProperty("is_admin", on);
                ids.add(id.getAsString());
            }
            if (ids.size() == 0) throw new Refused("none of them is a member");
            JsonObject push = push("chat:toggleAdmin", text(room, "id"));
            push.addProperty("switch", on);
            push.add("userIds", ids);
            toRoom(text(room, "id"), "config", push);
            return ids;
        });
        command("chatAdmin:kickUser", (c, cmd) -> {
            JsonObject room = adminRoom(c, cmd);
            String roomId = text(room, "id");
            JsonArray ids = new JsonArray();
            for (JsonElement id : cmd.getAsJsonArray("userId")) {
                JsonObject m = ChatRoutes.member(store, roomId, id.getAsString());
                // the owner stays, and an admin is removed by the owner only
                if (m == null || m.get("is_master").getAsInt() == 1 || (m.get("is_admin").getAsInt() == 1 && !isMaster(room, c.userId))) continue;
                ids.add(id.getAsString());
            }
            if (ids.size() == 0) throw new Refused("none of them can be removed");
            JsonObject push = push("chat:kickUser", roomId);
            push.add("userIds", ids);
            toRoom(roomId, "config", push);
            synchronized (store) {
                store.table("chatMembers").removeIf(m -> roomId.equals(text(m, "room_id")) && ids.contains(m.get("user_id")));
                store.table("chatContacts").removeIf(m -> roomId.equals(text(m, "to_room_id")) && ids.contains(m.get("user_id")));
            }
            pushToRoom(roomId, "config", "chat:updateRoomInfo", "value", ChatRoutes.change("user_count", ChatRoutes.members(store, roomId).size()));
            return ids;
        });
        command("chatAdmin:transferMaster", (c, cmd) -> {
            JsonObject room = adminRoom(c, cmd);
            if (!isMaster(room, c.userId)) throw new Refused("only the room's owner may hand it on");
            JsonObject to = ChatRoutes.member(store, text(room, "id"), text(cmd, "toUserId"));
            if (to == null || text(to, "user_id").equals(c.userId)) throw new Refused("not another member of the room");
            JsonObject me = ChatRoutes.member(store, text(room, "id"), c.userId);
            me.addProperty("is_master", 0);
            me.addProperty("is_admin", 1);
            to.addProperty("is_master", 1);
            to.addProperty("is_admin", 1);
            room.addProperty("master_user_id", text(to, "user_id"));
            JsonObject push = push("chat:transferMaster", text(room, "id"));
            push.addProperty("fromUserId", c.userId);
            push.addProperty("toUserId", text(to, "user_id"));
            toRoom(text(room, "id"), "config", push);
            return push;
        });
        command("chatAdmin:dismiss", (c, cmd) -> {
            JsonObject room = adminRoom(c, cmd);
            if (!isMaster(room, c.userId)) throw new Refused("only the room's owner may dismiss it");
            String roomId = text(room, "id");
            toRoom(roomId, "config", push("chat:dismiss", roomId));
            synchronized (store) {
                store.table("chatRooms").remove(room);
                store.table("chatMembers").removeIf(m -> roomId.equals(text(m, "room_id")));
                store.table("chatContacts").removeIf(m -> roomId.equals(text(m, "to_room_id")));
            }
            return room.get("id");
        });
        // the user's unread mentions in a room, and marking them read
        command("chat:getUnreadAt", (c, cmd) -> {
            JsonObject room = room(cmd);
            JsonArray out = new JsonArray();
            for (JsonObject at : store.table("chatAts")) {
                if (text(room, "id").equals(text(at, "room_id")) && c.userId.equals(text(at, "to_user_id"))) out.add(at);
            }
            return out;
        });
        command("chat:markAtRead", (c, cmd) -> {
            JsonObject room = room(cmd);
            String id = text(cmd, "messageId");
            synchronized (store) {
                store.table("chatAts").removeIf(at -> text(room, "id").equals(text(at, "room_id"))
                        && c.userId.equals(text(at, "to_user_id")) && (id.isEmpty() || id.equals(text(at, "message_id"))));
            }
            return room.get("id");
        });
        // invite cards: one to each of the user's chats named
        command("chat:share", (c, cmd) -> {
            JsonObject room = room(cmd);
            if (ChatRoutes.member(store, text(room, "id"), c.userId) == null) throw new Refused("not a member of room " + text(room, "id"));
            // the card as its bubble reads it (GroupInviteContent); the stand-in's codes don't expire: 0
            JsonObject card = new JsonObject();
            card.addProperty("inviter_id", c.userId);
            card.addProperty("room_id", text(room, "id"));
            card.addProperty("expire_at", 0);
            card.addProperty("code", ChatRoutes.inviteCode(store, room, c.userId));
            card.add("room", room.deepCopy());
            JsonArray sent = new JsonArray();
            for (JsonElement id : cmd.getAsJsonArray("contactId")) {
                JsonObject to = new JsonObject();
                to.add("contactId", id);
                to.add("contentType", cmd.get("contentType"));
                to.addProperty("content", card.toString());
                sent.add(sendPrivate(c, to, contact(c, to)));
            }
            return sent;
        });
        // private chats: the user's contact with another user, with what the pair may do
        command("privateChat:status", (c, cmd) -> {
            String to = text(cmd, "toUserId");
            if (to.equals(c.userId) || ChatRoutes.user(store, to) == null) throw new Refused("no such user " + to);
            return ChatRoutes.status(store, c.userId, to);
        });
        command("privateChat:active", (c, cmd) -> {
            JsonObject contact = contact(c, cmd);
            contact.addProperty("read_index", ChatRoutes.lastIndex(store, text(contact, "peer_id")));
            return contact.get("peer_id");
        });
        command("privateChat:leave", (c, cmd) -> cmd.get("contactId"));
        command("privateChat:sendMessage", (c, cmd) -> {
            if (cmd.has("contactId")) return sendPrivate(c, cmd, contact(c, cmd));
            // a greeting to a user the sender can't write to yet: one, before any answer
            String to = text(cmd, "toUserId");
            if (ChatRoutes.user(store, to) == null || to.equals(c.userId)) throw new Refused("no such user " + to);
            JsonObject status = ChatRoutes.status(store, c.userId, to);
            if (!status.get("can_say_hello").getAsBoolean()) throw new Refused("you can't greet this user again");
            return sendPrivate(c, cmd, ChatRoutes.contact(store, c.userId, to));
        });
    }

    private JsonObject sendToRoom(IoServer.Client c, JsonObject cmd, JsonObject room) {
        JsonObject me = ChatRoutes.member(store, text(room, "id"), c.userId);
        if (me == null) throw new Refused("not a member of room " + text(room, "id"));
        if (room.has("can_speak") && room.get("can_speak").getAsInt() == 0
                && me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1) {
            throw new Refused("speaking is closed in this room");
        }
        JsonObject message = message(c, cmd);
        message.addProperty("room_id", text(room, "id"));
        message.addProperty("peer_id", text(room, "peer_id"));
        // mentions "@userId " of the room's members (or @all) wait for the mentioned until read
        java.util.regex.Matcher at = java.util.regex.Pattern.compile("@(\\w+) ").matcher(text(message, "content"));
        List<String> mentioned = new ArrayList<>();
        while (message.get("content_type").getAsInt() == 0 && at.find()) mentioned.add(at.group(1));
        store(message);
        for (JsonObject m : ChatRoutes.members(store, text(room, "id"))) {
            String user = text(m, "user_id");
            if (user.equals(c.userId) || !(mentioned.contains(user) || mentioned.contains("all"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("room_id", text(room, "id"));
            row.addProperty("message_id", text(message, "id"));
            row.addProperty("session_index", message.get("session_index").getAsLong());
            row.addProperty("to_user_id", user);
            synchronized (store) {
                store.table("chatAts").add(row);
            }
        }
        JsonObject push = push("chat:newMessage", text(room, "id"));
        push.add("data", ChatRoutes.bean(store, message));
        toRoom(text(room, "id"), "message", push);
        return ChatRoutes.bean(store, message);
    }

    private JsonObject sendPrivate(IoServer.Client c, JsonObject cmd, JsonObject contact) {
        String peer = text(contact, "peer_id");
        JsonObject status = ChatRoutes.status(store, c.userId, text(contact, "to_user_id"));
        if (cmd.has("contactId") && !status.get("can_send_message").getAsBoolean()) {
            throw new Refused("you can only send a greeting until you follow each other");
        }
        JsonObject message = message(c, cmd);
        message.addProperty("peer_id", peer);
        store(message);
        for (String user : new String[]{c.userId, text(contact, "to_user_id")}) {
            JsonObject theirs = ChatRoutes.contact(store, user, user.equals(c.userId) ? text(contact, "to_user_id") : c.userId);
            theirs.addProperty("is_hidden", 0);
        }
        JsonObject push = new JsonObject();
        push.addProperty("method", "privateChat:newMessage");
        push.addProperty("peerId", peer);
        push.add("data", ChatRoutes.bean(store, message));
        toUsers(List.of(c.userId, text(contact, "to_user_id")), "message", push);
        return ChatRoutes.bean(store, message);
    }

    /**
     * A message that a payment sends into a chat by the chat's peer id (a red packet, a prezzie, a transfer: content
     * is the card its bubble reads), as the payer's own: to the chat's history and its users' connections.
     */
    JsonObject post(String userId, String peerId, int contentType, JsonObject content) {
        IoServer.Client payer = new IoServer.Client(null, PATH, Map.of());
        payer.userId = userId;
        JsonObject cmd = new JsonObject();
        cmd.addProperty("contentType", contentType);
        cmd.addProperty("content", content.toString());
        for (JsonObject room : store.table("chatRooms")) if (peerId.equals(text(room, "peer_id"))) return sendToRoom(payer, cmd, room);
        for (JsonObject k : store.table("chatContacts")) {
            if (userId.equals(text(k, "user_id")) && peerId.equals(text(k, "peer_id"))) return sendPrivate(payer, cmd, k);
        }
        throw new Refused("no chat " + peerId);
    }

    /**
     * A shared post or article ({contentType 2, content "communityTopic:id" | "articleNews:id" | "articleLives:id"})
     * goes as the card its bubble reads, {slug, type, data}: the post as the community shows it, or the article.
     */
    private JsonObject card(JsonObject item, String userId) {
        String[] ref = text(item, "content").split(":", 2);
        if (!"2".equals(text(item, "contentType")) || ref.length < 2) return item;
        String table = Map.of("communityTopic", "communityTopics", "articleNews", "newsArticles", "articleLives", "quickNews").get(ref[0]);
        JsonObject row = null;
        for (JsonObject r : table == null ? List.<JsonObject>of() : store.table(table)) if (ref[1].equals(text(r, "id"))) row = r;
        if (row == null) throw new Refused("nothing to share: " + text(item, "content"));
        JsonObject card = new JsonObject(), data = row.deepCopy();
        card.addProperty("slug", ref[1]);
        card.addProperty("type", ref[0]);
        if (table.equals("communityTopics")) data = CommunityRoutes.topic(store, userId, row);
        else data.addProperty("thumbnail", text(row, "image"));
        card.add("data", data);
        JsonObject out = item.deepCopy();
        out.addProperty("content", card.toString());
        return out;
    }

    /** A new message row from a send command; refused when it is empty. */
    private JsonObject message(IoServer.Client c, JsonObject cmd) {
        JsonElement content = cmd.get("content");
        if (content == null || content.isJsonNull() || (content.isJsonPrimitive() && content.getAsString().isBlank())
                || (content.isJsonArray() && content.getAsJsonArray().size() == 0)) {
            throw new Refused("the message is empty");
        }
        // a sticker ([mediaId]) goes as the face its bubble shows
        if ("8".equals(text(cmd, "contentType")) && content.isJsonArray()) {
            JsonArray faces = new JsonArray();
            for (JsonElement id : content.getAsJsonArray()) {
                JsonObject face = ChatRoutes.sticker(store, c.userId, id.getAsString());
                if (face == null) throw new Refused("no such sticker " + id);
                JsonObject f = new JsonObject();
                f.add("id", id);
                f.addProperty("path", store.values.get("root").getAsString() + text(face, "src"));
                f.add("width", face.get("width"));
                f.add("height", face.get("height"));
                faces.add(f);
            }
            content = faces;
        }
        JsonObject message = new JsonObject();
        message.addProperty("user_id", c.userId);
        message.addProperty("content_type", Integer.parseInt(cmd.get("contentType").getAsString()));
        message.add("content", content);
        message.addProperty("created_time", System.currentTimeMillis() / 1000);
        if (cmd.has("requestId")) message.add("request_id", cmd.get("requestId"));
        if (!text(cmd, "quoteMessageId").isEmpty()) message.add("quote_message_id", cmd.get("quoteMessageId"));
        return message;
    }

    private void store(JsonObject message) {
        synchronized (store) {
            List<JsonObject> messages = store.table("chatMessages");
            long id = 0;
            for (JsonObject m : messages) id = Math.max(id, Long.parseLong(text(m, "id")));
            message.addProperty("id", String.valueOf(id + 1));
            String key = text(message, "room_id").isEmpty() ? "p" + text(message, "peer_id") : text(message, "room_id");
            long index = 0;
            for (JsonObject m : messages) {
                String other = text(m, "room_id").isEmpty() ? "p" + text(m, "peer_id") : text(m, "room_id");
                if (key.equals(other)) index = Math.max(index, m.get("session_index").getAsLong());
            }
            message.addProperty("session_index", index + 1);
            messages.add(message);
        }
    }

    /**
     * delete hides the messages from the user who deletes them and tells that user's screens;
     * recall marks them for everyone and sends the marked rows to the chat.
     */
    private JsonArray remove(IoServer.Client c, JsonObject cmd, java.util.function.Predicate<JsonObject> chat,
                             boolean admin, String prefix, String key, String id) {
        JsonArray ids = cmd.getAsJsonArray("messageId");
        boolean recall = "recall".equals(text(cmd, "type"));
        JsonArray done = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        synchronized (store) {
            for (JsonObject m : store.table("chatMessages")) {
                if (!chat.test(m) || !ids.contains(m.get("id"))) continue;
                if (recall) {
                    boolean own = c.userId.equals(text(m, "user_id")) && now - m.get("created_time").getAsLong() < ChatRoutes.RECALL_SEC;
                    if (!admin && !own) throw new Refused("this message can't be recalled");
                    m.addProperty("is_recall", 1);
                    m.addProperty("recalled_by", c.userId);
                    done.add(ChatRoutes.bean(store, m));
                } else {
                    JsonArray hidden = m.has("hidden_for") ? m.getAsJsonArray("hidden_for") : new JsonArray();
                    hidden.add(c.userId);
                    m.add("hidden_for", hidden);
                    done.add(m.get("id"));
                }
            }
        }
        if (done.size() == 0) throw new Refused("no such message");
        JsonObject push = new JsonObject();
        push.addProperty("method", prefix + (recall ? "updateMessage" : "deleteMessage"));
        push.addProperty(key, id);
        push.add("value", done);
        if (!recall) {
            toUsers(List.of(c.userId), "message", push);
        } else if ("roomId".equals(key)) {
            toRoom(id, "message", push);
        } else {
            List<String> users = new ArrayList<>();
            for (JsonObject contact : store.table("chatContacts")) if (id.equals(text(contact, "peer_id"))) users.add(text(contact, "user_id"));
            toUsers(users, "message", push);
        }
        return done;
    }

    /** Adds or replaces a method. */
    public void command(String method, Command command) {
        commands.put(method, command);
    }

    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    @Override
    public void onEvent(IoServer.Client client, String event, JsonElement data) {
        if (data == null || !data.isJsonObject()) return;
        JsonObject cmd = data.getAsJsonObject();
        String method = cmd.has("method") ? cmd.get("method").getAsString() : "";
        JsonElement requestId = cmd.get("requestId");
        synchronized (this) {
            log.add(method + " " + (requestId == null ? "" : requestId.getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("method", method);
        if (requestId != null) answer.add("requestId", requestId);
        try {
            if ("user:login".equals(method)) {
                String userId = cmd.get("userId").getAsString();
                if (!cmd.get("accessToken").getAsString().equals(store.tokens.get(userId))) {
                    throw new Refused("not logged in");
                }
                client.userId = userId;
            } else {
                if (client.userId == null) throw new Refused("not logged in");
                Command command = commands.get(method);
                if (command == null) throw new IllegalArgumentException("unknown method " + method);
                answer.add("data", command.run(client, cmd));
            }
            answer.addProperty("code", "0");
            answer.addProperty("success", true);
            answer.addProperty("message", "");
        } catch (RuntimeException e) {
            answer.addProperty("code", client.userId == null ? "1" : "400");
            answer.addProperty("success", false);
            answer.addProperty("message", e.getMessage());
            // a private chat's refusals name its peer, as its screen tells its own replies apart by it
            for (JsonObject contact : store.table("chatContacts")) {
                if (method.startsWith("privateChat:") && text(contact, "user_id").equals(client.userId) && !text(cmd, "contactId").isEmpty()
                        && text(contact, "id").equals(text(cmd, "contactId"))) answer.addProperty("peerId", text(contact, "peer_id"));
            }
        }
        client.emit(event, answer);
    }

    private JsonObject room(JsonObject cmd) {
        String id = cmd.get("roomId").getAsString();
        for (JsonObject room : store.table("chatRooms")) {
            if (room.get("id").getAsString().equals(id)) return room;
        }
        throw new Refused("no room " + id);
    }

    /** The room a config command names, when the user is one of its admins. */
    private JsonObject adminRoom(IoServer.Client c, JsonObject cmd) {
        JsonObject room = room(cmd);
        JsonObject me = ChatRoutes.member(store, text(room, "id"), c.userId);
        if (me == null || (me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1)) {
            throw new Refused("only the room's admins may change it");
        }
        return room;
    }

    private boolean isMaster(JsonObject room, String userId) {
        JsonObject me = ChatRoutes.member(store, text(room, "id"), userId);
        return me != null && me.get("is_master").getAsInt() == 1;
    }

    /** The user's own contact the command's contactId names. */
    private JsonObject contact(IoServer.Client c, JsonObject cmd) {
        for (JsonObject contact : store.table("chatContacts")) {
            if (text(contact, "id").equals(text(cmd, "contactId")) && c.userId.equals(text(contact, "user_id"))) return contact;
        }
        throw new Refused("no contact " + text(cmd, "contactId"));
    }

    /** {method, roomId, peerId} of a push to a room. */
    private JsonObject push(String method, String roomId) {
        JsonObject push = new JsonObject();
        push.addProperty("method", method);
        push.addProperty("roomId", roomId);
        for (JsonObject r : store.table("chatRooms")) if (roomId.equals(text(r, "id"))) push.addProperty("peerId", text(r, "peer_id"));
        return push;
    }

    /** Sends {method, roomId, field: value} to every connection of the room's members. */
    void pushToRoom(String roomId, String event, String method, String field, JsonElement value) {
        JsonObject push = push(method, roomId);
        push.add(field, value);
        toRoom(roomId, event, push);
    }

    void toRoom(String roomId, String event, JsonObject push) {
        List<String> users = new ArrayList<>();
        for (JsonObject m : ChatRoutes.members(store, roomId)) users.add(text(m, "user_id"));
        toUsers(users, event, push);
    }

    /** Sends the push to every logged-in connection of the users. */
    void toUsers(List<String> users, String event, JsonObject push) {
        for (IoServer.Client c : io.clients(PATH)) {
            if (c.userId != null && users.contains(c.userId)) c.emit(event, push);
        }
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
