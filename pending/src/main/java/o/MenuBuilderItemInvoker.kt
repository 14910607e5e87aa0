/*
 * Contract for checking a certificate against a map of named items, producing a ValidationResult.
 */
package o

import java.security.cert.X509Certificate

interface MenuBuilderItemInvoker
{
    fun validate(chain: X509Certificate, items: Map<String, MenuItemImpl>): ValidationResult;
}
