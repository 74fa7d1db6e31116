/*
 * Serializable line and column pair compared by value, where NONE uses -1 for both to mean no
 * position.
 */
package lookup

import java.io.Serializable

class SourcePosition(
    private val line: Int,
    private val column: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is SourcePosition) {
            return false
        }

        if (line != other.line) {
            return false
        }

        if (column != other.column) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return line * 31 + column
    }

    override fun toString(): String {
        return "Position(line=$line, column=$column)"
    }

    companion object {
        val NONE: SourcePosition = SourcePosition(-1, -1)
    }
}
