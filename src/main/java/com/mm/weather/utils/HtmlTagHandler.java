package com.mm.weather.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;

/**
 * Styles the text of one custom tag for Html.fromHtml from its attributes: color ("#RRGGBB") and
 * size ("62px", "16dp" or "16sp"), e.g. {@code <myfont color='#E04E4B' size='62px'>}.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final String tagName;
    private int startIndex;
    private String color;
    private String size;

    public HtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tag.equalsIgnoreCase(tagName)) {
            return;
        }
        if (opening) {
            startIndex = output.length();
            color = getAttribute(xmlReader, "color");
            size = getAttribute(xmlReader, "size");
            return;
        }
        int endIndex = output.length();
        if (color != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(color.trim())), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
            }
        }
        if (size != null) {
            String value = size.trim().toLowerCase();
            boolean dip = value.endsWith("dp") || value.endsWith("sp");
            value = value.replaceAll("[a-z]+$", "");
            try {
                output.setSpan(new AbsoluteSizeSpan(Math.round(Float.parseFloat(value)), dip), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
            }
        }
    }

    /**
     * Html's parser doesn't hand the attributes to a TagHandler; they are read from the element
     * it is opening. Null when the attribute is absent or can't be read.
     */
    private static String getAttribute(XMLReader xmlReader, String name) {
        try {
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Attributes atts = (Attributes) attsField.get(element);
            return atts == null ? null : atts.getValue(name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
