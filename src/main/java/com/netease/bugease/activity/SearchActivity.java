/*
 * Lets the user search for a reporter and returns the chosen one to the caller. onCreate builds
 * the views and pre-fills the query from the "reporter" extra. It then shows a loading dialog and
 * runs SearchRunnable on a new thread. Results arrive through ResultHandler, whose message codes
 * 2, 3 and 4 update the info line or the list. The static searchResults and keyword are shared by
 * every instance and by the handler, which fills the list from JSON for AssociateListAdapter.
 */
package com.netease.bugease.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.bugease.BugEaseResourceIds;
import com.netease.bugease.adapter.AssociateListAdapter;
import com.netease.bugease.capture.DialogUtils;
import com.netease.bugease.model.Reporter;
import com.netease.bugease.view.PullUpLoadListView;
import com.netease.bugease.view.WaitingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends Activity {

    private ProgressDialog progressDialog;

    RelativeLayout infoLayout;

    private TextView infoText;

    private TextView cancelText;

    EditText searchEdit;
    private ImageView clearImage;

    WaitingDialog loadingDialog;

    private AssociateListAdapter searchAdapter;
    private LinearLayout noResultView;
    PullUpLoadListView associateList;

    /**
     * Value 1 hides the clear icon, and values 2 and 3 show it (see setViewState).
     */
    int viewState = 1;

    /**
     * Chooses the info text in showLoadingState: 1 shows the no-result text and 3 shows the
     * loading text. search sets it to 3, and an empty result sets it back to 1.
     */
    int loadState = 1;

    /**
     * Reset to false on each JSON result, so the list is then always marked finished.
     */
    boolean hasMore = false;

    int pageIndex = 0;

    /**
     * Static, so results carry over into the next instance. initViews creates the list only while
     * it is null, and the handler clears and refills it in place.
     */
    static List<Reporter> searchResults;
    /**
     * Static query shared with the static nested ResultHandler, which reads it directly. initViews
     * resets it to an empty string.
     */
    static String keyword;

    boolean initialized;

    private AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);

    private View.OnClickListener clickListener = new SearchClickListener(this);


    private TextWatcher textWatcher = new SearchTextWatcher(this);

    Runnable searchRunnable = new SearchRunnable(this);

    /**
     * Holds the activity only through a weak reference, so queued messages do not keep a finished
     * activity alive.
     */
    Handler handler = new ResultHandler(this);


    /**
     * Dismisses a loading dialog that is still showing, because a dialog left up on a destroyed
     * activity leaks its window.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(BugEaseResourceIds.LayoutResourceIds.bugease_activity_search);
        initViews();
        Intent intent = getIntent();
        String search = intent.getStringExtra("reporter");
        // A missing or empty extra gives an empty query. Otherwise the cursor moves to the end of
        // the pre-filled text.
        if (!TextUtils.isEmpty(search)) {
            searchEdit.setText(search);
            searchEdit.setSelection(search.length());
        } else {
            searchEdit.setText("");
        }
        // The dialog stays up until ResultHandler handles any message, which dismisses it first.
        loadingDialog.show();
        // SearchRunnable runs on a plain background thread, not on the main thread.
        new Thread(searchRunnable).start();
    }

    /**
     * Must run after setContentView, because it looks up views by id in that layout.
     */
    private void initViews() {
        initialized = true;
        progressDialog = new ProgressDialog(this);
        loadingDialog = DialogUtils.createTagSelectorView(this);
        loadingDialog.setCancelable(true);
        keyword = "";
        cancelText = ((TextView) findViewById(BugEaseResourceIds.ViewResourceIds.cancel_txt));
        cancelText.setOnClickListener(clickListener);

        //search edit Text
        searchEdit = (EditText) findViewById(BugEaseResourceIds.ViewResourceIds.edit);
        searchEdit.addTextChangedListener(textWatcher);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        clearImage = ((ImageView) findViewById(BugEaseResourceIds.ViewResourceIds.clear));
        clearImage.setOnClickListener(clickListener);
        infoLayout = (RelativeLayout) findViewById(BugEaseResourceIds.ViewResourceIds.info_layout);
        infoLayout.setOnClickListener(clickListener);
        infoText = ((TextView) findViewById(BugEaseResourceIds.ViewResourceIds.info_txt));
        noResultView = ((LinearLayout) LayoutInflater.from(this).inflate(
                BugEaseResourceIds.LayoutResourceIds.bugease_no_search_result_view, null));

        associateList = (PullUpLoadListView) findViewById(BugEaseResourceIds.ViewResourceIds.associate_list);

        // An empty BitmapDrawable used as the selector draws nothing, so tapped rows get no
        // highlight.
        associateList.setSelector(new BitmapDrawable(getResources()));

        associateList.setOnItemClickListener(itemClickListener);
        associateList.setFastScrollEnabled(false);

        if (searchResults == null)
            searchResults = new ArrayList<Reporter>();
        searchAdapter = new AssociateListAdapter(this, searchResults, "");
        associateList.setAdapter(searchAdapter);

        associateList.setOnPullUpLoadListener(new SearchPullUpLoadListener(this));
    }

    /**
     * Sends name, id, key and needId back as extras with RESULT_OK and closes the screen. needId
     * is true when another result shares the same name.
     */
    void returnResult(Reporter reporter) {
        Intent intent = new Intent();
        intent.putExtra("name", reporter.name);
        intent.putExtra("id", reporter.id);
        intent.putExtra("key", reporter.key);
        intent.putExtra("needId", reporter.needID);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns true for null, empty or whitespace-only text. For example, "  " gives true and " a "
     * gives false.
     */
    static boolean isBlank(String text) {
        return ((text == null) || (text.length() == 0) || (text.trim().length() == 0));
    }

    /**
     * Also hides infoLayout on every call. A value other than 1, 2 or 3 leaves the clear icon as
     * it was.
     */
    private void setViewState(int viewState) {
        this.viewState = viewState;
        infoLayout.setVisibility(View.GONE);
        switch (this.viewState) {
            case 1:
                clearImage.setVisibility(View.GONE);
                break;
            case 2:
                clearImage.setVisibility(View.VISIBLE);
                break;
            case 3:
                clearImage.setVisibility(View.VISIBLE);
                break;
        }
    }



    /**
     * Shows the results already loaded for a query without fetching new ones. keyword must not be
     * null, because it is trimmed.
     */
    final void search(String keyword) {
        associateList.smoothScrollToPosition(associateList.getLastVisiblePosition());
        // The emptiness check runs before trimming, so a whitespace-only query still sets state 3.
        if (!TextUtils.isEmpty(keyword))
            setViewState(3);

        loadState = 3;

        // The parameter shadows the static field. The trimmed value is written to the static field
        // through this.keyword.
        keyword = keyword.trim();
        this.keyword = keyword;

        // With no cached results nothing else changes. The list is only redrawn when searchResults
        // has entries.
        if (!searchResults.isEmpty()) {
            associateList.setVisibility(View.VISIBLE);
            searchAdapter.updateData(searchResults, keyword);
            associateList.setLoadFinished(!hasMore);
            // smoothScrollToPositionFromTop exists only from API level 11. The call scrolls the
            // selected row to offset 0 over 100 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                associateList.smoothScrollToPositionFromTop(
                        searchAdapter.getSelectedPosition(), 0, 100);
        }
    }

    /**
     * Makes the info line visible. loadState 1 shows the no-result text, 3 shows the loading text,
     * and any other value keeps the current text.
     */
    private void showLoadingState() {
        infoLayout.setVisibility(View.VISIBLE);
        switch (loadState) {
            case 1:
                infoText.setText(BugEaseResourceIds.StringResourceIds.bugease_search_no_result);
                break;
            case 3:
                infoText.setText(BugEaseResourceIds.StringResourceIds.bugease_loading);
                break;
        }
    }

    /**
     * Receives search outcomes on the main thread. It is created with that thread's looper while
     * the activity is constructed. Every message first dismisses both dialogs. Then what 2
     * redisplays the info line, 3 parses a JSONArray of users into fresh results, and 4 redisplays
     * the existing results.
     */
    static class ResultHandler extends Handler {
        WeakReference<SearchActivity> activityRef;

        ResultHandler(SearchActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SearchActivity activity = this.activityRef.get();
            super.handleMessage(msg);
            // If the activity has been collected, the message is dropped after the base call.
            if (activity == null) {
                return;
            }
            if ((activity.progressDialog != null)
                    && (activity.progressDialog.isShowing())) {
                activity.progressDialog.dismiss();
            }
            if ((activity.loadingDialog != null)
                    && (activity.loadingDialog.isShowing())) {
                activity.loadingDialog.dismiss();
            }
            if (msg.what == 2) {
                activity.showLoadingState();
            } else if(msg.what == 3){
            	// msg.obj must be a JSONArray of objects that each carry display_name, email and
            	// user_id. A missing key throws JSONException, which is printed and leaves the
            	// previous results untouched.
            	JSONArray userList = (JSONArray) msg.obj;
                try {
					activity.hasMore = false;
					List<Reporter> result = new ArrayList<Reporter>();
					for (int i = 0; i < userList.length(); i++) {
						JSONObject userObject = userList.getJSONObject(i);
						String nickName = userObject.getString("display_name");
						String email = userObject.getString("email");
						int id = userObject.getInt("user_id");
						Reporter reporter = new Reporter(nickName, email, id);
						result.add(reporter);
					}
			        // Sorting by collated name puts identical names next to each other, which the
			        // duplicate pass below relies on.
			        Collections.sort(result, new CollatorComparator(this));
			        // Entries sharing a display name are flagged so they can be told apart.
			        if(result.size() > 1){
			        	// Example: names A, B, B, C flag indices 1 and 2. Three equal names flag
			        	// all three, since each adjacent pair is checked.
			        	for(int i = 1; i < result.size();i ++){
			        		if(result.get(i - 1).name.equals(result.get(i).name)){
			        			result.get(i - 1).needID = true;
			        			result.get(i).needID = true;
			        		}
			        	}
			        }

					// Replaced in place only after all parsing has succeeded.
					searchResults.clear();
					searchResults.addAll(result);

					activity.searchAdapter.updateData(searchResults, keyword);
					// hasMore is false here, so the list is always marked finished.
					activity.associateList.setLoadFinished(activity.hasMore ? false : true);
					// With no results, the list is hidden and the info line switches to the
					// no-result text.
					if (searchResults.isEmpty()) {
						activity.associateList.setVisibility(View.GONE);
						activity.loadState = 1;
						activity.showLoadingState();
					} else {
						activity.associateList.setVisibility(View.VISIBLE);
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							activity.associateList.smoothScrollToPositionFromTop(
									activity.searchAdapter.getSelectedPosition(),
									0, 100);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
            }else if(msg.what == 4){
            	// Redisplays the current searchResults without parsing anything. Unlike what 3, it
            	// scrolls even when the list is empty.
            	activity.searchAdapter.updateData(searchResults, keyword);
                activity.associateList.setLoadFinished(activity.hasMore ? false : true);
				if (searchResults.isEmpty()) {
					activity.associateList.setVisibility(View.GONE);
					activity.loadState = 1;
					activity.showLoadingState();
				} else {
					activity.associateList.setVisibility(View.VISIBLE);
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					activity.associateList.smoothScrollToPositionFromTop(
							activity.searchAdapter.getSelectedPosition(),
							0, 100);
				}
            }
        }
    }
}
