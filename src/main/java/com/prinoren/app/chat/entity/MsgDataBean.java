/*
 * Defines the in-memory model of one chat message. The content type codes tell how to read
 * content, and the negative codes mark local placeholder and send-error entries. equals treats two
 * messages as the same when their id matches. update refreshes the editable and server-side
 * content of an existing instance while keeping its identity, sender and local state. Forward
 * nests the profile of the forwarded message's original talker, and MsgQuoteBean holds the quoted
 * message.
 */
package com.prinoren.app.chat.entity;

import com.prinoren.app.information.response.IdName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Mutable bean with no synchronization, so instances shared between threads need outside
 * coordination.
 */
public class MsgDataBean {
    /**
     * Codes stored in content_type. The numbers do not follow declaration order: CARD is 2 and
     * INVITE is 3.
     */
    public static final int CONTENT_TYPE_TEXT = 0;
    public static final int CONTENT_TYPE_IMAGE = 1;

    public static final int CONTENT_TYPE_INVITE = 3;
    public static final int CONTENT_TYPE_CARD = 2;
    public static final int CONTENT_TYPE_AUDIO = 4;
    public static final int CONTENT_TYPE_MERGE_FORWARD = 5;
    public static final int CONTENT_TYPE_NOTICE = 6;
    public static final int CONTENT_TYPE_COIN = 7;
    public static final int CONTENT_TYPE_STICKER = 8;
    public static final int CONTENT_TYPE_CALL = 9;
    public static final int CONTENT_TYPE_VIDEO = 10;
    public static final int CONTENT_TYPE_DOCUMENT = 11;
    public static final int CONTENT_TYPE_LINK = 12;
    public static final int CONTENT_TYPE_TRANSFER = 13;
    public static final int CONTENT_TYPE_RED_PACKET = 14;
    public static final int CONTENT_TYPE_D_APP = 15;
    public static final int CONTENT_TYPE_PREZZIE = 16;
    /**
     * Holds all seventeen non-negative codes, 0 through 16, in an order that is not numeric. A
     * lookup must scan the array, because Arrays.binarySearch requires sorted input.
     */
    public static final int[] SUPPORT_ARRAY = {
            CONTENT_TYPE_TEXT,
            CONTENT_TYPE_IMAGE,
            CONTENT_TYPE_INVITE,
            CONTENT_TYPE_CARD,
            CONTENT_TYPE_MERGE_FORWARD,
            CONTENT_TYPE_NOTICE,
            CONTENT_TYPE_AUDIO,
            CONTENT_TYPE_COIN,
            CONTENT_TYPE_STICKER,
            CONTENT_TYPE_CALL,
            CONTENT_TYPE_DOCUMENT,
            CONTENT_TYPE_VIDEO,
            CONTENT_TYPE_LINK,
            CONTENT_TYPE_TRANSFER,
            CONTENT_TYPE_RED_PACKET,
            CONTENT_TYPE_D_APP,
            CONTENT_TYPE_PREZZIE

    };
    /**
     * Negative codes share the content_type field with the real codes, so a sign check separates
     * local-only entries from real ones.
     */
    public static final int CONTENT_TYPE_PLACEHOLDER_TEXT = -1;
    public static final int CONTENT_TYPE_PLACEHOLDER_IMAGE = -2;
    public static final int CONTENT_TYPE_PLACEHOLDER_VOICE = -3;
    public static final int CONTENT_TYPE_PLACEHOLDER_VIDEO = -4;
    public static final int CONTENT_TYPE_PLACEHOLDER_DOCUMENT = -5;
    /**
     * Left out of PLACEHOLDER_ARRAY, so a membership test on that array does not match a
     * send-error entry.
     */
    public static final int CONTENT_TYPE_SEND_ERROR = -6;
    /**
     * Lists -1 through -5 in non-numeric order, which again calls for a linear scan.
     */
    public static final int[] PLACEHOLDER_ARRAY = {
            CONTENT_TYPE_PLACEHOLDER_IMAGE,
            CONTENT_TYPE_PLACEHOLDER_VOICE,
            CONTENT_TYPE_PLACEHOLDER_TEXT,
            CONTENT_TYPE_PLACEHOLDER_VIDEO,
            CONTENT_TYPE_PLACEHOLDER_DOCUMENT
    };
    /**
     * A value for the type field, kept apart from the content_type codes.
     */
    public static final int MESSAGE_TYPE_SYSTEM = 1;
    /**
     * The only field equals compares.
     */
    private String id;
    /**
     * Ignored by equals and left alone by update, so a bean matched by id keeps its own client_id.
     */
    private String client_id;
    private String content;
    private int content_type;
    private int type;
    /**
     * update copies created_time but not created_at_timestamp, so the two can drift apart after an
     * update.
     */
    private long created_time;
    private long created_at_timestamp;
    private String talker_id;
    private String talker_name;
    private String talker_avatar;
    /**
     * Not touched by update, so local file data survives a content refresh from another bean.
     */
    private Map<String, String> localFile;
    private boolean isShowTime; // 是否显示消息时间
    private MsgQuoteBean quote; // 消息引用
    private int is_admin;  // 是否是管理员
    private int is_master; // 是否是群主
    private String plain_text; // 透传消息
    private List<IdName> at; // @某人
    private Forward forward;// 转发消息
    private int can_forward; // 是否可以转发
    private int can_quote; // 是否可以引用
    private String session_index;
    private String request_id;
    /**
     * Returned as stored and may be null, unlike translateText, whose getter turns null into "".
     */
    private String voiceText;
    private String translateText;
    private String peerId; // 自己Id
    /**
     * An int, while the pin state itself is the boolean is_pin.
     */
    private int can_pin;

    private String pin_id;
    private boolean is_pin;

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits. A non-MsgDataBean or null argument fails the instanceof
        // test and yields false.
        if (this == obj) return true;
        if (!(obj instanceof MsgDataBean)) return false;
        MsgDataBean msgDataBean = (MsgDataBean) obj;
        // Reads the argument's id directly, so a bean passed in must have its id set. Every other
        // field is ignored, so a message re-sent with new content still counts as equal.
        return msgDataBean.id.equals(id);
    }

    /**
     * Copies content, content_type, type, created_time, quote, plain_text, forward, at,
     * can_forward, can_quote and session_index from msgData. It leaves untouched id, client_id,
     * talker fields, created_at_timestamp, localFile, the show-time flag, role flags, request_id,
     * voice and translate text, peerId and pin fields. quote and forward are assigned by
     * reference, so both beans then point at the same objects.
     */
    public void update(MsgDataBean msgData) {
        this.content = msgData.content;
        this.content_type = msgData.content_type;
        this.type = msgData.type;
        this.created_time = msgData.created_time;
        this.quote = msgData.quote;
        this.plain_text = msgData.plain_text;
        this.forward = msgData.forward;
        // Goes through getAt, so a null list on msgData becomes a fresh empty ArrayList here
        // rather than null.
        this.at = msgData.getAt();
        this.can_forward = msgData.can_forward;
        this.can_quote = msgData.can_quote;
        this.session_index = msgData.session_index;
    }

    public String getPin_id() {
        return pin_id;
    }

    public void setPin_id(String pin_id) {
        this.pin_id = pin_id;
    }

    public boolean isIs_pin() {
        return is_pin;
    }

    /**
     * The same flag for callers that read it as is_pin.
     */
    public boolean getIs_pin() {
        return is_pin;
    }

    public void setIs_pin(boolean is_pin) {
        this.is_pin = is_pin;
    }

    public int getCan_pin() {
        return can_pin;
    }

    public void setCan_pin(int can_pin) {
        this.can_pin = can_pin;
    }

    public String getPeerId() {
        return peerId;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public String getTranslateText() {
        // Maps null to "", so callers can test isEmpty without a null check.
        return translateText == null?"":translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public String getVoiceText() {
        return voiceText;
    }

    public void setVoiceText(String voiceText) {
        this.voiceText = voiceText;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getSession_index() {
        return session_index;
    }

    public void setSession_index(String session_index) {
        this.session_index = session_index;
    }

    public int getCan_forward() {
        return can_forward;
    }

    public void setCan_forward(int can_forward) {
        this.can_forward = can_forward;
    }

    public int getCan_quote() {
        return can_quote;
    }

    public void setCan_quote(int can_quote) {
        this.can_quote = can_quote;
    }

    public List<IdName> getAt() {
        // When at is null, each call returns a new empty list that is not stored. Items added to
        // it are lost, so use setAt to attach a list.
        return at == null ? new ArrayList<>() : at;
    }

    public void setAt(List<IdName> at) {
        this.at = at;
    }

    public Forward getForward() {
        return forward;
    }

    public void setForward(Forward forward) {
        this.forward = forward;
    }

    /**
     * Plain holder for the profile of a forwarded message's original talker. It has no equals, so
     * comparison is by reference.
     */
    public static class Forward {

        private String id;
        private String user_id;
        private String talker_name;
        private String talker_id;
        private String talker_avatar;
        /**
         * Counts kept as ints and passed through unchanged.
         */
        private int talker_following;
        private int talker_follower;
        private String talker_description;
        private String talker_banner;
        private String talker_name_first_letter;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getTalker_name() {
            return talker_name;
        }

        public void setTalker_name(String talker_name) {
            this.talker_name = talker_name;
        }

        public String getTalker_id() {
            return talker_id;
        }

        public void setTalker_id(String talker_id) {
            this.talker_id = talker_id;
        }

        public String getTalker_avatar() {
            return talker_avatar;
        }

        public void setTalker_avatar(String talker_avatar) {
            this.talker_avatar = talker_avatar;
        }

        public int getTalker_following() {
            return talker_following;
        }

        public void setTalker_following(int talker_following) {
            this.talker_following = talker_following;
        }

        public int getTalker_follower() {
            return talker_follower;
        }

        public void setTalker_follower(int talker_follower) {
            this.talker_follower = talker_follower;
        }

        public String getTalker_description() {
            return talker_description;
        }

        public void setTalker_description(String talker_description) {
            this.talker_description = talker_description;
        }

        public String getTalker_banner() {
            return talker_banner;
        }

        public void setTalker_banner(String talker_banner) {
            this.talker_banner = talker_banner;
        }

        public String getTalker_name_first_letter() {
            return talker_name_first_letter;
        }

        public void setTalker_name_first_letter(String talker_name_first_letter) {
            this.talker_name_first_letter = talker_name_first_letter;
        }
    }

    public String getPlain_text() {
        return plain_text;
    }

    public void setPlain_text(String plain_text) {
        this.plain_text = plain_text;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getIs_master() {
        return is_master;
    }

    public void setIs_master(int is_master) {
        this.is_master = is_master;
    }

    public MsgQuoteBean getQuote() {
        return quote;
    }

    public void setQuote(MsgQuoteBean quote) {
        this.quote = quote;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    /**
     * The same flag for callers that read it as showTime.
     */
    public boolean getShowTime() {
        return isShowTime;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public long getCreated_at_timestamp() {
        return created_at_timestamp;
    }

    public void setCreated_at_timestamp(long created_at_timestamp) {
        this.created_at_timestamp = created_at_timestamp;
    }

    public String getTalker_id() {
        return talker_id;
    }

    public void setTalker_id(String talker_id) {
        this.talker_id = talker_id;
    }

    public String getTalker_name() {
        return talker_name;
    }

    public void setTalker_name(String talker_name) {
        this.talker_name = talker_name;
    }

    public String getTalker_avatar() {
        return talker_avatar;
    }

    public void setTalker_avatar(String talker_avatar) {
        this.talker_avatar = talker_avatar;
    }

    public Map<String, String> getLocalFile() {
        // Returns the stored map itself, so changes made through it alter this bean.
        return localFile;
    }

    public void setLocalFile(Map<String, String> localFile) {
        this.localFile = localFile;
    }
}
