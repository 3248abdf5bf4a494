// Stand-in for the cocos2d-android engine (shortened names): the touch dispatcher. A touch that
// begins goes to the delegates in priority order (lowest first); one that returns true claims it
// and gets its later events, and a claiming delegate that swallows hides it from the rest.
package org.cocos2d.b;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class d {
    private static d sharedDispatcher;
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Handler> claimed = new ArrayList<>();

    private static final class Handler {
        final org.cocos2d.d.d delegate;
        final int priority;
        final boolean swallows;

        Handler(org.cocos2d.d.d delegate, int priority, boolean swallows) {
            this.delegate = delegate;
            this.priority = priority;
            this.swallows = swallows;
        }
    }

    public static d a() {
        if (sharedDispatcher == null) {
            sharedDispatcher = new d();
        }
        return sharedDispatcher;
    }

    public void a(org.cocos2d.d.d delegate, int priority, boolean swallows) {
        if (find(delegate) != null) {
            return;
        }
        int index = 0;
        while (index < handlers.size() && handlers.get(index).priority <= priority) {
            index++;
        }
        handlers.add(index, new Handler(delegate, priority, swallows));
    }

    public void b(org.cocos2d.d.d delegate) {
        Handler handler = find(delegate);
        handlers.remove(handler);
        claimed.remove(handler);
    }

    public void removeAllDelegates() {
        handlers.clear();
        claimed.clear();
    }

    /** Hands a touch from the view to the delegates. */
    public void touch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            claimed.clear();
            for (Handler handler : new ArrayList<>(handlers)) {
                if (handlers.contains(handler) && handler.delegate.a(event)) {
                    claimed.add(handler);
                    if (handler.swallows) {
                        break;
                    }
                }
            }
            return;
        }
        for (Handler handler : new ArrayList<>(claimed)) {
            if (!claimed.contains(handler)) {
                continue;
            }
            if (action == MotionEvent.ACTION_MOVE) {
                handler.delegate.c(event);
            } else if (action == MotionEvent.ACTION_UP) {
                handler.delegate.b(event);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                handler.delegate.d(event);
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            claimed.clear();
        }
    }

    private Handler find(org.cocos2d.d.d delegate) {
        for (Handler handler : handlers) {
            if (handler.delegate == delegate) {
                return handler;
            }
        }
        return null;
    }
}
