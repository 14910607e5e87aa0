/*
 * Adds one operation to WindowInsetsAnimationCompat: turning a RegistrationRequest into a
 * Registration.
 */
package shared;

import o.WindowInsetsAnimationCompat;

public interface Registrar extends WindowInsetsAnimationCompat {
    Registration register(RegistrationRequest request);
}
