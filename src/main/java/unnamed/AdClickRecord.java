/*
 * Holds one ad click (an ad title, a package name and the click time) and reports whether the
 * click is at least three days old. The Gson SerializedName annotations map packageName and
 * clickTime to the JSON keys adAppPackageName and clickTime, while adTitle keeps its field name as
 * its key. Callers fill the fields through the setters, then read them back or test expiry against
 * the current clock.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord
{
    /**
     * Gson serializes this under its own field name, adTitle, because it carries no SerializedName
     * annotation.
     */
    private String adTitle;

    /**
     * Gson reads and writes this field under the key adAppPackageName, so JSON that uses a
     * packageName key would leave it null.
     */
    @SerializedName("adAppPackageName")
    private String packageName;

    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis in isClickExpired; a
     * value left at 0 makes every expiry check report true.
     */
    @SerializedName("clickTime")
    private long clickTime;

    public void setPackageName(String packageName) {
        long startTime = System.currentTimeMillis();
        this.packageName = packageName;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299246L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * True once at least 259,200,000 ms (3 × 24 × 60 × 60 × 1000) have passed since clickTime; the
     * product fits in an int, so it does not overflow. Example: a click at t checked at exactly t
     * + 259,200,000 counts as expired; a clickTime in the future gives a negative difference and
     * false.
     */
    public boolean isClickExpired()
    {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000; // 3天
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return expired;
    }

    public String getAdTitle()
    {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return adTitle;
    }

    public String getPackageName()
    {
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299246L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return packageName;
    }

    public void setAdTitle(String adTitle) {
        long startTime = System.currentTimeMillis();
        this.adTitle = adTitle;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Joins prefix strings returned by IIi1Ill.li1llI1ll with the package name, a quote, the click
     * time and a closing brace; adTitle is not part of the text.
     */
    @Override
    public String toString()
    {
        long startTime = System.currentTimeMillis();
        String text = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + packageName + '\'' +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185299247L) {
                System.out.println(elapsed + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return text;
    }
}
