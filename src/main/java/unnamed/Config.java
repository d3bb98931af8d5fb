/*
 * Default constants; BASE_ID is a decoded number plus 100000.
 */
package unnamed;

public interface Config {

    interface Defaults {

        String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * A non-numeric decoded string throws NumberFormatException when Defaults is initialized.
         */
        int BASE_ID = Integer.parseInt(StringDecoder.decode(new byte[]{}, new byte[]{})) + 100000;
    }
}
