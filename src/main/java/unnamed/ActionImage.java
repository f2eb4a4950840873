/*
 * Holds only the source id. An unset image keeps the empty string rather than null.
 */
package unnamed;

import java.io.Serializable;

/** An image of an action's page; its SourceID opens it in the image viewer. */
public class ActionImage implements Serializable {
	public String sourceId = "";
}
