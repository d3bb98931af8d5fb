package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.AppModules;

import unnamed.DramaInnerBuyView;
import unnamed.DramaItem;
import unnamed.UserInfo3;

/**
 * Membership purchase (job 7): the page's confirm button has the presenter pay for the chosen commodity
 * (InnerPay -> the inner-buy service, WeChat/Alipay mode 2). The order is placed with the server first, whose
 * address is a hidden string: that request fails, and the page is told the purchase didn't go through.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    static class Page implements DramaInnerBuyView {
        Boolean paid;

        @Override
        public void goodsListCallback(List<? extends UserInfo3.MemberData.MemberGoods> goodsList) {
        }

        @Override
        public void carouselDramasCallback(List<? extends DramaItem> dramaItemList, int centerPosition) {
        }

        @Override
        public void orderWithCommodityCallback(boolean isSuccess, String message) {
            paid = isSuccess;
        }
    }

    @Test
    public void payingForAMembershipAnswersUnpaid() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(page);

        presenter.payForOrder(activity, "vip_month", 2);
        for (int i = 0; i < 100 && page.paid == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals(Boolean.FALSE, page.paid);
    }
}
