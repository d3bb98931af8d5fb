package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/**
 * An Alipay auth ends in one of three ways: success with its bean, a user cancel, or an error
 * message.
 */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String message);
}
