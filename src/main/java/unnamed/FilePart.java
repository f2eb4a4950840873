/*
 * Value that HttpClient.upload reads: name fills the part's form field, fileName fills its
 * filename, and null data sends a part with an empty body.
 */
package unnamed;

/** One file of a multipart upload: its file name, bytes, form field name and content type. */
public class FilePart {
	final String fileName;
	final byte[] data;
	final String name;
	final String contentType;

	public FilePart(String fileName, byte[] data, String name, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.name = name;
		this.contentType = contentType;
	}
}
