/*
 * No Retention is declared, so Java keeps the mark in class files only and it cannot be read at
 * run time.
 */
package com.selterel.seefood.modle.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * 模型注解
 */
@Target(ElementType.TYPE)
public @interface ApiModel {

    String value() default "";

}
