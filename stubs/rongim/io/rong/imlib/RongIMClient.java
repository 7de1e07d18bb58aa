// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient: the local end of the IM service. There is no IM server:
// a token is accepted when it has the shape the backend replacement issues ("rytoken-" + userId), and each user's
// messages and conversations are kept in this process like the SDK's local store. Incoming messages arrive through
// the static receiveMessage hooks (what the IM server would push). Callbacks run on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"), IPC_DISCONNECT(-2, "not connected"), PARAMETER_ERROR(33003, "parameter error"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus { DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR }

    public enum BlacklistStatus { IN_BLACK_LIST, NOT_IN_BLACK_LIST }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED("connected"), CONNECTING("connecting"), DISCONNECTED("disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT("kicked offline by other client"), TOKEN_INCORRECT("token incorrect");

            private final String message;

            ConnectionStatus(String message) {
                this.message = message;
            }

            public String getMessage() {
                return message;
            }
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    /** Stand-in only: how the kit's screens learn that the store changed (message null: a change of lists/counts). */
    public interface OnStoreChangedListener {
        void onStoreChanged(Message message);
    }

    /** The IM token that the backend replacement issues for a user, and the only shape accepted. */
    public static final String TOKEN_PREFIX = "rytoken-";

    private static final RongIMClient instance = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final Map<String, Store> stores = new HashMap<>();
    private static final List<OnStoreChangedListener> storeListeners = new CopyOnWriteArrayList<>();
    private static Handler mainHandler;
    private static int nextMessageId = 1;
    private static String currentUserId;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageWrapperListener receiveListener;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(VoiceMessage.class);
        registerMessageType(LocationMessage.class);
    }

    private static final class Store {
        final List<Message> messages = new ArrayList<>();
        final Map<String, Conversation> conversations = new LinkedHashMap<>();
        final Set<String> tops = new HashSet<>();
        final Set<String> blacklist = new HashSet<>();
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    // ---- connection ----

    public static void connect(final String token, final ConnectCallback callback) {
        post(() -> {
            String userId = token != null && token.startsWith(TOKEN_PREFIX) ? token.substring(TOKEN_PREFIX.length()) : "";
            if (userId.isEmpty()) {
                if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            currentUserId = userId;
            if (!stores.containsKey(userId)) stores.put(userId, new Store());
            if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            if (connectionStatusListener != null)
                connectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) callback.onSuccess(userId);
            notifyStore(null);
        });
    }

    public void logout() {
        currentUserId = null;
        if (connectionStatusListener != null)
            connectionStatusListener.onChanged(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyStore(null);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) messageTypes.put(tag.value(), type);
    }

    public static void addOnStoreChangedListener(OnStoreChangedListener listener) {
        storeListeners.add(listener);
    }

    public static void removeOnStoreChangedListener(OnStoreChangedListener listener) {
        storeListeners.remove(listener);
    }

    /** Customer-service evaluation: no customer service here. */
    public void setCustomServiceHumanEvaluateListener(Object listener) {
    }

    // ---- incoming (what the IM server would push) ----

    /** Delivers a private message from senderUserId to the connected user, as the IM server would. */
    public static void receiveMessage(final String senderUserId, final MessageContent content) {
        post(() -> {
            Store s = store();
            if (s == null) return;
            Message message = Message.obtain(senderUserId, Conversation.ConversationType.PRIVATE, content);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSenderUserId(senderUserId);
            message.setSentStatus(Message.SentStatus.SENT);
            keep(s, message, true);
            if (receiveListener != null) receiveListener.onReceived(message, 0, false, false);
            notifyStore(message);
        });
    }

    /** Same, with the content given as its object name (@MessageTag) and encoded JSON, decoded by the registered type. */
    public static void receiveMessage(String senderUserId, String objectName, byte[] data) {
        Class<? extends MessageContent> type = messageTypes.get(objectName);
        if (type == null) throw new IllegalArgumentException("unregistered message type " + objectName);
        try {
            receiveMessage(senderUserId, type.getConstructor(byte[].class).newInstance((Object) data));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the IM server's blacklist holds for the connected user (set by the app's server). */
    public static void setBlacklisted(final String userId, final boolean inBlacklist) {
        post(() -> {
            Store s = store();
            if (s == null) return;
            if (inBlacklist) s.blacklist.add(userId);
            else s.blacklist.remove(userId);
        });
    }

    // ---- messages ----

    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored in this stub, whereas the real SDK passes them on
        // as the text and payload of the remote push notification for a recipient who is offline.
        onMain(() -> {
            Store s = store();
            message.setMessageDirection(Message.MessageDirection.SEND);
            if (s == null) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) callback.onError(message, ErrorCode.IPC_DISCONNECT);
                return;
            }
            message.setSenderUserId(currentUserId);
            message.setSentStatus(Message.SentStatus.SENDING);
            keep(s, message, false);
            if (callback != null) callback.onAttached(message);
            boolean blocked = s.blacklist.contains(message.getTargetId());
            message.setSentStatus(blocked ? Message.SentStatus.FAILED : Message.SentStatus.SENT);
            notifyStore(message);
            if (callback != null) {
                if (blocked) callback.onError(message, ErrorCode.REJECTED_BY_BLACKLIST);
                else callback.onSuccess(message);
            }
        });
    }

    public void insertIncomingMessage(final Conversation.ConversationType type, final String targetId,
                                      final String senderUserId, final Message.ReceivedStatus receivedStatus,
                                      final MessageContent content, final ResultCallback<Message> callback) {
        onMain(() -> {
            Store s = store();
            if (s == null) {
                if (callback != null) callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            Message message = Message.obtain(targetId, type, content);
            message.setMessageDirection(Message.MessageDirection.RECEIVE);
            message.setSenderUserId(senderUserId);
            message.setSentStatus(Message.SentStatus.SENT);
            message.setReceivedStatus(receivedStatus);
            keep(s, message, !receivedStatus.isRead());
            notifyStore(message);
            if (callback != null) callback.onSuccess(message);
        });
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, final ResultCallback<List<Message>> callback) {
        onMain(() -> {
            Store s = store();
            if (s == null) {
                result(callback, null, ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Message> list = new ArrayList<>();
            for (int i = s.messages.size() - 1; i >= 0 && list.size() < count; i--) {
                Message m = s.messages.get(i);
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)
                        && (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId)) {
                    list.add(m);
                }
            }
            result(callback, list, null);
        });
    }

    public void setMessageExtra(int messageId, String extra, ResultCallback<Boolean> callback) {
        onMain(() -> {
            Store s = store();
            Message m = s == null ? null : find(s, messageId);
            if (m != null) m.setExtra(extra);
            result(callback, m != null, m != null ? null : ErrorCode.PARAMETER_ERROR);
        });
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        onMain(() -> {
            Store s = store();
            if (s == null) {
                result(callback, false, ErrorCode.IPC_DISCONNECT);
                return;
            }
            for (int i = s.messages.size() - 1; i >= 0; i--) {
                Message m = s.messages.get(i);
                if (m.getConversationType() == type && m.getTargetId().equals(targetId)) s.messages.remove(i);
            }
            Conversation c = s.conversations.get(key(type, targetId));
            if (c != null) {
                c.setLatestMessage(null);
                c.setUnreadMessageCount(0);
            }
            notifyStore(null);
            result(callback, true, null);
        });
    }

    // ---- conversations ----

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        onMain(() -> {
            Store s = store();
            if (s == null) {
                result(callback, null, ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Conversation> list = new ArrayList<>();
            List<Conversation.ConversationType> wanted = Arrays.asList(types);
            for (Conversation c : s.conversations.values()) {
                if (wanted.isEmpty() || wanted.contains(c.getConversationType())) list.add(c);
            }
            list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
            result(callback, list, null);
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        onMain(() -> {
            Store s = store();
            boolean removed = s != null && s.conversations.remove(key(type, targetId)) != null;
            notifyStore(null);
            result(callback, removed, s == null ? ErrorCode.IPC_DISCONNECT : null);
        });
    }

    /** Pins or unpins; a conversation that has no entry yet is pinned when it appears. */
    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        onMain(() -> {
            Store s = store();
            if (s == null) {
                result(callback, false, ErrorCode.IPC_DISCONNECT);
                return;
            }
            String key = key(type, targetId);
            if (isTop) s.tops.add(key);
            else s.tops.remove(key);
            Conversation c = s.conversations.get(key);
            if (c != null) c.setTop(isTop);
            notifyStore(null);
            result(callback, true, null);
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        onMain(() -> {
            Store s = store();
            Conversation c = s == null ? null : s.conversations.get(key(type, targetId));
            if (c != null && c.getUnreadMessageCount() > 0) {
                c.setUnreadMessageCount(0);
                notifyStore(null);
            }
        });
    }

    /** Unread messages of the connected user's conversations of these types. */
    public int getUnreadCount(Conversation.ConversationType... types) {
        Store s = store();
        if (s == null) return 0;
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        int count = 0;
        for (Conversation c : s.conversations.values()) {
            if (wanted.isEmpty() || wanted.contains(c.getConversationType())) count += c.getUnreadMessageCount();
        }
        return count;
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        onMain(() -> {
            Store s = store();
            if (s == null) {
                result(callback, null, ErrorCode.IPC_DISCONNECT);
                return;
            }
            result(callback, s.blacklist.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST, null);
        });
    }

    // ---- the store ----

    private static Store store() {
        return currentUserId == null ? null : stores.get(currentUserId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static Message find(Store s, int messageId) {
        for (Message m : s.messages) {
            if (m.getMessageId() == messageId) return m;
        }
        return null;
    }

    /** Stores a message (a resent one keeps its place) and updates its conversation, counting it as unread if asked. */
    private static void keep(Store s, Message message, boolean unread) {
        long now = System.currentTimeMillis();
        if (message.getMessageId() <= 0 || find(s, message.getMessageId()) == null) {
            message.setMessageId(nextMessageId++);
            message.setSentTime(now);
            message.setReceivedTime(now);
            MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
            int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
            if ((flag & MessageTag.ISPERSISTED) == 0) return;
            s.messages.add(message);
            String key = key(message.getConversationType(), message.getTargetId());
            Conversation c = s.conversations.get(key);
            if (c == null) {
                c = new Conversation(message.getConversationType(), message.getTargetId());
                c.setTop(s.tops.contains(key));
                s.conversations.put(key, c);
            }
            c.setLatestMessage(message);
            if (unread && flag == MessageTag.ISCOUNTED) c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
        }
    }

    /** Stand-in only: tells the kit's screens to redraw (e.g. after a user info refresh). */
    public static void notifyStoreChanged() {
        notifyStore(null);
    }

    private static void notifyStore(final Message message) {
        onMain(() -> {
            for (OnStoreChangedListener l : storeListeners) l.onStoreChanged(message);
        });
    }

    private static <T> void result(final ResultCallback<T> callback, final T value, final ErrorCode error) {
        if (callback == null) return;
        onMain(() -> {
            if (error == null) callback.onSuccess(value);
            else callback.onError(error);
        });
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else post(r);
    }

    private static synchronized void post(Runnable r) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(r);
    }
}
