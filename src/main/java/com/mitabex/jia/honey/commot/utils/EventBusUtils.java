package com.mitabex.jia.honey.commot.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers subscribers on, and posts events to, the default EventBus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
