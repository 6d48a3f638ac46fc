/*
 * Reads one of thirteen parcelable types from a Parcel, chosen by the integer type given at
 * construction, and allocates arrays of that same type. Every branch of createFromParcel follows
 * one pattern: validateHeader yields the end position, and a loop reads each field header int. Its
 * low 16 bits select the field, the matching ParcelReader call consumes the value, unknown ids are
 * skipped, and ensureAtEnd runs before the constructor. Fields absent from the parcel keep their
 * defaults of null, 0 or false, and a repeated id keeps its last value. Types 10 and 11 are the
 * CREATORs of ClientVersion and AdRequestParcel and mirror their writeToParcel ids.
 */
package app.ads2;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import reader.ParcelReader;

/**
 * Implements the raw Parcelable.Creator, so both methods return Object or Object[] and callers
 * cast to the class the type selects.
 */
public final class ParcelCreators implements Parcelable.Creator {
    // Selects which parcelable class this creator reads and allocates.
    public final int type;

    /**
     * No range check: any value outside 0 to 11, negatives included, falls to the default branches
     * and produces CountHolder.
     */
    public ParcelCreators(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // createFromParcel and newArray switch on the same type values, so one creator always
        // yields objects and arrays of one matching class.
        switch (this.type) {
            case 0: {
                // validateHeader returns the parcel position where this object ends; the loop
                // reads field headers until dataPosition reaches it.
                int end = ParcelReader.validateHeader(parcel);
                String string1 = null;
                String string2 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Casting the header to char keeps its low 16 bits as the field id, while the
                    // full header int goes to the ParcelReader call that reads the value.
                    char c = (char) readInt;
                    if (c == 1) {
                        string1 = ParcelReader.readString(readInt, parcel);
                    } else if (c != 2) {
                        // Unknown ids are skipped rather than rejected, so a parcel with extra
                        // fields still reads; here any id but 1 and 2 is passed over.
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        string2 = ParcelReader.readString(readInt, parcel);
                    }
                }
                // ensureAtEnd compares the position reached against end, after the loop and before
                // the object is built.
                ParcelReader.ensureAtEnd(end, parcel);
                // If the parcel carried only field 2, string1 stays null and StringPair receives
                // null as its first argument.
                return new StringPair(string1, string2);
            }
            case 1: {
                int end = ParcelReader.validateHeader(parcel);
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Only field 2 is read; field 1 or any other id is skipped, so the held value
                    // stays 0 unless field 2 is present.
                    if (((char) readInt) != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        int2 = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new IntHolder(int2);
            }
            case 2: {
                int end = ParcelReader.validateHeader(parcel);
                int int1 = 0;
                String string2 = null;
                String string3 = null;
                ClientInfo nestedInfo = null;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            int1 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 2:
                            string2 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 3:
                            string3 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 4:
                            // Field 4 is another ClientInfo read through ClientInfo.CREATOR, so
                            // one ClientInfo can carry another nested inside it.
                            nestedInfo = (ClientInfo) ParcelReader.readParcelable(readInt, parcel, ClientInfo.CREATOR);
                            break;
                        case 5:
                            // Field 5 is a raw IBinder, left null when absent.
                            binder = ParcelReader.readBinder(readInt, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClientInfo(int1, string2, string3, nestedInfo, binder);
            }
            case 3: {
                int end = ParcelReader.validateHeader(parcel);
                String string3 = null;
                int int1 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        int1 = ParcelReader.readInt(readInt, parcel);
                    } else if (c == 2) {
                        int2 = ParcelReader.readInt(readInt, parcel);
                    } else if (c != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        string3 = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Constructor arguments follow id order 1, 2, 3 even though the if chain tests the
                // string field last.
                return new VersionInfo(int1, int2, string3);
            }
            case 4: {
                int end = ParcelReader.validateHeader(parcel);
                int int2 = 0;
                String string1 = null;
                AdRequest adRequest = null;
                int int4 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        string1 = ParcelReader.readString(readInt, parcel);
                    } else if (c == 2) {
                        int2 = ParcelReader.readInt(readInt, parcel);
                    } else if (c == 3) {
                        // An AdResponse embeds a whole AdRequest, parsed through
                        // AdRequest.CREATOR.
                        adRequest = (AdRequest) ParcelReader.readParcelable(readInt, parcel, AdRequest.CREATOR);
                    } else if (c != 4) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        int4 = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Example: a parcel holding only fields 1 and 3 gives AdResponse(string1, 0,
                // adRequest, 0).
                return new AdResponse(string1, int2, adRequest, int4);
            }
            case 5: {
                int end = ParcelReader.validateHeader(parcel);
                int int1 = 0;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        int1 = ParcelReader.readInt(readInt, parcel);
                    } else if (c != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        int2 = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Both ints default to 0, so an object with no fields yields Dimensions(0, 0).
                return new Dimensions(int1, int2);
            }
            case 6: {
                int end = ParcelReader.validateHeader(parcel);
                String string15 = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Token reads only field 15; ids 1 to 14 and any others are skipped, so an
                    // object without field 15 gets a null string.
                    if (((char) readInt) != 15) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        string15 = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Token(string15);
            }
            case 7: {
                int end = ParcelReader.validateHeader(parcel);
                // Flags ids start at 2; a field 1 in the parcel is skipped like any unknown id.
                boolean flag2 = false;
                boolean flag3 = false;
                boolean flag4 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        flag2 = ParcelReader.readBoolean(readInt, parcel);
                    } else if (c == 3) {
                        flag3 = ParcelReader.readBoolean(readInt, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        flag4 = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Flags(flag2, flag3, flag4);
            }
            case 8: {
                // AdRequest is the widest type, with 27 fields whose ids match the numbers in
                // their local names.
                int end = ParcelReader.validateHeader(parcel);
                int int1 = 0;
                long long2 = 0;
                Bundle bundle3 = null;
                int int4 = 0;
                ArrayList list5 = null;
                boolean flag6 = false;
                int int7 = 0;
                boolean flag8 = false;
                String string9 = null;
                Token token = null;
                Location location = null;
                String string12 = null;
                Bundle bundle13 = null;
                Bundle bundle14 = null;
                ArrayList list15 = null;
                String string16 = null;
                String string17 = null;
                boolean flag18 = false;
                StringPair stringPair = null;
                int int20 = 0;
                String string21 = null;
                ArrayList list22 = null;
                int int23 = 0;
                String string24 = null;
                int int25 = 0;
                long long26 = 0;
                long long27 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            int1 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 2:
                            long2 = ParcelReader.readLong(readInt, parcel);
                            break;
                        case 3:
                            bundle3 = ParcelReader.readBundle(readInt, parcel);
                            break;
                        case 4:
                            int4 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 5:
                            // readList serves ids 5, 15 and 22; each list stays null when its id
                            // is missing.
                            list5 = ParcelReader.readList(readInt, parcel);
                            break;
                        case 6:
                            flag6 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 7:
                            int7 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 8:
                            flag8 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 9:
                            string9 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 10:
                            // Ids 10, 11 and 19 hold nested parcelables, read through
                            // Token.CREATOR, the platform Location.CREATOR and StringPair.CREATOR.
                            token = (Token) ParcelReader.readParcelable(readInt, parcel, Token.CREATOR);
                            break;
                        case 11:
                            location = (Location) ParcelReader.readParcelable(readInt, parcel, Location.CREATOR);
                            break;
                        case 12:
                            string12 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 13:
                            bundle13 = ParcelReader.readBundle(readInt, parcel);
                            break;
                        case 14:
                            bundle14 = ParcelReader.readBundle(readInt, parcel);
                            break;
                        case 15:
                            list15 = ParcelReader.readList(readInt, parcel);
                            break;
                        case 16:
                            string16 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 17:
                            string17 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 18:
                            flag18 = ParcelReader.readBoolean(readInt, parcel);
                            break;
                        case 19:
                            stringPair = (StringPair) ParcelReader.readParcelable(readInt, parcel, StringPair.CREATOR);
                            break;
                        case 20:
                            int20 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 21:
                            string21 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 22:
                            list22 = ParcelReader.readList(readInt, parcel);
                            break;
                        case 23:
                            int23 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 24:
                            string24 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 25:
                            int25 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 26:
                            long26 = ParcelReader.readLong(readInt, parcel);
                            break;
                        case 27:
                            long27 = ParcelReader.readLong(readInt, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // The constructor takes all 27 values in id order 1 through 27; adding a field
                // means adding a case, a local and a constructor argument at the matching
                // position.
                return new AdRequest(int1, long2, bundle3, int4, list5, flag6, int7, flag8, string9, token, location, string12, bundle13, bundle14, list15, string16, string17, flag18, stringPair, int20, string21, list22, int23, string24, int25, long26, long27);
            }
            case 9: {
                int end = ParcelReader.validateHeader(parcel);
                String string2 = null;
                int int3 = 0;
                int int4 = 0;
                boolean flag5 = false;
                int int6 = 0;
                int int7 = 0;
                AdSettings[] nestedSettings = null;
                boolean flag9 = false;
                boolean flag10 = false;
                boolean flag11 = false;
                boolean flag12 = false;
                boolean flag13 = false;
                boolean flag14 = false;
                boolean flag15 = false;
                boolean flag16 = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // Ids run 2 to 16; id 1 and anything above 16 reach the default and are
                    // skipped. The cases use continue instead of break, which acts the same since
                    // nothing follows the switch in the loop body.
                    switch ((char) readInt) {
                        case 2:
                            string2 = ParcelReader.readString(readInt, parcel);
                            continue;
                        case 3:
                            int3 = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case 4:
                            int4 = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case 5:
                            flag5 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 6:
                            int6 = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case 7:
                            int7 = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case 8:
                            // Field 8 is an array of AdSettings read through AdSettings.CREATOR,
                            // so settings can contain nested settings; it stays null when absent.
                            nestedSettings = (AdSettings[]) ParcelReader.readTypedArray(readInt, parcel, AdSettings.CREATOR);
                            continue;
                        case 9:
                            flag9 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 10:
                            flag10 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 11:
                            flag11 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 12:
                            flag12 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 13:
                            flag13 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 14:
                            flag14 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 15:
                            flag15 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case 16:
                            flag16 = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Fifteen arguments, one per id from 2 to 16, in id order.
                return new AdSettings(string2, int3, int4, flag5, int6, int7, nestedSettings, flag9, flag10, flag11, flag12, flag13, flag14, flag15, flag16);
            }
            case 10: {
                // Reads ids 1 to 4 as ClientVersion.writeToParcel writes them: two ints, the tag
                // string, then the long timestamp.
                int end = ParcelReader.validateHeader(parcel);
                int major = 0;
                int minor = 0;
                String tag = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        major = ParcelReader.readInt(readInt, parcel);
                    } else if (c == 2) {
                        minor = ParcelReader.readInt(readInt, parcel);
                    } else if (c == 3) {
                        tag = ParcelReader.readString(readInt, parcel);
                    } else if (c != 4) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        timestamp = ParcelReader.readLong(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Example: a parcel with only fields 1 and 4 yields ClientVersion(major, 0, null,
                // timestamp).
                return new ClientVersion(major, minor, tag, timestamp);
            }
            case 11: {
                // Mirrors AdRequestParcel.writeToParcel: id 2 is the long timestamp and id 3 the
                // nested ClientInfo.
                int end = ParcelReader.validateHeader(parcel);
                String title = null;
                ClientInfo client = null;
                Bundle extras = null;
                String subtitle = null;
                String body = null;
                String footer = null;
                String label = null;
                long timestamp = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            title = ParcelReader.readString(readInt, parcel);
                            break;
                        case 2:
                            timestamp = ParcelReader.readLong(readInt, parcel);
                            break;
                        case 3:
                            client = (ClientInfo) ParcelReader.readParcelable(readInt, parcel, ClientInfo.CREATOR);
                            break;
                        case 4:
                            extras = ParcelReader.readBundle(readInt, parcel);
                            break;
                        case 5:
                            subtitle = ParcelReader.readString(readInt, parcel);
                            break;
                        case 6:
                            body = ParcelReader.readString(readInt, parcel);
                            break;
                        case 7:
                            footer = ParcelReader.readString(readInt, parcel);
                            break;
                        case 8:
                            label = ParcelReader.readString(readInt, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                // Timestamp goes second, matching id 2, even though its local is declared last.
                return new AdRequestParcel(title, timestamp, client, extras, subtitle, body, footer, label);
            }
            default: {
                // Reached for type 12 and any other value outside 0 to 11; reads only field 2,
                // like type 1, but builds a CountHolder.
                int end = ParcelReader.validateHeader(parcel);
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 2) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        int2 = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CountHolder(int2);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Must list the same type values and classes as createFromParcel so arrays match the
        // objects it returns; i is the requested length.
        switch (this.type) {
            case 0:
                return new StringPair[i];
            case 1:
                return new IntHolder[i];
            case 2:
                return new ClientInfo[i];
            case 3:
                return new VersionInfo[i];
            case 4:
                return new AdResponse[i];
            case 5:
                return new Dimensions[i];
            case 6:
                return new Token[i];
            case 7:
                return new Flags[i];
            case 8:
                return new AdRequest[i];
            case 9:
                return new AdSettings[i];
            case 10:
                return new ClientVersion[i];
            case 11:
                return new AdRequestParcel[i];
            default:
                // Any unmatched type allocates CountHolder arrays, just as createFromParcel builds
                // a CountHolder for it.
                return new CountHolder[i];
        }
    }
}
