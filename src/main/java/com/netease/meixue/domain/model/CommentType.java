/*
 * An empty class with no fields or methods, so it carries no state.
 */
package com.netease.meixue.domain.model;

public class CommentType {
}
