// Stand-in for the AppLovin MAX SDK (applovin-sdk, not served by the registry):
// a load or display error. The stand-in loads always fail with 204 (MAX's no-fill code),
// "No fill".
package com.applovin.mediation;

public class MaxError {
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError(" + code + ", " + message + ")";
    }
}
