package com.jalrevan.wellbeing.bean;

/**
 * A family member as a node of the list tree: its user id, its parent's (pId), the name shown
 * (label), its spouse's id, sex and family.
 */
public class MemberBean {
    private int id;
    private int pId;
    private String label;
    private String peioId;
    private int sex;
    private int jiazuId;

    public MemberBean(int id, int pId, String label, String peioId, int sex, int jiazuId) {
        this.id = id;
        this.pId = pId;
        this.label = label;
        this.peioId = peioId;
        this.sex = sex;
        this.jiazuId = jiazuId;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getLabel() {
        return label;
    }

    public String getPeioId() {
        return peioId;
    }

    public int getSex() {
        return sex;
    }

    public int getJiazuId() {
        return jiazuId;
    }
}
