/*
 * Supplies an AuthModel through a single getter.
 */
package app;

import com.alralin.commons.AuthModel;

public interface AuthModelProvider {
    AuthModel getAuthModel();
}
