// Stand-in for Baidu OCR SDK com.baidu.ocr.sdk.model.IDCardResult: the fields read from an ID card picture.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private final String idCardSide;
    private final Word name;
    private final Word gender;
    private final Word idNumber;

    public IDCardResult(String idCardSide, Word name, Word gender, Word idNumber) {
        this.idCardSide = idCardSide;
        this.name = name;
        this.gender = gender;
        this.idNumber = idNumber;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
