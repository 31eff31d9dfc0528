/*
 * Colours spanned text with a linear gradient shader, which is set on the paint each time the text
 * is drawn.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * 文字渐变色：从 startColor 到 endColor，横向或纵向
 */
public class GradientSpan extends CharacterStyle implements UpdateAppearance {
    private final int startColor;
    private final int endColor;
    private final boolean vertical;

    public GradientSpan(int startColor, int endColor, boolean vertical) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.vertical = vertical;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        float size = paint.getTextSize();
        // The horizontal gradient spans the width of ten of that glyph at the current text size;
        // text beyond it keeps endColor because of CLAMP.
        float width = paint.measureText("字") * 10;
        // The vertical gradient runs over one text size in height, from startColor at the top to
        // endColor.
        Shader shader = vertical
                ? new LinearGradient(0, 0, 0, size, startColor, endColor, Shader.TileMode.CLAMP)
                : new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }
}
