package com.talratra.guang.pack.bean;

/**
 * 微信支付下单参数（服务端下发的 JSON）
 */
public class AppWXPayBean {
    /**
     * Public fields filled by name from the JSON; keep the names as they are.
     */
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
