/*
 * Holds one drama's viewing state as a fastjson-mapped record that carries up to three source
 * payloads (dpDrama, ksDrama, zpDrama) plus an episode list. Most accessors check the payloads in
 * a fixed order, dpDrama first, then ksDrama, then zpDrama, and answer from the first one present,
 * so sourceType is not consulted by them. copyOf builds a new record whose episode list is copied
 * entry by entry and whose heat and finished counters are derived from that copy. Nested Episode
 * entries are addressed by 1-based episode number mapped to list position.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import content.drama.ZpDrama;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    @JSONField(name = "heatNum")
    public long heatNum;

    @JSONField(name = "heatType")
    public int heatType;

    /**
     * Marked serialize=false, so fastjson leaves cacheKey and cacheTag out of the JSON it writes.
     */
    @JSONField(serialize = false)
    public String cacheKey;
    @JSONField(serialize = false)
    public String cacheTag;

    @JSONField(name = "isFinishedNum")
    public int finishedNum;

    @JSONField(name = "indexUnlock")
    public int unlockIndex;

    @JSONField(name = "episode")
    public List<Episode> episodes;

    @JSONField(name = "gzKSDrama")
    public ContentItem2 ksDrama;

    @JSONField(name = "viewOrder")
    public int viewOrder;

    @JSONField(name = "lastViewTime")
    public String lastViewTime;

    @JSONField(name = "lastViewNo")
    public int lastViewNo;

    @JSONField(name = "isFinishedMaxNum")
    public int maxFinishedNum;

    /**
     * Stays TYPE_HETANG when the JSON has no dramaSourceType; copyOf overwrites it from the source
     * record.
     */
    @JSONField(name = "dramaSourceType")
    public int sourceType = TYPE_HETANG;

    @JSONField(serialize = false)
    public Integer pendingIndex;

    @JSONField(name = "finishEpisodes")
    public List<String> finishedEpisodes;

    @JSONField(name = "unLockEpisodes")
    public List<String> unlockedEpisodes;

    @JSONField(name = "gzZPDrama")
    public ZpDrama zpDrama;

    @JSONField(name = "gzType")
    public int gzType;

    /**
     * Stays -1 when the JSON has no receiveFinishAwardNo; copyOf carries it over unchanged.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int finishAwardNo = -1;

    /** 1 once the drama-over reward was received (DramaPlayActivity.addMovieTicketByOverSuccess). */
    public int rewardState;

    @JSONField(name = "gzdpDrama")
    public ScriptInfo dpDrama;

    public static final int TYPE_HETANG = 1;
    public static final int TYPE_KUAISHOU = 2;
    public static final int TYPE_ZHIPIN = 3;

    /**
     * Reads dpDrama's status field rather than scanning episodes, so records without dpDrama
     * report 0 even when countFinishedEpisodes would not.
     */
    public int getFinishedCount() {
        if (this.dpDrama != null) {
            return this.dpDrama.status;
        }
        return 0;
    }

    /**
     * Builds a new record from other; the payload matching other's sourceType is copied, and
     * rewardState, cacheKey, cacheTag and pendingIndex are not carried over and keep their
     * defaults.
     */
    public static DramaItem copyOf(DramaItem other) {
        DramaItem result = new DramaItem();
        String stableKey;
        if (other.sourceType == TYPE_HETANG) {
            result.dpDrama = ScriptInfo.copyOf(other.dpDrama);
            // getDramaId on the new result resolves to the copied dpDrama's title, which becomes
            // the key for the fallback heat.
            stableKey = result.getDramaId();
        } else if (other.sourceType == TYPE_ZHIPIN) {
            result.zpDrama = ((ZpDrama) null).copy(other.zpDrama);
            stableKey = result.zpDrama.dramaName;
        } else {
            // Kuaishou and any other source type use an empty key; the ksDrama object is shared by
            // reference with other, not copied.
            stableKey = "";
            if (other.sourceType == TYPE_KUAISHOU) {
                result.ksDrama = other.ksDrama;
            }
        }
        // A zero heat is replaced by one derived from the key's hash; String.hashCode is
        // deterministic, so the same key always yields the same heat.
        if (other.heatNum == 0) {
            result.heatNum = hashToHeat(stableKey.hashCode());
        } else {
            result.heatNum = other.heatNum;
        }
        result.heatType = other.heatType;
        result.lastViewNo = other.lastViewNo;
        result.lastViewTime = other.lastViewTime;
        // Both string lists are shared with other, so changes through either record show in both;
        // only episodes are copied entry by entry.
        result.unlockedEpisodes = other.unlockedEpisodes;
        result.finishedEpisodes = other.finishedEpisodes;
        result.unlockIndex = other.unlockIndex;
        result.gzType = other.gzType;
        result.finishAwardNo = other.finishAwardNo;
        if (other.episodes != null) {
            List<Episode> list = new ArrayList<>();
            for (Episode ep : other.episodes) {
                list.add(Episode.copyOf(ep));
            }
            result.episodes = list;
        }
        // Both counters are recomputed from the copied episodes instead of being read from other's
        // fields.
        result.finishedNum = result.countFinishedEpisodes();
        result.maxFinishedNum = result.getMaxFinishedNo();
        result.viewOrder = other.viewOrder;
        result.sourceType = other.sourceType;
        return result;
    }

    /**
     * Maps a hash to 0..9999, e.g. 123456 gives 3456 and -98765 gives 8765; Integer.MIN_VALUE
     * stays negative under Math.abs, so it gives -3648.
     */
    public static long hashToHeat(int programId) {
        return Math.abs(programId) % 10000;
    }

    /**
     * Counts entries whose locked flag is false; a null list gives 0.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        if (this.episodes != null) {
            for (Episode episode : this.episodes) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Writes to both dpDrama and zpDrama when each is present; ksDrama is left untouched.
     */
    public void setCurrentNo(int newNo) {
        if (this.dpDrama != null) {
            this.dpDrama.current = newNo;
        }
        if (this.zpDrama != null) {
            this.zpDrama.currentNo = newNo;
        }
    }

    /**
     * Episode numbers are 1-based: episodeNo 1 reads index 0, and a number outside 1..size or a
     * null list gives null.
     */
    public Episode getEpisode(int episodeNo) {
        if (this.episodes != null) {
            int index = episodeNo - 1;
            if (index >= 0 && this.episodes.size() > index) {
                return this.episodes.get(index);
            }
        }
        return null;
    }

    /**
     * The ksDrama branch reads detail without a null check, so that payload is expected to carry
     * detail.
     */
    public int getTotalEpisodes() {
        if (this.dpDrama != null) {
            return this.dpDrama.total;
        }
        if (this.ksDrama != null) {
            return this.ksDrama.detail.totalEpisodes;
        }
        if (this.zpDrama != null) {
            return this.zpDrama.totalEpisodes;
        }
        return 0;
    }

    /**
     * zpDrama falls back to dramaName when its title is null or empty; with no payload at all the
     * result is an empty string.
     */
    public String getDramaTitle() {
        ZpDrama drama;
        if (this.dpDrama != null && this.dpDrama.description != null) {
            return this.dpDrama.description;
        }
        if (this.ksDrama != null && this.ksDrama.detail != null && this.ksDrama.detail.title != null) {
            return this.ksDrama.detail.title;
        }
        if (this.zpDrama == null) {
            return "";
        }
        if (TextUtils.isEmpty(this.zpDrama.title)) {
            drama = this.zpDrama;
            return drama.dramaName;
        }
        return this.zpDrama.title;
    }

    /**
     * The dpDrama and ksDrama ids are converted to strings; zpDrama already stores its id as a
     * string.
     */
    public String getIdString() {
        if (this.dpDrama != null) {
            return String.valueOf(this.dpDrama.id);
        }
        if (this.ksDrama != null) {
            return String.valueOf(this.ksDrama.detail.id);
        }
        if (this.zpDrama != null) {
            return this.zpDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * ksDrama is not consulted here, so a Kuaishou-only record falls through to the empty string.
     */
    public String getDescription() {
        if (this.dpDrama != null) {
            return this.dpDrama.type;
        }
        if (this.zpDrama != null) {
            return this.zpDrama.desc;
        }
        return "";
    }

    public int getCurrentNo() {
        if (this.dpDrama != null) {
            return this.dpDrama.current;
        }
        if (this.ksDrama != null) {
            return this.ksDrama.detail.currentNo;
        }
        if (this.zpDrama != null) {
            return this.zpDrama.currentNo;
        }
        return 0;
    }

    /**
     * Unlike getEpisode, there is no range check: with a list present, episodeNo must be within
     * 1..size or List.get throws; a null list reports false.
     */
    public boolean isEpisodeLocked(int episodeNo) {
        if (this.episodes != null) {
            return this.episodes.get(episodeNo - 1).locked;
        }
        return false;
    }

    /**
     * Returns the largest episodeIndex among entries whose locked flag is true, or 0 when none are
     * or the list is null.
     */
    public int getMaxViewedEpisode() {
        int maxNo = 0;
        if (this.episodes != null) {
            for (Episode episode : this.episodes) {
                if (episode.locked && episode.episodeIndex > maxNo) {
                    maxNo = episode.episodeIndex;
                }
            }
        }
        return maxNo;
    }

    /**
     * For dpDrama the value returned is its title field; for zpDrama it is dramaName.
     */
    public String getDramaId() {
        if (this.dpDrama != null) {
            return this.dpDrama.title;
        }
        if (this.ksDrama != null) {
            return this.ksDrama.detail.dramaId;
        }
        if (this.zpDrama != null) {
            return this.zpDrama.dramaName;
        }
        return "";
    }

    /**
     * copyOf stores this count in finishedNum.
     */
    public int countFinishedEpisodes() {
        int count = 0;
        if (this.episodes != null) {
            for (Episode episode : this.episodes) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    public String getCoverUrl() {
        if (this.dpDrama != null && this.dpDrama.coverImage != null) {
            return this.dpDrama.coverImage;
        }
        if (this.ksDrama != null && this.ksDrama.detail != null && this.ksDrama.detail.coverUrl != null) {
            return this.ksDrama.detail.coverUrl;
        }
        if (this.zpDrama != null) {
            return this.zpDrama.coverUrl;
        }
        return "";
    }

    /**
     * Takes the highest finished index, not a contiguous run: with episodes 1, 2 and 5 finished
     * the result is 5.
     */
    public int getMaxFinishedNo() {
        int maxNo = 0;
        if (this.episodes != null) {
            for (Episode episode : this.episodes) {
                if (episode.finished && episode.episodeIndex > maxNo) {
                    maxNo = episode.episodeIndex;
                }
            }
        }
        return maxNo;
    }

    @Override
    public String toString() {
        // Joins decoded label pieces with the payload, heat, last-view, unlock and episode fields.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.dpDrama
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.heatNum
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewNo
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewTime + "'"
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockedEpisodes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockIndex
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.episodes + "}";
    }

    /**
     * One entry of the episode list; episodeIndex is a boxed Integer and may be null.
     */
    public static class Episode implements Comparable<Episode> {
        @JSONField(name = "episodeIndex")
        public Integer episodeIndex;

        @JSONField(name = "episode")
        public String episodeLabel;

        @JSONField(name = "isLock")
        public boolean locked;

        @JSONField(name = "isFinished")
        public boolean finished;

        @Override // java.lang.Comparable
        public int compareTo(Episode other) {
            // Orders ascending by episodeIndex; both entries need a non-null index or unboxing
            // fails.
            return this.episodeIndex.compareTo(other.episodeIndex);
        }

        public static Episode copyOf(Episode other) {
            Episode result = new Episode();
            result.episodeIndex = other.episodeIndex;
            result.episodeLabel = other.episodeLabel;
            result.locked = other.locked;
            result.finished = other.finished;
            return result;
        }

        /**
         * Builds an entry whose label wraps the number between two decoded pieces; finished keeps
         * its default false.
         */
        public static Episode create(int episodeNo, boolean locked) {
            Episode episode = new Episode();
            episode.episodeIndex = episodeNo;
            episode.episodeLabel = StringDecoder.decode(new byte[]{}, new byte[]{}) + episodeNo
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.episodeIndex
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.locked + "}";
        }
    }
}
