/*
 * Holds start, count and end values in final fields and writes them into an Android Parcel as
 * three fixed-size fields with ids 1 to 3.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;
import creator.CreatorFactory;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.Checks;

public final class TimeRange extends AbstractSafeParcelable {
   public static final Parcelable.Creator<TimeRange> CREATOR = new CreatorFactory(5);
   public final long startMillis;
   public final int count;
   public final long endMillis;

   public TimeRange(long startMillis, int count, long endMillis) {
      this.startMillis = startMillis;
      this.count = count;
      this.endMillis = endMillis;
   }

   // Each field is written as a header (field id, byte size) followed by its value.
   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // Every field write must stay between this call and endHeader, which takes the start
      // position returned here.
      int start = Checks.beginHeader(20293, dest);
      Checks.writeHeader(dest, 1, 8);
      dest.writeLong(this.startMillis);
      // The int count gets a 4-byte header, while the two longs get 8 bytes each.
      Checks.writeHeader(dest, 2, 4);
      dest.writeInt(this.count);
      Checks.writeHeader(dest, 3, 8);
      dest.writeLong(this.endMillis);
      Checks.endHeader(start, dest);
   }
}
