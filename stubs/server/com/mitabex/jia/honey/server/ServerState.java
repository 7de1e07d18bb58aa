// Stands in for the app's own backend data (its server can't be had): the in-memory state of the backend replacement,
// seeded from seed.json beside this file. Tests may set VIP status and coins through the Java calls marked "test".
package com.mitabex.jia.honey.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;

public class ServerState {

    /** A refused request: the envelope's code and message. */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public final String id;
        String phone, password;
        final JSONObject u = new JSONObject(true);  // public profile, UserDetailsBean.UserBean keys
        final JSONObject pv = new JSONObject(true); // private profile, UserDetailsBean.UserPrivateBean keys
        int isVip, isApprove, coins, social, auth, pri, chats, sayHi, eggs, teased;
        String vipExpire = "", day = LocalDate.now().toString();
        final Set<String> liked = new LinkedHashSet<>(), black = new LinkedHashSet<>(), unlocked = new HashSet<>(),
                chatted = new LinkedHashSet<>(), swiped = new HashSet<>(), teasedIds = new HashSet<>();
        final Set<String> newLikes = new LinkedHashSet<>(), newVisits = new LinkedHashSet<>(); // since the list was last read
        final Deque<String[]> strokes = new ArrayDeque<>(); // {userId, type}
        final List<JSONObject> seenBy = new ArrayList<>(), coinRecords = new ArrayList<>(), priRecords = new ArrayList<>(),
                dynMsgs = new ArrayList<>();
        JSONObject startup;

        User(String id) {
            this.id = id;
        }

        String s(String k) {
            String v = u.getString(k);
            return v == null ? pv.getString(k) : v;
        }
    }

    public static class Post {
        final int keyId;
        final String userId;
        final JSONObject d;
        final long createTime = System.currentTimeMillis();
        final Set<String> likes = new LinkedHashSet<>(), applicants = new LinkedHashSet<>();
        final List<JSONObject> comments = new ArrayList<>();

        Post(int keyId, String userId, JSONObject d) {
            this.keyId = keyId;
            this.userId = userId;
            this.d = d;
        }
    }

    final JSONObject seed, config;
    final String origin;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final List<JSONObject> dynLabels = new ArrayList<>(), reports = new ArrayList<>(), feedback = new ArrayList<>(),
            payFails = new ArrayList<>(), orders = new ArrayList<>(), sayHis = new ArrayList<>(), teaseMsgs = new ArrayList<>();
    private int nextUser = 10001, nextPost = 1, nextComment = 1, nextLabel = 100, nextOrder = 1;
    private final Random random = new Random(8);

    ServerState(String origin) {
        this.origin = origin;
        try (InputStream in = ServerState.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
        config = seed.getJSONObject("config");
        for (Object o : seed.getJSONArray("dynamicLabels")) dynLabels.add((JSONObject) o);
        for (Object o : seed.getJSONArray("users")) {
            JSONObject su = (JSONObject) o;
            User user = newUser(su.getString("phone"), su.getString("password"));
            for (String k : su.keySet())
                if (!Arrays.asList("phone", "password", "private", "posts", "coins").contains(k)) user.u.put(k, media(su.get(k)));
            for (Map.Entry<String, Object> e : su.getJSONObject("private").entrySet()) user.pv.put(e.getKey(), media(e.getValue()));
            user.coins = su.getIntValue("coins");
            for (Object p : su.getJSONArray("posts")) addPost(user, (JSONObject) p);
        }
    }

    /** Seed paths "media/x" point at this server's own /media/ (see HoneyServer); lists of them are comma joined. */
    Object media(Object v) {
        if (!(v instanceof String) || !((String) v).contains("media/")) return v;
        StringBuilder sb = new StringBuilder();
        for (String part : ((String) v).split(",")) sb.append(sb.length() > 0 ? "," : "").append(part.startsWith("media/") ? origin + part : part);
        return sb.toString();
    }

    JSONObject mediaAll(JSONObject o) {
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, Object> e : o.entrySet()) out.put(e.getKey(), media(e.getValue()));
        return out;
    }

    User newUser(String phone, String password) {
        User user = new User(String.valueOf(nextUser++));
        user.phone = phone;
        user.password = password;
        user.u.put("userId", user.id);
        user.u.put("checkManually", 3);
        user.u.put("hideAuthentication", 0);
        user.u.put("hideSocialAccount", 0);
        user.u.put("checkStatus", 1);
        quota(user);
        users.put(user.id, user);
        return user;
    }

    /** Free counts of the user's tier (seed config "quota"). */
    void quota(User user) {
        JSONObject q = config.getJSONObject("quota").getJSONObject(user.isVip == 1 ? "vip" : user.isApprove == 1 ? "approve" : "none");
        user.social = q.getIntValue("social");
        user.auth = q.getIntValue("auth");
        user.pri = q.getIntValue("pri");
        user.chats = q.getIntValue("chats");
        user.sayHi = q.getIntValue("sayHi");
        user.eggs = q.getIntValue("eggs");
    }

    /** The free counts are per day: a user's first request of a new day gives them again. */
    void daily(User user) {
        String today = LocalDate.now().toString();
        if (!today.equals(user.day)) {
            user.day = today;
            user.teased = 0;
            quota(user);
        }
    }

    int teaseLimit(User user) {
        return config.getJSONObject("quota").getJSONObject(user.isVip == 1 ? "vip" : user.isApprove == 1 ? "approve" : "none").getIntValue("tease");
    }

    Post addPost(User user, JSONObject d) {
        Post post = new Post(nextPost++, user.id, new JSONObject(true));
        for (Map.Entry<String, Object> e : d.entrySet()) post.d.put(e.getKey(), media(e.getValue()));
        posts.put(post.keyId, post);
        return post;
    }

    // ---- test calls (not endpoints of the app): the only way VIP status and coins change ----

    /** test */
    public synchronized void setVip(String userId, boolean vip) {
        User user = user(userId);
        user.isVip = vip ? 1 : 0;
        user.vipExpire = vip ? LocalDate.now().plusDays(30).toString() : "";
        quota(user);
    }

    /** test */
    public synchronized void setApprove(String userId, boolean approve) {
        user(userId).isApprove = approve ? 1 : 0;
        quota(user(userId));
    }

    /** test */
    public synchronized void setCoins(String userId, int coins) {
        user(userId).coins = coins;
    }

    /** test: the server offers a newer app (getAppVersionInfo) */
    public synchronized void setAppVersion(int appCode, String appVersion, int isForce) {
        config.getJSONObject("appVersion").fluentPut("appCode", appCode).fluentPut("appVersion", appVersion).fluentPut("isForce", isForce);
    }

    /** test: the user's sessions end, as when their tokens expire */
    public synchronized void expireSessions(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** test */
    public synchronized int coins(String userId) {
        return user(userId).coins;
    }

    /** test: the reports received, oldest first */
    public synchronized List<JSONObject> reports() {
        return new ArrayList<>(reports);
    }

    /** test: the ids a user has liked (swiped right, or liked on a profile) */
    public synchronized Set<String> liked(String userId) {
        return new LinkedHashSet<>(user(userId).liked);
    }

    /** test: rows per page of the paged lists (seed config "pageSize") */
    public synchronized void setPageSize(int size) {
        config.put("pageSize", size);
    }

    /** test: the user id registered for a phone, or null */
    public synchronized String userIdOf(String phone) {
        for (User user : users.values()) if (phone.equals(user.phone)) return user.id;
        return null;
    }

    /** test: the last SMS code sent to a phone (what the SMS gateway stand-in printed) */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    // ---- helpers for the endpoints ----

    User user(String id) {
        User user = id == null ? null : users.get(id);
        if (user == null) throw new Refused(404, "用户不存在");
        return user;
    }

    User byPhone(String phone) {
        String id = userIdOf(phone == null ? "" : phone);
        return id == null ? null : users.get(id);
    }

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** Four digits: PhoneActivity enables its button only for a 4-character code. */
    String sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        return code;
    }

    String areaName(String id) {
        for (Object o : seed.getJSONArray("areas")) {
            JSONObject a = (JSONObject) o;
            if (a.getString("id").equals(id)) return a.getString("value");
        }
        return "";
    }

    static int age(String birthday) {
        try {
            LocalDate b = LocalDate.parse(birthday);
            LocalDate now = LocalDate.now();
            return now.getYear() - b.getYear() - (now.getDayOfYear() < b.getDayOfYear() ? 1 : 0);
        } catch (Exception e) {
            return 0;
        }
    }

    static String constellation(String birthday) {
        try {
            LocalDate b = LocalDate.parse(birthday);
            int[] start = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
            int m = b.getMonthValue() - 1;
            return b.getDayOfMonth() >= start[m] ? names[(m + 1) % 12] : names[m];
        } catch (Exception e) {
            return "";
        }
    }

    static final String[] PROFILE = {"name", "headPortrait", "birthdayStr", "height", "weight", "country", "aimId", "wantedId",
            "selfIntroduction", "lifePhotos", "annualIncomeHigh", "job", "newHobby", "education", "maritalStatus", "drink", "smoke"};

    /** Completeness of the profile, one step per filled field (the social accounts count as one). */
    static String percent(User user) {
        int filled = 0;
        for (String k : PROFILE) {
            String v = user.s(k);
            // education, marriage, drink and smoke are list indexes, where "0" is an answer
            if (v != null && !v.isEmpty() && (!"0".equals(v) || "educationmaritalStatusdrinksmoke".contains(k))) filled++;
        }
        if (!(empty(user.pv.getString("wechat")) && empty(user.pv.getString("qq")) && empty(user.pv.getString("facebook")))) filled++;
        return filled * 100 / (PROFILE.length + 1) + "%";
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static Set<String> ids(String csv) {
        Set<String> set = new LinkedHashSet<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) set.add(s.trim());
        return set;
    }

    List<JSONObject> labels(JSONArray all, String csv) {
        Set<String> want = ids(csv);
        List<JSONObject> list = new ArrayList<>();
        for (Object o : all) if (want.contains(((JSONObject) o).getString("aimId"))) list.add((JSONObject) o);
        return list;
    }

    int likedNum(User target) {
        int n = 0;
        for (User other : users.values()) if (other.liked.contains(target.id)) n++;
        return n;
    }

    boolean visible(User me, User other) {
        return other != me && !me.black.contains(other.id) && !other.black.contains(me.id);
    }

    JSONObject brief(User t) {
        JSONObject o = new JSONObject(true);
        o.put("userId", t.id);
        o.put("headPortrait", t.u.getString("headPortrait"));
        o.put("name", t.u.getString("name"));
        o.put("age", age(t.u.getString("birthdayStr")));
        o.put("height", t.u.getIntValue("height"));
        o.put("isVip", t.isVip);
        o.put("isApprove", t.isApprove);
        return o;
    }

    JSONObject card(User t) {
        JSONObject o = brief(t);
        o.put("keyId", Integer.parseInt(t.id));
        o.put("country", areaName(t.u.getString("country")));
        o.put("province", areaName(t.u.getString("province")));
        o.put("city", areaName(t.u.getString("city")));
        return o;
    }

    JSONObject listRow(User t) {
        JSONObject o = brief(t);
        o.put("education", t.pv.getString("education"));
        o.put("constellation", constellation(t.u.getString("birthdayStr")));
        o.put("annualIncomeLow", t.pv.getIntValue("annualIncomeLow"));
        o.put("annualIncomeHigh", t.pv.getIntValue("annualIncomeHigh"));
        return o;
    }

    Set<String> labelsUsed(User t) {
        Set<String> set = new LinkedHashSet<>();
        for (Post p : posts.values()) if (p.userId.equals(t.id)) set.addAll(ids(p.d.getString("label")));
        return set;
    }

    JSONObject dynLabel(String id) {
        for (JSONObject l : dynLabels) if (l.getString("aimId").equals(id)) return l;
        return null;
    }

    JSONObject userView(User me, User t) {
        JSONObject user = new JSONObject(true);
        user.putAll(t.u);
        user.put("ryId", t.id);
        user.put("nickname", t.u.getString("name"));
        user.put("age", age(t.u.getString("birthdayStr")));
        user.put("constellation", constellation(t.u.getString("birthdayStr")));
        for (String k : new String[]{"country", "province", "city"})
            user.put(k + "Name", new JSONObject().fluentPut("zh", areaName(t.u.getString(k))));
        user.put("isVip", t.isVip);
        user.put("isApprove", t.isApprove);
        user.put("isLiked", me.liked.contains(t.id) ? "1" : "0");
        user.put("likedNum", String.valueOf(likedNum(t)));
        user.put("infoPercent", percent(t));
        user.put("aimList", labels(seed.getJSONArray("aims"), t.u.getString("aimId")));
        user.put("wantedList", labels(seed.getJSONArray("wanted"), t.u.getString("wantedId")));
        Set<String> mine = labelsUsed(me);
        JSONArray dl = new JSONArray();
        int same = 0;
        for (String id : labelsUsed(t)) {
            JSONObject l = dynLabel(id);
            if (l == null) continue;
            boolean s = mine.contains(id);
            if (s) same++;
            dl.add(new JSONObject(true).fluentPut("aimId", id).fluentPut("value", l.getString("value")).fluentPut("same", s ? 1 : 0));
        }
        user.put("dynamicLabels", dl);
        user.put("sameLabels", same);
        return user;
    }

    JSONObject privateView(User me, User t) {
        JSONObject pv = new JSONObject(true);
        pv.putAll(t.pv);
        pv.put("userId", t.id);
        if (me != t && !me.unlocked.contains("2:" + t.id))
            for (String k : new String[]{"wechat", "qq", "facebook", "email"}) pv.remove(k);
        JSONArray groups = new JSONArray();
        for (Object o : seed.getJSONArray("hobbies")) {
            JSONObject g = (JSONObject) o;
            List<JSONObject> list = labels(g.getJSONArray("list"), t.pv.getString("newHobby"));
            if (!list.isEmpty()) groups.add(new JSONObject(true).fluentPut("title", g.getString("title")).fluentPut("list", list));
        }
        pv.put("hobbyList", groups);
        return pv;
    }

    JSONObject postView(User me, Post p) {
        User owner = users.get(p.userId);
        JSONObject o = new JSONObject(true);
        o.putAll(p.d);
        o.put("keyId", p.keyId);
        o.put("userId", p.userId);
        o.put("headPortrait", owner.u.getString("headPortrait"));
        o.put("name", owner.u.getString("name"));
        o.put("sex", owner.u.getIntValue("sex"));
        o.put("thumbs", p.likes.size());
        o.put("createTimeStamp", p.createTime);
        o.put("isLike", p.likes.contains(me.id) ? 1 : 0);
        o.put("isSignUp", p.applicants.contains(me.id) ? 1 : 0);
        o.put("pictureUrl", new ArrayList<>(ids(p.d.getString("picture"))));
        List<JSONObject> labels = new ArrayList<>();
        for (String id : ids(p.d.getString("label"))) if (dynLabel(id) != null) labels.add(dynLabel(id));
        o.put("labelList", labels);
        o.put("userCommentList", p.comments);
        JSONArray applicants = new JSONArray();
        for (String id : p.applicants) {
            User a = users.get(id);
            if (a != null) applicants.add(new JSONObject(true).fluentPut("userId", id).fluentPut("headPortrait", a.u.getString("headPortrait")));
        }
        o.put("applicantList", applicants);
        return o;
    }

    void dynMessage(User actor, Post p, String typeDesc) {
        User owner = users.get(p.userId);
        if (owner == null || owner == actor) return;
        JSONObject m = brief(actor);
        m.put("dynamicId", p.keyId);
        m.put("typeDesc", typeDesc);
        m.put("createTimeStamp", System.currentTimeMillis());
        m.put("pictureUrl", new ArrayList<>(ids(p.d.getString("picture"))));
        m.put("read", false);
        owner.dynMsgs.add(0, m);
    }

    int unread(List<JSONObject> records) {
        int n = 0;
        for (JSONObject m : records) if (!m.getBooleanValue("read")) n++;
        return n;
    }

    /** {rows, pageNum}: pageNum is the number of pages, as the app reads it. */
    JSONObject page(List<?> all, int pageNumber) {
        int size = config.getIntValue("pageSize");
        int from = Math.max(0, (Math.max(pageNumber, 1) - 1) * size);
        JSONObject o = new JSONObject(true);
        o.put("rows", from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size)));
        o.put("pageNum", (all.size() + size - 1) / size);
        return o;
    }

    int nextComment() {
        return nextComment++;
    }

    int nextLabel() {
        return nextLabel++;
    }

    String nextOrder() {
        return "HN" + System.currentTimeMillis() + (nextOrder++);
    }

    Random random() {
        return random;
    }
}
