package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import unnamed.AppModules;
import unnamed.UserInfo3;

/**
 * What DataCenter.getAddBalance hands the unlock guide for the user's balance: the add of the balance stair the
 * balance falls in, and that add divided by the config's no-ad divisor.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBalanceLambdaTest {

    @Before
    public void startApp() {
        AppModules.start();
    }

    @Test
    public void aDivisorOfThreeGivesTheNoAdAddRounded() {
        UserInfo3.BalanceInfo.BalanceStairConfig.StairConfigEntry stair = new UserInfo3.BalanceInfo.BalanceStairConfig.StairConfigEntry();
        stair.currBalanceMin = "0";
        stair.currBalanceMax = "100";
        stair.addBalanceMin = "1";
        stair.addBalanceMax = "1";
        UserInfo3.BalanceInfo balance = new UserInfo3.BalanceInfo();
        balance.balance = 5;
        balance.balanceStairConfig = new UserInfo3.BalanceInfo.BalanceStairConfig();
        balance.balanceStairConfig.stairConfigs = Collections.singletonList(stair);
        balance.balanceStairConfig.noAdDivide = "3";
        List<String> got = new ArrayList<>();

        new AddBalanceLambda((normalAdd, adAdd) -> {
            got.add(normalAdd);
            got.add(adAdd);
            return Unit.INSTANCE;
        }, DataCenter.Companion.getInstance()).invoke(balance);

        assertEquals(List.of("1", "0.3333"), got);
    }
}
