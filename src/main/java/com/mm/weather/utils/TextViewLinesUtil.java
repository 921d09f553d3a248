/*
 * Measures how tall a TextView's text would be, or how many lines it would take, at a given width
 * without laying out the view. It does this by building a StaticLayout from the view's own text,
 * paint, line spacing, font padding, break strategy, hyphenation, max lines and ellipsize
 * settings. Both public methods first subtract the compound padding from the width.
 */
package com.mm.weather.utils;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextViewLinesUtil {


    /**
     * 创建StaticLayout计算textView内容高度
     *
     * @param textView 需要计算的textview
     * @param maxWidth textview最大宽度
     */
    public static int getTextViewHeight(TextView textView, int maxWidth) {
        // For example, maxWidth 600 with 20 px compound padding on each side leaves 560 px for the
        // text.
        int contentWidth = maxWidth - textView.getCompoundPaddingLeft()
                - textView.getCompoundPaddingRight();
        return getStaticLayout23(textView, contentWidth).getHeight();
    }

    public static int getTextViewLines(TextView textView, int maxWidth) {
        int contentWidth = maxWidth - textView.getCompoundPaddingLeft()
                - textView.getCompoundPaddingRight();
        int lines = getStaticLayout23(textView, contentWidth).getLineCount();
        // A getMaxLines value of -1 means no limit; otherwise the count is capped at that limit,
        // so a 5-line text with maxLines 3 reports 3.
        return textView.getMaxLines() == -1 || textView.getMaxLines() > lines ? lines : textView.getMaxLines();

    }


    // 老方法
    private static StaticLayout getStaticLayout(TextView textView, int contentWidth) {
        return new StaticLayout(textView.getText(), 0, textView.getText().length(),
                textView.getPaint(), contentWidth, Layout.Alignment.ALIGN_NORMAL,
                textView.getLineSpacingMultiplier(), textView.getLineSpacingExtra(),
                textView.getIncludeFontPadding(), textView.getEllipsize(), contentWidth);
    }


    /**
     * StaticLayout.Builder exists only from API 23, which is why this method carries that
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private static StaticLayout getStaticLayout23(TextView textView, int contentWidth) {
        StaticLayout.Builder builder =
                StaticLayout.Builder.obtain(textView.getText(), 0, textView.getText().length(),
                        textView.getPaint(), contentWidth)
                        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                        .setTextDirection(TextDirectionHeuristics.FIRSTSTRONG_LTR).setLineSpacing(
                                // 影响 builder.build().getHeight()
                                textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                        .setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(textView.getBreakStrategy())
                        .setHyphenationFrequency(textView.getHyphenationFrequency())
                        .setMaxLines(textView.getMaxLines() == -1 ? Integer.MAX_VALUE : textView.getMaxLines());
        // Justification mode exists only from API 26, so it is copied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(textView.getJustificationMode());
        }
        // Ellipsis is applied only to non-editable views, those without a key listener, and it
        // uses the same width as the text.
        if (textView.getEllipsize() != null && textView.getKeyListener() == null) {
            builder.setEllipsize(textView.getEllipsize()).setEllipsizedWidth(contentWidth);
        }
        return builder.build();
    }
}
