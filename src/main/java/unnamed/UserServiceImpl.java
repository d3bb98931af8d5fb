package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserServiceImpl extends ApplicationHolder implements UserService {
    private UserSessionManager userRepository;

    @Override
    public UserInfo getUserInfo() {
        long time = System.currentTimeMillis();
        UserInfo userInfo = this.userRepository.getUserInfo();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185299512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userInfo;

    }

    @Override
    public void loginByCode(String first, String second, String third, String fourth) {
        long time = System.currentTimeMillis();
        this.userRepository.loginByCode(first, second, third, fourth);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isBindWeixin() {
        long time = System.currentTimeMillis();
        boolean bound = this.userRepository.isBindWeixin();
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bound;

    }

    @Override
    public boolean isBindAli() {
        long time = System.currentTimeMillis();
        boolean bound = this.userRepository.isBindAli();
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bound;

    }

    @Override
    public void bindAliUserId(String aliUserId) {
        long time = System.currentTimeMillis();
        this.userRepository.bindAliUserId(aliUserId);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void getUserInfoAsync(Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.userRepository.getUserInfoAsync(successListener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void refreshFromRemote() {
        long time = System.currentTimeMillis();
        this.userRepository.refreshFromRemote();
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void waitForUserInfo(ServiceConfig config) {
        long time = System.currentTimeMillis();
        this.userRepository.waitForUserInfo(config);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void login(ApiResult2 apiResult, Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.userRepository.login(apiResult, successListener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void queryWithUserId(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.userRepository.queryWithUserId(userId, successListener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void requestWithUserId(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        long time = System.currentTimeMillis();
        this.userRepository.requestWithUserId(userId, successListener, errorListener);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setApplication(Application app) {
        long time = System.currentTimeMillis();
        super.setApplication(app);
        this.userRepository = new UserSessionManager(app);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public long getCtime() {
        long time = System.currentTimeMillis();
        long ctime = this.userRepository.getCtime();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185299512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ctime;
    }

    @Override
    public void setServerTime(long serverTime) {
        long time = System.currentTimeMillis();
        this.userRepository.setServerTime(serverTime);
        time = System.currentTimeMillis() - time;
        if (time > 1716185299512L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public long getServerTime() {
        long time = System.currentTimeMillis();
        long serverTime = this.userRepository.getServerTime();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716185299512L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return serverTime;
    }

    @Override
    public boolean isLoggedIn() {
        return this.userRepository.isLoggedIn();
    }

    @Override
    public void fetchUserInfo(Response2.SuccessListener<UserInfo> successListener, Response2.ErrorListener errorListener) {
        this.userRepository.fetchUserInfo(successListener, errorListener);
    }

    @Override
    public void loadUserInfo(String userId, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        this.userRepository.loadUserInfo(userId, successListener, errorListener);
    }

    @Override
    public void applyCacheInfo(String payload) {
        this.userRepository.applyCacheInfo(payload);
    }

    @Override
    public void onAppForeground() {
        this.userRepository.onAppForeground();
    }

    @Override
    public long getLastUpdateTime() {
        return this.userRepository.getLastUpdateTime();
    }
}
