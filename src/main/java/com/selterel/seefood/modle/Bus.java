package com.selterel.seefood.modle;

/**
 * One entry of BusResult; no screen reads its fields.
 */
public class Bus extends BaseBean {
}
