/*
 * Mutable tree node for the organization chart. OrganizationStructureView links nodes by matching
 * each parentId to another node's id and collects children through addMember. It reads span and
 * expandable when placing and decorating a node.
 */
package com.jalrevan.wellbeing.newfunction.organizationstructure;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrganizationNode {
    //节点id
    public int id;
    //用户id
    public int userId ;
    //父节点id
    public int parentId;
    public int positionId;
    //节点名称
    public String name;
    //子节点
    public List<OrganizationNode> members = null;
    public boolean expandable;
    //占用列数
    public int span = 0;

    public int flags;

    public int groupNum;

    public int startPosition = 0;

    public String groupTowerNum = "";


    /**
     * @param name     节点名称
     * @param parentId 父节点id
     * @param id       自己的id
     */
    public OrganizationNode(String name, int parentId, int id) {
        this.name = name;
        this.parentId = parentId;
        this.id = id;
    }

    /**
     * 组合的构造函数
     */
    public OrganizationNode(int positionId,String name, int parentId, int id,int userId) {
        this.name = name;
        this.parentId = parentId;
        this.id = id;
        this.positionId = positionId;
        this.userId = userId;
    }

    /**
     * 添加成员
     */
    public void addMember(OrganizationNode member) {
        // The list is created on first add, so a childless node keeps members null, and addNode
        // treats that as a leaf.
        if (members == null) {
            members = new ArrayList<>();
        }
        members.add(member);
    }

    public List<OrganizationNode> getMembers() {
        return members;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrganizationNode other = (OrganizationNode) o;
        // Equality uses only parentId, id and positionId, so nodes differing only in name, userId
        // or children are equal; hashCode below hashes the same three fields to stay consistent.
        return this.parentId == other.parentId && this.id == other.id && this.positionId == other.positionId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(parentId, id,positionId);
    }

}
