/*
 * Wraps an AdStrategy fixed at construction and answers whether its adSwitch is present with type
 * 1.
 */
package unnamed;

public class AdStateValidator {
    /**
     * Final, but the constructor accepts null; isValid handles that case.
     */
    private final AdStrategy state;

    public AdStateValidator(AdStrategy state) {
        this.state = state;
    }

    public AdStrategy getState() {
        long startTime = System.currentTimeMillis();
        AdStrategy result = state;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299405L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // The short-circuit order matters: a null state or a null adSwitch gives false before type
        // is read; otherwise only type 1 gives true, so type 0 or 2 gives false.
        boolean result = getState() != null && getState().adSwitch != null && getState().adSwitch.type == 1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716185299405L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
