/*
 * Exception for a product that cannot be found; its message may be null.
 */
package happy.mjstudio.billingcore.exception

class ProductNotFoundException(msg: String? = null) : Exception(msg)
