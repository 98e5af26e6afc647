/*
 * Serializable base with no fields; subclasses inherit Serializable through it.
 */
package com.selterel.seefood.modle;

import java.io.Serializable;

public class BaseBean implements Serializable{

    private static final long serialVersionUID = 1L;

}
