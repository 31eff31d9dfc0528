/*
 * Models a tree node that carries an integer id, two more integer ids that refer to other nodes, a
 * name and a list of child nodes. addChild links children and creates the list on first use.
 * joinChildIds reads the children's ids back as one string.
 */
package com.jalrevan.wellbeing.newfunction.tree;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private int id;// id
    private int fatherId;// 爹
    private int motherId;// 娘
    private String name;// 名称
    private List<TreeNode> children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public int getMotherId() {
        return motherId;
    }

    public void setMotherId(int motherId) {
        this.motherId = motherId;
    }

    public String getName() {
        // A null name is returned as an empty string, so callers can append it without a null
        // check.
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public TreeNode(int id, int fatherId, int motherId, String name) {
        super();
        this.id = id;
        this.fatherId = fatherId;
        this.motherId = motherId;
        this.name = name;
    }

    /**
     * @return the children
     */
    public List<TreeNode> getChildren() {
        // Returns null until addChild or setChildren has been called.
        return children;
    }

    /**
     * @param children the children to set
     */
    public void setChildren(List<TreeNode> children) {
        this.children = children;
    }

    /**
     * 添加子节点
     *
     * @param child 子节点
     */
    public void addChild(TreeNode child) {
        if (children == null) {
            children = new ArrayList<TreeNode>();
        }
        children.add(child);
    }

    /**
     * 获取子节点集合的 id的拼接字符串
     *
     * @return 拼接后的 id 字符串
     */
    public String joinChildIds() {
        String result = "";

        if (children == null) {
            return "";
        }
        // 遍历子节点
        for (TreeNode node : children) {
            // Ids are joined with no separator: children with ids 1 and 23 give "123".
            result += node.getId();
        }

        return result;
    }
}
