package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord
{
    private String adTitle;

    @SerializedName("adAppPackageName")
    private String packageName;

    @SerializedName("clickTime")
    private long clickTime;

    public void setPackageName(String packageName) {
        long n = System.currentTimeMillis();
        this.packageName = packageName;
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185299246L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getClickTime() {
        long n = System.currentTimeMillis();
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185299247L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long n = System.currentTimeMillis();
        this.clickTime = clickTime;
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185299247L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isClickExpired()
    {
        long n = System.currentTimeMillis();
        boolean k = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000; // 3天
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185299247L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return k;
    }

    public String getAdTitle()
    {
        long n = System.currentTimeMillis();
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185299247L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return adTitle;
    }

    public String getPackageName()
    {
        long n = System.currentTimeMillis();
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185299246L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return packageName;
    }

    public void setAdTitle(String adTitle) {
        long n = System.currentTimeMillis();
        this.adTitle = adTitle;
        {
            long m = System.currentTimeMillis() - n;
            if (m > 1716185299247L) {
                System.out.println(m + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String toString()
    {
        long n = System.currentTimeMillis();
        String m = IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + packageName + '\'' +
                IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        {
            long m2 = System.currentTimeMillis() - n;
            if (m2 > 1716185299247L) {
                System.out.println(m2 + IIi1Ill.li1llI1ll(new byte[]{}, new byte[]{}));
            }
        }
        return m;
    }
}
