/*
 * Empty package-private class; it has no fields, methods or behavior.
 */
package com.netease.bugease.capture;

class Placeholder {

}
