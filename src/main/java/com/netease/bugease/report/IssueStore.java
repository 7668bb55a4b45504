/*
 * Keeps unsent reports as serialized .issue files in the leak directory and reloads them for a
 * later retry. cacheIssue copies an issue's attachment files into that directory and writes the
 * object there, while loadIssues reads at most ten back and records each file path in tag. When a
 * reloaded issue is uploaded through this class, StoreListener tracks the outcome in state and, on
 * success, deletes the file named by tag.
 */
package com.netease.bugease.report;

import android.content.Context;
import android.text.TextUtils;

import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.model.Attachment;
import com.netease.bugease.model.AttachmentList;
import com.netease.bugease.model.Report;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class IssueStore extends IssueUploader {

    /**
     * The inherited listeners are dropped, so only StoreListener reacts to the results of this
     * upload.
     */
    public IssueStore(AttachmentList issue) {
        super(issue, null);
        clearListeners();
        addListener(new StoreListener(this));
    }

    /**
     * tag holds the path set by loadIssues, so for an issue never read from disk it is empty and
     * nothing is deleted.
     */
    void deleteIssueFile(AttachmentList issue) {
        String tag = issue.tag;
        if (!TextUtils.isEmpty(tag)) {
            File report = new File(tag);
            if (report.exists())
                report.delete();
        }
    }


    @Override
    public void uploadIssue(Context context, AttachmentList issue) {
        issue.dirty = true;
        super.uploadIssue(context, issue);
    }

    /**
     * Loading also prunes the store to ten files as a side effect, and a report whose stack info
     * equals any stored one counts as a duplicate.
     */
    private boolean isUniqueIssue(Context context, AttachmentList issue) {
        ArrayList<AttachmentList> list = loadIssues(context);
        if (list == null || list.size() < 1)
            return true;
        for (AttachmentList al : list) {
            if (al.getReport().getStackInfo().equals(issue.getReport().getStackInfo()))
                return false;
        }
        return true;
    }

    public static ArrayList<AttachmentList> loadIssues(Context context) {
        ArrayList<AttachmentList> list = new ArrayList<>();
        String dir = FileUtils.ensureDir(FileUtils.getLeakDir(context));
        File[] files = FileUtils.listSortedFiles(dir);
        if (files != null && files.length > 0) {
            try {
                int counter = 0;
                for (File f : files) {
                    if (f.getName().endsWith(".issue")) {
                        // Files are counted in the order listSortedFiles returns them, so the
                        // eleventh .issue file and every one after it is deleted unread, while
                        // other files do not count.
                        if (++counter > 10) {
                            //keep at most ten issue files
                            f.delete();
                        } else {
                            AttachmentList al;
                            FileInputStream fis = new FileInputStream(f);
                            try {
                                al = (AttachmentList) new ObjectInputStream(fis).readObject();
                            } finally {
                                fis.close();
                            }
                            // Keeping the path lets deleteIssueFile remove exactly this file once
                            // a retry succeeds.
                            al.tag = f.getAbsolutePath();
                            al.getReport().state = 3;
                            al.enabled = false;
                            list.add(al);
                        }
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return list;
    }

    @Override
    public void cacheIssue(Context ctx, AttachmentList issue) {
        // A disabled issue, or one whose stack info matches a stored issue, is not written.
        if (!issue.enabled || !isUniqueIssue(ctx, issue))
            return;
        String dir = FileUtils.ensureDir(FileUtils.getLeakDir(ctx));
        if (TextUtils.isEmpty(dir))
            return;
        Report report = issue.getReport();
        if (report != null)
        {
            //reset the state when no issue id was assigned
            if (report.state == 2 && TextUtils.isEmpty(report.getIssueId()))
                issue.getReport().state = 0;

            //copy the attachment files into the issue directory
            ArrayList<Attachment> attachments = issue.getAttachments();
            if (attachments != null && attachments.size() > 0) {
                for (int i = 0; i < attachments.size(); i++) {
                    // Attachments with source 2, file type 3 or 4, or no local path stay where
                    // they are; only the rest are copied.
                    if ((attachments.get(i).source != 2) &&
                            ((attachments.get(i).getFileType() != 3) && (attachments.get(i).getFileType() != 4)) &&
                            (attachments.get(i).getLocalPath() != null)) {
                        File src = new File(attachments.get(i).getLocalPath());
                        File dest = new File(dir + src.getName());
                        try {
                            FileUtils.copyFile(src, dest);
                            // The attachment now points at the copy; if the copy throws, the old
                            // path stays but source is still set to 0.
                            attachments.get(i).setLocalPath(dest.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        attachments.get(i).source = 0;
                    }
                }
                issue.setAttachments(attachments);
            }

            File file = null;
            FileOutputStream fstream = null;
            try {
                file = FileUtils.createFile(dir + issue.filePrefix + ".issue");
                fstream = new FileOutputStream(file);
                ObjectOutputStream out = new ObjectOutputStream(fstream);
                out.writeObject(issue);
                out.close();
                // Clearing fstream marks success, so the catch block does not delete a finished
                // file.
                fstream = null;
            } catch (Exception e) {
                e.printStackTrace();
                // A partly written file would end every later loadIssues scan.
                if (fstream != null) {
                    try { fstream.close(); } catch (Exception ignore) { }
                    file.delete();
                }
            }
        }
    }
}
