/*
 * Clickable span for the agreement text on the bind-card screen: a tap starts RPWebViewActivity
 * from the owner's context, and the text is drawn in the link color without an underline.
 */
package com.easemob.redpacketui.ui.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.easemob.redpacketui.ColorRes;
import com.easemob.redpacketui.ui.activity.RPWebViewActivity;

/**
 * Agreement span: opens the agreement web page when clicked.
 */
class AgreementSpan extends ClickableSpan {

    final BindCardFragment owner;

    AgreementSpan(BindCardFragment bindCardFragment) {
        owner = bindCardFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, RPWebViewActivity.class);
        // The only extra passed is webview_from with the value 1008; no URL is sent along.
        intent.putExtra("webview_from", 1008);
        owner.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Super applies the default link styling first, and the color and underline are then
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(owner.context, ColorRes.rp_color_text_link));
        ds.setUnderlineText(false);
    }
}
