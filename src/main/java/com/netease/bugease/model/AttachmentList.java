/*
 * Holds the attachments of one report and decides when that report may go on to upload and submit.
 * Construction resets the report's state to 0 and adds default entries. These are a log file
 * written at that moment with type 1, and, when defaults are enabled, the product key file with
 * type 2, an empty type 3 placeholder when screen capture is configured, and each name from
 * FileUtils.getIgnoredNames with type 4. Both readiness checks scan the list for entries whose
 * file type is still 0.
 */
package com.netease.bugease.model;

import android.text.TextUtils;

import com.netease.bugease.BugEase;
import com.netease.bugease.capture.FileUtils;
import com.netease.bugease.capture.LogUtils;
import com.netease.bugease.capture.ReportHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class AttachmentList implements Serializable {
	private ArrayList<Attachment> attachments;
	public int fileCount;
	public boolean enabled = true;
	private Report report;
	private String customPath;
	private boolean customPathSet;
	public String filePrefix;
	public String tag;
	public boolean dirty;
	
	public AttachmentList(Report report) {
		this(report, true);
	}
	
	public AttachmentList(Report report, boolean defaultsEnable) {
		this.report = report;
		fileCount = 0;
		customPathSet = false;
		this.filePrefix = "BE_";
		if (this.report != null)
			this.report.state = 0;
		
		attachments = new ArrayList<Attachment>();

		addDefaultAttachments(defaultsEnable);
		
		// dirty is set to false only after the defaults are already in the list.
		dirty = false;
	}
	
	private void addDefaultAttachments(boolean defaultsEnable) {
		String logFile = LogUtils.writeLogFile(ReportHelper.appContext);
		addAttachment(logFile, 1);

		if (defaultsEnable) {
			addAttachment(FileUtils.getProductKey(), 2);

			if (BugEase.getConfig().isScreenCapture())
				addAttachment(null, 3);

			ArrayList<String> ignoredFiles = FileUtils.getIgnoredNames();
			if (ignoredFiles != null && ignoredFiles.size() > 0) {
				for (String name : ignoredFiles) {
					addAttachment(name, 4);
				}
			}
		}
	}
	
	public void setCustomPath(String path) {
		customPathSet = true;
		customPath = path;
	}
	
	public String getCustomPath() {
		return customPath;
	}
	
	public boolean isCustomPathSet() {
		return customPathSet;
	}
	
	public Report getReport() {
		return report;
	}
	
	/**
	 * Every added attachment gets source 0. A null, empty or non-existent path is dropped, except
	 * for type 3, which then becomes an entry with no file. Duplicates are not checked, so one
	 * path added twice gives two entries.
	 */
	public void addAttachment(String fileName, int type) {
		if (findExistingFile(fileName) != null) {
			attachments.add(new Attachment(ReportHelper.appContext, fileName, type, 0));
		} else {
			if (type == 3) {  //empty placeholder
				attachments.add(new Attachment(type, 0));
			}
		}
	}
	
	public ArrayList<Attachment> getAttachments() {
		return attachments;
	}
	
	/**
	 * isReadyForUpload skips null entries and sources 2 and 3. isUnsupported skips only null and
	 * source 2, so a source 3 entry with file type 0 blocks submit but not upload.
	 */
	private boolean isIgnored(Attachment attachment) {
		return attachment == null || attachment.source == 2 || attachment.source == 3;
	}
	
	private boolean isUnsupported(Attachment attachment) {
		return attachment == null || attachment.source == 2;
	}
	
	// false while any attachment that is not ignored still has file type 0
	public boolean isReadyForUpload() {
		// With no report, or a null or empty list, there is nothing to wait for, so the result is
		// true.
		if (report == null)
			return true;

		if (attachments == null || attachments.size() < 1)
			return true;

		for (Attachment attachment : attachments) {
			if (isIgnored(attachment))
				continue;

			if (attachment.getFileType() == 0) {
				return false;
			}
		}

		return true;
	}
	
	// requires report state 2 and no supported attachment left with file type 0
	public boolean isReadyForSubmit() {
		if (report == null)
			return true;

		// Submit also needs the report's state to be 2. Once that holds, an empty list passes.
		if (report.state != 2)
			return false;

		if (attachments == null || attachments.size() < 1)
			return true;

		for (Attachment attachment : attachments) {
			if (isUnsupported(attachment))
				continue;
			
			if (attachment.getFileType() == 0) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Returns the File only when the name is non-empty and the path exists; otherwise returns
	 * null.
	 */
	private File findExistingFile(String name) {
		File file = null;
		if (!TextUtils.isEmpty(name)) {
			file = new File(name);
			if (!file.exists()) {
				file = null;
			}
		}
		
		return file;
	}

	/**
	 * The list is stored as given. A null list makes isReadyForUpload true and leaves
	 * isReadyForSubmit depending only on the report state.
	 */
	public void setAttachments(ArrayList<Attachment> attachments) {
		this.attachments = attachments;
	}

}
