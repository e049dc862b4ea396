// The stand-in server's answers to the chat package (com.prinoren.app.chat): the user's chats and contacts, private chat status, group
// creation, detail, members, invitations and join requests, pins, message history of a group or a
// private chat, the chat search, contact settings and face sets. It works from the Store tables the chat socket keeps: chatRooms {id,
// peer_id, name, avatar, can_speak, invite_confirm, ...}, chatMembers {room_id, user_id, name (the
// nickname there), is_admin, is_master}, chatMessages {id, room_id (groups), peer_id, user_id, content,
// content_type, created_time, session_index, ...}, chatContacts {id, user_id, to_user_id | to_room_id,
// peer_id, name, is_top, is_notify, is_hidden} (one per user and chat), communityFollows,
// chatInvites, chatJoinRequests, chatPins, chatAts, chatFaces, and the users in communityUsers, each row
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
        // a group's messages by its peerId or the user's group contact; search[...] narrows them
        s.route("GET", "/chat/group/history", r -> {
            String user = r.userId(store);
            JsonObject room = r.param("peerId") != null ? find(store.table("chatRooms"), "peer_id", r.param("peerId"))
                    : roomOfContact(store, r.param("contactId"), user);
            if (room == null) return StandInServer.fail(1, "no such room");
            String roomId = room.get("id").getAsString();
            return history(store, m -> roomId.equals(text(m, "room_id")) && matches(m, r), r, user);
        });
        // a private chat's messages by the user's contact, from the last time the user cleared it
        s.route("GET", "/chat/private/history", r -> {
            String user = r.userId(store);
            JsonObject contact = find(store.table("chatContacts"), "id", r.param("contactId"));
            if (contact == null || !text(contact, "user_id").equals(user)) return StandInServer.fail(1, "no such contact");
            String peer = text(contact, "peer_id");
            long cleared = contact.has("clear_index") ? contact.get("clear_index").getAsLong() : 0;
            return history(store, m -> peer.equals(text(m, "peer_id")) && text(m, "room_id").isEmpty()
                    && index(m) > cleared && matches(m, r), r, user);
        });
        // the call running in a chat (reported created, then begun, and not yet ended or cancelled): its live room and media type
        s.route("GET", "/chat/livechat/isActive", r -> {
            JsonObject running = null;
            for (JsonObject e : store.table("callEvents")) {
                if ("create".equals(text(e, "event")) && text(e, "peerId").equals(r.param("peerId"))) {
                    running = e.deepCopy();
                } else if (running != null && text(e, "prepareId").equals(text(running, "prepareId"))) {
                    if ("begin".equals(text(e, "event"))) running.add("live_room_id", e.get("liveRoomId"));
                    else running = null;
                }
            }
            if (running == null || !running.has("live_room_id")) return null;
            JsonObject call = new JsonObject();
            call.add("live_room_id", running.get("live_room_id"));
            call.add("type", running.get("type"));
            return call;
        });
        // what the user may do in a private chat with another user (the user page's button)
        s.route("GET", "/chat/private/status", r -> {
            String user = r.userId(store);
            String to = String.valueOf(r.param("toUserId"));
            if (to.equals(user) || user(store, to) == null) return StandInServer.fail(1, "no such user");
            return status(store, user, to);
        });
        // the user's chats, newest first: folded ones (message requests: chats with users the user
        // doesn't follow) apart, hidden ones and private ones never written in left out; a cleared chat and a group with
        // no message yet stay, empty, last
        s.route("GET", "/chat/contact/v2/sessions", r -> {
            String user = r.userId(store);
            boolean fold = "1".equals(r.param("isFold"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : chats(store, user)) {
                JsonObject item = item(store, c, user);
                if (item.get("last_message").isJsonNull() && !c.has("clear_index") && text(c, "to_room_id").isEmpty() || "1".equals(text(c, "is_hidden"))) continue;
                if (fold == "1".equals(text(item, "is_fold"))) list.add(item);
            }
            list.sort(Comparator.comparing((JsonObject i) -> -i.get("is_top").getAsInt())
                    .thenComparing(i -> i.get("last_message").isJsonNull() ? 0 : -i.getAsJsonObject("last_message").get("created_time").getAsLong()));
            JsonObject data = new JsonObject();
            data.addProperty("hash", String.valueOf(list.hashCode()));
            JsonArray out = new JsonArray();
            int size = r.param("size") == null || r.param("size").isEmpty() ? list.size() : Integer.parseInt(r.param("size"));
            for (JsonObject i : list.subList(0, Math.min(size, list.size()))) out.add(i);
            data.add("list", out);
            return data;
        });
        // the last message and unread count of each of the user's chats that the comma-separated peerIds name
        s.route("POST", "/chat/contact/lastMessage", r -> {
            String user = r.userId(store);
            List<String> peers = java.util.Arrays.asList(String.valueOf(r.param("peerIds")).split(","));
            JsonArray out = new JsonArray();
            for (JsonObject c : chats(store, user)) {
                if (peers.contains(text(c, "peer_id"))) out.add(item(store, c, user));
            }
            return out;
        });
        // the contacts page: friends (type 0, users the user follows and who follow back), groups
        // (type 1) or both, grouped under their first letter
        s.route("GET", "/chat/contact", r -> {
            String user = r.userId(store);
            String type = r.param("type") == null ? "" : r.param("type");
            String exclude = r.param("excludeUserInPeerId");
            JsonObject excluded = exclude == null ? null : find(store.table("chatRooms"), "peer_id", exclude);
            java.util.TreeMap<String, JsonArray> letters = new java.util.TreeMap<>();
            int count = 0;
            for (JsonObject c : chats(store, user)) {
                boolean group = !text(c, "to_room_id").isEmpty();
                if (!type.isEmpty() && !type.equals(group ? "1" : "0")) continue;
                if (!group && !status(store, user, text(c, "to_user_id")).get("can_send_message").getAsBoolean()) continue;
                if (!group && excluded != null && member(store, text(excluded, "id"), text(c, "to_user_id")) != null) continue;
                JsonObject item = item(store, c, user);
                String name = text(item, "name");
                letters.computeIfAbsent(name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(), k -> new JsonArray()).add(item);
                count++;
            }
            JsonArray list = new JsonArray();
            letters.forEach((letter, items) -> {
                JsonObject f = new JsonObject();
                f.addProperty("name", letter);
                f.add("list", items);
                list.add(f);
            });
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            data.add("list", list);
            return data;
        });
        s.route("GET", "/chat/contact/detail", r -> {
            String user = r.userId(store);
            for (JsonObject c : chats(store, user)) if (text(c, "peer_id").equals(r.param("peerId"))) return item(store, c, user);
            return StandInServer.fail(1, "no such chat");
        });
        // a new group of the user (its owner) and the friends named by their contacts
        s.route("POST", "/chat/group/create", r -> {
            String user = r.userId(store);
            JsonArray invitees = r.body == null || !r.body.has("inviteeContactId") ? new JsonArray() : r.body.getAsJsonArray("inviteeContactId");
            List<String> users = new ArrayList<>();
            for (JsonElement id : invitees) {
                JsonObject c = find(store.table("chatContacts"), "id", id.getAsString());
                if (c == null || !user.equals(text(c, "user_id")) || text(c, "to_user_id").isEmpty()) return StandInServer.fail(1, "no such friend");
                users.add(text(c, "to_user_id"));
            }
            if (users.isEmpty()) return StandInServer.fail(1, "pick at least one friend");
            JsonObject room = new JsonObject();
            synchronized (store) {
                long id = 0;
                for (JsonObject row : store.table("chatRooms")) id = Math.max(id, Long.parseLong(text(row, "id")));
                room.addProperty("id", String.valueOf(id + 1));
                room.addProperty("peer_id", "g" + (id + 1));
                StringBuilder name = new StringBuilder(text(user(store, user), "name"));
                for (String u : users) name.append(", ").append(text(user(store, u), "name"));
                room.addProperty("name", name.toString());
                room.addProperty("avatar", "");
                room.addProperty("is_public", 2);
                room.addProperty("can_speak", 1);
                room.addProperty("invite_confirm", 2);
                room.addProperty("can_user_change_name", 1);
                room.addProperty("announcement", "");
                room.addProperty("creator_user_id", user);
                room.addProperty("master_user_id", user);
                store.table("chatRooms").add(room);
                users.add(0, user);
                for (String u : users) join(store, room, u, u.equals(user));
            }
            JsonObject data = new JsonObject();
            data.add("id", room.get("id"));
            JsonObject contact = new JsonObject();
            contact.add("id", groupContact(store, room, user).get("id"));
            data.add("contact", contact);
            return data;
        });
        // a group's pinned messages, newest pin first, after lastPinId
        s.route("GET", "/chat/message/pin", r -> {
            JsonObject room = find(store.table("chatRooms"), "peer_id", r.param("peerId"));
            if (room == null || member(store, text(room, "id"), r.userId(store)) == null) return StandInServer.fail(1, "no such room");
            List<JsonObject> pins = pins(store, text(room, "id"));
            JsonArray list = new JsonArray();
            boolean after = r.param("lastPinId") == null || r.param("lastPinId").isEmpty();
            int size = r.param("size") == null ? 20 : Integer.parseInt(r.param("size"));
            long updated = 0;
            for (JsonObject pin : pins) {
                updated = Math.max(updated, pin.get("created_time").getAsLong());
                JsonObject m = find(store.table("chatMessages"), "id", text(pin, "message_id"));
                if (after && list.size() < size && m != null) list.add(bean(store, m));
                if (text(pin, "id").equals(r.param("lastPinId"))) after = true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", pins.size());
            data.addProperty("updated_time", updated);
            data.add("list", list);
            return data;
        });
        // an admin pins a room's message or takes the pin off; the room hears it
        s.route("POST", "/chat/message/pin", r -> {
            JsonObject room = find(store.table("chatRooms"), "peer_id", r.param("peerId"));
            JsonObject me = room == null ? null : member(store, text(room, "id"), r.userId(store));
            if (me == null || (me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1)) return StandInServer.fail(1, "only the room's admins may pin messages");
            String roomId = text(room, "id");
            JsonObject m = find(store.table("chatMessages"), "id", r.param("messageId"));
            if (m == null || !roomId.equals(text(m, "room_id")) || m.has("is_recall")) return StandInServer.fail(1, "no such message");
            JsonObject pin = find(pins(store, roomId), "message_id", text(m, "id"));
            JsonObject push = new JsonObject();
            push.addProperty("roomId", roomId);
            push.addProperty("peerId", text(room, "peer_id"));
            JsonObject data = new JsonObject();
            if ("add".equals(r.param("action"))) {
                if (pin != null) return StandInServer.fail(1, "the message is pinned already");
                pin = new JsonObject();
                long id = 0;
                for (JsonObject p : store.table("chatPins")) id = Math.max(id, p.get("id").getAsLong());
                pin.addProperty("id", String.valueOf(id + 1));
                pin.addProperty("room_id", roomId);
                pin.addProperty("message_id", text(m, "id"));
                pin.addProperty("created_time", System.currentTimeMillis() / 1000);
                store.table("chatPins").add(pin);
                push.addProperty("method", "chat:addPinMessage");
                data = bean(store, m);
                data.addProperty("plain_text", text(data, "content"));
            } else {
                if (pin == null) return StandInServer.fail(1, "the message isn't pinned");
                store.table("chatPins").remove(pin);
                push.addProperty("method", "chat:removePinMessage");
                data.addProperty("message_id", text(m, "id"));
            }
            push.addProperty("count", pins(store, roomId).size());
            push.add("data", data);
            s.chat.toRoom(roomId, "message", push);
            return pin;
        });
        // a message of one of the user's chats by its place there (a combined record's bubble opens it)
        s.route("GET", "/chat/message/detail", r -> {
            String user = r.userId(store), peer = String.valueOf(r.param("peerId"));
            JsonObject room = find(store.table("chatRooms"), "peer_id", peer);
            boolean mine = room != null ? member(store, text(room, "id"), user) != null
                    : chats(store, user).stream().anyMatch(c -> peer.equals(text(c, "peer_id")));
            List<JsonObject> found = !mine ? List.of() : messages(store, m -> peer.equals(text(m, "peer_id")) && text(m, "session_index").equals(r.param("sessionIndex")), user);
            return found.isEmpty() ? StandInServer.fail(1, "no such message") : found;
        });
        // a message's text in the reader's language: no translation service stands behind the stand-in, so the
        // text comes back as written
        s.route("GET", "/chat/message/translate", r -> {
            String user = r.userId(store);
            List<JsonObject> found = messages(store, m -> text(m, "id").equals(r.param("messageId")) && (text(m, "room_id").isEmpty()
                    ? chats(store, user).stream().anyMatch(c -> text(c, "peer_id").equals(text(m, "peer_id")))
                    : member(store, text(m, "room_id"), user) != null), user);
            return found.isEmpty() ? StandInServer.fail(1, "no such message") : text(found.get(0), "content");
        });
        // nor does a speech service: a voice message isn't turned into text
        s.route("GET", "/chat/message/voiceToText", r -> StandInServer.fail(1, "voice to text is not available"));
        // a group as the user sees it, with the user's contact of it
        s.route("GET", "/chat/group/detail", r -> {
            JsonObject room = find(store.table("chatRooms"), "id", r.param("roomId"));
            if (room == null) return StandInServer.fail(1, "no such room");
            return roomView(store, room, r.userId(store));
        });
        // a group's members, owner and admins first, after lastId; search by name, isAdmin=1 for the
        // admins, 0 for the others
        s.route("GET", "/chat/group/users", r -> {
            String roomId = String.valueOf(r.param("roomId"));
            if (find(store.table("chatRooms"), "id", roomId) == null) return StandInServer.fail(1, "no such room");
            String search = r.param("search") == null ? "" : r.param("search");
            List<JsonObject> rows = new ArrayList<>();
            int admins = 0;
            for (JsonObject m : members(store, roomId)) {
                boolean admin = m.get("is_admin").getAsInt() == 1 || m.get("is_master").getAsInt() == 1;
                if (admin) admins++;
                if (("1".equals(r.param("isAdmin")) && !admin) || ("0".equals(r.param("isAdmin")) && admin)) continue;
                if (!memberName(store, m).contains(search)) continue;
                rows.add(m);
            }
            rows.sort(Comparator.comparing((JsonObject m) -> -m.get("is_master").getAsInt() * 2 - m.get("is_admin").getAsInt()));
            JsonArray list = new JsonArray();
            boolean after = r.param("lastId") == null || r.param("lastId").isEmpty();
            int size = r.param("size") == null ? 20 : Integer.parseInt(r.param("size"));
            for (JsonObject m : rows) {
                if (after && list.size() < size) {
                    JsonObject u = user(store, text(m, "user_id"));
                    JsonObject row = new JsonObject();
                    row.addProperty("id", text(m, "user_id"));
                    row.addProperty("user_id", text(m, "user_id"));
                    row.addProperty("name", memberName(store, m));
                    row.add("is_admin", m.get("is_admin"));
                    row.add("is_master", m.get("is_master"));
                    JsonObject info = u == null ? new JsonObject() : u.deepCopy();
                    info.addProperty("id", text(m, "user_id"));
                    if (!info.has("name")) info.addProperty("name", memberName(store, m));
                    info.addProperty("avatar", CommonRoutes.avatar(store, u));
                    row.add("user", info);
                    list.add(row);
                }
                if (text(m, "user_id").equals(r.param("lastId"))) after = true;
            }
            JsonObject data = new JsonObject();
            data.addProperty("admin_count", admins);
            data.addProperty("user_count", members(store, roomId).size());
            data.add("list", list);
            return data;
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
        // a contact's switches (top, notify, hidden, name); clear_message=1 empties the chat for the
        // user, destroy=1 takes the user out of the group
        s.route("POST", "/chat/contact/setting", r -> {
            JsonObject contact = find(store.table("chatContacts"), "id", r.param("contactId"));
            if (contact == null || !text(contact, "user_id").equals(r.userId(store))) return StandInServer.fail(1, "no such contact");
            if (r.param("name") != null && r.param("name").isBlank()) return StandInServer.fail(1, "the name is empty");
            for (String key : new String[]{"is_top", "is_notify", "is_hidden", "name"}) {
                if (r.param(key) != null) contact.addProperty(key, r.param(key));
            }
            if ("1".equals(r.param("clear_message"))) {
                contact.addProperty("clear_index", lastIndex(store, text(contact, "peer_id")));
            }
            if ("1".equals(r.param("destroy"))) {
                String roomId = text(contact, "to_room_id");
                JsonObject me = member(store, roomId, text(contact, "user_id"));
                if (me != null && me.get("is_master").getAsInt() == 1) return StandInServer.fail(1, "the owner can't leave the group");
                synchronized (store) {
                    store.table("chatMembers").remove(me);
                    store.table("chatContacts").remove(contact);
                }
                s.chat.pushToRoom(roomId, "config", "chat:updateRoomInfo", "value", change("user_count", members(store, roomId).size()));
            }
            return contact;
        });
        // the face sets: the user's favourites (set "_") first, then the sets every user has
        s.route("GET", "/chat/v2/faces", r -> {
            String user = r.userId(store);
            JsonArray sets = new JsonArray();
            JsonObject mine = new JsonObject();
            mine.addProperty("id", "_");
            mine.addProperty("title", "favorite");
            mine.addProperty("thumb", "");
            mine.addProperty("max", FAVORITES_MAX);
            mine.addProperty("is_single", 1);
            JsonArray faces = new JsonArray();
            for (JsonObject f : favorites(store, user)) faces.add(face(s, f));
            mine.addProperty("version", String.valueOf(faces.toString().hashCode()));
            mine.add("faces", faces);
            sets.add(mine);
            for (JsonObject set : store.table("chatFaces")) {
                JsonObject copy = set.deepCopy();
                copy.addProperty("thumb", s.root() + text(set, "thumb"));
                faces = new JsonArray();
                for (JsonElement f : set.getAsJsonArray("faces")) faces.add(face(s, f.getAsJsonObject()));
                copy.add("faces", faces);
                sets.add(copy);
            }
            return sets;
        });
        // the pictures of the sets every user has: a set's thumb and its faces, each a plain picture (a GIF where it is named so)
        s.route("GET", "/faces/**", r -> {
            for (JsonObject set : store.table("chatFaces")) {
                boolean named = r.path.equals(text(set, "thumb"));
                for (JsonElement f : set.getAsJsonArray("faces")) named |= r.path.equals(text(f.getAsJsonObject(), "src"));
                if (!named) continue;
                return r.path.endsWith(".gif") ? new StandInServer.Reply(200, "image/gif", java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw=="))
                        : new StandInServer.Reply(200, "image/png", CommonRoutes.PICTURE);
            }
            return new StandInServer.Reply(404, "text/plain", new byte[0]);
        });
        // the user's favourites: add an upload or a sticker (mediaId), remove or move to the front
        // some (mediaId "a,b"); the answer is the faces the action touched
        s.route("POST", "/chat/v2/faces", r -> {
            String user = r.userId(store);
            List<String> ids = java.util.Arrays.asList(String.valueOf(r.param("mediaId")).split(","));
            List<JsonObject> mine = favorites(store, user), touched = new ArrayList<>();
            for (JsonObject f : mine) if (ids.contains(text(f, "media_id"))) touched.add(f);
            switch (String.valueOf(r.param("action"))) {
                case "add" -> {
                    if (!touched.isEmpty()) return StandInServer.fail(1, "this face is in your favourites already");
                    if (mine.size() >= FAVORITES_MAX) return StandInServer.fail(1, "your favourites are full");
                    JsonObject file = find(store.table("files"), "id", ids.get(0)), sticker = sticker(store, user, ids.get(0));
                    if (file == null && sticker == null) return StandInServer.fail(1, "no such picture");
                    JsonObject f = file == null ? sticker.deepCopy() : new JsonObject();
                    if (file != null) {
                        f.addProperty("media_id", text(file, "id"));
                        f.addProperty("src", text(file, "path"));
                        for (String k : new String[]{"width", "height"}) f.addProperty(k, text(file, k).matches("\\d+") ? Integer.parseInt(text(file, k)) : 0);
                    }
                    f.addProperty("user_id", user);
                    f.addProperty("title", "");
                    f.addProperty("alt", "");
                    store.table("chatFavoriteFaces").add(0, f);
                    touched.add(f);
                }
                case "remove" -> store.table("chatFavoriteFaces").removeAll(touched);
                case "toTop" -> {
                    store.table("chatFavoriteFaces").removeAll(touched);
                    store.table("chatFavoriteFaces").addAll(0, touched);
                }
                default -> {
                    return StandInServer.fail(1, "no such action");
                }
            }
            if (touched.isEmpty()) return StandInServer.fail(1, "pick a face");
            JsonArray out = new JsonArray();
            for (JsonObject f : touched) out.add(face(s, f));
            return out;
        });
        // a member's report of a group: the messages it points at (one at least), its screenshots and words
        s.route("POST", "/chat/group/complaint", r -> {
            String user = r.userId(store);
            if (member(store, String.valueOf(r.param("roomId")), user) == null) return StandInServer.fail(1, "not a member of the group");
            JsonArray messages = r.body == null || !r.body.has("messageId") ? new JsonArray() : r.body.getAsJsonArray("messageId");
            if (messages.isEmpty()) return StandInServer.fail(1, "pick the messages to report");
            JsonObject complaint = new JsonObject();
            complaint.addProperty("room_id", r.param("roomId"));
            complaint.addProperty("user_id", user);
            complaint.add("message_ids", messages);
            complaint.add("image_ids", r.body.has("imageId") ? r.body.get("imageId") : new JsonArray());
            complaint.addProperty("content", String.valueOf(r.param("content")));
            store.table("chatComplaints").add(complaint);
            return complaint;
        });
        // an invite code's group, for the user who opens it: already in (the inviter's own code opens
        // the chat), a request waiting for review (5002), or a card to join from
        s.route("GET", "/chat/group/invite/accept", r -> invite(store, r, false));
        // joining by the code: at once, or as a request the admins review when the group asks for it
        s.route("POST", "/chat/group/invite/accept", r -> invite(store, r, true));
        // the join requests of a group, for its admins (status -1 waiting, 1 let in, 0 turned away)
        s.route("GET", "/chat/group/invite/review", r -> {
            JsonObject room = find(store.table("chatRooms"), "id", r.param("roomId"));
            JsonObject me = room == null ? null : member(store, text(room, "id"), r.userId(store));
            if (me == null || (me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1)) return StandInServer.fail(1, "only the room's admins review requests");
            JsonArray list = new JsonArray();
            for (JsonObject req : store.table("chatJoinRequests")) {
                if (!text(room, "id").equals(text(req, "room_id"))) continue;
                JsonObject row = new JsonObject();
                row.add("id", req.get("id"));
                row.add("status", req.get("status"));
                row.add("inviter", people(store, text(req, "inviter_id")));
                row.add("user", people(store, text(req, "user_id")));
                list.add(row);
            }
            return list;
        });
        s.route("POST", "/chat/group/invite/review", r -> {
            JsonObject room = find(store.table("chatRooms"), "id", r.param("roomId"));
            JsonObject me = room == null ? null : member(store, text(room, "id"), r.userId(store));
            if (me == null || (me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1)) return StandInServer.fail(1, "only the room's admins review requests");
            JsonObject req = find(store.table("chatJoinRequests"), "id", r.param("id"));
            if (req == null || !"-1".equals(text(req, "status")) || !text(room, "id").equals(text(req, "room_id"))) return StandInServer.fail(1, "no such request");
            if (!"1".equals(r.param("status")) && !"0".equals(r.param("status"))) return StandInServer.fail(1, "no such answer");
            req.addProperty("status", r.param("status"));
            if ("1".equals(r.param("status")) && member(store, text(room, "id"), text(req, "user_id")) == null) join(store, room, text(req, "user_id"), false);
            int pending = 0;
            for (JsonObject q : store.table("chatJoinRequests")) if (text(room, "id").equals(text(q, "room_id")) && "-1".equals(text(q, "status"))) pending++;
            s.chat.pushToRoom(text(room, "id"), "config", "chat:updateRoomInfo", "value", change("pending_review", pending));
            s.chat.pushToRoom(text(room, "id"), "config", "chat:updateRoomInfo", "value", change("user_count", members(store, text(room, "id")).size()));
            return req;
        });
        // a member's invite link: the scanner reads its method and inviteCode
        s.route("GET", "/chat/group/invite/share", r -> {
            JsonObject room = find(store.table("chatRooms"), "id", r.param("roomId"));
            String user = r.userId(store);
            if (room == null || member(store, text(room, "id"), user) == null) return StandInServer.fail(1, "no such room");
            JsonObject data = new JsonObject();
            data.addProperty("url", s.root() + "/h5/group/" + room.get("id").getAsString()
                    + "?method=communityGroupChat&inviteCode=" + inviteCode(store, room, user));
            return data;
        });
    }

    /** One page (50 by default) of the messages the filter takes, in session order. */
    private static List<JsonObject> history(Store store, Predicate<JsonObject> chat, StandInServer.Request r, String viewer) {
        List<JsonObject> all = messages(store, chat, viewer);
        int size = r.param("size") == null ? 50 : Integer.parseInt(r.param("size"));
        String last = r.param("lastMessageIndex");
        // the searches page by the last message's id instead
        JsonObject lastMessage = find(all, "id", r.param("lastMessageId"));
        if (lastMessage != null) last = String.valueOf(index(lastMessage));
        String scrollTo = r.param("scrollToMessageId");
        // newer or older than the anchor as indexWhere (gt, lt) or else the order says; ascending where asked, else from the anchor out
        boolean newer = r.param("indexWhere") == null ? "asc".equals(r.param("order")) : "gt".equals(r.param("indexWhere"));
        boolean ascending = r.param("order") == null ? newer : "asc".equals(r.param("order"));
        List<JsonObject> page = new ArrayList<>();
        if (scrollTo != null && !scrollTo.isEmpty()) {
            // the anchor and the messages before it, so the list opens on it; with aroundSize, as many either side of it
            JsonObject anchor = find(all, "id", scrollTo);
            long at = anchor == null ? Long.MAX_VALUE : index(anchor);
            List<JsonObject> later = new ArrayList<>();
            for (JsonObject m : all) (index(m) <= at ? page : later).add(m);
            if (r.param("aroundSize") != null) {
                int around = Integer.parseInt(r.param("aroundSize"));
                page = new ArrayList<>(page.subList(Math.max(0, page.size() - around - 1), page.size()));
                page.addAll(later.subList(0, Math.min(around, later.size())));
                size = page.size();
            }
        } else if (last == null || last.isEmpty()) {
            page.addAll(all);
        } else {
            long at = Long.parseLong(last);
            for (JsonObject m : all) if (newer ? index(m) > at : index(m) < at) page.add(m);
        }
        List<JsonObject> out = new ArrayList<>(newer ? page.subList(0, Math.min(size, page.size())) : page.subList(Math.max(0, page.size() - size), page.size()));
        if (!ascending) Collections.reverse(out);
        return out;
    }

    /** search (text) and search[contentType] (a list of types) of a history request. */
    private static boolean matches(JsonObject m, StandInServer.Request r) {
        String search = r.param("search");
        String types = r.param("search[contentType]");
        if (search != null && !search.isEmpty() && (!text(m, "content").contains(search) || m.has("is_recall"))) return false;
        return types == null || types.isEmpty() || List.of(types.split(",")).contains(text(m, "content_type"));
    }

    /** The messages the filter takes that the viewer hasn't deleted, shaped as the app's message bean reads them. */
    private static List<JsonObject> messages(Store store, Predicate<JsonObject> chat, String viewer) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject m : store.table("chatMessages")) {
                if (!chat.test(m)) continue;
                if (m.has("hidden_for") && m.getAsJsonArray("hidden_for").contains(new com.google.gson.JsonPrimitive(String.valueOf(viewer)))) continue;
                out.add(bean(store, m));
            }
        }
        out.sort(Comparator.comparingLong(ChatRoutes::index));
        return out;
    }

    private static List<JsonObject> contacts(Store store, String user, String keyword) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("chatContacts")) {
            if (!String.valueOf(user).equals(text(c, "user_id")) || !text(c, "to_room_id").isEmpty()) continue;
            // a contact as the search rows read it: named by its remark or by the user's own name, either matched
            JsonObject to = user(store, text(c, "to_user_id")), row = c.deepCopy();
            if (!(text(c, "name") + "\n" + text(to, "name")).contains(keyword)) continue;
            row.addProperty("name", text(c, "name").isEmpty() ? text(to, "name") : text(c, "name"));
            row.addProperty("avatar", CommonRoutes.avatar(store, to));
            out.add(row);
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
            g.add("id", groupContact(store, room, user).get("id"));
            g.addProperty("name", text(room, "name"));
            g.addProperty("avatar", CommonRoutes.avatar(store, room));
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
            String peer = text(c, "peer_id");
            long count = messages(store, m -> peer.equals(text(m, "peer_id")) && text(m, "room_id").isEmpty() && text(m, "content").contains(keyword), user).size();
            if (count == 0) continue;
            JsonObject record = c.deepCopy();
            record.addProperty("to_room_id", "");
            record.addProperty("match_message_count", count);
            out.add(record);
        }
        for (JsonObject g : groups(store, user, "")) {
            String roomId = text(g, "to_room_id");
            long count = messages(store, m -> roomId.equals(text(m, "room_id")) && text(m, "content").contains(keyword), user).size();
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

    /** How long (seconds) a sender may recall a message. */
    static final long RECALL_SEC = 120;

    static JsonObject user(Store store, String id) {
        return find(store.table("communityUsers"), "id", id);
    }

    static List<JsonObject> members(Store store, String roomId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.table("chatMembers")) if (text(m, "room_id").equals(roomId)) out.add(m);
        return out;
    }

    static JsonObject member(Store store, String roomId, String userId) {
        for (JsonObject m : members(store, roomId)) if (text(m, "user_id").equals(userId)) return m;
        return null;
    }

    /** A member's name in the room: the own nickname there, else the community name. */
    static String memberName(Store store, JsonObject m) {
        return !text(m, "name").isBlank() ? text(m, "name") : text(user(store, text(m, "user_id")), "name");
    }

    /** Puts the user in the room, as a member or its owner, with the user's contact of it. */
    static void join(Store store, JsonObject room, String userId, boolean master) {
        JsonObject m = new JsonObject();
        m.addProperty("room_id", text(room, "id"));
        m.addProperty("user_id", userId);
        m.addProperty("name", "");
        m.addProperty("is_admin", master ? 1 : 0);
        m.addProperty("is_master", master ? 1 : 0);
        store.table("chatMembers").add(m);
        groupContact(store, room, userId);
    }

    /** The user's contact of a room (found, or made for a member). */
    static JsonObject groupContact(Store store, JsonObject room, String userId) {
        synchronized (store) {
            for (JsonObject c : store.table("chatContacts")) {
                if (text(c, "to_room_id").equals(text(room, "id")) && text(c, "user_id").equals(userId)) return c;
            }
            JsonObject c = newContact(store, userId, text(room, "peer_id"));
            c.addProperty("to_room_id", text(room, "id"));
            c.addProperty("to_user_id", "");
            return c;
        }
    }

    /** The user's contact of a private chat with another user (found, or made). */
    static JsonObject contact(Store store, String userId, String toUserId) {
        synchronized (store) {
            for (JsonObject c : store.table("chatContacts")) {
                if (text(c, "to_user_id").equals(toUserId) && text(c, "user_id").equals(userId)) return c;
            }
            long a = Long.parseLong(userId), b = Long.parseLong(toUserId);
            JsonObject c = newContact(store, userId, "u" + Math.min(a, b) + "_" + Math.max(a, b));
            c.addProperty("to_user_id", toUserId);
            c.addProperty("to_room_id", "");
            return c;
        }
    }

    private static JsonObject newContact(Store store, String userId, String peer) {
        long id = 0;
        for (JsonObject c : store.table("chatContacts")) id = Math.max(id, Long.parseLong(text(c, "id")));
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(id + 1));
        c.addProperty("user_id", userId);
        c.addProperty("peer_id", peer);
        c.addProperty("is_top", 0);
        c.addProperty("is_notify", 1);
        c.addProperty("is_hidden", 0);
        store.table("chatContacts").add(c);
        return c;
    }

    /** The room of the user's group contact, or null when the contact is a private one (or none). */
    static JsonObject roomOfContact(Store store, String contactId, String userId) {
        JsonObject c = find(store.table("chatContacts"), "id", contactId);
        if (c == null || !text(c, "user_id").equals(userId) || text(c, "to_room_id").isEmpty()) return null;
        return find(store.table("chatRooms"), "id", text(c, "to_room_id"));
    }

    /** The user's chats: private contacts (each friend, a user who follows back, has one) and a contact for every room the user is in. */
    static List<JsonObject> chats(Store store, String userId) {
        for (JsonObject f : new ArrayList<>(store.table("communityFollows"))) {
            if (text(f, "userId").equals(userId) && follows(store, text(f, "followId"), userId)) contact(store, userId, text(f, "followId"));
        }
        for (JsonObject m : new ArrayList<>(store.table("chatMembers"))) {
            JsonObject room = find(store.table("chatRooms"), "id", text(m, "room_id"));
            if (room != null && text(m, "user_id").equals(userId)) groupContact(store, room, userId);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("chatContacts")) if (text(c, "user_id").equals(userId)) out.add(c);
        return out;
    }

    static long lastIndex(Store store, String peer) {
        long last = 0;
        for (JsonObject m : store.table("chatMessages")) if (peer.equals(text(m, "peer_id"))) last = Math.max(last, index(m));
        return last;
    }

    private static boolean follows(Store store, String userId, String toUserId) {
        return CommonRoutes.follows(store, userId, toUserId) > 0;
    }

    /**
     * A private chat's status: users who follow each other write freely; otherwise one greeting,
     * until the other answers.
     */
    static JsonObject status(Store store, String userId, String toUserId) {
        JsonObject contact = contact(store, userId, toUserId);
        contact(store, toUserId, userId);
        JsonObject to = user(store, toUserId);
        boolean following = follows(store, userId, toUserId), follower = follows(store, toUserId, userId);
        boolean sent = false;
        for (JsonObject m : store.table("chatMessages")) {
            if (text(m, "peer_id").equals(text(contact, "peer_id")) && text(m, "user_id").equals(userId)) sent = true;
        }
        JsonObject st = new JsonObject();
        st.addProperty("can_send_message", following && follower);
        st.addProperty("can_say_hello", !(following && follower) && !sent);
        st.addProperty("is_my_following", following);
        st.addProperty("is_my_follower", follower);
        st.addProperty("message_max_recall_sec", RECALL_SEC);
        st.add("contact_id", contact.get("id"));
        st.add("peer_id", contact.get("peer_id"));
        st.addProperty("is_bot", "1".equals(text(to, "is_bot")));
        st.addProperty("to_user_ex_id", text(to, "ex_id"));
        st.add("init_messages", new JsonArray());
        return st;
    }

    /** A chat of the user's as the chats list and the contacts page read it (ChatItem). */
    static JsonObject item(Store store, JsonObject c, String userId) {
        JsonObject item = new JsonObject();
        boolean group = !text(c, "to_room_id").isEmpty();
        JsonObject room = group ? find(store.table("chatRooms"), "id", text(c, "to_room_id")) : null;
        JsonObject to = group ? room : user(store, text(c, "to_user_id"));
        item.add("id", c.get("id"));
        item.add("peer_id", c.get("peer_id"));
        item.addProperty("is_notify", Integer.parseInt(text(c, "is_notify")));
        item.addProperty("is_top", Integer.parseInt(text(c, "is_top")));
        item.addProperty("is_block", 0);
        item.addProperty("is_fold", !group && !follows(store, userId, text(c, "to_user_id")) ? 1 : 0);
        item.addProperty("name", !text(c, "name").isEmpty() ? text(c, "name") : text(to, "name"));
        item.addProperty("avatar", CommonRoutes.avatar(store, to));
        item.addProperty("type", group ? "1" : "0");
        item.addProperty("to_user_id", text(c, "to_user_id"));
        item.addProperty("to_room_id", text(c, "to_room_id"));
        long cleared = c.has("clear_index") ? c.get("clear_index").getAsLong() : 0;
        long read = c.has("read_index") ? c.get("read_index").getAsLong() : 0;
        String peer = text(c, "peer_id");
        List<JsonObject> all = messages(store, m -> peer.equals(text(m, "peer_id")) && index(m) > cleared, userId);
        JsonObject unread = new JsonObject();
        unread.addProperty("message", all.stream().filter(m -> index(m) > read && !userId.equals(text(m, "talker_id"))).count());
        unread.addProperty("at", 0);
        item.add("unread", unread);
        if (all.isEmpty()) {
            item.add("last_message", com.google.gson.JsonNull.INSTANCE);
        } else {
            JsonObject m = all.get(all.size() - 1), last = new JsonObject();
            last.add("id", m.get("id"));
            last.add("text", m.get("content"));
            last.add("talker_name", m.get("talker_name"));
            last.add("talker_id", m.get("talker_id"));
            last.add("created_time", m.get("created_time"));
            item.add("last_message", last);
        }
        return item;
    }

    /** A room as the user sees it (Room): access, roles and counts, and the user's contact of it. */
    static JsonObject roomView(Store store, JsonObject room, String userId) {
        JsonObject view = room.deepCopy();
        String roomId = text(room, "id");
        JsonObject me = member(store, roomId, userId);
        JsonArray admins = new JsonArray();
        int pending = 0;
        for (JsonObject m : members(store, roomId)) {
            if (m.get("is_master").getAsInt() == 1) view.addProperty("master_user_id", text(m, "user_id"));
            if (m.get("is_admin").getAsInt() == 1 || m.get("is_master").getAsInt() == 1) admins.add(text(m, "user_id"));
        }
        for (JsonObject req : store.table("chatJoinRequests")) if (roomId.equals(text(req, "room_id")) && "-1".equals(text(req, "status"))) pending++;
        view.add("admin_user_ids", admins);
        view.addProperty("user_count", members(store, roomId).size());
        view.addProperty("pending_review", admins.contains(new com.google.gson.JsonPrimitive(String.valueOf(userId))) ? pending : 0);
        view.addProperty("access", me != null || "1".equals(text(room, "is_public")));
        view.addProperty("is_login", userId == null ? 2 : 1);
        for (String key : new String[]{"announcement", "announcement_link", "avatar", "creator_user_id"}) {
            if (!view.has(key)) view.addProperty(key, "");
        }
        view.addProperty("avatar", CommonRoutes.avatar(store, room));
        if (me != null) {
            JsonObject c = groupContact(store, room, userId);
            JsonObject contact = new JsonObject();
            contact.add("id", c.get("id"));
            contact.addProperty("is_notify", Integer.parseInt(text(c, "is_notify")));
            contact.addProperty("is_top", Integer.parseInt(text(c, "is_top")));
            contact.addProperty("avatar", CommonRoutes.avatar(store, room));
            contact.addProperty("name", text(room, "name"));
            JsonObject user = new JsonObject();
            user.addProperty("name", text(me, "name"));
            user.add("can_speak", room.has("can_speak") ? room.get("can_speak") : new com.google.gson.JsonPrimitive(1));
            JsonObject inRoom = new JsonObject();
            inRoom.add("user", user);
            contact.add("room", inRoom);
            view.add("contact", contact);
        }
        return view;
    }

    static final int FAVORITES_MAX = 300;

    private static List<JsonObject> favorites(Store store, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.table("chatFavoriteFaces")) if (user.equals(text(f, "user_id"))) out.add(f);
        return out;
    }

    /** A face of the sets every user has or of the user's favourites, by its media id. */
    static JsonObject sticker(Store store, String user, String mediaId) {
        for (JsonObject f : favorites(store, user)) if (mediaId.equals(text(f, "media_id"))) return f;
        for (JsonObject set : store.table("chatFaces")) {
            for (JsonElement f : set.getAsJsonArray("faces")) if (mediaId.equals(text(f.getAsJsonObject(), "media_id"))) return f.getAsJsonObject();
        }
        return null;
    }

    /** A face as the app reads it (FacesBean), at the address its picture is served. */
    private static JsonObject face(StandInServer s, JsonObject f) {
        JsonObject face = f.deepCopy();
        face.remove("user_id");
        face.addProperty("src", s.root() + text(f, "src"));
        return face;
    }

    /** The invite code of a room's member (made once). */
    static String inviteCode(Store store, JsonObject room, String userId) {
        for (JsonObject code : store.table("chatInvites")) {
            if (text(code, "room_id").equals(text(room, "id")) && text(code, "user_id").equals(userId)) return text(code, "code");
        }
        JsonObject code = new JsonObject();
        code.addProperty("room_id", text(room, "id"));
        code.addProperty("user_id", userId);
        code.addProperty("code", Long.toString(Math.abs(java.util.UUID.randomUUID().getMostSignificantBits()), 36));
        store.table("chatInvites").add(code);
        return text(code, "code");
    }

    /**
     * A message as the bubbles read it (MsgDataBean): who wrote it, in the room with the writer's
     * roles, what may be done with it, the quote and the mentions; a recalled one is a tip: no talker, and a talker name
     * that is empty, as the chats list reads a last message with no name as its text alone.
     */
    static JsonObject bean(Store store, JsonObject m) {
        JsonObject bean = m.deepCopy();
        bean.remove("hidden_for");
        JsonElement content = media(store, m);
        bean.addProperty("content", content == null || content.isJsonNull() ? ""
                : content.isJsonPrimitive() ? content.getAsString() : content.toString());
        bean.addProperty("session_index", String.valueOf(index(m)));
        String roomId = text(m, "room_id");
        String user = text(m, "user_id");
        JsonObject member = roomId.isEmpty() ? null : member(store, roomId, user);
        String name = member != null ? memberName(store, member) : text(user(store, user), "name");
        if (m.has("is_recall")) {
            bean.addProperty("content_type", 0);
            bean.addProperty("content", name + " recalled a message");
            bean.addProperty("talker_name", "");
            return bean;
        }
        bean.addProperty("talker_id", user);
        bean.addProperty("talker_name", name);
        bean.addProperty("talker_avatar", CommonRoutes.avatar(store, user(store, user)));
        bean.addProperty("is_admin", member == null ? 0 : member.get("is_admin").getAsInt());
        bean.addProperty("is_master", member == null ? 0 : member.get("is_master").getAsInt());
        bean.addProperty("can_quote", 1);
        bean.addProperty("can_forward", 1);
        bean.addProperty("can_pin", roomId.isEmpty() ? 0 : 1);
        JsonObject pin = null;
        for (JsonObject p : store.table("chatPins")) if (text(p, "message_id").equals(text(m, "id"))) pin = p;
        bean.addProperty("is_pin", pin != null);
        if (pin != null) bean.add("pin_id", pin.get("id"));
        JsonArray at = new JsonArray();
        java.util.regex.Matcher mention = java.util.regex.Pattern.compile("@(\\w+) ").matcher(text(bean, "content"));
        while (text(m, "content_type").equals("0") && mention.find()) {
            JsonObject who = member(store, roomId, mention.group(1));
            if (who == null && !"all".equals(mention.group(1))) continue;
            JsonObject idName = new JsonObject();
            idName.addProperty("id", mention.group(1));
            idName.addProperty("name", who == null ? "all" : memberName(store, who));
            at.add(idName);
        }
        bean.add("at", at);
        JsonObject quoted = m.has("quote_message_id") ? find(store.table("chatMessages"), "id", text(m, "quote_message_id")) : null;
        if (quoted != null) {
            JsonObject q = bean(store, quoted);
            JsonObject quote = new JsonObject();
            for (String key : new String[]{"id", "content", "content_type", "session_index", "talker_id", "talker_name", "talker_avatar", "at"}) {
                if (q.has(key)) quote.add(key, q.get(key));
            }
            bean.add("quote", quote);
        }
        return bean;
    }

    /**
     * A photo's ([ids]), voice's, video's or file's (an id) content as the bubbles read it: each id as the upload it names,
     * {id, type, path, thumb, name, size, md5, duration, width, height}; an id of no upload stays as sent.
     */
    private static JsonElement media(Store store, JsonObject m) {
        String type = text(m, "content_type");
        JsonElement content = m.get("content");
        if (!List.of("1", "4", "10", "11").contains(type) || content == null || content.isJsonNull()) return content;
        if (!content.isJsonArray()) return upload(store, content.getAsString(), type);
        JsonArray files = new JsonArray();
        for (JsonElement id : content.getAsJsonArray()) files.add(upload(store, id.getAsString(), type));
        return files;
    }

    private static JsonElement upload(Store store, String id, String type) {
        JsonObject file = find(store.table("files"), "id", id);
        if (file == null) return new com.google.gson.JsonPrimitive(id);
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("type", "1".equals(type) ? "image" : "10".equals(type) ? "video" : "4".equals(type) ? "voice" : "file");
        f.addProperty("path", store.values.get("root").getAsString() + text(file, "path"));
        f.add("thumb", f.get("path"));
        f.addProperty("name", text(file, "fileName"));
        byte[] bytes = store.objects.get(text(file, "path"));
        f.addProperty("size", bytes == null ? 0 : bytes.length);
        f.addProperty("md5", text(file, "md5"));
        for (String k : new String[]{"duration", "width", "height"}) f.addProperty(k, text(file, k).matches("\\d+") ? Integer.parseInt(text(file, k)) : 0);
        return f;
    }

    /** A room's pins, newest first. */
    private static List<JsonObject> pins(Store store, String roomId) {
        List<JsonObject> pins = new ArrayList<>();
        for (JsonObject p : store.table("chatPins")) if (roomId.equals(text(p, "room_id"))) pins.add(0, p);
        return pins;
    }

    private static JsonObject people(Store store, String id) {
        JsonObject u = user(store, id), p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("name", text(u, "name"));
        p.addProperty("avatar", CommonRoutes.avatar(store, u));
        return p;
    }

    /** The invite code's answer ({room, contact, inviter_id, user_in_room}), joining when asked to. */
    private static Object invite(Store store, StandInServer.Request r, boolean join) {
        String user = r.userId(store);
        JsonObject code = find(store.table("chatInvites"), "code", r.param("inviteCode"));
        JsonObject room = code == null ? null : find(store.table("chatRooms"), "id", text(code, "room_id"));
        JsonObject data = new JsonObject();
        if (room == null) {
            // the screen reads the inviter and the user's place from a refusal too
            data.addProperty("user_in_room", false);
            JsonObject o = StandInServer.fail(1, "this invitation is no longer valid").json.getAsJsonObject();
            o.add("data", data);
            return new StandInServer.Reply(200, o);
        }
        data.add("room", roomView(store, room, user));
        data.add("inviter_id", code.get("user_id"));
        boolean in = member(store, text(room, "id"), user) != null;
        data.addProperty("user_in_room", in);
        JsonObject pending = null;
        for (JsonObject q : store.table("chatJoinRequests")) {
            if (text(room, "id").equals(text(q, "room_id")) && user.equals(text(q, "user_id")) && "-1".equals(text(q, "status"))) pending = q;
        }
        String refusal = in ? "you are in this group already" : pending != null ? "your request is waiting for the admins" : null;
        if (!in && pending == null && join) {
            if ("1".equals(text(room, "invite_confirm"))) {
                JsonObject q = new JsonObject();
                q.addProperty("id", String.valueOf(store.table("chatJoinRequests").size() + 1));
                q.add("room_id", room.get("id"));
                q.addProperty("user_id", user);
                q.add("inviter_id", code.get("user_id"));
                q.addProperty("status", "-1");
                store.table("chatJoinRequests").add(q);
                refusal = "your request is waiting for the admins";
            } else {
                join(store, room, user, false);
                in = true;
            }
        }
        if (in && join && refusal == null) {
            JsonObject contact = new JsonObject();
            contact.add("id", groupContact(store, room, user).get("id"));
            data.add("contact", contact);
        }
        if (in && !join) {
            JsonObject contact = new JsonObject();
            contact.add("id", groupContact(store, room, user).get("id"));
            data.add("contact", contact);
        }
        if (refusal == null) return data;
        JsonObject o = StandInServer.fail(pending != null || !in ? 5002 : 5001, refusal).json.getAsJsonObject();
        o.add("data", data);
        return new StandInServer.Reply(200, o);
    }

    /** [{key, value}]: one change of a room's settings, as the room's pushes carry it. */
    static JsonArray change(String key, Object value) {
        JsonObject change = new JsonObject();
        change.addProperty("key", key);
        change.add("value", StandInServer.GSON.toJsonTree(value));
        JsonArray changes = new JsonArray();
        changes.add(change);
        return changes;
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
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
