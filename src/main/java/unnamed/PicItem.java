/*
 * Holds one picture cell and passes it between components as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order: id, kind, progress, removable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the evaluation's picture grid, as the picker returns it: the picture's media id, its
 * kind (1 a picture, 3 the add cell), its upload progress in percent (100: done), and removable 1
 * while it may be removed.
 */
public class PicItem implements Parcelable {
	public long mediaId;
	public int kind;
	public int progress;
	public int removable;

	public PicItem(long id, int kind) {
		mediaId = id;
		this.kind = kind;
		// A kind-1 cell starts at progress 0 and removable 1. Any other kind starts at progress
		// 100 and removable 0.
		progress = kind == 1 ? 0 : 100;
		removable = kind == 1 ? 1 : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(mediaId);
		out.writeInt(kind);
		out.writeInt(progress);
		out.writeInt(removable);
	}

	public static final Parcelable.Creator<PicItem> CREATOR = new Parcelable.Creator<PicItem>() {
		public PicItem createFromParcel(Parcel in) {
			// The constructor derives progress and removable from kind, and the next two reads
			// then overwrite them. A cell written at progress 40 therefore comes back at 40, not
			// at 0.
			PicItem item = new PicItem(in.readLong(), in.readInt());
			item.progress = in.readInt();
			item.removable = in.readInt();
			return item;
		}

		public PicItem[] newArray(int size) {
			return new PicItem[size];
		}
	};
}
