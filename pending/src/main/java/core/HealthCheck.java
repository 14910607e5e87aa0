package core;

public interface HealthCheck {
    /**
     * Reports isActive through an already-succeeded future, so this check never fails.
     */
    public static final HealthCheck ACTIVE = new HealthCheck() {
        @Override
        public final AsyncResult<Boolean> isHealthy(Connection connection) {
            return connection.eventLoop().newSucceededFuture(Boolean.valueOf(connection.isActive()));
        }
    };

    AsyncResult<Boolean> isHealthy(Connection connection);
}
