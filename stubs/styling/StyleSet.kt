// Stands in for the Composer of a hand-lowered Compose layout (Composer under a renamed name); only passed on.
package styling

interface StyleSet
