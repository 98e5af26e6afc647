package com.callanix.scratch;

/**
 * 刮奖视图常量类
 */
public final class ScratchConstants {
}
