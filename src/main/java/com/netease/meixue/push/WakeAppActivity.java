/*
 * Shows activity_dummy briefly and finishes itself; PushNotifier opens it through DUMMY_ROUTE when
 * a push URL matches no route.
 */
package com.netease.meixue.push;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.netease.meixue.R;

public class WakeAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dummy);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, closing the screen 600 ms later.
        findViewById(R.id.activity_dummy).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 600);
    }

}
