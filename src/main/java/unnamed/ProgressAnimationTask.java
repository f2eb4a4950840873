/*
 * Animates the user info view's progress in steps from a background thread. execute takes a total
 * distance and a signed step size. doInBackground publishes one update per step, sleeping 10 ms
 * after each. onProgressUpdate runs on the UI thread, works out how far that step moves, and
 * passes it to the view's setProgress.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.zhui.client2669515.view.WeShopUserInfoView;

public final class ProgressAnimationTask extends AsyncTask {
    private WeShopUserInfoView userInfoView;

    public ProgressAnimationTask(WeShopUserInfoView view) {
        this.userInfoView = view;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The worker, not the UI thread that runs onPreExecute, is raised for the animation.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        return this.animateProgress((Integer[]) params);
    }

    /**
     * The step count is the total divided by the step's magnitude, rounded up. A total of 25 with
     * step 10 gives 2 full steps plus one for the remainder, 3 in all. A step of 0 throws
     * ArithmeticException.
     */
    private Void animateProgress(Integer... params) {
        int count = params[0] / Math.abs(params[1]);
        if (params[0] % Math.abs(params[1]) != 0) {
            ++count;
        }

        for (int i = 0; i < count; ++i) {
            this.publishProgress(new Integer[]{params[0], params[1], i + 1});
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] currentValues = (Integer[]) values;
        // With total 25 and step 10, step 1 leaves restStep 15 and moves 10. Step 3 leaves
        // restStep -5 and moves 10 - 5 = 5. A negative step moves by the same amounts with a
        // negative sign.
        int currentStep = Math.abs(currentValues[1]) * currentValues[2];
        int restStep = currentValues[0] - currentStep;
        // Each step moves by the step size; the last step moves only by what is left.
        int currentMovement;
        if (currentValues[1] < 0) {
            currentMovement = restStep > 0 ? currentValues[1] : -(Math.abs(currentValues[1]) - Math.abs(restStep));
        } else {
            currentMovement = restStep > 0 ? currentValues[1] : Math.abs(currentValues[1]) - Math.abs(restStep);
        }
        WeShopUserInfoView.setProgress(this.userInfoView, currentMovement);
    }

}
