/*
 * Finds device images through a MediaStore cursor and keeps them as one list of all photos plus
 * lists grouped by parent folder name. It also feeds the photo-choose screen through two
 * observers. Images whose bounds are under 200 pixels on both sides are skipped. After collecting,
 * an "all" folder is put first and mapped to the full list. loadPhotos and scanMedia need an
 * attached activity, whose loader callbacks create the cursor loader and hand the cursor to
 * collectPhotos.
 */
package com.netease.meixue.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.activity.PhotoChooseActivity;
import com.netease.meixue.view.toast.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PhotoChoosePresenter {

	/**
	 * Every kept path, newest cursor row first. The same list object is stored under the "all"
	 * folder.
	 */
	private ArrayList<String> allPhotos = new ArrayList<String>();
	/**
	 * Folder names in the order first seen, with the "all" entry put at the front after
	 * collecting.
	 */
	private ArrayList<String> folders = new ArrayList<String>();
	private Map<String,List<String>> photosByFolder = new HashMap<>();

	private PhotoChooseActivity activity;

	@Inject
	public PhotoChoosePresenter() {

	}

	public void start(){

	}

	public ArrayList<String> getAllPhotos() {
		return allPhotos;
	}

	public List<String> getFolders(){
		return folders;
	}

	/**
	 * Never returns null. An unknown folder or a null mapping gives a fresh empty list, not one
	 * stored in the map.
	 */
	public List<String> getPhotosInFolder( String folder ) {
		List<String> photos;
		if ( photosByFolder.keySet().contains( folder ) ) {
			photos = photosByFolder.get( folder );
			if ( photos == null ) {
				photos = new ArrayList<String>();
			}
		} else {
			photos = new ArrayList<String>();
		}
		return photos;
	}

	public void attach( PhotoChooseActivity activity ) {
		this.activity = activity;
	}

	/**
	 * Uses loader id 0 with the activity's own callbacks. An already existing loader with that id
	 * is reused rather than restarted.
	 */
	public void loadPhotos() {
		activity.getLoaderManager().initLoader(0, null, activity.getLoaderCallbacks());
	}

	public CursorLoader createCursorLoader( Activity activity ) {
		// Without read permission for external storage, a toast is shown and null is returned
		// instead of a loader.
		if ( android.support.v4.content.PermissionChecker.checkSelfPermission(activity,
				Manifest.permission.READ_EXTERNAL_STORAGE)
				== PackageManager.PERMISSION_GRANTED ) {
			String[] IMAGE_PROJECTION = {MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.SIZE};
			// Selects only the file path and size of each image, sorted by date added. The loader
			// is built on the attached activity's activity, not on the one passed in.
			CursorLoader loader = new CursorLoader(this.activity.getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					IMAGE_PROJECTION, null, null, MediaStore.Images.Media.DATE_ADDED );
			return loader;
		} else {
			ToastManager.getInstance().show(R.string.photo_choose_external_permission_failed);
			return null;
		}
	}

	/**
	 * Reads only the image bounds without decoding pixels. Passes when either side is at least
	 * 200: 150x300 passes, 150x150 fails. An undecodable file reports -1 sizes and fails.
	 */
	public boolean isLargeEnough( String path ){
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile( path, opts );
		int width = opts.outWidth;
		int height = opts.outHeight ;
		return width >= 200 || height >= 200;
	}

	/**
	 * Fills the folder and photo lists from the cursor. A row that throws is printed and skipped.
	 * A null cursor leaves everything unchanged, and no "all" folder is added.
	 */
	public void collectPhotos( Cursor cursor ) {
		if (cursor != null) {
			while ( cursor.moveToNext()) {
				try {
					//获取图片的路径
					String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					if ( isLargeEnough( path ) ) {
						String dirName = getFolderName( path );
						if ( folders.contains( dirName ) == false ) {
							folders.add( dirName );
							List<String> photos = new ArrayList<>();
							// Each path is inserted at index 0. This reverses the cursor's
							// date-added order, so the last row read ends up first in both its
							// folder list and the full list.
							photos.add(0, path);
							photosByFolder.put(dirName, photos);
						} else {
							photosByFolder.get(dirName).add(0, path );
						}
						allPhotos.add(0, path);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The "all" entry is added after the loop so it sits at index 0, ahead of the real
			// folders.
			folders.add( 0, activity.getString( R.string.photo_folder_all ) );
			photosByFolder.put( activity.getString( R.string.photo_folder_all ), allPhotos );
		}
	}

	/**
	 * Asks the system to rescan external storage, then reloads through the loader. KitKat and
	 * later broadcast a scan-file intent for the storage root; older versions broadcast a
	 * media-mounted intent.
	 */
	public void scanMedia() {
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
			Intent intent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			Uri uri = Uri.fromFile(Environment.getExternalStorageDirectory());
			intent.setData(uri);
			activity.getActivity().sendBroadcast(intent);
		} else {
			activity.getActivity().sendBroadcast(
					new Intent( Intent.ACTION_MEDIA_MOUNTED,
							Uri.parse("file://" + Environment.getExternalStorageDirectory())));
		}

		loadPhotos();
	}

	/**
	 * Uses the parent directory's name. If that lookup throws, for example because a path has no
	 * parent, the localized "others" name is used instead.
	 */
	private String getFolderName( String path ) {
		String folderName;
		try {
			folderName = new File(path).getParentFile().getName();
		} catch ( Exception e ) {
			folderName = activity.getString( R.string.photo_choose_others );
		}

		return folderName;
	}

	public PhotoListCallback createPhotoListCallback() {
		return new PhotoListCallback();
	}

	/**
	 * Subscriber that shows a received photo list in the activity. It passes along whether the
	 * "all" folder is currently selected.
	 */
	public class PhotoListCallback extends LoggingSubscriber<List<String>> {

		private PhotoListCallback() {
		}

		@Override
		public void onNext(List<String> result) {
			showPhotos(result);
		}

		public void showPhotos( List<String> photos ) {
			activity.updateFolderPhotos( activity.isAllFolderSelected(), photos );
		}
	}

	public rx.Observer<String> createFolderObserver() {
		return new PhotoListSubscriber();
	}

	/**
	 * Observer that opens the preview when it gets a folder. Completion and errors are ignored.
	 */
	private class PhotoListSubscriber implements rx.Observer<String> {

		@Override
		public void onNext(String folder) {
			showFolder(folder);
		}

		@Override
		public void onCompleted() {

		}

		@Override
		public void onError(Throwable e) {

		}

		public void showFolder( String folder ) {
			ArrayList<String> result = activity.getSelectedPhotos();
			// Previews the selected photos, or every collected photo when the selection is null or
			// empty, along with the checked photos and the folder received.
			activity.openPreview(result == null || result.size() == 0 ? getAllPhotos() : result,
					activity.getCheckedPhotos(), folder);
		}
	}
}
