/*
 * Wraps any named API function whose answer is raw content rather than JSON. The request path is
 * the name under a binary prefix, a token is always required, and the response is checked only by
 * status code. A 200 response is handed back with its stream still open; any other status closes
 * the stream, logs a warning and yields null.
 */
package pl.quaralia.aol.api.binary;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import pl.quaralia.aol.api.Content;
import pl.quaralia.aol.api.FunctionHandler;
import pl.quaralia.aol.api.io.IOUtils;

/**
 * Binary function handler implementation.
 */
public class BinaryFunctionHandler implements FunctionHandler<Content> {

    private static final Logger log = LoggerFactory.getLogger(BinaryFunctionHandler.class);
    private String functionName;
    private Map<String, String> functionParams;

    /**
     * Leaves the parameters null, so no parameters are supplied for this function.
     */
    public BinaryFunctionHandler(String functionName) {
        this.functionName = functionName;
        this.functionParams = null;
    }

    public BinaryFunctionHandler(String functionName, Map<String, String> functionParams) {
        this.functionName = functionName;
        this.functionParams = functionParams;
    }

    @Override
    public boolean requireToken() {
        return true;
    }

    @Override
    public String getFunctionPath(String languageCode) {
        return String.format("binary/%s", getFunctionName());
    }

    @Override
    public String getFunctionName() {
        return functionName;
    }

    @Override
    public Map<String, String> getFunctionParams() {
        return functionParams;
    }

    @Override
    public Content handleResponse(Content response, String apiSecret) {
        int statusCode = response.getStatusCode();
        if (statusCode != 200) {
            IOUtils.close(response.getStream());
            String message = String.format("Function: %s, non 200 status received: %d.", functionName, statusCode);
            log.warn(message);
            response = null;
        }
        return response;
    }
}
