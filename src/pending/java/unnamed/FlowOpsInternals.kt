package unnamed

// First-commit fields of FlowOps.kt that the mapped file no longer has, moved here unchanged: the
// caches of the hand-built paymentsIcon and searchIcon vectors (a copy of material-icons' lazy
// icon caching). Those getters now return Icons.Outlined.Payments and Icons.Outlined.Search, which
// the library caches itself, so nothing reads these fields (VectorIcon would be ImageVector); dead
// code, not built.

/** Cache for [paymentsIcon]. */
var paymentsIconCache: VectorIcon? = null

/** Cache for [searchIcon]. */
var searchIconCache: VectorIcon? = null
