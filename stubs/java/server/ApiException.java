// Stand-in for the app's backend: a refused request, answered as {"CODE":code,"MSG":message,"data":null}.
package server;

public class ApiException extends Exception {
    /** The code of a refused request (anything but 0 is an error to NetMessage's readers). */
    public static final int FAIL = 1;

    public final int code;

    public ApiException(String message) {
        this(FAIL, message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
