/*
 * A pack: its id and whether it is free and whether it is active.
 */
package org.mjstudio.core.data

interface IPack {
    val id: String
    val isFree: Boolean
    val isActive: Boolean
}
