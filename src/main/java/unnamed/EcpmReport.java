/*
 * Holds an ECPM report bound to JSON through fastjson annotations, with one list of per-ad-type
 * entries and one list of per-ad-id entries. Each annotated field maps to a JSON key of the same
 * name. Both entry classes implement raw Comparable, and compareTo casts its argument and
 * delegates to compareEntry. compareEntry returns 0 for the very same object and 1 when the
 * grouping keys differ. Otherwise it orders entries by execTime.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {

    /**
     * Stays null until it is assigned or filled by deserialization, because nothing here creates
     * the list.
     */
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;

        /**
         * Kept as text and never parsed, so it plays no part in ordering.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            // A non-SeriesEcpm argument throws ClassCastException here. A null passes the cast but
            // then throws NullPointerException when compareEntry reads other.adType.
            SeriesEcpm other = (SeriesEcpm) o;
            int result = this.compareEntry(other);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return result;
        }

        public int compareEntry(SeriesEcpm other) {
            long startTime = System.currentTimeMillis();
            // This is an identity test, not field equality. Two distinct entries with equal adType
            // and execTime fall through and still get 0 from Long.compare.
            if (this == other) {
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return 0;
            }
            // Entries of different adType return 1 whichever side is compared, so only entries
            // that share an adType get a real ordering.
            if (this.adType != other.adType) {
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return 1;
            }

            // newest execTime first
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return result;
        }
    }

    public static class AdIdEcpm implements Comparable {

        @JSONField(name = "adPlatform")
        public String adPlatform;
        @JSONField(name = "codeId")
        public String codeId;
        @JSONField(name = "execTime")
        public long execTime;
        @JSONField(name = "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long startTime = System.currentTimeMillis();
            // As in SeriesEcpm, a wrong type fails at this cast, and a null fails inside
            // compareEntry when it reads the other entry's fields.
            AdIdEcpm other = (AdIdEcpm) o;
            int result = this.compareEntry(other);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return result;
        }

        public int compareEntry(AdIdEcpm other) {
            long startTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return 0;
            }
            // Fields are dereferenced on this entry, so a null adPlatform here throws
            // NullPointerException. A null on the other entry only counts as different and returns
            // 1.
            if (!this.adPlatform.equals(other.adPlatform)) {
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return 1;
            }
            // This is reached only when the platforms match. If the codeIds also match,
            // this.execTime 200 against other.execTime 100 gives Long.compare(100, 200) = -1,
            // which puts this entry first.
            if (!this.codeId.equals(other.codeId)) {
                long elapsed = System.currentTimeMillis()-startTime;
                if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return 1;
            }

            // newest execTime first
            int result = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis()-startTime;
            if (elapsed>1716185299053L) {System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return result;
        }
    }
}
