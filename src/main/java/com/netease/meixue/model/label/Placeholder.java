/*
 * Stateless marker class with no fields or methods.
 */
package com.netease.meixue.model.label;

public class Placeholder {
}
