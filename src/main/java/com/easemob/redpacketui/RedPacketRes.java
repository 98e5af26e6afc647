/*
 * Declares an empty final class with no members at all.
 */
package com.easemob.redpacketui;

public final class RedPacketRes {
}
