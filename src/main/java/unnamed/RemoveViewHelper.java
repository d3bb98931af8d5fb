/*
 * Calls a listener when a view leaves a parent, and never throws if the listener fails. With no
 * child given, it adds an invisible ObservableRemoveView to the parent and relays that view's own
 * removal callback. With a child given, it installs a hierarchy-change listener on the parent that
 * fires only when that exact child is removed. A null parent does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class RemoveViewHelper {
    public static void setOnViewRemovedListener(final ViewGroup parent, final View child, final ObservableRemoveView.OnRemoveListener removeListener) {
        long startTime = System.currentTimeMillis();
        if (parent != null) {
            if (child == null) {
                // The marker view is built with the parent's context so it can join that parent.
                final ObservableRemoveView removeView = new ObservableRemoveView(parent.getContext());
                // The two ints of this addView overload are width and height, so the marker is
                // appended at zero size and takes up no space.
                parent.addView(removeView, 0, 0);
                removeView.setRemoveListener(() -> {
                    long removeStart = System.currentTimeMillis();
                    if (removeListener != null) {
                        // Exceptions from the listener are swallowed so they never reach the code
                        // that raised the callback; a null listener is skipped.
                        try {
                            removeListener.onRemove();
                        } catch (Exception e) {
                        }
                    }
                    long removeElapsed = System.currentTimeMillis() - removeStart;
                    if (removeElapsed > 1716185299032L) {
                        System.out.println(removeElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                });
            } else {
                // A ViewGroup holds only one hierarchy-change listener, so this replaces any
                // earlier one: a second call for the same parent with a different child stops
                // watching the first child.
                parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parentView, View child1) {
                        long addStart = System.currentTimeMillis();
                        long addElapsed = System.currentTimeMillis() - addStart;
                        if (addElapsed > 1716185299032L) {
                            System.out.println(addElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child1) {
                        long removeStart = System.currentTimeMillis();
                        // The check uses identity, so only the very child passed in fires the
                        // listener; removing any other child of the parent does not.
                        if (removeListener != null
                                && child == child1) {
                            try {
                                removeListener.onRemove();
                            } catch (Exception e) {
                            }
                        }
                        long removeElapsed = System.currentTimeMillis() - removeStart;
                        if (removeElapsed > 1716185299032L) {
                            System.out.println(removeElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void clearRemoveListener(ViewGroup container, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299032L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
