/*
 * Loads an icon in the background and shows it in an ImageView. doInBackground takes a URL and
 * returns a cached PNG from app-private storage when one exists; otherwise it downloads the image,
 * scales it and writes the cache. onPostExecute runs on the main thread, sets the bitmap, adds a
 * click handler when linkMode is 0 and marks the icon as loaded. It always counts down the latch
 * from HtmlModeActivity, so waiters are released even when loading fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2669515.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
	
	/**
	 * The action items; a click on the icon performs the first one.
	 */
	ArrayList items;
	
	protected final Object doInBackground(Object params[])
    {
		return loadIcon((String[])params);
	}

	protected final void onPostExecute(Object obj)
    {
        Bitmap bitmap = (Bitmap)obj;
        if(bitmap != null)
        {
            imageView.setImageBitmap(bitmap);
            if(activity.iconConfig.linkMode == 0)
            {
                imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setIconLoaded(activity, true);
        }
        HtmlModeActivity.getLatch().countDown();
    }
    
    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
    {
        super();
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }
    
    final HtmlModeActivity activity;
	private Context context;

	
    private Bitmap loadIcon(String urls[])
    {        
    	Bitmap bitmap = null;
        try
        {
        	String url = urls[0];
            // The cache name is keyed by ImageCompressor.md5 of the URL, so the same URL always
            // reuses the same file, even if the image behind it changes.
            String cacheName = "ZHUI_ICONCACHE_" + ImageCompressor.md5(url) + ".png";
            if(activity.getFileStreamPath(cacheName).exists())
            {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheName).getAbsolutePath());
            } else
            {
                // scale to 60% of the screen width and cache the result as PNG
            	Bitmap source = HttpClient.downloadBitmap(context, url);
                int height = source.getHeight();
                int width = source.getWidth();
                int screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
                // Example: a 1080-pixel screen gives a width of 648, so a 400×200 source becomes
                // 648×324, keeping its aspect ratio. A zero-width source throws here and ends as a
                // null result.
                int scaledWidth = screenWidth * 60 / 100;
                int scaledHeight = (height * scaledWidth) / width;
                Bitmap scaled = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
                // The source is recycled only after the scaled copy exists, and only when it is
                // not that copy itself (a source already of that size comes back as it is).
                if(scaled != source)
                    source.recycle();
                FileOutputStream fileoutputstream = activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
                // PNG ignores the quality value 90. The private mode overwrites an existing file.
                scaled.compress(Bitmap.CompressFormat.PNG, 90, fileoutputstream);
                fileoutputstream.close();
                bitmap = scaled;
            }
        }
        catch(Exception exception)
        {
            // Any exception leaves the result null, and onPostExecute then only counts down the
            // latch.
            exception.printStackTrace();
        }
        return bitmap;
    }
    
    private ImageView imageView;
}
