// Stand-in for com.bimromatic.http (the maker's own library, not served): only the members this app calls.
package com.bimromatic.http.exception;

/** A failed request: code is the HTTP status, or -1 when no response came (network, I/O). */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
