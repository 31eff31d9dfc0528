/*
 * Holds three int values, lineAgeNumber, lineAgeBoy and lineAgeGril, behind plain getters and
 * setters with no checks; each reads 0 until set, and negative or mismatched values are stored as
 * given.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

public class FamilyLineAgeNumberBean {

    private int lineAgeNumber;
    private int lineAgeBoy;
    private int lineAgeGril;

    public int getLineAgeNumber() {
        return lineAgeNumber;
    }

    public void setLineAgeNumber(int lineAgeNumber) {
        this.lineAgeNumber = lineAgeNumber;
    }

    public int getLineAgeBoy() {
        return lineAgeBoy;
    }

    public void setLineAgeBoy(int lineAgeBoy) {
        this.lineAgeBoy = lineAgeBoy;
    }

    public int getLineAgeGril() {
        return lineAgeGril;
    }

    public void setLineAgeGril(int lineAgeGril) {
        this.lineAgeGril = lineAgeGril;
    }
}
