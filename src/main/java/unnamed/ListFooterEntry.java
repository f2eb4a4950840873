package unnamed;

/** The footer row at the end of a list's entries. */
public class ListFooterEntry extends ListEntry {
}
