/*
 * An empty package-private class with no fields or methods.
 */
package com.netease.loginapi.request;

class EmptyHolder
{

}
