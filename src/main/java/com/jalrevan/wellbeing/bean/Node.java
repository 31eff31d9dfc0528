/*
 * Builds the list tree out of MemberBean values. Each Node copies a member's fields, and callers
 * then link it through setParent and by adding to getChildren. The root test, the leaf test and
 * the level all follow from those links, so they give the right answer only once linking is done.
 */
package com.jalrevan.wellbeing.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the list tree: a member, its parent node and its child nodes. Its level is the
 * number of ancestors above it.
 */
public class Node {
    private int id;
    private int pId;
    private String label;
    private int sex;
    private int jiazuId;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    /**
     * Copies the id, parent id, label, sex and family id; the member's peioId is not kept.
     */
    public Node(MemberBean member) {
        this.id = member.getId();
        this.pId = member.getpId();
        this.label = member.getLabel();
        this.sex = member.getSex();
        this.jiazuId = member.getJiazuId();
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

    public int getSex() {
        return sex;
    }

    public int getJiazuId() {
        return jiazuId;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public int getLevel() {
        // Walks up the parent chain recursively, so a node two steps below a root gives 2. The
        // links must form no cycle, or this recursion does not end.
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
