/*
 * Serializable holder for one scene's ad configuration: an id, a placement id, the platform name,
 * a scene id and two ad ids. Every field is public and also has a getter that returns it
 * unchanged, so reading the field directly and calling its getter give the same value.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

    public String id;

    public String placeId; //广告位id

    /**
     * Plain string with no validation here. Nothing in this class compares it against the
     * ContentPlatform constants.
     */
    public String platformName; //广告平台

    public String sceneId; //场景id

    public String adId;

    public String adInsertId;


    /**
     * Like each getter here, it copies the field into a local and returns it with no default
     * applied, so an unset field yields null.
     */
    public String getId() {
        long start = System.currentTimeMillis();
        String value = id;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlaceId() {
        long start = System.currentTimeMillis();
        String value = placeId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getPlatformName() {
        long start = System.currentTimeMillis();
        String value = platformName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getSceneId() {
        long start = System.currentTimeMillis();
        String value = sceneId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdId() {
        long start = System.currentTimeMillis();
        String value = adId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public String getAdInsertId() {
        long start = System.currentTimeMillis();
        String value = adInsertId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716185306481L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
