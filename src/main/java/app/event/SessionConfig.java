/*
 * Carries a set of configuration values as a parcelable object that is flattened, field by field,
 * into an Android Parcel. Callers build it either from all eleven values or by copying another
 * instance. writeToParcel then writes each field under a numbered id: strings and nested
 * parcelables go through helpers, and primitives follow an explicit size header. The three anchors
 * and createdAt are final, while the other fields can be reassigned after construction.
 */
package app.event;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.Preconditions;
import creator.CreatorFactory;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writer.Checks;

public final class SessionConfig extends AbstractSafeParcelable {
   public static final Parcelable.Creator<SessionConfig> CREATOR = new CreatorFactory(6);
   public String name;
   public String label;
   public Settings options;
   public long durationMillis;
   public boolean enabled;
   public String tag;
   public final Anchor startAnchor;
   public long updatedAt;
   public Anchor endAnchor;
   public final long createdAt;
   public final Anchor anchor;

   public SessionConfig(String name, String label, Settings options, long durationMillis, boolean enabled, String tag, Anchor startAnchor, long updatedAt, Anchor endAnchor, long createdAt, Anchor anchor) {
      this.name = name;
      this.label = label;
      this.options = options;
      this.durationMillis = durationMillis;
      this.enabled = enabled;
      this.tag = tag;
      this.startAnchor = startAnchor;
      this.updatedAt = updatedAt;
      this.endAnchor = endAnchor;
      this.createdAt = createdAt;
      this.anchor = anchor;
   }

   // Fields are written with ids 2 to 12; primitives get an explicit header with their byte size.
   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // The position returned here must be passed to endHeader after the last field, so every
      // field write has to stay between these two calls.
      int start = Checks.beginHeader(20293, dest);
      Checks.writeString(dest, 2, this.name);
      Checks.writeString(dest, 3, this.label);
      Checks.writeParcelable(dest, 4, this.options, flags);
      long durationMillisValue = this.durationMillis;
      Checks.writeHeader(dest, 5, 8);
      dest.writeLong(durationMillisValue);
      // The boolean is written as a 4-byte int, so true becomes 1 and false becomes 0.
      int enabledValue = this.enabled ? 1 : 0;
      Checks.writeHeader(dest, 6, 4);
      dest.writeInt(enabledValue);
      Checks.writeString(dest, 7, this.tag);
      Checks.writeParcelable(dest, 8, this.startAnchor, flags);
      long updatedAtValue = this.updatedAt;
      Checks.writeHeader(dest, 9, 8);
      dest.writeLong(updatedAtValue);
      Checks.writeParcelable(dest, 10, this.endAnchor, flags);
      Checks.writeHeader(dest, 11, 8);
      dest.writeLong(this.createdAt);
      Checks.writeParcelable(dest, 12, this.anchor, flags);
      Checks.endHeader(start, dest);
   }

   /**
    * Copy constructor: the Settings and Anchor objects are shared by reference with the source
    * rather than duplicated, so any change to them is seen through both instances.
    */
   public SessionConfig(SessionConfig cfg) {
      // A null source throws here, before any field is read.
      Preconditions.checkNotNull(cfg);
      this.name = cfg.name;
      this.label = cfg.label;
      this.options = cfg.options;
      this.durationMillis = cfg.durationMillis;
      this.enabled = cfg.enabled;
      this.tag = cfg.tag;
      this.startAnchor = cfg.startAnchor;
      this.updatedAt = cfg.updatedAt;
      this.endAnchor = cfg.endAnchor;
      this.createdAt = cfg.createdAt;
      this.anchor = cfg.anchor;
   }
}
