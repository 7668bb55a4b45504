/*
 * Loads, resizes, pixelates and saves Android bitmaps for the capture feature. Decoding from a
 * file uses two passes: a bounds-only decode fills outWidth and outHeight, a target size is worked
 * out from the screen, computeSampleOptions turns that target into a sample size, and a second
 * decode reads the pixels. getPathFromIntent resolves the Intent returned by the pick intent to a
 * file path that the decode methods can read. The class keeps no state, and each helper works on
 * the one bitmap or path it is given.
 */
package com.netease.bugease.capture;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

	/**
	 * The caller starts this intent for a result and passes the returned Intent to
	 * getPathFromIntent.
	 */
	public static Intent createPickIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.INTERNAL_CONTENT_URI);
		return intent;
	}


	/**
	 * Reads the data column of the returned URI. A null Intent, a null URI, an empty cursor or a
	 * thrown exception each give null. A null cursor falls back to the raw path of the URI.
	 */
	public static String getPathFromIntent(Context context, Intent data) {
		String filePath = null;
		if(data != null) {
			Uri pathUri = data.getData();
			if(pathUri != null) {
				String projection[] = {MediaStore.Images.Media.DATA};

				Cursor cursor = context.getContentResolver().query(pathUri, projection, null, null, null);
				try {
					if(cursor != null) {
						if (cursor.moveToFirst()) {
							filePath = cursor.getString(0);
						}
					} else
						filePath = pathUri.getPath();

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Closing in finally releases the cursor even when getString throws.
					if (cursor != null) {
						cursor.close();
					}
				}
			}
		}
		
		return filePath;
	}
	
	public static Bitmap decodeScreenSized(Context ctx, String filePath) {
		Bitmap bitmap = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// The target width is a third of the screen width once 60 dp are taken off. For example, a
		// 1080 px screen at density 3 gives (1080 - 180) / 3 = 300. The height then follows 9:16
		// after integer division, so 300 / 9 = 33 and 33 * 16 = 528.
		final int maxWidth = (DeviceInfo.getScreenWidth(ctx) - DensityUtils.dpToPx(ctx, 60.0F)) / 3;
		final int maxHeight = (maxWidth / 9) * 16;
		// Clamping to the image's own size keeps a small image from getting a target larger than
		// itself.
		final int maxImgWidth = Math.min(maxWidth, options.outWidth);
		final int maxImgHeight = Math.min(maxHeight, options.outHeight);
		BitmapFactory.Options sampleOptions = BitmapUtil.computeSampleOptions(options, maxImgWidth, maxImgHeight);
		bitmap = BitmapFactory.decodeFile(filePath, sampleOptions);
		return bitmap;
	}

	/**
	 * Scales the image's own size by scale, then caps it at the display size. For example, a
	 * 4000x3000 image at scale 0.5 on a 1080x1920 display gives targets of 1080 and 1500.
	 */
	public static Bitmap decodeScaled(Context ctx, String filePath, float scale) {
		Bitmap bitmap = null;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
		final int maxWidth = wm.getDefaultDisplay().getWidth();
		final int maxHeight = wm.getDefaultDisplay().getHeight();
		final int maxImgWidth = Math.min(maxWidth, (int)(options.outWidth * scale));
		final int maxImgHeight = Math.min(maxHeight, (int)(options.outHeight * scale));		
		BitmapFactory.Options sampleOptions = BitmapUtil.computeSampleOptions(options, maxImgWidth, maxImgHeight);
		bitmap = BitmapFactory.decodeFile(filePath, sampleOptions);
		
		return bitmap;
	}
	
	
	/**
	 * When decoding fails BitmapFactory sets outWidth to -1, so only a file it can read as an
	 * image passes.
	 */
	public static boolean isImageFile(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;  
		BitmapFactory.decodeFile(filePath, options);
		
		return options.outWidth > 0 && options.outHeight > 0;
	}
	
	/**
	 * Mutates and returns the same Options object. The sample size that decoding uses is the
	 * larger of the width and height ratios, truncated to int. For example, 3000x4000 against
	 * 300x528 gives 10.0 and 7.57, so the size is 10. A ratio below 1 truncates to 0, which
	 * BitmapFactory treats as 1. RGB_565 stores two bytes per pixel and drops alpha.
	 */
	public static BitmapFactory.Options computeSampleOptions(BitmapFactory.Options options, int maxWidth, int maxHeight) {
		options.inSampleSize = computeInSampleSize(options, maxWidth, maxHeight);
		
		double scaleWidth = ((double) options.outWidth) / maxWidth;
		double scaleHeight = ((double) options.outHeight) / maxHeight;
		
		options.inSampleSize = (int)(scaleWidth > scaleHeight ? scaleWidth : scaleHeight);
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		return options;
	}
	
	/**
	 * Doubles the size while half the image still exceeds both targets, so the result is a power
	 * of two. For example, 4000x3000 against 500x500 has halves of 2000 and 1500. This gives 2,
	 * then 4, and stops because 2000/4 = 500 is not above 500.
	 */
	public static int computeInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
		int sampleSize = 1;
		final int height = options.outHeight;
		final int width = options.outWidth;
		
		if(height > targetHeight || width > targetWidth) {
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;
			
			while( (halfHeight / sampleSize) > targetHeight && (halfWidth / sampleSize) > targetWidth)
				sampleSize *= 2;
		}
		
		return sampleSize;
	}
	
	/**
	 * Fills each square block with the color of the pixel at its centre. The block side is width /
	 * (pixelFactor * width): a width of 1000 with factor 0.05 gives pixelSize 50 and a square side
	 * of 20. A factor that gives pixelSize 0 makes one block as wide as the image.
	 */
	public static Bitmap pixelate(Bitmap bitmap, double pixelFactor) {
		
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		
		int pixels[] = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		
		final int pixelSize = (int)(pixelFactor * width);
		final int squareSize = pixelSize == 0 ? width : width / pixelSize;
		
		for(int offsetY = 0; offsetY < height; offsetY += squareSize) {
			for(int offsetX = 0; offsetX < width; offsetX += squareSize) {
				int offset = offsetY * width + offsetX;
				offset += (squareSize / 2) * width;
				offset += (squareSize / 2);
				// A block at the bottom edge can have its centre past the array, so the sample is
				// clamped to the last pixel.
				if(offset >= pixels.length)
					offset = pixels.length - 1;
				
				for(int y = 0; y < squareSize; y++) {
					for(int x = 0; x < squareSize; x++) {
						int index = (offsetY + y) * width + (offsetX + x);
						// The x check stops a block at the right edge from writing into the start
						// of the next row. The index check stops rows below the image.
						if(offsetX + x < width && index < pixels.length) {
							pixels[index] = pixels[offset];
						}
					}
				}
			}
		}
		
		// Returns a new RGB_565 bitmap built from the edited array.
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
	}
	
	public static boolean saveBitmapToFile(Bitmap bitmap, String savePath) {
		// Returns false for a null bitmap, a null or empty path, or an exception while opening or
		// closing the stream.
		if(bitmap == null || savePath == null || savePath.equalsIgnoreCase(""))
			return false;
		
		try {
			FileOutputStream out = null;
			File saveFile = new File(savePath);
			out = new FileOutputStream(saveFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return false;
		
	}

    /**
     * View转Bitmap
     *
     * @param view view
     * @return bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) {
            return null;
        }

        // The bitmap takes the view's current size. createBitmap throws for a zero width or
        // height, so the view must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        return bitmap;
    }

    /**
     * 缩小图片大小
     *
     * @param src 原来的图片资源
     * @param scale 按比例缩小
     * @return 缩小后的图片
     */
    public static Bitmap scaleBitmap(Bitmap src, float scale) {
        if (src == null) {
            return null;
        }

        int w = src.getWidth();
        int h = src.getHeight();

        // 定义矩阵对象
        Matrix matrix = new Matrix();

        // preScale on an identity matrix scales both axes by the same factor.
        matrix.preScale(scale, scale);

        // 创建新图片
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, w, h, matrix, false);

        // 回收bitmap
        if (bitmap != src) {
            // createBitmap can return src itself when nothing changes, for example at scale 1.
            // Recycling only when a new bitmap was made keeps the returned one usable, but callers
            // must not use src after a real scale.
            src.recycle();
        }

        return bitmap;
    }

	/**
	 * No bounds pass is made. A fixed sample size of 2 halves each side, leaving a quarter of the
	 * pixels.
	 */
	public static Bitmap decodeDownsampled(String filePath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeFile(filePath, options);
	}
}
