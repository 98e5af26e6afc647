/*
 * Annotation carrying optional string attributes and a required flag for model fields, each
 * defaulting to an empty string or false.
 */
package com.selterel.seefood.modle.annotion;

/**
 * 模型字段注解
 */
public @interface ApiModelProperty {

    String value() default "";

    String name() default "";

    String dataType() default "";

    boolean required() default false;

    String notes() default "";

}
