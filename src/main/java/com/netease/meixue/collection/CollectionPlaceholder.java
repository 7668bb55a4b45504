/*
 * Empty class with no fields or methods, told apart from other objects by its type alone.
 */
package com.netease.meixue.collection;

public class CollectionPlaceholder {
}
