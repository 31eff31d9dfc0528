/* Stand-in for the Hyphenate (Easemob) IM SDK 3.x: com.hyphenate.exceptions.HyphenateException. */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(String message) {
        super(message);
    }
}
