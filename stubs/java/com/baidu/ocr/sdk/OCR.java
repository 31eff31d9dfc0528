// Stand-in for Baidu OCR SDK com.baidu.ocr.sdk.OCR. There is no recognition service here: the token is issued
// locally, and an ID card's fields are read from the text the picture file carries (JPEG comment segments,
// lines "label:value" with the card's own labels 姓名, 性别, 公民身份号码); a picture without them is an error.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String license;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessTokenWithAkSk(final OnResultListener<AccessToken> listener, Context context,
                                        final String ak, final String sk) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (ak == null || ak.isEmpty() || sk == null || sk.isEmpty()) {
                    listener.onError(new OCRError(110, "Access token invalid or no longer valid"));
                    return;
                }
                // The real SDK gets this token from Baidu's authorization service with the key
                // pair. Here any two non-empty strings succeed, and the token is a random UUID
                // that is also kept as the license.
                license = UUID.randomUUID().toString();
                listener.onResult(new AccessToken(license));
            }
        });
    }

    public String getLicense() {
        return license;
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        Map<String, String> words;
        try {
            // The real SDK sends the picture to the recognition service in the background. Here
            // the file is read on the calling thread before this method returns, and only the
            // answer is posted to the main thread.
            words = readWords(params.getImageFile());
        } catch (IOException e) {
            deliverError(listener, new OCRError(216201, "image format error: " + e.getMessage()));
            return;
        }
        if (IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide()) && !words.containsKey("公民身份号码")) {
            deliverError(listener, new OCRError(216633, "recognize id card error"));
            return;
        }
        final IDCardResult result = new IDCardResult(params.getIdCardSide(), word(words, "姓名"),
                word(words, "性别"), word(words, "公民身份号码"));
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    private void deliverError(final OnResultListener<?> listener, final OCRError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static Word word(Map<String, String> words, String label) {
        String value = words.get(label);
        return new Word(value == null ? "" : value);
    }

    /** The "label:value" lines of the JPEG's comment segments. */
    private static Map<String, String> readWords(File file) throws IOException {
        Map<String, String> words = new HashMap<>();
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            if (in.readUnsignedShort() != 0xFFD8) {
                throw new IOException("not a JPEG picture");
            }
            while (true) {
                int marker = in.readUnsignedShort();
                if (marker == 0xFFDA || marker == 0xFFD9) {
                    return words;
                }
                byte[] segment = new byte[in.readUnsignedShort() - 2];
                in.readFully(segment);
                if (marker == 0xFFFE) {
                    for (String line : new String(segment, "UTF-8").split("\n")) {
                        int colon = line.indexOf(':');
                        if (colon > 0) {
                            words.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                        }
                    }
                }
            }
        } finally {
            in.close();
        }
    }
}
