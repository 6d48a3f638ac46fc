// Stand-in for kotlinx.collections.immutable's ImmutableCollection (the library is not in the build; Compose's copy is internal): a read-only collection.
package immutable;

import java.util.Collection;

public interface ImmutableCollection<E> extends Collection<E> {
}
