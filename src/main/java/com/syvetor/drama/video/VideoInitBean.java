/*
 * Parcelable settings bundle holding flags, counters, start and interval values for ads and
 * answers, ad ids, two icon URL strings, an answer layout offset and a nullable gameType.
 * ListVideoAdapter's constructor reads adDrawId1, adDrawId2, adDrawStart, adDrawInterval and
 * answerBottom from it. writeToParcel, readFromParcel and the Parcel constructor move the
 * parcelled fields in one fixed order, so a new field has to go into the same place in all three.
 * Booleans travel as a single byte, and gameType is written as a tagged value so that null
 * survives.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {

    public static final int AD_MODE_NONE = 0;
    /**
     * The values chain from AD_MODE_NONE: NONE is 0, ONE and FIRST are 1, and PRIMARY and
     * SECONDARY are 2. FIRST equals ONE and SECONDARY equals PRIMARY, so a switch cannot tell
     * those pairs apart.
     */
    public static final int AD_MODE_ONE = AD_MODE_NONE + 1;
    public static final int AD_MODE_PRIMARY = AD_MODE_ONE + 1;
    public static final int AD_MODE_SECONDARY = AD_MODE_PRIMARY;
    public static final int AD_MODE_FIRST = AD_MODE_ONE;

    private boolean active;
    private int activeType;
    private boolean showAnswerTips;
    private int height;
    private boolean newly;
    private boolean saveList;
    private int correctTotal;

    private int adVideoStart;
    private int adVideoInterval;
    /**
     * adDrawStart and adDrawInterval are copied into ListVideoAdapter fields of the same names.
     */
    private int adDrawStart;
    private int adDrawInterval;
    private int answerInterval;
    private int adDrawId1;
    private int adDrawId2;
    private String adIconUrl;
    private String adBoxIconUrl;
    /**
     * ListVideoAdapter passes this to VideoViewHolder.setAnswerLayoutBottom, but only when it is
     * nonzero.
     */
    private int answerBottom;
    /**
     * This is boxed so that null is a possible value, unlike the int fields, which default to 0.
     */
    private Integer gameType;
    private int adVideoIntervalTime;
    private boolean canSkipReward;
    private int adBoxStart;
    private int adBoxInterval;


    /**
     * Numbers start at 0, booleans at false, and the strings and gameType at null until the
     * setters fill them.
     */
    public VideoInitBean() {
    }

    public boolean getActive() {
        return this.active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getActiveType() {
        return this.activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public boolean getShowAnswerTips() {
        return this.showAnswerTips;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean getNewly() {
        return this.newly;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean getSaveList() {
        return this.saveList;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public int getCorrectTotal() {
        return this.correctTotal;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public int getAdVideoStart() {
        return this.adVideoStart;
    }

    public void setAdVideoStart(int adVideoStart) {
        this.adVideoStart = adVideoStart;
    }

    public int getAdVideoInterval() {
        return this.adVideoInterval;
    }

    public void setAdVideoInterval(int adVideoInterval) {
        this.adVideoInterval = adVideoInterval;
    }

    public int getAdDrawStart() {
        return this.adDrawStart;
    }

    public void setAdDrawStart(int adDrawStart) {
        this.adDrawStart = adDrawStart;
    }

    public int getAdDrawInterval() {
        return this.adDrawInterval;
    }

    public void setAdDrawInterval(int adDrawInterval) {
        this.adDrawInterval = adDrawInterval;
    }

    public int getAnswerInterval() {
        return this.answerInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getAdDrawId1() {
        return this.adDrawId1;
    }

    public void setAdDrawId1(int adDrawId1) {
        this.adDrawId1 = adDrawId1;
    }

    public int getAdDrawId2() {
        return this.adDrawId2;
    }

    public void setAdDrawId2(int adDrawId2) {
        this.adDrawId2 = adDrawId2;
    }

    public String getAdIconUrl() {
        return this.adIconUrl;
    }

    public void setAdIconUrl(String adIconUrl) {
        this.adIconUrl = adIconUrl;
    }

    public String getAdBoxIconUrl() {
        return this.adBoxIconUrl;
    }

    public void setAdBoxIconUrl(String adBoxIconUrl) {
        this.adBoxIconUrl = adBoxIconUrl;
    }

    /**
     * A return of 0 makes ListVideoAdapter skip the bottom adjustment on its video holders.
     */
    public int getAnswerBottom() {
        return this.answerBottom;
    }

    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public Integer getGameType() {
        return this.gameType;
    }

    /**
     * Accepts null, and null is kept through parceling.
     */
    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    public int getAdVideoIntervalTime() {
        return this.adVideoIntervalTime;
    }

    public void setAdVideoIntervalTime(int adVideoIntervalTime) {
        this.adVideoIntervalTime = adVideoIntervalTime;
    }

    public boolean getCanSkipReward() {
        return this.canSkipReward;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public int getAdBoxStart() {
        return this.adBoxStart;
    }

    public void setAdBoxStart(int adBoxStart) {
        this.adBoxStart = adBoxStart;
    }

    public int getAdBoxInterval() {
        return this.adBoxInterval;
    }

    public void setAdBoxInterval(int adBoxInterval) {
        this.adBoxInterval = adBoxInterval;
    }

    @Override
    public String toString() {
        // Joins StringDecoder output with the field values in the order the parcel code uses, and
        // closes with '}'.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.active + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeType + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showAnswerTips + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.height + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.newly + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.saveList + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.correctTotal + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.answerInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawId1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adDrawId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adIconUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adBoxIconUrl + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.answerBottom + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.gameType + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adVideoIntervalTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adBoxInterval + '}';
    }

    public void readFromParcel(Parcel parcel) {
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.active = parcel.readByte() != 0;
        this.activeType = parcel.readInt();
        this.showAnswerTips = parcel.readByte() != 0;
        this.height = parcel.readInt();
        this.newly = parcel.readByte() != 0;
        this.saveList = parcel.readByte() != 0;
        this.correctTotal = parcel.readInt();
        this.adVideoStart = parcel.readInt();
        this.adVideoInterval = parcel.readInt();
        this.adDrawStart = parcel.readInt();
        this.adDrawInterval = parcel.readInt();
        this.answerInterval = parcel.readInt();
        this.adDrawId1 = parcel.readInt();
        this.adDrawId2 = parcel.readInt();
        // readString returns null when null was written, so both URL strings may come back null.
        this.adIconUrl = parcel.readString();
        this.adBoxIconUrl = parcel.readString();
        this.answerBottom = parcel.readInt();
        // readValue reads the type tag written by writeValue and returns null when null was
        // written; the cast to Integer relies on that tag being an Integer or null.
        this.gameType = (Integer) parcel.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = parcel.readInt();
        this.adBoxStart = parcel.readInt();
        this.adBoxInterval = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // Each boolean is written as byte 1 or 0, and the read side turns it back with a nonzero
        // test.
        parcel.writeByte(this.active ? (byte) 1 : 0);
        parcel.writeInt(this.activeType);
        parcel.writeByte(this.showAnswerTips ? (byte) 1 : 0);
        parcel.writeInt(this.height);
        parcel.writeByte(this.newly ? (byte) 1 : 0);
        parcel.writeByte(this.saveList ? (byte) 1 : 0);
        parcel.writeInt(this.correctTotal);
        parcel.writeInt(this.adVideoStart);
        parcel.writeInt(this.adVideoInterval);
        parcel.writeInt(this.adDrawStart);
        parcel.writeInt(this.adDrawInterval);
        parcel.writeInt(this.answerInterval);
        parcel.writeInt(this.adDrawId1);
        parcel.writeInt(this.adDrawId2);
        parcel.writeString(this.adIconUrl);
        parcel.writeString(this.adBoxIconUrl);
        parcel.writeInt(this.answerBottom);
        // writeValue puts a type tag before the value, so a null gameType is written as a null
        // marker; writeInt would instead fail when unboxing it.
        parcel.writeValue(this.gameType);
        parcel.writeInt(this.adVideoIntervalTime);
        parcel.writeInt(this.adBoxStart);
        // This must stay the last write, because readFromParcel and the Parcel constructor both
        // end by reading adBoxInterval.
        parcel.writeInt(this.adBoxInterval);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * CREATOR calls this constructor; it reads the same sequence as readFromParcel.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != 0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != 0;
        this.height = in.readInt();
        this.newly = in.readByte() != 0;
        this.saveList = in.readByte() != 0;
        this.correctTotal = in.readInt();
        this.adVideoStart = in.readInt();
        this.adVideoInterval = in.readInt();
        this.adDrawStart = in.readInt();
        this.adDrawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.adDrawId1 = in.readInt();
        this.adDrawId2 = in.readInt();
        this.adIconUrl = in.readString();
        this.adBoxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        // The class loader argument lets readValue resolve the tagged Integer the same way
        // readFromParcel does.
        this.gameType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adVideoIntervalTime = in.readInt();
        this.adBoxStart = in.readInt();
        this.adBoxInterval = in.readInt();
    }

    /**
     * Android needs this static field to unparcel the class; newArray returns an array of nulls of
     * the requested length.
     */
    public static final Creator<VideoInitBean> CREATOR = new Creator<VideoInitBean>() {

        @Override
        public VideoInitBean[] newArray(int paramInt) {
            return new VideoInitBean[paramInt];
        }

        @Override
        public VideoInitBean createFromParcel(Parcel parcel) {
            return new VideoInitBean(parcel);
        }
    };
}
