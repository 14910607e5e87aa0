package o;

import android.net.Uri;
import android.text.TextUtils;

import com.amazon.identity.auth.device.AuthError;

import java.util.HashMap;
import java.util.Map;

/**
 * Authorize method response object iterates over query parameters of the response and converts
 * them to Key Value pair
 */
public class playFromMediaId
{
    /**
     * URI used for authorization
     */
    private final Uri uri;

    /**
     * Creates an instance with the url for authorization
     *
     * @param uri
     *            - The url that was part of the authorize response
     */
    public playFromMediaId(final Uri uri)
    {
        // uri must be non-null because parseState dereferences it.
        this.uri = uri;
    }

    /**
     * This method iterates over query part of authorization url and parses each query parameter and
     * converts them into key value pair
     *
     * @return - Key value pair of all the query parameters of the authorization url
     * @throws AuthError
     *             - Exception is raised if state is not present in the response
     */
    public Map<String, String> parseState() throws AuthError
    {
        final Map<String, String> internalParams = new HashMap<String, String>();
        String queryString = uri.getQueryParameter(
                "state"
        );

        // The state parameter is itself an &-separated list of key=value pairs, e.g. state
        // "a=1&b=2" yields {a=1, b=2}.
        if(null != queryString)
        {
            String[] paramArray = TextUtils.split(queryString, "&");
            for(String result : paramArray)
            {
                String[] param = TextUtils.split(result, "=");

                // Pieces without exactly one '=' are dropped, e.g. "flag" or "a=b=c". A repeated
                // key keeps its last value.
                if(null != param && param.length == 2)
                    internalParams.put(param[0], param[1]);
            }
        } else
        {
            // A missing state is an error, while an empty state yields an empty map.
            throw new AuthError(String.format(
                    "Response does not have a state parameter: %s", new Object[] { uri.toString() }
            ), AuthError.ERROR_TYPE.ERROR_SERVER_REPSONSE);
        }
        return internalParams;
    }
}
