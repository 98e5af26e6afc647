/*
 * Keeps a process-wide list of activities behind a lazily created singleton. getInstance locks on
 * the class, and add and remove lock on the single instance, while the list itself is static.
 */
package com.easemob.redpacketui;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
  private static final String TAG = ActivityStack.class.getSimpleName();

  private static ActivityStack instance = null;
  private static List<Activity> activities = new LinkedList<Activity>();

  private ActivityStack() {
  }

  public static synchronized ActivityStack getInstance() {
    if (instance == null) {
      instance = new ActivityStack();
    }
    return instance;
  }

  public synchronized void addActivity(Activity activity) {
    activities.add(activity);
  }

  /**
   * Duplicates are allowed by add, and this drops only the first match, so an activity added twice
   * needs two removals.
   */
  public synchronized void removeActivity(Activity activity) {
    if (activities.contains(activity))
      activities.remove(activity);
  }

}
