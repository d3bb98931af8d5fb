package unnamed;

/**
 * A load error: a PlatformInfo (code and name) that also carries the error's type and message for the error report.
 */
public class ErrorInfo extends PlatformInfo {
    public String type;
    public String message;

    public ErrorInfo() {
    }

    public ErrorInfo(int code, String message) {
        // The message goes to the parent as its name and is also kept as message; type stays null.
        super(code, message);
        this.message = message;
    }
}
