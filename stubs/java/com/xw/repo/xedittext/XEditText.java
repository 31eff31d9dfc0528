// Stand-in for XEditText (com.xw.repo.xedittext.XEditText): an EditText (the library adds a clear marker and
// separators, which the app does not use).
package com.xw.repo.xedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {
    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
