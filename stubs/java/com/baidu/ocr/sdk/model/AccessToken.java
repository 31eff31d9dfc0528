// Stand-in for Baidu OCR SDK com.baidu.ocr.sdk.model.AccessToken: the token an initAccessToken call gives.
package com.baidu.ocr.sdk.model;

public class AccessToken {
    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
