package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.drama.R;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/** The controller over the in-house player's video view: taps and gestures in normal (not full-screen) mode. */
public class InnerVideoController extends GestureVideoController {

    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Holds the taps and gesture views this controller drives.
        return R.layout.gz_inner_video_controller;
    }

    /**
     * Turns gesture handling on outside full screen too. Call it after construction.
     */
    public void initComponents() {
        setEnableInNormal(true);
    }
}
