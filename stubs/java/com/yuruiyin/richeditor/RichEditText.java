// Stand-in for RichEditor (com.yuruiyin.richeditor): an EditText whose content is a list of blocks: text paragraphs
// (with their inline styles) and media blocks shown as image spans on their own line.
package com.yuruiyin.richeditor;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;
import com.yuruiyin.richeditor.model.RichEditorBlock;
import com.yuruiyin.richeditor.span.BlockImageSpan;

import java.util.ArrayList;
import java.util.List;

public class RichEditText extends EditText {
    public static final String BLOCK_NORMAL_TEXT = "block_normal_text";
    private static final char MEDIA = '\uFFFC';

    public RichEditText(Context context) { super(context); }

    public RichEditText(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Marks an inline style over a stretch of text. */
    static class InlineStyle {
        /**
         * A marker that carries only the type name and changes nothing drawn, so styled text shows
         * plain here, while the library draws bold, italic and its other styles.
         */
        final String type;
        InlineStyle(String type) { this.type = type; }
    }

    private void newLine(Editable e) {
        if (e.length() > 0 && e.charAt(e.length() - 1) != '\n') e.append('\n');
    }

    public void insertBlockText(RichEditorBlock block) {
        Editable e = getEditableText();
        newLine(e);
        int start = e.length();
        String text = block.getText() == null ? "" : block.getText();
        e.append(text);
        if (block.getInlineStyleEntityList() != null) {
            for (RichEditorBlock.InlineStyleEntity s : block.getInlineStyleEntityList()) {
                int from = Math.min(start + s.offset, e.length());
                int to = Math.min(from + s.length, e.length());
                if (to > from) e.setSpan(new InlineStyle(s.inlineType), from, to, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        e.append('\n');
    }

    /**
     * The media block is always appended after the end of the text and the cursor moves past it,
     * while the library inserts at the cursor.
     */
    public void insertBlockImage(String path, BlockImageSpanVm vm, OnImageClickListener listener) {
        vm.path = path;
        Editable e = getEditableText();
        newLine(e);
        int start = e.length();
        e.append(MEDIA);
        e.setSpan(new BlockImageSpan(vm, listener), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        e.append('\n');
        setSelection(e.length());
    }

    /** The blocks in order: each media span one block of its object's type, each non-empty text line one text block. */
    public List<RichEditorBlock> getContent() {
        List<RichEditorBlock> blocks = new ArrayList<>();
        Editable e = getEditableText();
        String all = e.toString();
        int start = 0;
        while (start <= all.length()) {
            int end = all.indexOf('\n', start);
            if (end < 0) end = all.length();
            BlockImageSpan[] media = e.getSpans(start, end, BlockImageSpan.class);
            if (media.length > 0) {
                BlockImageSpanVm vm = media[0].getBlockImageSpanVm();
                RichEditorBlock b = new RichEditorBlock();
                b.setBlockType(vm.spanObject == null ? "" : vm.spanObject.getType());
                b.setBlockImageSpanObtainObject(vm.spanObject);
                blocks.add(b);
            } else if (end > start) {
                RichEditorBlock b = new RichEditorBlock();
                b.setBlockType(BLOCK_NORMAL_TEXT);
                b.setText(all.substring(start, end));
                List<RichEditorBlock.InlineStyleEntity> styles = new ArrayList<>();
                for (InlineStyle s : e.getSpans(start, end, InlineStyle.class)) {
                    RichEditorBlock.InlineStyleEntity entity = new RichEditorBlock.InlineStyleEntity();
                    entity.inlineType = s.type;
                    entity.offset = Math.max(e.getSpanStart(s), start) - start;
                    entity.length = Math.min(e.getSpanEnd(s), end) - start - entity.offset;
                    if (entity.length > 0) styles.add(entity);
                }
                b.setInlineStyleEntityList(styles);
                blocks.add(b);
            }
            start = end + 1;
        }
        return blocks;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            BlockImageSpan[] spans = getEditableText().getSpans(Math.max(0, offset - 1), offset, BlockImageSpan.class);
            if (spans.length > 0) {
                spans[0].onClick();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
