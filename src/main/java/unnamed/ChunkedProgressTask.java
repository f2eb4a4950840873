/*
 * Animates the activity in steps from a background task. onPreExecute marks the activity as
 * animating, doInBackground publishes one update per step, onProgressUpdate moves the activity on
 * the UI thread, and onPostExecute clears the flag.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2669515.BaseActivity;

// Splits a total distance into steps of the given size and moves the activity by one step per update
public final class ChunkedProgressTask extends
        AsyncTask<Integer, Integer, Void> {
    private BaseActivity activity;
    public ChunkedProgressTask(BaseActivity activity){
        this.activity = activity;
    }

    @Override
    protected final Void doInBackground(Integer... params) {
        // params[0] is the total and params[1] the signed step. The count rounds up, so a total of
        // 100 with a step of -30 gives 3 plus 1 for the remainder, which is 4 updates. A step of 0
        // throws ArithmeticException here.
        int publishCount = params[0] / Math.abs(params[1]);
        if (params[0] % Math.abs(params[1]) != 0) {
            publishCount++;
        }
        for (int i = 0; i < publishCount; i++) {
            publishProgress(params[0], params[1], i + 1);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        BaseActivity.setAnimating(this.activity, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        int lastPos = Math.abs(values[1]) * values[2];
        // max is what remains after this step, and when it reaches zero or below, the last move is
        // trimmed. For 100 by -30, the fourth update has lastPos 120 and max -20, so it moves
        // -(30-20) = -10, for a total of -100.
        int max = values[0] - lastPos;
        if (values[1] < 0) {
            if(max > 0){
                BaseActivity.moveBy(activity, values[1]);
            }else{
                BaseActivity.moveBy(activity, -(Math.abs(values[1]) - Math.abs(max)));
            }
        } else {
            if(max > 0){
                BaseActivity.moveBy(activity, values[1]);
            }else{
                BaseActivity.moveBy(activity, Math.abs(values[1]) - Math.abs(max));
            }
        }
    }

    @Override
    protected final void onPreExecute() {
        BaseActivity.setAnimating(this.activity, true);
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
