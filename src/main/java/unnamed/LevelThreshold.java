/*
 * Fixes a numeric threshold once, at construction, by matching a decoded string against six
 * decoded constants that map to levels 7 down to 2. With no match, the threshold stays at 100.
 * isAtLeast compares a caller's level against it, and the enabled and fallback flags are fixed at
 * true and false.
 */
package unnamed;

public class LevelThreshold {
    private final boolean fastPath;
    private int level;
    private final int maxLevel;
    private final boolean enabled;

    public LevelThreshold() {
        enabled = true;
        fastPath = false;
        maxLevel = 100;
        // 100 is the default, so when no constant matches, isAtLeast rejects every level below
        // 100.
        level = maxLevel;
        parseLevel();
    }

    synchronized private void parseLevel() {
        String level = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (level != null) {
            if (level.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 7;
            } else if (level.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 6;
            } else if (level.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 5;
            } else if (level.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 4;
            } else if (level.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 3;
            } else if (level.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                this.level = 2;
            }
        }
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isFallback() {
        return this.fastPath;
    }

    /**
     * Example: with the level set to 4, isAtLeast(5) is true and isAtLeast(3) is false.
     */
    public final boolean isAtLeast(int lvl) {
        return lvl >= level;
    }
}
