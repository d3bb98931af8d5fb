/*
 * Declares how callers load one or many Material items through listener callbacks and record show
 * and click events, plus one implementation. FunctionXiaomanEntrance ignores its arguments: no
 * listener it receives is ever called. So a caller waiting on MaterialListener or
 * MaterialsListener for onSuccess or onError gets no callback from it. The two nested listener
 * interfaces keep single-item and list results apart, each pairing a non-null success value with a
 * string error code and message.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

import unnamed.Material;
import unnamed.StringDecoder;

@Keep
public interface XiaomanEntrance {

    /**
     * The result comes back only through the listener, not as a return value, so callers must
     * continue their work inside onSuccess or onError.
     */
    void loadMaterial(MaterialListener listener);

    /**
     * Same callback pattern as loadMaterial, but the success value is a list delivered through
     * MaterialsListener.
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * The overloads let a caller record a display with or without the specific Material involved.
     */
    void statShow();

    void statShow(Material material);

    /**
     * Click counterpart of statShow, with the same pair of overloads.
     */
    void statClick();

    void statClick(Material material);

    /**
     * Every method here leaves its listener or Material untouched, so loads never complete and
     * stat calls record nothing.
     */
    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {
        @Override
        public void loadMaterial(MaterialListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306499L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void loadMaterials(MaterialsListener listener) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306499L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306499L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306499L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statClick(Material material) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306499L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void statShow(Material material) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185306499L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<Material> materials);

        /**
         * Failures arrive as a code and message pair rather than an exception, so listeners must
         * handle both outcomes.
         */
        void onError(String errorCode, String errorMessage);
    }

    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull Material material);

        void onError(String errorCode, String errorMessage);
    }
}
