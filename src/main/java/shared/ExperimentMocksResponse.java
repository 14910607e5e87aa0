package shared;

/**
 * The mock server's answer to mock/getDRSExperimentMocks.
 */
public class ExperimentMocksResponse {
}
