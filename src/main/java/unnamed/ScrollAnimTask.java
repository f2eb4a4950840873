/*
 * Animates the detail panel by scrolling the page in steps. The background thread only counts
 * frames and sleeps, while onProgressUpdate on the UI thread scrolls by each step and trims the
 * last one. Positive steps get a short overshoot and return. The view stays marked as animating
 * until onPostExecute flips its collapsed flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2669515.view.WeShopDetailPageView;

public final class ScrollAnimTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopDetailPageView detailView;
	
	ScrollAnimTask(WeShopDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		int iterations = 0;
		if (params.length == 2) {
			// The frame count rounds up: a height of 100 with step 15 gives 6 full frames, plus 1
			// for the remaining 10, so 7.
			iterations = params[0] / Math.abs(params[1]);
			if (params[0] % Math.abs(params[1]) != 0) {
				iterations++;
			}
			for (int i=0;i<iterations;i++) {
				publishProgress(params[0], params[1], i + 1);
				try {
					Thread.sleep(2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (params[1] > 0) {
				// 展开动画增加回弹效果
				int till10Percent = params[0] * 10 / 100;
				// A tenth of the distance is covered at a quarter of the step. Height 100 with
				// step 15 gives 10 pixels in steps of 3, so 4 frames back and then 4 forward.
				int slowIterations = till10Percent / Math.abs(params[1] / 4);
				if (till10Percent % Math.abs(params[1] / 4) != 0) {
					slowIterations++;
				}
				for (int i=0;i<slowIterations;i++) {
					publishProgress(till10Percent, -params[1] / 4, i + 1);
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (int i=0;i<slowIterations;i++) {
					publishProgress(till10Percent, params[1] / 4, i + 1);
					try {
						Thread.sleep(10);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
	
	@Override
    protected void onPreExecute() {
		WeShopDetailPageView.setAnimating(detailView, true);
		// onPreExecute runs on the UI thread, so this raises that thread's priority, not the
		// worker's.
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
    }
	
    @Override
    protected void onPostExecute(Void result) {
    	// If the panel was open before this run, the container is hidden. Then the flag is flipped
    	// and clicks are accepted again.
    	if (!WeShopDetailPageView.isCollapsed(detailView)) {
    		WeShopDetailPageView.getDetailContainer(detailView).setVisibility(View.INVISIBLE);
    	}
    	WeShopDetailPageView.setCollapsed(detailView, !WeShopDetailPageView.isCollapsed(detailView));
    	WeShopDetailPageView.setAnimating(detailView, false);
        super.onPostExecute(result);
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
    	// scrollVal is the distance covered once this frame is done, and the last step is trimmed
    	// so the total stops at the distance. Distance 100, step 15, frame 7 gives a remainder of
    	// -5, so the last scroll is 15-5=10.
    	int scrollVal = Math.abs(values[1]) * values[2];
    	int remainder = values[0] - scrollVal;
    	int scrollPixel = 0;
    	if (values[1] < 0) {
        	scrollPixel = remainder > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(remainder));
        } else {
        	scrollPixel = remainder > 0 ? values[1] : Math.abs(values[1]) - Math.abs(remainder);
        }
    	WeShopDetailPageView.scrollPage(detailView, scrollPixel);
    }
}
