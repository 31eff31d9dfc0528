// Stand-in for RichEditor (com.yuruiyin.richeditor): click on a media block.
package com.yuruiyin.richeditor.callback;

import com.yuruiyin.richeditor.span.BlockImageSpan;

public interface OnImageClickListener {
    void onImageClick(BlockImageSpan span);
}
