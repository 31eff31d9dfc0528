// Stand-in for RichEditor (com.yuruiyin.richeditor): what a block image span shows (the object, its size, its source path).
package com.yuruiyin.richeditor.model;

public class BlockImageSpanVm<T extends IBlockImageSpanObtainObject> {
    public T spanObject;
    public int width;
    public int maxHeight;
    public boolean isFromDraft;
    public String path;

    public BlockImageSpanVm(T spanObject, int width, int maxHeight) {
        this.spanObject = spanObject;
        this.width = width;
        this.maxHeight = maxHeight;
    }

    public void setFromDraft(boolean fromDraft) { this.isFromDraft = fromDraft; }
}
