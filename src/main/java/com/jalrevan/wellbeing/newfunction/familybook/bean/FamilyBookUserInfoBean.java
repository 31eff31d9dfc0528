/*
 * Works as a mutable node for one member in a drawn family tree. Setters fill in the member's
 * identity and generation. addChild links nodes into a tree by appending to the node's own child
 * list. The view field and positionX and positionY keep the node's on-screen view and coordinates,
 * so drawing code can find where to connect lines.
 */
package com.jalrevan.wellbeing.newfunction.familybook.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 代际图上的一个成员：所在世代、父辈 id（partnarId），画图时挂上的子女、节点视图和位置。
 */
public class FamilyBookUserInfoBean {

    private int algebra;
    private int userId;
    private String userName;
    private int partnarId;
    /**
     * Starts as an empty list, so addChild and getChilds never meet null.
     */
    private List<FamilyBookUserInfoBean> childs = new ArrayList<>();
    private View view;
    private int positionX;
    private int positionY;

    public void setAlgebra(int algebra) {
        this.algebra = algebra;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getPartnarId() {
        return partnarId;
    }

    public void setPartnarId(int partnarId) {
        this.partnarId = partnarId;
    }

    /**
     * Returns the live list, so any change a caller makes to it changes this node's children.
     */
    public List<FamilyBookUserInfoBean> getChilds() {
        return childs;
    }

    /**
     * There is no duplicate check, so adding the same child twice lists it twice.
     */
    public void addChild(FamilyBookUserInfoBean child) {
        childs.add(child);
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Both coordinates read 0 until set; the code does not tell a real 0 from an unset one.
     */
    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }
}
