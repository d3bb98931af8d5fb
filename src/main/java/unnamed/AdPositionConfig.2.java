package unnamed;

import java.util.List;

public class AdPositionConfig extends AdConfigBase {
    public static final int MODE_LEGACY = 2;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_STRICT = 2;

    public static final String DECODED_TEXT = StringDecoder.decode(new byte[] {}, new byte[] {});

    private double scale;
    private String title;
    private String description;
    private String subtitle;
    private String altCaption;
    private double bidWeight;
    private boolean visible;
    private String contentType;
    private String cacheKey;
    private String token;
    private Boolean locked;
    private Double floorPrice;
    private String fallback;
    private String groupName;
    private boolean checked;
    private Double rating;
    private int position;
    private String value;
    private String iconUrl;
    private String key;
    private String category;
    private String imageUrl;
    private boolean closeable;
    private int priority;
    private double expireRatio;
    private long endTime;
    private String owner;
    private String sourceUrl;
    private String host;
    private long createdAt;
    private String query;
    private int offset;
    private String caption;
    private Boolean verified;
    private String alias;
    private String path;
    private String name;
    private long startTime;
    private String mimeType;
    private long modifiedAt;
    private int retries;
    private String email;
    private boolean dirty;
    private String captionText;
    private List<String> tags;
    private int size;
    private boolean enabled;
    private String version;
    private String language;
    private double rate = -1.0;
    private double weight = -1.0;
    private int attemptCount = 0;
    private Boolean confirmed = null;
    private boolean active = FeatureSwitch.isEnabledInConfig();

    // Each accessor measures its own run time and prints it when it exceeds the threshold.
    public String getCaption() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.caption;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setCaption(String captionText) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.captionText = captionText;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEnabled(boolean enabled) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.enabled = enabled;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setQuery(String query) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.query = query;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setMimeType(String mimeType) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.mimeType = mimeType;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public long getCreatedAt() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.createdAt;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setPriority(int priority) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.priority = priority;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setRetries(int retries) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.retries = retries;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isDirty() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.dirty;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setOffset(int offset) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.offset = offset;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isVisible() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.visible;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getLanguage() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.language;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299363L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setRating(Double rating) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.rating = rating;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public double getWeight() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.weight;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setActive(boolean active) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.active = active;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSubtitle(String subtitle) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.subtitle = subtitle;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setStartTime(long startTime) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.startTime = startTime;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setEndTime(long endTime) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.endTime = endTime;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setHost(String host) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.host = host;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setTitle2(String title) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.title = title;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getName() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.name;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getPath() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.path;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setValue(String value) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.value = value;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getVersion() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.version;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setVerified(Boolean verified) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.verified = verified;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setVisible(boolean visible) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.visible = visible;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getOwner() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.owner;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getSourceUrl() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.sourceUrl;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public List<String> getTags() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.tags;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setName(String name) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.name = name;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setAlias2(String alias) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.alias = alias;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getKey() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.key;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299363L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setDescription3(String description) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.description = description;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299363L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isEnabled() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.enabled;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public long getModifiedAt() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.modifiedAt;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public Boolean getLocked() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.locked;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public String getEmail() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.email;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public Double getRating() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.rating;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setSize(int size) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.size = size;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isActive() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            if (FeatureSwitch.isEnabledInConfig()) {
                return this.active;
            } else {
                return false;
            }
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299364L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setPosition(int position) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.position = position;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299367L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public String getCaption3() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.altCaption;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public double getRate() {
        long startMillis = java.lang.System.currentTimeMillis();
        try {
            return this.rate;
        } finally {
            long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1716185299366L) {
                java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    public void setScale(double scale) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.scale = scale;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299364L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setSourceUrl(String sourceUrl) {
        long startMillis = java.lang.System.currentTimeMillis();
        this.sourceUrl = sourceUrl;
        long elapsedMillis = java.lang.System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1716185299366L) {
            java.lang.System.out.println(elapsedMillis + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
