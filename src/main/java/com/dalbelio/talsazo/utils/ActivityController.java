package com.dalbelio.talsazo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (ActBase adds and removes itself) so screens can be closed by class
 * or all at once.
 */
public class ActivityController {
    private static ActivityController instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityController getInstance() {
        if (instance == null) {
            instance = new ActivityController();
        }
        return instance;
    }

    public void addAct(Activity activity) {
        activities.add(activity);
    }

    public void removeAct(Activity activity) {
        activities.remove(activity);
    }

    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Finishes every open activity of the given class; it leaves the list in its onDestroy.
     */
    public void closeAct(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public void closeAllAct() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
