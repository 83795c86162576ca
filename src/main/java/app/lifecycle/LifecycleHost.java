/*
 * Declares what a lifecycle host offers: its activity, lookup and registration of lifecycle
 * callbacks by tag, and starting activities for a result.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleHost {
    Activity getActivity();

    <T extends LifecycleCallback> T getCallback(String tag, Class<T> clazz);

    void addCallback(String tag, LifecycleCallback lifecycleCallback);

    void startActivityForResult(Intent intent, int requestCode);
}
