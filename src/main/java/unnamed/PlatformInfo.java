/*
 * Holds a platform's integer priority and name as a plain mutable pair, read and written through
 * getters and setters, with a toString for logs.
 */
package unnamed;

public class PlatformInfo {
    /**
     * No range is enforced; any int is stored as given, and the class itself never compares
     * priorities.
     */
    private int priority;
    private String name;

    /**
     * Leaves priority at 0 and name null until the setters are called.
     */
    public PlatformInfo() {
    }

    /**
     * Sets both fields at once; a null name is stored as is.
     */
    public PlatformInfo(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299400L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299400L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the priority without validation, so negative values are kept.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299400L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299400L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // Writes priority and then name between fixed labels, ending in a quote and a brace; a
        // null name prints as the text null through string concatenation.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                name + '\'' + '}';
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716185299400L) {
            System.out.println("" + elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
