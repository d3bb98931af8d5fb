/*
 * Mutable holder pairing an integer result code with a message, settable through the constructor
 * or the setters.
 */
package unnamed;

public class ApiResult2 {
    private int code;
    private String message;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public void setCode(int code) { this.code = code; }
    public int getCode() { return code; }

    public ApiResult2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiResult2() {
    }

    @Override
    public String toString() {
        // Joins fixed text with the code and message and closes with a quote and brace. A null
        // message prints as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + '\'' + '}';
    }
}
