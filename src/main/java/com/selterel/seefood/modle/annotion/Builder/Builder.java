package com.selterel.seefood.modle.annotion.Builder;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class built field by field through its setters.
 */
@Target(ElementType.TYPE)
public @interface Builder {
}
