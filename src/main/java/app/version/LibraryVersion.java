package app.version;

/**
 * Value type pairing a library name with a version string. equals and hashCode both use exactly
 * these two fields, so equal objects always hash alike. Instances can serve as HashSet or map
 * keys.
 */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked. A null version throws NullPointerException here, while
        // libraryName is stored as given.
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A match needs another LibraryVersion whose name and version are both equal by
        // String.equals. null and other types give false.
        if (o instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) o;
            if (libraryName.equals(libraryVersion.libraryName) && version.equals(libraryVersion.version)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Mixes the name's hash with the constant 1000003, multiplies by it, then XORs in the
        // version's hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return builder.append(this.version).append("}").toString();
    }
}
