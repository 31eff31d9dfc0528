// Stand-in for RichEditor (com.yuruiyin.richeditor): one block (paragraph or media) of the editor's content.
package com.yuruiyin.richeditor.model;

import java.util.List;

public class RichEditorBlock {
    private String blockType;
    private String text;
    private IBlockImageSpanObtainObject blockImageSpanObtainObject;
    private List<InlineStyleEntity> inlineStyleEntityList;

    public String getBlockType() { return blockType; }
    public void setBlockType(String blockType) { this.blockType = blockType; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
    public IBlockImageSpanObtainObject getBlockImageSpanObtainObject() { return blockImageSpanObtainObject; }
    public void setBlockImageSpanObtainObject(IBlockImageSpanObtainObject o) { this.blockImageSpanObtainObject = o; }
    public List<InlineStyleEntity> getInlineStyleEntityList() { return inlineStyleEntityList; }
    public void setInlineStyleEntityList(List<InlineStyleEntity> list) { this.inlineStyleEntityList = list; }

    /** A style over part of a block's text: its type, start offset in the block and length. */
    public static class InlineStyleEntity {
        public String inlineType;
        public int offset;
        public int length;
    }
}
