/*
 * Base activity that can open with a slide-in window transition when its intent sets the boolean
 * extra "is_slide_from_bottom". The transition is set up before BaseActivity.onCreate runs, and
 * the close icon is applied afterwards.
 */
package com.netease.meixue.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.view.Window;
import android.view.animation.Interpolator;

import com.netease.meixue.R;

public abstract class SlideFromBottomActivity extends BaseActivity {

    protected boolean isSlideFromBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, because requestFeature must be called before content is set,
        // and BaseActivity.onCreate sets the content view.
        setupSlideTransition();
        super.onCreate(savedInstanceState);
        // The action bar exists only after BaseActivity.onCreate has set the toolbar, so the close
        // icon is applied here.
        if (getSupportActionBar() != null && isSlideFromBottom) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_activity_close_black);
        }
    }

    private void setupSlideTransition() {
        // Reads the extra with a default of false, so intents without it get no transition.
        isSlideFromBottom = getIntent().getBooleanExtra("is_slide_from_bottom", false);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && isSlideFromBottom) {
            Window window = getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

                Slide slide = new Slide();
                // The status bar and navigation bar backgrounds are excluded, so only the content
                // slides.
                slide.excludeTarget(android.R.id.statusBarBackground, true);
                slide.excludeTarget(android.R.id.navigationBarBackground, true);
                Interpolator interpolator = new Interpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        double x1 = 0.2;
                        double y1 = 0.4;
                        double x2 = 1 - x1;

                        double answer;
                        // A two-part easing curve that stays continuous at input 0.2. Below 0.2 it
                        // is a cubic ramp: input 0.1 gives 0.4*0.5^3 = 0.05, and input 0.2 gives
                        // 0.4. Above 0.2 it eases toward 1 with exponent 1.6: input 0.6 gives 0.4
                        // + 0.6*(1 - 0.5^1.6), about 0.80, and input 1 gives exactly 1.
                        if (input < x1) {
                            answer = y1 * (Math.pow(input * (1.0 / x1), 3));
                        } else {
                            answer = y1 + (1 - y1) *
                                    (1 - Math.pow(1 - (input - x1) * (1.0 / x2), 1.6));
                        }

                        return (float) answer;
                    }
                };
                slide.setInterpolator(interpolator);
                slide.setDuration(300);

                window.setEnterTransition(slide);

                Slide exitSlide = new Slide();
                exitSlide.excludeTarget(android.R.id.statusBarBackground, true);
                exitSlide.excludeTarget(android.R.id.navigationBarBackground, true);
                // The exit slide uses the same 300 ms duration and the same exclusions but the
                // default interpolator.
                exitSlide.setDuration(300);
                window.setExitTransition(exitSlide);

                View decorView = getWindow().getDecorView();
                if (decorView != null) {
                    View v = decorView.findViewById(android.R.id.content);
                    if (v != null) {
                        // Gives the content view a white background, so the slide does not show
                        // through to the window behind it.
                        v.setBackgroundColor(Color.WHITE);
                    }
                }
            }
        } else {
            // When no transition is set up, either below API 21 or without the extra, the activity
            // switches to AppTheme instead.
            setTheme(R.style.AppTheme);
        }
    }
}
