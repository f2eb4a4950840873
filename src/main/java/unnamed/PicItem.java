package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of the evaluation's picture grid, as the picker returns it: a is the picture's media id,
 * b its kind (1 a picture, 3 the add cell), c its upload progress in percent (100: done), d 1 while
 * it may be removed.
 */
public class PicItem implements Parcelable {
	public long a;
	public int b;
	public int c;
	public int d;

	public PicItem(long id, int kind) {
		a = id;
		b = kind;
		c = kind == 1 ? 0 : 100;
		d = kind == 1 ? 1 : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(a);
		out.writeInt(b);
		out.writeInt(c);
		out.writeInt(d);
	}

	public static final Parcelable.Creator<PicItem> CREATOR = new Parcelable.Creator<PicItem>() {
		public PicItem createFromParcel(Parcel in) {
			PicItem item = new PicItem(in.readLong(), in.readInt());
			item.c = in.readInt();
			item.d = in.readInt();
			return item;
		}

		public PicItem[] newArray(int size) {
			return new PicItem[size];
		}
	};
}
