/*
 * Trims a deque from its tail, where the oldest entries sit when new ones are added at the head.
 */
package com.brasara.inventa.util;

import java.util.Deque;
import java.util.Iterator;

/**
 * For the deques that queue temp table fills newest first.
 */
public class LockDequeUtil {

    /**
     * Removes the entry and every older one queued behind it, so those cannot refill the table
     * with outdated results afterwards. Does nothing when the entry is no longer queued.
     */
    public static <T> void removeWithOlderEntries(Deque<T> deque, T entry) {
        // Without this check, the walk below would empty the whole deque. E.g. head-first [d, c,
        // b, a] with entry b loses a, then b, leaving [d, c].
        if (deque.contains(entry)) {
            Iterator<T> iterator = deque.descendingIterator();
            while (iterator.hasNext()) {
                T queued = iterator.next();
                iterator.remove();
                if (queued == entry) {
                    break;
                }
            }
        }
    }
}
