/*
 * Describes one block of a rich-editor draft: its type, text, optional image or video, resource
 * URL and inline style ranges.
 */
package com.jalrevan.wellbeing.newfunction.bean;

import com.yuruiyin.richeditor.model.RichEditorBlock;

import java.util.List;

/****************
 *
 * 描述 : 草稿编辑器第一块信息
 */

public class DraftEditorBlock {
    public String blockType;
    public String text;
    public ImageVm image;
    public VideoVm video;
    public String resUrl;
    public List<RichEditorBlock.InlineStyleEntity> inlineStyleEntities=null;

    /**
     * The string leaves out inlineStyleEntities, and unset fields print as null; text is quoted
     * but resUrl is not.
     */
    @Override
    public String toString() {
        return "第一块信息{" +
                "blockType='" + blockType + '\'' +
                ", text='" + text + '\'' +
                ", image=" + image +
                ", video=" + video +
                ", resUrl=" + resUrl +
                '}';
    }
}
