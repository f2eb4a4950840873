/*
 * Loads one image off the UI thread and shows it in an ImageView when done. doInBackground takes
 * an array of context, URL, file name, two ints and a load mode. The mode picks one of three
 * paths: decode a local file, fetch a media-store thumbnail, or download into a private cache file
 * and decode it whole or downsampled. onPostExecute caches the bitmap in the loader's shared map
 * and starts queued pending tasks. It sets the image only if the view is still bound to this task,
 * and a null result becomes a placeholder drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

// 异步加载图片并在完成后显示到视图的任务
final class ImageLoadTask extends AsyncTask {
	String imageUrl;

    private int loadMode;
    /**
     * Held weakly so the task does not keep the view alive while it runs.
     */
    private final WeakReference viewRef;

    ImageLoadTask(ImageLoader loader, ImageView imageView) {
        viewRef = new WeakReference(imageView);
        this.loader = loader;
    }

    /**
     * 解析图片（网络上获取）
     */
	private Bitmap decodeBitmap(Object... params) {
		String url;
		String UrlMD5FileName;
		Context context;
        Bitmap bitmap = null;
        Bitmap deccodeBitmap = null;
        // RGB_565 takes two bytes per pixel instead of four; these options serve the thumbnail,
        // full and downsampled decodes, but not mode 6.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false;                     //Disable Dithering mode
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        context = (Context)params[0];
        imageUrl = (String)params[1];
        UrlMD5FileName = (String)params[2]; 
        // size and orientation are read but not used
        if (params.length > 2) {
            ((Integer)params[3]).intValue();
        }
        if (params.length > 3) {
            ((Integer)params[4]).intValue();
        }
		// params[5] is read unconditionally and outside the try, so the array must have at least
		// six elements.
		loadMode = (Integer) params[5];
        // A URL without that host marker is forced to mode 2 unless its mode is 4 or more. For
        // example, mode 1 with another host becomes 2, so URL building and downsampling apply only
        // to URLs on that host.
        if(imageUrl.indexOf("img.imagehost.example")<0 && loadMode<4)
        	loadMode = 2;
		// An empty URL returns null, which onPostExecute turns into the placeholder.
		if (imageUrl.equals("")) {
			return null;
		}else if (loadMode == 1){
			// Mode 1 overwrites imageUrl itself, so the cache key used later is the built URL, not
			// the one passed in.
			imageUrl = ApiRequest.buildImageUrl(context, imageUrl, 0, 0);
			url = imageUrl;
		}else{
			url = imageUrl;
		}

		try {
			switch (loadMode) {
            // Mode 6 treats the URL as a local file path and decodes it at full size with default
            // options.
            case 6:
                deccodeBitmap = BitmapFactory.decodeFile(url);
                return deccodeBitmap;
			// Modes 4 and 5 treat the URL as a numeric media-store image id; a non-numeric value
			// throws NumberFormatException, which the catch below turns into null.
			case 5:
			case 4:
				Bitmap thumb = MediaStore.Images.Thumbnails.getThumbnail(
						context.getContentResolver(), Long.parseLong(url),
						MediaStore.Images.Thumbnails.MINI_KIND,
						options);
				return thumb;
			default:
                // The cache file name depends only on the URL, so the same URL always writes the
                // same private file.
                UrlMD5FileName = "ZHUI_ICONCACHE_"+ImageCompressor.md5(url);
                if(context == null){
                	ApiRequest.log("ImageDownload ERROR", "UrlMD5FileName = "+UrlMD5FileName);
                	ApiRequest.log("ImageDownload ERROR", "context = null");
                }
				FileOutputStream fstream = context.openFileOutput(UrlMD5FileName,
						Context.MODE_PRIVATE);
                // one download attempt, then up to three retries
                boolean hc_result = false;
                try {
                    HttpClient.download(context, url, fstream);
                    hc_result = true;
                } catch (Exception e) {
                    // Each retry writes the file afresh, giving at most four attempts in all.
                    for(int i = 0;i<3 && !hc_result;i++) {
                      try {
                        fstream.close();
                        fstream = context.openFileOutput(UrlMD5FileName, Context.MODE_PRIVATE);
                        ApiRequest.log("ImageDownload ERROR", "retry"); 
                        ApiRequest.log("ImageDownload ERROR", "retry imageUrl = "+ imageUrl);
                        HttpClient.download(context, url, fstream);
                        hc_result = true;
                      } catch (Exception e1) {
                      }
                    }
                }
                // When every attempt fails the file is deleted, so the decode below finds no file
                // and yields null.
                if (!hc_result) {
                  context.deleteFile(UrlMD5FileName);
                }
                fstream.close();

				switch (loadMode) {
				// Mode 2, including every URL forced to it, decodes the whole downloaded image.
				case 2:
					Bitmap bitmap2 = BitmapFactory.decodeFile(context
							.getFileStreamPath(UrlMD5FileName).getAbsolutePath(),
							options);
					return bitmap2;
				default:
					// Other download modes read only the bounds first, then decode with a sample
					// size. For example, 1000x600 gives ratios 3 and 5, so inSampleSize 5, which
					// the decoder rounds down to 4, about 250x150. Images under 200 pixels on both
					// sides give 0 and decode at full size.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(context
							.getFileStreamPath(UrlMD5FileName).getAbsolutePath(),
							options);
                    //Calculate the scaling ratio
                    int width = options.outWidth;
                    int height = options.outHeight;
                    int height_ratio = height / 200;
                    int width_ratio = width / 200;
                    options.inSampleSize = height_ratio > width_ratio ? height_ratio : width_ratio;
                    options.inJustDecodeBounds = false;
                    deccodeBitmap = BitmapFactory.decodeFile(context
                            .getFileStreamPath(UrlMD5FileName)
                            .getAbsolutePath(), options);
                    return deccodeBitmap;
				}
			}
		}catch (OutOfMemoryError e){
			return null;
		}catch (Exception e) {
			ApiRequest.log("ImageDownload ERROR", "imageUrl = " + imageUrl);
			e.printStackTrace();
			return bitmap;
		}
	}
	

    /**
     * Runs on a worker thread; the array layout matches the one built for pending tasks below.
     */
    protected final Object doInBackground(Object[] params) {
        return (Object)decodeBitmap(params);
    }

    protected final void onPostExecute(Object result) {
        // A cancelled task is handled like a failed load: nothing is cached and the placeholder is
        // used.
        if(this.isCancelled()) 
            result = null;
        Bitmap bitmap = (Bitmap)result;
        if(bitmap != null) {
        	// Mode 4 thumbnails are not cached; every other non-null bitmap is stored under
        	// imageUrl while holding the cache's lock.
        	if(loadMode != 4)
	            synchronized(loader.imageCache) {
	                loader.imageCache.put(imageUrl, bitmap);
	            }
            // start queued tasks that have not run yet
            for(int i = 0; i < loader.pendingTasks.size(); i++) {
                PendingImageTask pendingImageTask = (PendingImageTask)loader.pendingTasks.get(i);
                try {
                    if(pendingImageTask.task.getStatus() != Status.RUNNING && pendingImageTask.task.getStatus() != Status.FINISHED) {
                        pendingImageTask.task.execute(new Object[] {
                            pendingImageTask.context, pendingImageTask.url, pendingImageTask.fileName,
                            Integer.valueOf(pendingImageTask.outputSize), Integer.valueOf(pendingImageTask.outputOrientation),
                            Integer.valueOf(pendingImageTask.loadMode)
                        });
                        loader.pendingTasks.remove(i--);
                    }
                } catch(RejectedExecutionException rejectedexecutionexception) {
                    rejectedexecutionexception.printStackTrace();
                    break;
                } catch(IllegalStateException illegalstateexception) {
                    illegalstateexception.printStackTrace();
                    break;
                } catch(Exception exception) {
                    exception.printStackTrace();
                    break;
                }
            }
        } else {
        	ApiRequest.log("ImageDownload ERROR", "bitmap = null");
        	ApiRequest.log("ImageDownload ERROR", "bitmapURL ="+ imageUrl);
            try {
            	// The placeholder is only displayed, never cached, so a later load of the same URL
            	// tries again.
            	bitmap = ((BitmapDrawable)loader.context.getResources().getDrawable(R.drawable.image_load_failed_placeholder)).getBitmap();
            }catch (OutOfMemoryError e) {}
        }

        // The bitmap is set only when the loader still maps this view to this task, so a reused
        // view showing a newer request keeps that request's image.
        if(viewRef != null) {
            ImageView imageView = (ImageView)viewRef.get();
            if(this == ImageLoader.getImageLoadTask(imageView))
                imageView.setImageBitmap(bitmap);
        }
    }
	
	/**
	 * Owns the imageCache and pendingTasks that onPostExecute reads and updates.
	 */
	private ImageLoader loader;

}
