package com.selterel.seefood.modle.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a data class; the getters and setters are written by hand.
 */
@Target(ElementType.TYPE)
public @interface Data {
}
