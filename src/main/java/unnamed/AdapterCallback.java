package unnamed;

/** What a list screen hands its ListBaseAdapter; the first commit's adapters call nothing on it. */
public class AdapterCallback {
}
