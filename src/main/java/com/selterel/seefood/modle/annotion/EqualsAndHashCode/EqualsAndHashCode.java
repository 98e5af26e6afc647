/*
 * callSuper defaults to false, so unless it is set only the class's own fields count. No Retention
 * is declared, so the mark cannot be read at run time.
 */
package com.selterel.seefood.modle.annotion.EqualsAndHashCode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a class compared by its fields; callSuper says whether the superclass fields count too.
 */
@Target(ElementType.TYPE)
public @interface EqualsAndHashCode {

    boolean callSuper() default false;

}
