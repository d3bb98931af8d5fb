package unnamed;

public class AdState {
    public static final int CODE_UNSET = -2;
    public static final int CODE_MISSING = -1;

    private int statusCode;
    private boolean enabled;
    private double score;
    private double scale;
    private long startTime;
    private long finishTime;
    private int count;
    private long byteCount;
    private double ratio;
    private int level;
    private int retries;
    private int depth;
    private int attempts;
    private int size;
    private int mode;
    private int priority;
    private Long endTime;
    private String name;
    private String label;
    private String key;
    private String description;
    private String detail;
    private String address;
    private String author;
    private String region;
    private String host;
    private int port;
    private String content;
    private String summary;
    private String text;
    private String prefix;
    private boolean active;
    private String endpoint;
    private String url;
    private Boolean verified;

    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;
    public static final int LEVEL_FOUR = 4;

    private static final int LEVEL_TWO_ALT = 2;
    private static final int LEVEL_FOUR_ALT = 4;

    public static final int LEVEL_ONE = 1;
    private static final int LEVEL_THREE_ALT = 3;
    public static final int LEVEL_FOUR_DEFAULT = 4;
    private static final int LEVEL_ONE_ALT = 1;
    public static final int LEVEL_TWO_OTHER = 2;
    public long getElapsedTime() {
        long st = System.currentTimeMillis();

        long elapsed = finishTime - startTime;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return elapsed;
    }

    public void setText(String value) {
        long st = System.currentTimeMillis();

        this.text = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getLevel() {
        long st = System.currentTimeMillis();

        int result = this.level;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setVerified(Boolean value) {
        long st = System.currentTimeMillis();

        this.verified = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getCount() {
        long st = System.currentTimeMillis();

        int result = this.count;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public double getRatio() {
        long st = System.currentTimeMillis();

        double result = this.ratio;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public Long getEndTime() {
        long st = System.currentTimeMillis();

        Long result = this.endTime;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setRetries(int value) {
        long st = System.currentTimeMillis();

        this.retries = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getDescription() {
        long st = System.currentTimeMillis();

        String result = this.description;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setSize(int value) {
        long st = System.currentTimeMillis();

        this.size = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary(String value) {
        long st = System.currentTimeMillis();

        this.summary = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String codeToString(int code) {
        long st = System.currentTimeMillis();

        String result;
        if (code == CODE_UNSET) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == CODE_MISSING) {
            result = String.valueOf(CODE_MISSING);
        } else {
            result = String.valueOf(code);
        }

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getText() {
        long st = System.currentTimeMillis();

        String result = this.text;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public void setPrefix(String value) {
        long st = System.currentTimeMillis();

        this.prefix = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getStartTime() {
        long st = System.currentTimeMillis();

        long result = this.startTime;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setHost(String value) {
        long st = System.currentTimeMillis();

        this.host = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getPort() {
        long st = System.currentTimeMillis();

        int result = this.port;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setEnabled(boolean value) {
        long st = System.currentTimeMillis();

        this.enabled = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setScale(double value) {
        long st = System.currentTimeMillis();

        this.scale = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setName(String value) {
        long st = System.currentTimeMillis();

        this.name = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFinishTime(long value) {
        long st = System.currentTimeMillis();

        this.finishTime = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public long getDuration() {
        long st = System.currentTimeMillis();

        long result;
        if (endTime != null) {
            result = endTime.longValue() - startTime;
        } else {
            result = -1;
        }

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getDetail() {
        long st = System.currentTimeMillis();

        String result = this.detail;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setLabel(String value) {
        long st = System.currentTimeMillis();

        this.label = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setRatio(double value) {
        long st = System.currentTimeMillis();

        this.ratio = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAttempts() {
        long st = System.currentTimeMillis();

        int result = this.attempts;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setByteCount(long value) {
        long st = System.currentTimeMillis();

        this.byteCount = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setEndpoint(String value) {
        long st = System.currentTimeMillis();

        this.endpoint = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRegion(String value) {
        long st = System.currentTimeMillis();

        this.region = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isActive() {
        long st = System.currentTimeMillis();

        boolean result = this.active;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setDetail(String value) {
        long st = System.currentTimeMillis();

        this.detail = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAddress(String address) {
        long st = System.currentTimeMillis();

        this.address = address;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setEndTime(Long value) {
        long st = System.currentTimeMillis();

        this.endTime = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl(String url) {
        long st = System.currentTimeMillis();

        this.url = url;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getPriority() {
        long st = System.currentTimeMillis();

        int result = this.priority;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getFinishTime() {
        long st = System.currentTimeMillis();

        long result = this.finishTime;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setStartTime(long value) {
        long st = System.currentTimeMillis();

        this.startTime = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setDescription(String value) {
        long st = System.currentTimeMillis();

        this.description = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStatusCode(int statusCode) {
        long st = System.currentTimeMillis();

        this.statusCode = statusCode;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public String getKey() {
        long st = System.currentTimeMillis();

        String result = this.key;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getEndpoint() {
        long st = System.currentTimeMillis();

        String result = this.endpoint;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void applyStatusCode(int statusCode) {
        long st = System.currentTimeMillis();

        setStatusCode(statusCode);
        if (statusCode == 503 || statusCode == 501 || statusCode == 502 ||
            statusCode == 504 || statusCode == 507 || statusCode == 506) {
            setLevel(LEVEL_ONE);
        } else if (statusCode == 500 || statusCode == 509 || statusCode == 505) {
            setLevel(LEVEL_TWO);
        } else if (statusCode >= 1000) {
            setLevel(LEVEL_THREE);
        } else {
            setLevel(LEVEL_FOUR);
        }

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost() {
        long st = System.currentTimeMillis();

        String result = this.host;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setAuthor(String value) {
        long st = System.currentTimeMillis();

        this.author = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCount(int value) {
        long st = System.currentTimeMillis();

        this.count = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setAttempts(int value) {
        long st = System.currentTimeMillis();

        this.attempts = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getSize() {
        long st = System.currentTimeMillis();

        int result = this.size;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public double getScale() {
        long st = System.currentTimeMillis();

        double result = this.scale;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public void setLevel(int newLevel) {
        long st = System.currentTimeMillis();

        this.level = newLevel;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getContent() {
        long st = System.currentTimeMillis();

        String result = this.content;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getPrefix() {
        long st = System.currentTimeMillis();

        String result = this.prefix;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setDepth(int value) {
        long st = System.currentTimeMillis();

        this.depth = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long st = System.currentTimeMillis();

        String result = this.name;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setActive(boolean value) {
        long st = System.currentTimeMillis();

        this.active = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSummary() {
        long st = System.currentTimeMillis();

        String result = this.summary;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public long getByteCount() {
        long st = System.currentTimeMillis();

        long result = this.byteCount;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPriority(int value) {
        long st = System.currentTimeMillis();

        this.priority = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public int getStatusCode() {
        long st = System.currentTimeMillis();

        int result = this.statusCode;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getAuthor() {
        long st = System.currentTimeMillis();

        String result = this.author;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getMode() {
        long st = System.currentTimeMillis();

        int result = this.mode;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getRegion() {
        long st = System.currentTimeMillis();

        String result = this.region;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getRetries() {
        long st = System.currentTimeMillis();

        int result = this.retries;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getUrl() {
        long st = System.currentTimeMillis();

        String result = this.url;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setScore(double value) {
        long st = System.currentTimeMillis();

        this.score = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPort(int value) {
        long st = System.currentTimeMillis();

        this.port = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long st = System.currentTimeMillis();

        String result = this.label;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public double getScore() {
        long st = System.currentTimeMillis();

        double result = this.score;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setKey(String value) {
        long st = System.currentTimeMillis();

        this.key = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void setMode(int value) {
        long st = System.currentTimeMillis();

        this.mode = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setContent(String value) {
        long st = System.currentTimeMillis();

        this.content = value;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getVerified() {
        long st = System.currentTimeMillis();

        Boolean result = this.verified;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public boolean isEnabled() {
        long st = System.currentTimeMillis();

        boolean result = this.enabled;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public String getAddress() {
        long st = System.currentTimeMillis();

        String result = this.address;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public int getDepth() {
        long st = System.currentTimeMillis();

        int result = this.depth;

        long et = System.currentTimeMillis();
        if (et - st > 1716185299360L) {
            System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


}
