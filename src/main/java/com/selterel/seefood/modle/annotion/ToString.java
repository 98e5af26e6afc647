package com.selterel.seefood.modle.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class whose toString lists its fields; any toString is written by hand.
 */
@Target(ElementType.TYPE)
public @interface ToString {
}
