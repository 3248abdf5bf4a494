// Stand-in for the cocos2d-android engine (shortened names): calls a public method
// selector(Object sender) of a target, with the node that runs it.
package org.cocos2d.actions.instant;

import java.lang.reflect.InvocationTargetException;

import org.cocos2d.actions.interval.CCIntervalAction;

public class b extends CCIntervalAction {
    private final Object callTarget;
    private final String selector;

    private b(Object callTarget, String selector) {
        super(0);
        this.callTarget = callTarget;
        this.selector = selector;
    }

    public static b b(Object target, String selector) {
        return new b(target, selector);
    }

    @Override
    public void update(float t) {
        invoke(callTarget, selector, target);
    }

    /** Calls target.selector(sender) by reflection. */
    public static void invoke(Object target, String selector, Object sender) {
        // Every failure is rethrown, a missing selector(Object) as IllegalArgumentException;
        // cocos2d-android's call-function actions catch these reflection errors and only print the
        // stack trace.
        try {
            target.getClass().getMethod(selector, Object.class).invoke(target, sender);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("no method " + selector + "(Object) on " + target, ex);
        }
    }
}
