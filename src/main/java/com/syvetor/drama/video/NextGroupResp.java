/*
 * Parcelable holder for a group of VideoShowBean items together with a long time value, a string
 * and an int count. Through the JSONField annotation, fastjson maps the JSON key "exams" onto
 * videoExamVos. The parcel layout is currTime, encryptedData, examNum and then the typed list.
 * writeToParcel, readFromParcel and the Parcel constructor must keep that same order, because
 * parcel entries carry no names.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {

    /**
     * The JSON key differs from the field name, so renaming the field does not change parsing, but
     * changing this name does.
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;
    private long currTime;
    private String encryptedData;
    private int examNum;


    /**
     * Android uses this to rebuild instances on the receiving side; newArray returns an array of
     * nulls of the requested length.
     */
    public static final Creator<NextGroupResp> CREATOR = new Creator<NextGroupResp>() {

        @Override
        public NextGroupResp[] newArray(int paramInt) {
            return new NextGroupResp[paramInt];
        }

        @Override
        public NextGroupResp createFromParcel(Parcel parcel) {
            return new NextGroupResp(parcel);
        }
    };

    public long getCurrTime() {
        return this.currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public String toString() {
        // Joins StringDecoder output with the field values in the order currTime, encryptedData,
        // examNum, videoExamVos, and ends with '}'.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.encryptedData + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.examNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.videoExamVos + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel parcel) {
        this.currTime = parcel.readLong();
        this.encryptedData = parcel.readString();
        this.examNum = parcel.readInt();
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns that back into
        // null, so a missing list survives the round trip as null.
        this.videoExamVos = parcel.createTypedArrayList(VideoShowBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        parcel.writeLong(this.currTime);
        parcel.writeString(this.encryptedData);
        parcel.writeInt(this.examNum);
        // Each VideoShowBean is written through its own writeToParcel, so this list's layout
        // depends on that class as well.
        parcel.writeTypedList(this.videoExamVos);
    }


    public NextGroupResp() {
    }

    /**
     * Reads in the same sequence as readFromParcel; any field change must be made here, there and
     * in writeToParcel together.
     */
    public NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }
}
