// Stand-in for the cocos2d-android engine (shortened names): the action manager. The director
// steps it every frame; an action may remove or start actions of its own node from a callback.
package org.cocos2d.actions;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public final class CCActionManager {
    private static CCActionManager sharedManager;
    private final Map<CCNode, Entry> targets = new IdentityHashMap<>();

    private static final class Entry {
        final List<CCAction> actions = new ArrayList<>();
        boolean paused;
    }

    public static CCActionManager a() {
        if (sharedManager == null) {
            sharedManager = new CCActionManager();
        }
        return sharedManager;
    }

    public void addAction(CCAction action, CCNode target, boolean paused) {
        Entry entry = targets.get(target);
        if (entry == null) {
            entry = new Entry();
            entry.paused = paused;
            targets.put(target, entry);
        }
        entry.actions.add(action);
        action.start(target);
    }

    /** Removes all actions of the node. */
    public void a(CCNode target) {
        targets.remove(target);
    }

    /** The node's action with that tag, or null. */
    public CCAction b(int tag, CCNode target) {
        Entry entry = targets.get(target);
        if (entry != null) {
            for (CCAction action : entry.actions) {
                if (action.getTag() == tag) {
                    return action;
                }
            }
        }
        return null;
    }

    /** Resumes the node's actions. */
    public void c(CCNode target) {
        Entry entry = targets.get(target);
        if (entry != null) {
            entry.paused = false;
        }
    }

    /** Pauses the node's actions. */
    public void d(CCNode target) {
        Entry entry = targets.get(target);
        if (entry == null) {
            entry = new Entry();
            targets.put(target, entry);
        }
        entry.paused = true;
    }

    public void removeAllActions() {
        targets.clear();
    }

    public void update(float dt) {
        for (Map.Entry<CCNode, Entry> item : new ArrayList<>(targets.entrySet())) {
            Entry entry = item.getValue();
            for (CCAction action : new ArrayList<>(entry.actions)) {
                if (entry.paused || targets.get(item.getKey()) != entry || !entry.actions.contains(action)) {
                    continue;
                }
                action.step(dt);
                if (action.isDone()) {
                    action.stop();
                    entry.actions.remove(action);
                }
            }
        }
    }
}
