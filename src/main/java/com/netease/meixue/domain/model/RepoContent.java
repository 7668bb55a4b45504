/*
 * Abstract base type for the blocks a repo's content list holds; it declares no members.
 */
package com.netease.meixue.domain.model;

public abstract class RepoContent {
}
