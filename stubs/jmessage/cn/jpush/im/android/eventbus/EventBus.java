/* Stand-in for JMessage's bundled EventBus: a small reflective bus calling subscribers' one-argument onEvent*(..) methods, written for this project from the app's calls. */
package cn.jpush.im.android.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();

    public static EventBus getDefault() { return DEFAULT; }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) { subscribers.remove(subscriber); }

    public synchronized boolean isRegistered(Object subscriber) { return subscribers.contains(subscriber); }

    /**
     * Calls each subscriber's public onEvent(X) with an X the event is an instance of, on this thread,
     * and each onEventMainThread(X) on the main thread (at once when already there, else posted).
     */
    public void post(final Object event) {
        List<Object> targets;
        synchronized (this) { targets = new ArrayList<>(subscribers); }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (final Object s : targets) {
            for (final Method m : s.getClass().getMethods()) {
                if (m.getParameterTypes().length != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
                if (m.getName().equals("onEvent") || (onMain && m.getName().equals("onEventMainThread"))) {
                    invoke(m, s, event);
                } else if (m.getName().equals("onEventMainThread")) {
                    new Handler(Looper.getMainLooper()).post(() -> invoke(m, s, event));
                }
            }
        }
    }

    private static void invoke(Method m, Object target, Object event) {
        try {
            m.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException) throw (RuntimeException) c;
            if (c instanceof Error) throw (Error) c;
            throw new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
