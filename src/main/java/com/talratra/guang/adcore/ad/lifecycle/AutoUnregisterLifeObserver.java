package com.talratra.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer that takes itself off the lifecycle it was bound to once that lifecycle is destroyed. */
public class AutoUnregisterLifeObserver implements DefaultLifecycleObserver {
    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removes this observer from the owner's lifecycle rather than the stored one, so it works
        // even when setLifecycle was never called.
        owner.getLifecycle().removeObserver(this);
        lifecycle = null;
    }
}
