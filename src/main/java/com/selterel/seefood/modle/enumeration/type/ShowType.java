/*
 * The type parameter ties each implementation to its own enum type, and getDisplayTag is the one
 * method to implement.
 */
package com.selterel.seefood.modle.enumeration.type;

/**
 * 可显示的枚举类型: every enum here returns its Chinese label through getDisplayTag().
 */
public interface ShowType<E extends Enum<E>> {

    String getDisplayTag();
}
