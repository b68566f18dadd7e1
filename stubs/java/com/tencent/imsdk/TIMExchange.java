/*
 * Stand-in for the Tencent IM service and SDK (com.tencent.imsdk, not served here). This class is
 * the service: one in-process exchange that routes one-to-one messages between users, keeps what
 * each user received and the profiles they set. TIMManager is this process's client: a message to
 * the user signed in there is delivered to its listeners on the main thread. Other users (the
 * doctor) are played through send and loginElsewhere, and their side is read through received.
 */
package com.tencent.imsdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM service of this process; see the note above.
 */
public final class TIMExchange {
    private static final Map<String, List<TIMMessage>> received = new HashMap<>();
    private static final Map<String, Map<String, Object>> profiles = new HashMap<>();
    /** Users signed in on another device: those who sent through send(from, ...) or loginElsewhere. */
    private static final Set<String> online = new HashSet<>();

    private TIMExchange() {
    }

    /**
     * Sends msg from user from to user to, as from's own client would; from is online from then
     * on, so online-only messages to it (call answers) reach it.
     */
    public static void send(String from, String to, TIMMessage msg) {
        online.add(from);
        send(from, to, msg, false);
    }

    static void send(String from, String to, TIMMessage msg, boolean onlineOnly) {
        msg.sent(from, to);
        TIMMessage copy = msg.received();
        boolean here = to.equals(TIMManager.getInstance().getLoginUser());
        if (onlineOnly && !here && !online.contains(to)) {
            return;
        }
        received.computeIfAbsent(to, k -> new ArrayList<>()).add(copy);
        if (here) {
            TIMManager.getInstance().deliver(copy);
        } else if (copy.getOfflinePushSettings() != null && copy.getOfflinePushSettings().isEnabled()) {
            Log.i("TIMExchange", "offline push to " + to + ": " + copy.getOfflinePushSettings().getDescr());
        }
    }

    /**
     * The messages user has received so far, oldest first, as user's side sees them.
     */
    public static List<TIMMessage> received(String user) {
        List<TIMMessage> list = received.get(user);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * Another device signs in as user: a session of user here is forced offline.
     */
    public static void loginElsewhere(String user) {
        online.add(user);
        if (user.equals(TIMManager.getInstance().getLoginUser())) {
            TIMManager.getInstance().forceOffline();
        }
    }

    /**
     * The profile fields user has set, e.g. Tag_Profile_IM_Nick.
     */
    public static Map<String, Object> profile(String user) {
        Map<String, Object> profile = profiles.get(user);
        return profile == null ? new HashMap<>() : new HashMap<>(profile);
    }

    static void setProfile(String user, Map<String, Object> fields) {
        profiles.computeIfAbsent(user, k -> new HashMap<>()).putAll(fields);
    }

    static void reset() {
        received.clear();
        profiles.clear();
        online.clear();
    }
}
