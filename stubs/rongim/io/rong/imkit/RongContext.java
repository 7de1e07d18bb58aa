// Stand-in for RongCloud IMKit's io.rong.imkit.RongContext: the kit's state after RongIM.init (message providers by
// content type, the user info cache) and its resource ids, looked up by name in the app's resources.
package io.rong.imkit;

import android.content.Context;
import android.view.View;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RongContext {
    private static RongContext instance;
    private static final Map<String, Integer> generatedIds = new HashMap<>();

    private final Context context;
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    private final Set<String> userInfoAsked = new HashSet<>();

    private RongContext(Context context) {
        this.context = context;
    }

    static void init(Context context) {
        if (instance == null) instance = new RongContext(context.getApplicationContext());
    }

    public static RongContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        templates.put(provider.getClass().getAnnotation(ProviderTag.class).messageContent(), provider);
    }

    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /** The cached user info, else what the app's UserInfoProvider answers (asked once until the cache is refreshed). */
    public UserInfo getUserInfo(String userId) {
        if (userId == null) return null;
        UserInfo info = userInfoCache.get(userId);
        if (info == null && RongIM.userInfoProvider != null && userInfoAsked.add(userId)) {
            info = RongIM.userInfoProvider.getUserInfo(userId);
            if (info != null && RongIM.isCacheUserInfo) userInfoCache.put(userId, info);
        }
        return info;
    }

    void refreshUserInfo(UserInfo info) {
        userInfoCache.put(info.getUserId(), info);
        userInfoAsked.remove(info.getUserId());
    }

    /** A kit view id (rc_list, rc_extension, ...): the app's id of that name, else one made for the process. */
    public static int id(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        if (id != 0) return id;
        synchronized (generatedIds) {
            Integer made = generatedIds.get(name);
            if (made == null) generatedIds.put(name, made = View.generateViewId());
            return made;
        }
    }
}
