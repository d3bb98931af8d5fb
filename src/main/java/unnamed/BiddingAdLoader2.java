/*
 * Base class for an ad loader that bids on price against other loaders; subclasses supply the
 * request and the win and loss notices. startBidding marks the load start and calls startRequest.
 * init, given a bid price, stores the bid data, sets the eCPM and signals load success. The
 * competing loader is then passed to onHigherBid or onLowerBid. Only while isBidding holds, these
 * set status codes, compute a price scaled by 100, call reportWin or reportLoss, and may send a
 * result event.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader2 extends AdLoader {
    /**
     * These four fields are written only by init.
     */
    public String adUnitId;
    public String bidToken;
    public String dataSource;
    public Double bidPrice;
    /**
     * Set true on a won bid and false on a lost one.
     */
    @Deprecated
    public boolean winning;
    /**
     * lowerPrice is set on a loss through adjustPrice, and winPrice on a win through
     * calcRandomPrice. Both are scaled by 100.
     */
    public int lowerPrice;
    public int winPrice;
    /**
     * Despite the names, winningLoader holds the loader this one beat, set in onHigherBid, and
     * losingLoader holds the loader that beat it, set in onLowerBid.
     */
    public AdLoader winningLoader;
    public AdLoader losingLoader;
    public AdLoader nextLoader;

    /**
     * Every argument is passed unchanged to AdLoader.
     */
    public BiddingAdLoader2(Context context, BaseAdLoader2 adRequest, PositionConfigBean.PositionConfigItem adSlotPolicyConfigData, AdListener3 adLoadListener, AdRequestState afterShowListener, String posId) {
        super(context, adRequest, adSlotPolicyConfigData, adLoadListener, afterShowListener, posId);
    }

    public void startBidding() {
        long startTime = System.currentTimeMillis();
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        markLoadStart();
        startRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void startRequest();

    public abstract void reportLoss();

    public abstract void reportWin();

    /**
     * The result is the own eCPM lowered by a random 0.01 to 0.05, capped at the beaten loader's
     * eCPM plus the configured ratio, scaled by 100 and floored at 0. For example, own eCPM 10,
     * beaten 8 and ratio 0.5 give min(10 - v*0.01, 8.5) = 8.5, which becomes 850.
     */
    public int calcRandomPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal priceThreshold = FeatureSwitch.getInstance().getPriceRatio();
        // Math.random is in [0, 1), so floor(random*5 + 1) is a whole number from 1 to 5.
        double v = Math.floor(Math.random() * 5 + 1);
        // Without a beaten loader the own eCPM is used, and with a non-negative ratio the random
        // reduction then sets the price.
        double price = winningLoader != null ? winningLoader.getEcpm() : getEcpm();
        // intValue truncates, so 8.567 becomes 856.
        int result = Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - v * 0.01, price + priceThreshold.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports ready unconditionally, whatever the load state.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports enabled unconditionally.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void init(String adUnitId, Double price, String bidToken, String dataSource) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        this.bidPrice = price;
        this.bidToken = bidToken;
        this.dataSource = dataSource;
        setEcpm(price);
        markLoadSuccess();
        // The uptime clock stops in deep sleep and is not wall-clock time, so this offset is
        // comparable only with other uptime readings.
        adData.setOffset(SystemClock.uptimeMillis());
        Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // Listeners are notified last, after the eCPM and the offset are set.
        notifyLoadSuccess();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 加上配置的偏移量，截断为整数后换算成分
    public int adjustPrice(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal sdDelta = FeatureSwitch.getInstance().getPriceBase();
        // Truncation to whole units happens before scaling. For example, 8.76 plus a base of 0.5
        // gives 9.26, then 9, then 900, not 926. A negative sum such as -0.7 truncates toward
        // zero, to 0.
        int adjustedPrice = BigDecimal.valueOf(price).add(sdDelta).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adjustedPrice;
    }


    /**
     * Takes the loader this one outbid. Beyond the base handling, it does nothing unless isBidding
     * is true.
     */
    @Override
    public void onHigherBid(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.onHigherBid(loser);
        if (isBidding()) {
            winning = true;
            // onLowerBid sets the same two codes swapped.
            setStatus(4);
            setBidStatus(8);
            // The beaten loader must be stored before calcRandomPrice, which reads its eCPM for
            // the cap.
            winningLoader = loser;
            winPrice = calcRandomPrice();
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportWin();
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // The win event is sent only when init received a non-empty bid token.
            if (!TextUtils.isEmpty(bidToken)) {
                EventReporter5.reportResult(adData, true, winPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价失败
     */
    @Override
    public void onLowerBid(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // winner must be non-null, because its eCPM is read below.
        super.onLowerBid(winner);
        if (isBidding()) {
            winning = false;
            setStatus(8);
            setBidStatus(4);
            losingLoader = winner;
            // A winner eCPM of 8.76 with a base of 0.5 gives a lowerPrice of 900.
            lowerPrice = adjustPrice(winner.getEcpm());
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + losingLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reportLoss();
            Logger.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice);
            // Unless force update is on, the loss is recorded as a load failure and the next
            // loader is tried. This happens only after reportLoss.
            if (!FeatureSwitch.getInstance().isForceUpdate()) {
                recordLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }
            // The loss event depends on dataSource, while the win event depends on bidToken.
            if (!TextUtils.isEmpty(dataSource)) {
                EventReporter5.reportResult(adData, false, lowerPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185299257L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
