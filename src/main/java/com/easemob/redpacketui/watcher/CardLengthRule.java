/*
 * Carries two public fields, a rule switch and a digit count, next to a TextWatcher that
 * subclasses implement.
 */
package com.easemob.redpacketui.watcher;

import android.text.TextWatcher;

/**
 * The digit-count rule of the card number being typed. Without a rule (hasRule false) a card
 * number of any length is accepted; with one, it must have exactly cardLength digits.
 */
public abstract class CardLengthRule implements TextWatcher {

    public boolean hasRule = false;
    public int cardLength = 23;
}
