// The stand-in server's chat socket (socket.io at /socket.io/chat): commands come as {method, requestId, ...}
// on the "message" or "config" event and are answered on the same event with {method, requestId, code, success,
// message, data}. A connection must log in ("user:login" with the token the REST login handed out) before any
// other command; until then commands are refused with code "1". Rooms, members and messages live in the Store
// tables chatRooms {id, ...}, chatMembers {room_id, user_id, is_admin, is_master, ...} and chatMessages.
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
        command("chat:activeRoom", (c, cmd) -> {
            JsonObject room = room(cmd);
            JsonObject data = new JsonObject();
            data.add("room", room);
            data.add("user", member(room, c.userId));
            return data;
        });
        command("chat:sendMessage", (c, cmd) -> {
            JsonObject message = new JsonObject();
            message.addProperty("user_id", c.userId);
            message.addProperty("content_type", Integer.parseInt(cmd.get("contentType").getAsString()));
            message.add("content", cmd.get("content"));
            message.addProperty("created_time", System.currentTimeMillis() / 1000);
            if (cmd.has("roomId")) {
                JsonObject room = room(cmd);
                JsonObject me = member(room, c.userId);
                if (room.has("can_speak") && room.get("can_speak").getAsInt() == 0
                        && me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1) {
                    throw new Refused("speaking is closed in this room");
                }
                message.addProperty("room_id", room.get("id").getAsString());
            } else {
                message.addProperty("contact_id", cmd.get("contactId").getAsString());
            }
            synchronized (store) {
                List<JsonObject> messages = store.table("chatMessages");
                message.addProperty("id", String.valueOf(messages.size() + 1));
                message.addProperty("session_index", messages.stream().filter(m -> sameChat(m, message)).count() + 1);
                messages.add(message);
            }
            if (message.has("room_id")) pushToRoom(message.get("room_id").getAsString(), "message", "chat:newMessage", "data", message);
            return message;
        });
        command("chat:deleteMessage", (c, cmd) -> {
            JsonObject room = room(cmd);
            JsonObject me = member(room, c.userId);
            boolean admin = me.get("is_admin").getAsInt() == 1 || me.get("is_master").getAsInt() == 1;
            JsonArray ids = deleteMessages(cmd.getAsJsonArray("messageId"), c.userId, admin);
            pushToRoom(room.get("id").getAsString(), "message", "chat:deleteMessage", "value", ids);
            return ids;
        });
        command("privateChat:deleteMessage", (c, cmd) -> deleteMessages(cmd.getAsJsonArray("messageId"), c.userId, false));
        command("chatAdmin:roomInfo", (c, cmd) -> {
            JsonObject room = room(cmd);
            JsonObject me = member(room, c.userId);
            if (me.get("is_admin").getAsInt() != 1 && me.get("is_master").getAsInt() != 1) {
                throw new Refused("only the room's admins may change it");
            }
            room.add(cmd.get("key").getAsString(), cmd.get("value"));
            JsonObject change = new JsonObject();
            change.add("key", cmd.get("key"));
            change.add("value", cmd.get("value"));
            JsonArray changes = new JsonArray();
            changes.add(change);
            pushToRoom(room.get("id").getAsString(), "config", "chat:updateRoomInfo", "value", changes);
            return changes;
        });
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

    private JsonObject member(JsonObject room, String userId) {
        for (JsonObject m : store.table("chatMembers")) {
            if (m.get("room_id").getAsString().equals(room.get("id").getAsString())
                    && m.get("user_id").getAsString().equals(userId)) return m;
        }
        throw new Refused("not a member of room " + room.get("id").getAsString());
    }

    private JsonArray deleteMessages(JsonArray ids, String userId, boolean anyone) {
        JsonArray deleted = new JsonArray();
        synchronized (store) {
            store.table("chatMessages").removeIf(m -> {
                boolean match = ids.contains(m.get("id")) && (anyone || m.get("user_id").getAsString().equals(userId));
                if (match) deleted.add(m.get("id"));
                return match;
            });
        }
        return deleted;
    }

    private static boolean sameChat(JsonObject a, JsonObject b) {
        return String.valueOf(a.get("room_id")).equals(String.valueOf(b.get("room_id")))
                && String.valueOf(a.get("contact_id")).equals(String.valueOf(b.get("contact_id")));
    }

    /** Sends {method, roomId, field: value} to every connection of the room's members. */
    private void pushToRoom(String roomId, String event, String method, String field, JsonElement value) {
        JsonObject push = new JsonObject();
        push.addProperty("method", method);
        push.addProperty("roomId", roomId);
        push.add(field, value);
        for (IoServer.Client c : io.clients(PATH)) {
            if (c.userId == null) continue;
            for (JsonObject m : store.table("chatMembers")) {
                if (m.get("room_id").getAsString().equals(roomId) && m.get("user_id").getAsString().equals(c.userId)) {
                    c.emit(event, push);
                    break;
                }
            }
        }
    }
}
