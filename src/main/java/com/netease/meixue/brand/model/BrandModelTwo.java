/*
 * Declares an empty model class with no fields or methods.
 */
package com.netease.meixue.brand.model;

public class BrandModelTwo {
}
