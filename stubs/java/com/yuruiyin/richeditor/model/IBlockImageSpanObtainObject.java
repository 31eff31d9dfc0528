// Stand-in for RichEditor (com.yuruiyin.richeditor): the object a block image span carries (its type names the block).
package com.yuruiyin.richeditor.model;

public interface IBlockImageSpanObtainObject {
    String getType();
}
