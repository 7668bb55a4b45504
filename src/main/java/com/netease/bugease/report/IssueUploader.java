/*
 * Drives the submission of one bug report: it creates the issue on the server, uploads the
 * attachments, and caches the issue locally when that fails. startUpload queues UploadTask, which
 * runs uploadIssue off the main thread. uploadIssue and each AttachmentUploadCallback post
 * Messages to an UploadHandler on the main looper, which picks success, retry or failure and
 * passes the result to the listeners. cacheIssue, loadCachedIssue and clearCachedFiles keep a
 * serialized copy of the issue and its files in the issue directory, so an unfinished report
 * survives a restart.
 */
package com.netease.bugease.report;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.netease.bugease.BugEase;
import com.netease.bugease.callback.ResultCallback;
import com.netease.bugease.capture.BugEasePrefs;
import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.capture.NosUploader;
import com.netease.bugease.capture.ReportApi;
import com.netease.bugease.capture.ReportHelper;
import com.netease.bugease.model.Attachment;
import com.netease.bugease.model.AttachmentList;
import com.netease.bugease.model.Report;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueUploader {

    final AttachmentList issue;

    /**
     * Set once the single automatic retry has started; startUpload clears it, so each new upload
     * gets one retry.
     */
    boolean uploading = false;

    /**
     * Callbacks notified on the main thread by UploadHandler; the constructor always appends an
     * UploadStateCallback after the optional caller listener.
     */
    ArrayList<ResultCallback> listeners;
    Handler handler = new UploadHandler(this, Looper.getMainLooper());

    /**
     * Updated through UploadStateCallback: 1 after start, 2 after success, 3 after error; it stays
     * 0 until the start message is handled.
     */
    public int state = 0;

    public IssueUploader(AttachmentList issue, ResultCallback listener) {
        this.listeners = new ArrayList<>();
        if (listener != null) listeners.add(listener);
        listeners.add(new UploadStateCallback(this));
        this.issue = issue;
    }

    public AttachmentList getIssue() {
        return issue;
    }

    public ArrayList<Attachment> getAttachments() {
        return issue == null ? null : issue.getAttachments();
    }

    public void addListener(ResultCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(ResultCallback listener) {
        int idx = listeners.indexOf(listener);
        if(idx < 0 || idx >= listeners.size()) return;
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void saveIssueAsync(AttachmentList issue) {
        // Reports in state 2, which UploadHandler sets after a successful submit, are not cached
        // again; without the static app context there is nowhere to write.
        if(issue.getReport().state == 2) return;
        if(ReportHelper.appContext == null) return;
        TaskExecutor.getInstance().execute(new SaveIssueTask(this, issue));
    }

    public void startUpload() {
        uploading = false;
        Message msg = new Message();
        msg.what = 25870;
        if(ReportHelper.appContext != null) {
            TaskExecutor.getInstance().execute(new UploadTask(this));
        }
        // The start message is sent even when no app context exists; in that case no upload runs
        // and listeners only see onStart.
        handler.sendMessage(msg);
    }

    /**
     * Runs on a worker thread because it makes blocking network calls. Each path that completes
     * normally sends one result message, with code -1 on failure and no code otherwise.
     */
    public void uploadIssue(Context context, AttachmentList issue) {
        Bundle extra = new Bundle();
        Message msg = new Message();
        msg.what = 25868;
        //upload text first
        if(issue == null) {
            extra.putInt("code", -1);
            msg.setData(extra);
            handler.sendMessage(msg);
            return;
        }

        // Only a report that has no server issue id and is not already in state 2 is created on
        // the server first; any other report only has its attachments uploaded.
        if(issue.getReport().state != 2 && TextUtils.isEmpty(issue.getReport().getIssueId())){
            if(!BugEasePrefs.isRegistered(context)){
                // Registration is recorded in BugEasePrefs and done once. A non-200 reply or a
                // parse error does not stop the issue from being created below.
                JSONObject resposne = ReportApi.register(ReportHelper.networkClient, ReportHelper.statsStore);
                // A null registration response ends the attempt here with an error result.
                if (resposne == null) {
                    extra.putInt("code", -1);
                    extra.putString("errorMessage", "请求失败");
                    msg.setData(extra);
                    handler.sendMessage(msg);
                    return;
                }
                try {
                    int code = resposne.getInt("ResponseCode");
                    if (code == HttpURLConnection.HTTP_OK){
                        BugEase.getConfig().applyServerConfig(context, resposne);

                        BugEasePrefs.setRegistered(context, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            JSONObject response = ReportApi.createIssue(issue.getReport(), issue.getAttachments());

            if (response == null) {
                extra.putInt("code", -1);
                extra.putString("errorMessage", "请求失败");
            } else {
                int code;
                try {
                    code = response.getInt("ResponseCode");
                    // Any code other than 201 fails this attempt and uses the server's errors text
                    // as the message; the server config in the reply is still applied.
                    if (code != HttpURLConnection.HTTP_CREATED) {
                        BugEase.getConfig().applyServerConfig(context, response);
                        extra.putInt("code", -1);
                        extra.putString("errorMessage", response.getString("errors"));
                    } else {
                        String issueId = response.getString("issue_id");
                        issue.getReport().setIssueId(issueId);

                        BugEase.getConfig().applyServerConfig(context, response);
                        try {
                            JSONArray array = response.getJSONArray("attachments");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                Attachment attachment = new Attachment(object);
                                // Each local attachment that matches a server entry through
                                // isSameFile takes that entry's file id; server entries with an id
                                // of 0 or less are ignored.
                                if (attachment.getFileId() > 0) {
                                    for (Attachment source : issue.getAttachments()) {
                                        if (attachment.isSameFile(source)) {
                                            source.setFileId(attachment.getFileId());
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("BugEase", "Cannot get attachments id.");
                        }

                        uploadAttachments(issue, context);
                    }
                } catch (JSONException e) {
                    extra.putInt("code", -1);
                    extra.putString("errorMessage", "请求失败");
                }
            }
        } else {
            uploadAttachments(issue, context);
        }

        // On the success paths extra holds no code, so UploadHandler's default of 0 marks the
        // report as submitted; attachment results arrive later as separate messages.
        msg.setData(extra);
        handler.sendMessage(msg);
    }

    /**
     * Starts one asynchronous upload per pending attachment. Null entries and entries already
     * uploaded (source 2) are skipped, so a retry resends only what has not succeeded.
     */
    private void uploadAttachments(AttachmentList issue, Context context) {
        //upload attachments
        if (issue.getAttachments() != null && issue.getAttachments().size() > 0) {
            for (int i = 0; i < issue.getAttachments().size(); i++) {
                //skip uploaded
                Attachment attachment = issue.getAttachments().get(i);
                if (attachment == null) continue;
                if (attachment.source == 2) continue;

                if (attachment.getFileType() != 3) {
                    //for normal files, upload immediately

                    final Bundle extr = new Bundle();
                    final Message msg = new Message();
                    msg.what = 25869;
                    extr.putInt("location", i);

                    NosUploader.upload(issue.getReport().getIssueId(), attachment,
                            context.getApplicationContext(), new AttachmentUploadCallback(this, i,
                                    attachment, extr, msg));
                } else if (BugEase.getConfig().isScreenCapture()) {
                    //for video, upload the recorded frames in the background
                    if (!issue.dirty) {
                        // File type 3 is uploaded from recorded frames, not from a single file;
                        // FetchAttachmentsTask sets dirty from the recorder's result, and while
                        // dirty is true the fetch is not queued again.
                        TaskExecutor.getInstance().execute(new FetchAttachmentsTask(this, issue));
                    }
                }
            }
        }
    }

    /**
     * Deletes the issue's custom frame directory, if any, and then each top-level entry in the
     * issue directory. File.delete cannot remove non-empty subdirectories, and failed deletions
     * are ignored.
     */
    public static void clearCachedFiles(Context context, AttachmentList issue) {

        //clear temporary files
        if(context == null) return;

        //take care of video frames
        if(issue != null && issue.isCustomPathSet()) {
            FileUtils.deleteRecursively(new File(issue.getCustomPath()));
        }

        String issuePath = FileUtils.ensureDir(FileUtils.getIssueDir(context));
        if(TextUtils.isEmpty(issuePath)){
            return;
        } else {
            File dir = new File(issuePath);
            if(!dir.exists())
            {
                return;
            }
            else {
                File[] files = dir.listFiles();
                try {
                    if(files.length > 0) {
                        for (File f : files) {
                            f.delete();
                        }
                    }
                }catch (Exception ex){
                }
            }
        }
    }

    /**
     * Deserializes the first .issue file in listFiles order and sets its report to state 3, the
     * state UploadHandler sets after a failed attempt. Any read or cast error returns null.
     */
    public static AttachmentList loadCachedIssue(Context context) {
        String issuePath = FileUtils.ensureDir(FileUtils.getIssueDir(context));
        if(TextUtils.isEmpty(issuePath)){
            return null;
        } else {
            File dir = new File(issuePath);
            if(!dir.exists())
            {
                return null;
            }
            else {
                File[] files = dir.listFiles();
                try {
                    if(files.length > 0) {
                        for (File f : files) {
                            if(f.getName().endsWith(".issue"))
                            {
                                FileInputStream in = new FileInputStream(f);
                                try {
                                    ObjectInputStream s = new
                                            ObjectInputStream(in);
                                    AttachmentList list = (AttachmentList)s.readObject();
                                    list.getReport().state = 3;
                                    return list;
                                } finally {
                                    in.close();
                                }
                            }
                        }
                    }
                }catch (Exception ex){
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Runs on TaskExecutor through SaveIssueTask. It copies pending attachment files into the
     * issue directory, fixes the path of the video frames, and then serializes the whole issue.
     */
    public void cacheIssue(Context context, AttachmentList issue) {
        String issuePath = FileUtils.ensureDir(FileUtils.getIssueDir(context));
        if(TextUtils.isEmpty(issuePath)){
            return;
        } else {
            //serialize files
            Report report = issue.getReport();
            if(report == null) return;
            // A report marked submitted but lacking an issue id is reset to state 0, so the next
            // uploadIssue call creates it again.
            if (report.state == 2 && TextUtils.isEmpty(report.getIssueId())) {
                issue.getReport().state = 0;
            }

            //copy local attachment files into the issue directory
            ArrayList<Attachment> attachments = issue.getAttachments();
            if(attachments != null && attachments.size() > 0) {
                for(int j=0; j<attachments.size();j++) {
                    // Attachments already uploaded and those of file types 3 and 4 are not copied;
                    // type 3 frames are saved separately below.
                    if(attachments.get(j).source == 2
                            || attachments.get(j).getFileType() == 3
                            || attachments.get(j).getFileType() == 4) continue;
                    if (attachments.get(j).getLocalPath() == null) continue;
                    File origin = new File(attachments.get(j).getLocalPath());
                    File copy = new File(issuePath + origin.getName());
                    try {
                        FileUtils.copyFile(origin, copy);
                        attachments.get(j).setLocalPath(copy.getAbsolutePath());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    // source is reset to 0 even when the copy failed, so a later upload tries this
                    // entry again.
                    attachments.get(j).source = 0;
                }
                issue.setAttachments(attachments);
            }

            //save video frames
            if(BugEase.getConfig().isScreenCapture() && !issue.isCustomPathSet() && !issue.dirty) {
                String path = VideoRecorder.getInstance().exportFrames();
                if(!TextUtils.isEmpty(path)) {
                    issue.setCustomPath(path);
                }
            }

            File issueFile = null;
            FileOutputStream fstream = null;
            try {
                issueFile = FileUtils.createFile(issuePath + issue.filePrefix + ".issue");
                fstream = new FileOutputStream(issueFile);
                ObjectOutputStream s = new ObjectOutputStream(fstream);
                s.writeObject(issue);
                s.close();
                fstream = null;
            }catch (Exception e){
                e.printStackTrace();
                // A partly written file would make loadCachedIssue fail.
                if (fstream != null) {
                    try { fstream.close(); } catch (Exception ignore) { }
                    issueFile.delete();
                }
            }
        }
    }

}
