/*
 * Carries an integer error code and a message, built directly or from a Volley network error; both
 * values can be changed afterwards through setters. fromVolleyError keeps the code and message of
 * a YGServerError and maps any other error to code -1 with an empty message. Each method times its
 * own work with currentTimeMillis and prints only past a fixed constant, which never changes the
 * result.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorResult {

    private int errorCode;
    private String message;

    public ErrorResult(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * A null error fails the instanceof test and takes the -1 branch, so this method does not
     * throw on null. Example: a YGServerError whose getErrorCode is 401 with message "denied"
     * gives (401, "denied"), while a plain VolleyError gives (-1, "").
     */
    public static ErrorResult fromVolleyError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (error instanceof YGServerError) {
            ErrorResult result = new ErrorResult(((YGServerError) error).getErrorCode(),
                error.getMessage());
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185300048L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // The message of a non-server error is discarded, not copied.
            ErrorResult result = new ErrorResult(-1, "");
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1716185300048L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185300048L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the code exactly as stored, which is -1 when the result came from a non-server
     * error.
     */
    public int getErrorCode2() {
        long startTime = System.currentTimeMillis();
        int result = errorCode;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185300048L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185300048L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public String getMessage() {
        long startTime = System.currentTimeMillis();
        String result = message;
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1716185300048L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
