package common;

import fonts.CoreComponent;

/**
 * Implemented by the Application: hands out the app-wide CoreComponent that service components
 * are built on.
 */
public interface CoreComponentProvider {
    CoreComponent provideCoreComponent();
}
