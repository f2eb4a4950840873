package unnamed;

/** Brings a view up to date when its host activity resumes. */
public interface Refreshable {
	void onResume();
}
