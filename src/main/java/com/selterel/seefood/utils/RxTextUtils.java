/*
 * Collects styled pieces into one SpannableStringBuilder. The Builder's fields hold the text and
 * styles of the current piece. append and create each flush that piece through applyPiece, which
 * appends the text, sets one span per chosen style over just that range, and then resets the
 * fields. into also turns on link handling when any piece had a click span. A style set after
 * create or into touches no text unless another append follows.
 */
package com.selterel.seefood.utils;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.selterel.seefood.widget.ExpandTextView;

/**
 * Builds styled text piece by piece:
 * getBuilder("a").setBold().append("b").setForegroundColor(red).into(textView) shows a bold "a"
 * followed by a red "b". Each style applies to the piece last given (by getBuilder or append).
 */
public class RxTextUtils {

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        /**
         * create returns this same object, so later calls on the Builder keep changing text that
         * an earlier create returned.
         */
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        private boolean bold;
        private Layout.Alignment align;
        private int foregroundColor;
        /**
         * Needed beside foregroundColor because every int, 0 included, is a valid color value.
         */
        private boolean hasForegroundColor;
        private boolean underline;
        private ClickableSpan clickSpan;
        /**
         * Unlike the style fields, this is never reset. Once any piece is clickable, it stays true
         * for into.
         */
        private boolean hasClickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        public Builder setBold() {
            bold = true;
            return this;
        }

        public Builder setAlign(Layout.Alignment align) {
            this.align = align;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        public Builder setUnderline() {
            underline = true;
            return this;
        }

        /**
         * Makes the piece clickable; into() then lets the text view handle the click.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * Ends the current piece with its styles and starts a new, unstyled one.
         */
        public Builder append(CharSequence text) {
            applyPiece();
            this.text = text;
            return this;
        }

        private void applyPiece() {
            if (text == null) {
                return;
            }
            // The range covers only this piece. For example, with pieces "ab" then "cde", the
            // second piece's spans run from 2 to 5.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            // With exclusive ends, text appended later at the end does not take on this piece's
            // spans.
            int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            // An empty piece (e.g. the "" of getBuilder("")) takes no style: such spans may not
            // be empty.
            boolean styled = end > start;
            if (styled && bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flag);
            }
            if (styled && align != null) {
                builder.setSpan(new AlignmentSpan.Standard(align), start, end, flag);
            }
            if (styled && hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flag);
            }
            if (styled && underline) {
                builder.setSpan(new UnderlineSpan(), start, end, flag);
            }
            if (styled && clickSpan != null) {
                builder.setSpan(clickSpan, start, end, flag);
                hasClickSpan = true;
            }
            // Clearing text means a repeated create or into does not append the same piece a
            // second time.
            text = null;
            bold = false;
            align = null;
            hasForegroundColor = false;
            underline = false;
            clickSpan = null;
        }

        /**
         * @return the whole styled text
         */
        public SpannableStringBuilder create() {
            applyPiece();
            return builder;
        }

        public void into(TextView textView) {
            SpannableStringBuilder result = create();
            // Click spans get no taps unless a movement method is set. A view with no clickable
            // piece keeps whatever movement method it already had.
            if (hasClickSpan) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            textView.setText(result);
        }

        public void intoExpandTextView(ExpandTextView expandTextView) {
            // No movement method is set here, because ExpandTextView sets LinkMovementMethod on
            // its own inner text view.
            expandTextView.setText(create());
        }
    }
}
