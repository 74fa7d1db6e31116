/*
 * Records each lookup of a name in a scope at a source position; DO_NOTHING reports itself as
 * disabled and drops every record.
 */
package lookup

interface LookupTracker {
    val isEnabled: Boolean

    fun record(filePath: String, position: SourcePosition, scopeFqName: String, scopeKind: ScopeKind, name: String)

    object DO_NOTHING : LookupTracker {
        override val isEnabled: Boolean
            get() = false

        override fun record(filePath: String, position: SourcePosition, scopeFqName: String, scopeKind: ScopeKind, name: String) {
        }
    }
}
