/*
 * Chat user whose username is always lowercased before EaseUser stores it; a null username throws
 * NullPointerException.
 */
package com.selterel.seefood.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * Robot user entity
 * 
 */
public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username.toLowerCase());
	}
}
