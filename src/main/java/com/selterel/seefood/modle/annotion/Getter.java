package com.selterel.seefood.modle.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a field that has a getter; the getter is written by hand.
 */
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface Getter {
}
