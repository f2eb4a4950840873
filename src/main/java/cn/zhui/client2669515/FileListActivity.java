/*
 * show fills two parallel lists for a folder: files holds the File objects and adapter holds their
 * labels, at the same positions, so a clicked row's position finds its File. Clicking a folder
 * calls show again. Clicking a file returns its absolute path with RESULT_OK and finishes.
 */
package cn.zhui.client2669515;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the files of a folder (the intent's "path", else the external storage): a folder opens,
 * ".." goes up, and a file is picked: its path returns under "path".
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {
	private File folder;
	private ArrayList<File> files = new ArrayList<File>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_list_activity);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = findViewById(R.id.file_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		String path = getIntent().getStringExtra("path");
		show(path != null ? new File(path) : Environment.getExternalStorageDirectory());
	}

	private void show(File dir) {
		folder = dir;
		((TextView) findViewById(R.id.file_list_path)).setText(dir.getAbsolutePath());
		// Both lists are cleared together, so their positions stay matched.
		files.clear();
		adapter.clear();
		// The root has no parent, so it gets no ".." row.
		if (dir.getParentFile() != null) {
			files.add(dir.getParentFile());
			adapter.add("..");
		}
		// listFiles returns null for a folder that cannot be read or is not a directory; only ".."
		// shows then.
		File[] children = dir.listFiles();
		if (children != null) {
			// Files compare by path, so folders and files are mixed in name order; folders get a
			// trailing slash.
			Arrays.sort(children);
			for (File child : children) {
				files.add(child);
				adapter.add(child.isDirectory() ? child.getName() + "/" : child.getName());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			show(file);
		} else {
			setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
			finish();
		}
	}
}
