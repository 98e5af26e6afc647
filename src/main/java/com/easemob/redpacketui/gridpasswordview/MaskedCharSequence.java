/*
 * Presents the source text with its length kept, but each charAt returns the owner's first mask
 * character; e.g. "1234" with mask "●" reads as four mask characters. subSequence delegates to the
 * source.
 */
package com.easemob.redpacketui.gridpasswordview;

class MaskedCharSequence implements CharSequence {
    private CharSequence source;
    final MaskTransformationMethod owner;

    public MaskedCharSequence(MaskTransformationMethod owner, CharSequence source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public char charAt(int index) {
        return owner.mask.charAt(0);
    }

    @Override
    public int length() {
        return source.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return source.subSequence(start, end);
    }
}
