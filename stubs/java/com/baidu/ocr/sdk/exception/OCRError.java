// Stand-in for Baidu OCR SDK com.baidu.ocr.sdk.exception.OCRError: an OCR call's error code and message.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
