// Stand-in for RichEditor (com.yuruiyin.richeditor): the image span of a media block (a plain box of the block's size).
package com.yuruiyin.richeditor.span;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.style.ImageSpan;

import com.yuruiyin.richeditor.callback.OnImageClickListener;
import com.yuruiyin.richeditor.model.BlockImageSpanVm;

public class BlockImageSpan extends ImageSpan {
    private final BlockImageSpanVm blockImageSpanVm;
    final OnImageClickListener listener;

    public BlockImageSpan(BlockImageSpanVm vm, OnImageClickListener listener) {
        super(box(vm));
        this.blockImageSpanVm = vm;
        this.listener = listener;
    }

    /**
     * A light gray box of the block's size is drawn instead of the picture or video frame at
     * vm.path that the library's span shows.
     */
    private static ColorDrawable box(BlockImageSpanVm vm) {
        ColorDrawable d = new ColorDrawable(Color.LTGRAY);
        d.setBounds(0, 0, Math.max(1, vm.width), Math.max(1, vm.maxHeight));
        return d;
    }

    public BlockImageSpanVm getBlockImageSpanVm() { return blockImageSpanVm; }

    public void onClick() {
        if (listener != null) listener.onImageClick(this);
    }
}
