/*
 * Routes login outcomes to groups of LoginCallback2 listeners through two dispatchers, and
 * getCallback picks which one a caller receives. Both dispatchers handle onResult the same way. A
 * record with level 0 that is enabled is passed on at once. A record with level 0 that is not
 * enabled first triggers a user-info fetch from UserService, and the record is passed on only when
 * that fetch answers. Any other record, or a null replaced by a level -1 record, is passed on
 * directly. Passing on a result clears the listener list. onResp forwards without clearing.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class ListenerRouter {

    /**
     * The constructor stores the given lists by reference, so clearing them after a result also
     * empties the caller's lists. serialCallback goes to mainCallback together with the single
     * callback, and imgCallbacks goes to listCallback.
     */
    private final LoginCallback2 listCallback, mainCallback;

    public ListenerRouter(List<LoginCallback2> serialCallback, List<LoginCallback2> imgCallbacks, LoginCallback2 mCallback) {
        listCallback = new ListDispatcher(imgCallbacks);
        mainCallback = new PrimaryDispatcher(mCallback, serialCallback);
    }

    /**
     * Type 1 gives the list-only dispatcher, type 2 the primary dispatcher, and any other value,
     * for example 0 or 3, falls back to the list-only dispatcher. The same two instances are
     * returned on every call, so all callers share their listener lists.
     */
    public LoginCallback2 getCallback(int type) {
        long startTime = System.currentTimeMillis();
        if (type == 1) {
            LoginCallback2 callback = listCallback;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        } else if (type == 2) {
            LoginCallback2 callback = mainCallback;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callback;
        }
        LoginCallback2 callback = listCallback;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716185299906L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Notifies one primary callback and then a list of extra callbacks. The primary is kept across
     * results, while the list is emptied after each result is passed on.
     */
    public static final class PrimaryDispatcher implements LoginCallback2 {
        private final List<LoginCallback2> callbacks;
        /**
         * May be null, so every use below checks it first.
         */
        private LoginCallback2 primary;

        public PrimaryDispatcher(LoginCallback2 lc, List<LoginCallback2> lcs) {
            callbacks = lcs;
            primary = lc;
        }

        /**
         * Turns a failed fetch into a record that listeners can read. For example, a YGServerError
         * with error code 401 gives level 401, and any other VolleyError gives level -1. The error
         * message becomes the name in both cases.
         */
        private void handleError(VolleyError volleyError) {
            long startTime = System.currentTimeMillis();
            ProfileRecord info = new ProfileRecord();
            if (volleyError instanceof YGServerError) {
                info.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                info.setLevel(-1);
            }
            info.setName(volleyError.getMessage());
            dispatchResult(info);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The fetched userInfo is only written to the log. Listeners receive the record captured
         * before the fetch, not the user data.
         */
        private void handleUserInfo(ProfileRecord info, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(info);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls the primary first, then each non-null list entry in list order. The list is
         * cleared afterwards, so those listeners get at most one result, while the primary still
         * receives later ones.
         */
        private void dispatchResult(ProfileRecord info) {
            long startTime = System.currentTimeMillis();
            if (primary != null) {
                primary.onResult(info);
            }
            for (LoginCallback2 lc : callbacks) {
                if (lc != null) {
                    lc.onResult(info);
                }
            }
            callbacks.clear();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(ProfileRecord info) {
            long startTime = System.currentTimeMillis();
            // Only a non-null record with level 0 can take the immediate path or the fetch path.
            // Any non-zero level, for example -1 or 401, goes straight to the else branch.
            if (info != null && info.getLevel() == 0) {
                if (info.isEnabled()) {
                    dispatchResult(info);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716185299906L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Here nothing is dispatched yet. Listeners stay registered until the success or
                // error callback of fetchUserInfo runs, and each of those ends in dispatchResult.
                ProfileRecord profileRecord = info;
                ServiceRegistry.get(UserService.class).fetchUserInfo(userInfo -> {
                    handleUserInfo(profileRecord, userInfo);
                }, volleyError -> {
                    handleError(volleyError);
                });
            } else {
                ProfileRecord record = info;
                // Listeners never receive null. A missing record is replaced with level -1, the
                // same level handleError uses for errors that are not YGServerError.
                if (record == null) {
                    record = new ProfileRecord();
                    record.setLevel(-1);
                    record.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(record);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            if (primary != null) {
                primary.onResp(baseResp);
            }
            for (LoginCallback2 lc : callbacks) {
                if (lc != null) {
                    lc.onResp(baseResp);
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Follows the same result flow as PrimaryDispatcher but has no primary callback, so only the
     * shared list is notified.
     */
    public static final class ListDispatcher implements LoginCallback2 {
        private final List<LoginCallback2> callbacks;

        public ListDispatcher(List<LoginCallback2> lcs) {
            callbacks = lcs;
        }

        /**
         * Sets the level to the YGServerError code, or to -1 for any other error, and uses the
         * message as the name before dispatching.
         */
        private void handleError(VolleyError volleyError) {
            long startTime = System.currentTimeMillis();
            ProfileRecord info = new ProfileRecord();
            if (volleyError instanceof YGServerError) {
                info.setLevel(((YGServerError) volleyError).getErrorCode());
            } else {
                info.setLevel(-1);
            }
            info.setName(volleyError.getMessage());
            dispatchResult(info);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void handleUserInfo(ProfileRecord info, UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            AppLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
            dispatchResult(info);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Each non-null entry is notified once, and then the list is cleared.
         */
        private void dispatchResult(ProfileRecord info) {
            long startTime = System.currentTimeMillis();
            for (LoginCallback2 lc : callbacks) {
                if (lc != null) {
                    lc.onResult(info);
                }
            }
            callbacks.clear();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(ProfileRecord info) {
            long startTime = System.currentTimeMillis();
            // A non-null record with level 0 is passed on if enabled, or else held until the
            // user-info fetch answers. All other records are passed on now.
            if (info != null && info.getLevel() == 0) {
                if (info.isEnabled()) {
                    dispatchResult(info);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716185299906L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ProfileRecord profileRecord = info;
                ServiceRegistry.get(UserService.class).fetchUserInfo(userInfo -> {
                    handleUserInfo(profileRecord, userInfo);
                }, volleyError -> {
                    handleError(volleyError);
                });
            } else {
                ProfileRecord record = info;
                if (record == null) {
                    record = new ProfileRecord();
                    record.setLevel(-1);
                    record.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                dispatchResult(record);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {
            long startTime = System.currentTimeMillis();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResp(BaseResp baseResp) {
            long startTime = System.currentTimeMillis();
            for (LoginCallback2 lc : callbacks) {
                if (lc != null) {
                    lc.onResp(baseResp);
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716185299906L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
