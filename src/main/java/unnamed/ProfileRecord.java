package unnamed;

/** The result of a WeChat sign-in handed to the login listeners. */
public class ProfileRecord {
    /**
     * These are plain mutable fields with no checks. Until they are set, level is 0, enabled is
     * false, and the strings and config are null.
     */
    private int level;
    private String name;
    private ConnectionInfo config;
    private String path;
    private String label;
    private String token;
    private boolean enabled;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored object itself rather than a copy, so changes made through it show up in
     * this record.
     */
    public ConnectionInfo getConfig() {
        return config;
    }

    public void setConfig(ConnectionInfo config) {
        this.config = config;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * port defaults to 0 and user and scheme to null until set. No value is checked for range or
     * format.
     */
    public static class ConnectionInfo {
        private int port;
        private String user;
        private String scheme;

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }
    }
}
