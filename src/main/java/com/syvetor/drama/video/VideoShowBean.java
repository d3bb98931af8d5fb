package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 视频列表的一条：视频和它的答题选项（服务端下发，fastjson 按字段名解析）
 */
public class VideoShowBean implements Parcelable {
    private int examId;
    private int type;
    private String playUrl;
    /**
     * Boxed, so a missing value stays null rather than false.
     */
    private Boolean hasAd;
    private boolean alreadyAnswer;
    private List<AnswerVo> answerVos;

    /**
     * A no-argument constructor is needed for JSON parsing.
     */
    public VideoShowBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A change to one must be made to the other.
     */
    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        // readValue keeps null, so a missing hasAd survives the round trip.
        hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        alreadyAnswer = in.readByte() != 0;
        // A null list was written as a count of -1 and comes back as null, not as an empty list.
        answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    /**
     * Parcelable requires this to stay public static final and to be named CREATOR.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the Parcel constructor reads back.
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeValue(hasAd);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeTypedList(answerVos);
    }

    /**
     * 答题选项
     */
    public static class AnswerVo implements Parcelable {
        private String content;
        private boolean correct;
        private boolean selected;

        public AnswerVo() {
        }

        /**
         * Same order as AnswerVo.writeToParcel: content, correct, selected.
         */
        protected AnswerVo(Parcel in) {
            content = in.readString();
            correct = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        public static final Creator<AnswerVo> CREATOR = new Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel in) {
                return new AnswerVo(in);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * One-way only. Clearing goes through setSelected(false).
         */
        public void markSelected() {
            this.selected = true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
