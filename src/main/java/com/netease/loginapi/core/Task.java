/*
 * Marker interface that adds no members to LoginDelegate, only a separate type.
 */
package com.netease.loginapi.core;

import com.netease.loginapi.LoginDelegate;

public interface Task extends LoginDelegate {
}
