package shared;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;

/**
 * The mock server's answer to mock/getDRSExperimentMocks: each experiment's variables by experiment name.
 */
public class ExperimentMocksResponse extends LinkedHashMap<String, JsonObject> {
}
