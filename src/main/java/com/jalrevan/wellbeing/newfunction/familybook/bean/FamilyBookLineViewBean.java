/*
 * Holds one item of a lineage display list: two lists, of FamilyLineAgeNumberBean and
 * FamilyBookUserInfoBean, plus the jiazuId, id and catalogId ints. Both list getters substitute an
 * empty list for null.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import java.util.ArrayList;
import java.util.List;

/*
家族展示  数据bean   子节点是单号同事第三层才有用。
家族展示列表每一项
 */
public class FamilyBookLineViewBean {
    private List<FamilyLineAgeNumberBean> numbers;
    private int jiazuId;//主干id
    private List<FamilyBookUserInfoBean> data;//这是第3个要显示的个体 数据。彩色的那个。
    /*
    id 是自身在 jiazuuser表里的 id
     */
    private int id;//自身id
    private int catalogId;//  目录id

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getJiazuId() {
        return jiazuId;
    }

    public void setJiazuId(int jiazuId) {
        this.jiazuId = jiazuId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The empty list returned for a null field is new and not stored, so adding to it changes
     * nothing; use setData instead.
     */
    public List<FamilyBookUserInfoBean> getData() {
        if(data==null)
            return new ArrayList<>();
        return data;
    }

    public void setData(List<FamilyBookUserInfoBean> data) {
        this.data = data;
    }

    /**
     * The same null rule as getData applies, so add items through setNumbers.
     */
    public List<FamilyLineAgeNumberBean> getNumbers() {
        if (numbers == null) {
            return new ArrayList<>();
        }
        return numbers;
    }

    public void setNumbers(List<FamilyLineAgeNumberBean> numbers) {
        this.numbers = numbers;
    }
}
