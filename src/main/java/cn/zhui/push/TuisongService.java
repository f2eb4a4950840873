/*
 * Keeps one push connection per service instance. onStartCommand starts the reader thread once,
 * and listen opens the socket, writes one line with the app id and the stored TSID, then reads
 * newline-separated JSON objects until the stream ends or fails. A reply carrying TSID replaces
 * the stored value, so the next connection sends it. Any other object becomes an AlarmInfo posted
 * through handler to CheckNewService.alert. onDestroy closes the shared socket, which makes the
 * blocked readLine throw and ends the thread.
 */
package cn.zhui.push;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import org.json.JSONObject;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import cn.zhui.client2669515.CheckNewService;
import cn.zhui.client2669515.R;
import unnamed.AlarmInfo;
import unnamed.ApiUrls;
import unnamed.PrefsHelper;

/**
 * Background notifications in socket mode: keeps a connection to the push endpoint (push_host and
 * push_port, overridden by the system properties push.host and push.port), sends the app id and
 * its push id (TSID), stores the TSID the endpoint gives, and raises AlarmAlert for each message
 * pushed outside the quiet hours.
 */
public class TuisongService extends Service {
	/**
	 * Created when the service is constructed on the main thread, so runnables the reader thread
	 * posts run there.
	 */
	private Handler handler = new Handler();
	private Thread reader;
	private Socket socket;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// reader is never cleared. Once a thread has started, later start commands of this
		// instance start no other, even after that thread has ended.
		if (reader == null) {
			reader = new Thread(this::listen);
			reader.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		try {
			if (socket != null)
				socket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void listen() {
		try {
			// A non-numeric port setting makes parseInt throw, and the catch below ends the thread
			// without any connection.
			socket = new Socket(ApiUrls.setting(this, "push.host", R.string.push_host), Integer.parseInt(ApiUrls.setting(this, "push.port", R.string.push_port)));
			SharedPreferences prefs = CheckNewService.prefs(this);
			OutputStream out = socket.getOutputStream();
			out.write((getString(R.string.server_app_id) + " " + prefs.getString("TSID", "") + "\n").getBytes("UTF-8"));
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
			for (String line; (line = in.readLine()) != null;) {
				JSONObject message = new JSONObject(line);
				if (message.has("TSID")) {
					// The new TSID is stored and the loop goes on reading; no alert is raised for
					// this object.
					new PrefsHelper(prefs).putString("TSID", message.getString("TSID"));
				} else if (!CheckNewService.isQuietTime(this)) {
					AlarmInfo info = new AlarmInfo(message);
					handler.post(() -> CheckNewService.alert(this, info));
				}
			}
		} catch (Exception e) {
			// Any failure to connect, read or parse ends the loop for good, because nothing
			// reconnects here.
			e.printStackTrace();
		}
	}
}
