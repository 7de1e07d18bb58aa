/*
 * Singleton, created lazily, that manages three jobs around RongIM private chats. A Handler ticks
 * once a second over busyMap; when a user has waited Const.busy_message_time seconds, it inserts a
 * NoReplyMessage into that conversation and records the tip through SysSp, which addBusyMessage
 * checks. addBlack and removeBlack post to the server and use requests to drop a repeated call
 * while one with the same tag is pending. delTwoDayNoChatRecords walks every private conversation
 * and pages back through its history, deleting those that are older than two days or empty, and
 * that lack messages in both directions. When each conversation has been counted, it notifies the
 * OnDelFinishListener callbacks.
 */
package com.mitabex.jia.honey.commot.developers.rong;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.developers.rong.message.NoReplyMessage;
import com.mitabex.jia.honey.commot.dp.SysSp;
import com.mitabex.jia.honey.commot.network.OkHttpUtils;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.mitabex.jia.honey.commot.utils.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SealManager {
    /**
     * busyMap, requests and the deletion state all live on this single shared instance.
     */
    private static SealManager sealManager;

    private SealManager() {
    }

    public static SealManager getInstance() {
        if (sealManager == null) {
            sealManager = new SealManager();
        }
        return sealManager;
    }

    // ====================================容错机制====================================
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                checkBusyMessage();
                Log.i("aaaaaaa", "对方在忙-handler: " + busyMap.size());
                if (!CollectionUtils.isEmpty(busyMap)) {
                    sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };
    /*假装忙*/
    private final LinkedHashMap<String, Long> busyMap = new LinkedHashMap<>();
    /**
     * Ignores empty ids, users already tipped and users already waiting, so a user's start time
     * comes from the first call. The poll is started only if no tick is queued, which keeps a
     * single pending tick.
     */
    public void addBusyMessage(String userId) {
        Log.i("aaaaaaa", "对方在忙: " + userId);
        if (TextUtils.isEmpty(userId)) return;
        if (SysSp.isTipOverBusy(userId)) return;
        if (busyMap.containsKey(userId)) return;
        Log.i("aaaaaaa", "对方在忙: put-" + userId);
        busyMap.put(userId, System.currentTimeMillis());
        if (!mHandler.hasMessages(1)) {
            mHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }
    /*资源回收*/
    public void removeBusyMessageAll() {
        Log.i("aaaaaaa", "对方在忙: removeBusyMessageAll");
        busyMap.clear();
        mHandler.removeMessages(1);
    }
    /*定时检测*/
    public void checkBusyMessage() {
        if (CollectionUtils.isEmpty(busyMap)) return;
        // Without a local user id no message can be inserted, so the entries stay and are checked
        // again on the next tick.
        if (TextUtils.isEmpty(Const.USER_USERID)) return;
        Set<String> keys = busyMap.keySet();
        // Expired ids are collected here and removed after the loop, because removing from busyMap
        // while iterating its key set would break the iteration.
        List<String> removeIds = null;
        for (String userId : keys) {
            Long curT = busyMap.get(userId);
            if (curT == null) curT = 0L;
            // Elapsed time is counted in whole seconds, truncated. For example, added at T and
            // checked at T + 59,999 ms gives 59, which does not yet reach a limit of 60.
            long offset = System.currentTimeMillis() - curT;
            offset = offset / 1000;
            Log.i("aaaaaaa", "对方在忙: 检测  " + offset + ">=" + Const.busy_message_time + "  userId-" + userId);
            if (offset >= Const.busy_message_time) {
                if (removeIds == null) removeIds = new ArrayList<>();
                removeIds.add(userId);
                // The tip is recorded before the message is inserted, so addBusyMessage skips this
                // user from now on.
                SysSp.putTipOverBusy(userId);
                // 播报插入本地动作
                NoReplyMessage myProvoke = NoReplyMessage.obtain();
                io.rong.imlib.model.Message.ReceivedStatus status = new io.rong.imlib.model.Message.ReceivedStatus(0);
                // Inserted locally as an incoming private message from userId to
                // Const.USER_USERID, with no result callback.
                RongIM.getInstance().insertIncomingMessage(
                        Conversation.ConversationType.PRIVATE,
                        userId,
                        Const.USER_USERID,
                        status,
                        myProvoke,
                        null);
            }
        }
        if (!CollectionUtils.isEmpty(removeIds)) {
            for (String id : removeIds) {
                busyMap.remove(id);
            }
        }
    }

    // ====================================黑名单====================================
    private final List<String> requests = new ArrayList<>();

    /**
     * 将对方加入黑名单
     *
     * @param userId
     */
    public void addBlack(String userId, OnSealManagerListener listener) {
        // For example, userId 42 gives tag add42; a second addBlack(42) before the reply returns
        // without sending anything.
        final String tag = "add" + userId;
        if (requests.contains(tag)) return;
        requests.add(tag);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("blackId", userId);
        // The tag is cleared on both success and failure so the user can retry. Only success shows
        // a toast and calls the listener.
        OkHttpUtils.postJson(true, "honey/user/addBlacklist", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String o) {
                requests.remove(tag);
                ToastUtils.show("已成功屏蔽对方并加入黑名单");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                requests.remove(tag);
            }
        });
    }

    /**
     * 将对方从黑名单移除
     *
     * @param userId
     */
    public void removeBlack(String userId, OnSealManagerListener listener) {
        // Same guard as addBlack, under a separate "remove" tag.
        final String tag = "remove" + userId;
        if (requests.contains(tag)) return;
        requests.add(tag);
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("blackId", userId);
        OkHttpUtils.postJson(true, "honey/user/removeBlacklist", params, new OkHttpUtils.ResultCallback<String>() {
            @Override
            public void onSuccess(String o) {
                requests.remove(tag);
                ToastUtils.show("已将对方移出黑名单");
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                requests.remove(tag);
            }
        });
    }


    /**
     * 获取对方是否是黑名单状态
     *
     * @param userId
     */
    public void getBlackStatus(String userId) {
        // Asks RongIM for the blacklist status of userId; this method returns before the result
        // arrives.
        RongIM.getInstance().getBlacklistStatus(userId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                    // 对方在我的黑名单列表中
                } else if (blacklistStatus == RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST) {
                    // 对方不在我的黑名单列表中
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public interface OnSealManagerListener {
        void onSuccess();
    }

    // ====================================删除聊天记录====================================
    private List<OnDelFinishListener> listeners;

    public void addDelFinishListener(OnDelFinishListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeDelFinishListener(OnDelFinishListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public interface OnDelFinishListener {
        void onEnd();
    }

    private Executor executor;

    /**
     * Created on first use. Its single thread runs the conversation loop and the history callbacks
     * one at a time, in the order they were submitted.
     */
    private void executeSubThread(Runnable runnable) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(runnable);
    }

    /*检测任务是否空闲*/
    private boolean isEnableClickDel = true;
    /*待检测会话总数*/
    private int delRecordsSumCount = 0;
    /*已检测完的会话*/
    private List<String> delRecords;
    /**
     * Two days in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000.
     */
    private final long day2 = 172800000L;

    /*手动删除两天前无聊天记录*/
    public void delTwoDayNoChatRecords() {
        // isEnableClickDel acts as a busy flag, so a second call during a pass returns at once. It
        // is reset when every conversation has been counted, or when the list fetch fails or
        // returns nothing.
        if (!isEnableClickDel) return;
        isEnableClickDel = false;
        Log.i("ChatListMorePop", "删除记录（对方没有恢复过我，我也没有回复过对方）");
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(final List<Conversation> conversations) {
                int size = conversations == null ? 0 : conversations.size();
                Log.i("ChatListMorePop", "onSuccess: " + size);
                if (size > 0) {
                    // Target count for the pass: each scan ends in checkSingleUserEnd, which
                    // records the target and finishes the pass when the records reach this number.
                    delRecordsSumCount = size;
                    delRecords = new ArrayList<>();
                    // A single conversation is scanned directly on the callback thread; several
                    // are submitted as one task on the executor.
                    if (size == 1) {
                        Conversation conversation = conversations.get(0);
                        String targetId;
                        // The other party is the target when the conversation's sender id is the
                        // local user; otherwise it is that sender.
                        if (conversation.getSenderUserId().equals(Const.USER_USERID)) {
                            targetId = conversation.getTargetId();
                        } else {
                            targetId = conversation.getSenderUserId();
                        }
                        // The fixed id's conversation is counted as checked and is not deleted.
                        if ("honey61d5d2446829e77d44c317f3311".equals(targetId)) {
                            checkSingleUserEnd(targetId, false);
                        } else {
                            checkMsg(targetId);
                        }
                    } else {
                        executeSubThread(() -> {
                            for (Conversation conversation : conversations) {
                                String targetId;
                                if (conversation.getSenderUserId().equals(Const.USER_USERID)) {
                                    targetId = conversation.getTargetId();
                                } else {
                                    targetId = conversation.getSenderUserId();
                                }
                                if ("honey61d5d2446829e77d44c317f3311".equals(targetId)) {
                                    checkSingleUserEnd(targetId, false);
                                } else {
                                    checkMsg(targetId);
                                }
                            }
                        });
                    }
                } else {
                    isEnableClickDel = true;
                    callFinish();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.i("ChatListMorePop", "onError: " + errorCode.getMessage());
                isEnableClickDel = true;
                callFinish();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 检测该会话是否需要删除
     *
     * @param targetId
     */
    private void checkMsg(String targetId) {
        // -1 as the starting id asks RongIM for the latest messages; only two are read, which is
        // enough for a quick first decision.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 2, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(final List<io.rong.imlib.model.Message> messages) {
                executeSubThread(() -> {
                    int size = messages == null ? 0 : messages.size();
                    /*没有一条消息*/
                    if (size == 0) {
                        checkSingleUserEnd(targetId, true);
                        return;
                    }
                    io.rong.imlib.model.Message message = messages.get(0);
                    /*是否超过两天*/
                    boolean del = System.currentTimeMillis() - message.getReceivedTime() > day2;
                    /*两天外*/
                    if (del) {
                        // A single old message means the conversation has only one message, so it
                        // is deleted.
                        if (size == 1) {
                            checkSingleUserEnd(targetId, true);
                            return;
                        }
                        // Two old messages in opposite directions prove a reply, so the
                        // conversation is kept. Two in the same direction, such as both received
                        // (2 received, 0 sent), make paging continue from the last message's id
                        // with those counts.
                        boolean checkReply = false;
                        int recCont = 0;
                        int sendCount = 0;
                        for (io.rong.imlib.model.Message msg : messages) {
                            if (io.rong.imlib.model.Message.MessageDirection.RECEIVE == msg.getMessageDirection()) {
                                recCont++;
                            } else {
                                sendCount++;
                            }
                            checkReply = recCont > 0 && sendCount > 0;
                        }
                        if (!checkReply) {
                            message = messages.get(size - 1);
                            checkMsg(targetId, message.getMessageId(), recCont, sendCount);
                        } else {
                            checkSingleUserEnd(targetId, false);
                        }
                    }
                    /*两天内*/
                    else {
                        checkSingleUserEnd(targetId, false);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                checkSingleUserEnd(targetId, false);
            }
        });
    }

    /**
     * Reads up to 20 messages earlier than id, carrying the running received and sent counts from
     * the previous call.
     */
    private void checkMsg(String targetId, int id, int recCount, int sendCount) {
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, id, 20, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(final List<io.rong.imlib.model.Message> messages) {
                executeSubThread(() -> {
                    int recCont = recCount;
                    int sendCont = sendCount;
                    int size = messages == null ? 0 : messages.size();
                    /*没有更早的消息，且此前也未统计到任何消息*/
                    boolean checkReply;
                    // An empty or single-message page with nothing counted so far means the
                    // conversation is deleted.
                    if (size <= 1 && recCont == 0 && sendCont == 0) {
                        checkSingleUserEnd(targetId, true);
                        return;
                    }
                    // A full page of 20 may have more history behind it, so another page is
                    // requested unless a reply shows up first; a shorter page ends the scan. For
                    // example, counts 2/0 plus a page of 20 received messages gives 22/0 and a
                    // further fetch, while a page of 7 with none sent leads to deletion.
                    boolean checkIsOneMore = size >= 20;
                    if (size > 0) {
                        for (io.rong.imlib.model.Message msg : messages
                        ) {
                            if (io.rong.imlib.model.Message.MessageDirection.RECEIVE == msg.getMessageDirection()) {
                                recCont++;
                            } else {
                                sendCont++;
                            }
                            checkReply = recCont > 0 && sendCont > 0;
                            if (checkReply) {
                                checkIsOneMore = false;
                                break;
                            }
                        }
                    }
                    if (checkIsOneMore) {
                        io.rong.imlib.model.Message message = messages.get(size - 1);
                        checkMsg(targetId, message.getMessageId(), recCont, sendCont);
                    } else {
                        // Messages in both directions keep the conversation; a one-sided history
                        // is deleted.
                        checkReply = recCont > 0 && sendCont > 0;
                        if (!checkReply) {
                            checkSingleUserEnd(targetId, true);
                        } else {
                            checkSingleUserEnd(targetId, false);
                        }
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed read keeps the conversation but still counts it, so the pass can
                // finish.
                checkSingleUserEnd(targetId, false);
            }
        });
    }

    /**
     * Deletes the conversation when isChecked is true. Then, while a pass is running, it records
     * the target once and ends the pass when the records reach delRecordsSumCount; for example,
     * with a sum of 3, the third distinct target resets the flag and calls the listeners.
     */
    private void checkSingleUserEnd(String targetId, boolean isChecked) {
        if (isChecked) {
            removeMsg(targetId);
        }
        if (!isEnableClickDel) {
            if (!delRecords.contains(targetId)) {
                delRecords.add(targetId);
            }
            if (delRecords.size() >= delRecordsSumCount) {
                isEnableClickDel = true;
                callFinish();
            }
        }
        Log.i("ChatListMorePop", "单条数据检测完毕：" + targetId + "  isDel: " + isChecked + "  sum: " + delRecordsSumCount + "  cur: " + delRecords.size() + "  isEnable: " + isEnableClickDel);
    }

    /**
     * Listeners run on the thread that finished the pass, which is the executor thread for
     * multi-conversation passes.
     */
    private void callFinish() {
        if (!CollectionUtils.isEmpty(listeners)) {
            for (OnDelFinishListener listener : listeners) {
                if (listener != null) {
                    listener.onEnd();
                }
            }
        }
    }

    private void removeMsg(String targetId) {
        // Removes the conversation from the list and deletes its stored messages, both with null
        // callbacks, so their results are not observed.
        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, null);
        RongIM.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, targetId, null);
    }

}
