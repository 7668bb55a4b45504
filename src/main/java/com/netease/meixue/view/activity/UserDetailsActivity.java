/*
 * Declares an activity with no behavior beyond what BaseActivity provides.
 */
package com.netease.meixue.view.activity;

public class UserDetailsActivity extends BaseActivity {
}
