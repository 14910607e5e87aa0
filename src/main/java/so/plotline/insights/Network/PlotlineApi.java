/*
 * Declares the SDK's HTTP calls for Retrofit, which builds the implementation at runtime; each
 * method returns a Call<ResponseBody> that sends nothing until the caller runs execute or enqueue,
 * and leaves parsing of the raw body to the caller. Every POST sends a caller-built String body
 * and the same seven headers in the same order (api-key, ref-id, locale, sdk, platform,
 * app-version, test-user); getPageUploadUrl adds one more, and uploadToUrl is a PUT to a runtime
 * URL with none of them.
 */
package so.plotline.insights.Network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface PlotlineApi{

    /**
     * Unlike the other POSTs there is no fixed Content-Type header here, so the media type comes
     * from whichever converter writes the String body. A header argument passed as null is left
     * out of the request rather than sent empty.
     */
    @POST(value = "/sdk/init")
    Call<ResponseBody> initSdk(@Header(value = "api-key") String apiKey,
                                  @Header(value = "ref-id") String refID,
                                  @Header(value = "locale") String locale,
                                  @Header(value = "sdk") String sdkVersion,
                                  @Header(value = "platform") String platform,
                                  @Header(value = "app-version") String appVersion,
                                  @Header(value = "test-user") String testUser,
                                  @Body String body);

    /**
     * The fixed Content-Type labels the body as JSON, but Retrofit does not check it: the String
     * must already be serialized JSON text.
     */
    @POST(value = "/sdk/attribute/register")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> registerAttribute(@Header(value = "api-key") String apiKey,
                                            @Header(value = "ref-id") String refID,
                                            @Header(value = "locale") String locale,
                                            @Header(value = "sdk") String sdkVersion,
                                            @Header(value = "platform") String platform,
                                            @Header(value = "app-version") String appVersion,
                                            @Header(value = "test-user") String testUser,
                                            @Body String body);

    /**
     * Every argument is a String, so swapping two of them compiles and only shows up in the
     * request; this path differs from trackEvent's /sdk/event/track even though the argument lists
     * match.
     */
    @POST(value = "/sdk/event/register")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> registerEvent(@Header(value = "api-key") String apiKey,
                                        @Header(value = "ref-id") String refID,
                                        @Header(value = "locale") String locale,
                                        @Header(value = "sdk") String sdkVersion,
                                        @Header(value = "platform") String platform,
                                        @Header(value = "app-version") String appVersion,
                                        @Header(value = "test-user") String testUser,
                                        @Body String body);

    /**
     * Shares the eight-argument shape of the other POSTs; the body goes out as given, so any
     * escaping of page data has to happen before this call.
     */
    @POST(value = "/sdk/page/register")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> registerPage(@Header(value = "api-key") String apiKey,
                                       @Header(value = "ref-id") String refID,
                                       @Header(value = "locale") String locale,
                                       @Header(value = "sdk") String sdkVersion,
                                       @Header(value = "platform") String platform,
                                       @Header(value = "app-version") String appVersion,
                                       @Header(value = "test-user") String testUser,
                                       @Body String body);

    /**
     * Takes nine arguments: the extra test-user-token header comes just before the body, so a call
     * shaped like the eight-argument methods will not compile here. A null token omits that
     * header.
     */
    @POST(value = "/sdk/page/get-upload-url")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> getPageUploadUrl(@Header(value = "api-key") String apiKey,
                                           @Header(value = "ref-id") String refID,
                                           @Header(value = "locale") String locale,
                                           @Header(value = "sdk") String sdkVersion,
                                           @Header(value = "platform") String platform,
                                           @Header(value = "app-version") String appVersion,
                                           @Header(value = "test-user") String testUser,
                                           @Header(value = "test-user-token") String requestToken,
                                           @Body String body);

    @PUT
    Call<ResponseBody> uploadToUrl(@Url String url, @Body RequestBody pageBody);

    /**
     * A Call runs only once; to retry a trigger that failed, clone the Call instead of executing
     * the same one again.
     */
    @POST(value = "/sdk/campaign/trigger")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> triggerCampaign(@Header(value = "api-key") String apiKey,
                                          @Header(value = "ref-id") String refID,
                                          @Header(value = "locale") String locale,
                                          @Header(value = "sdk") String sdkVersion,
                                          @Header(value = "platform") String platform,
                                          @Header(value = "app-version") String appVersion,
                                          @Header(value = "test-user") String testUser,
                                          @Body String body);

    /**
     * An error status still arrives as a Response, whose body() is null and whose errorBody()
     * holds the content, so callers must check isSuccessful before reading.
     */
    @POST(value = "/sdk/flow/save-action")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> saveFlowAction(@Header(value = "api-key") String apiKey,
                                         @Header(value = "ref-id") String refID,
                                         @Header(value = "locale") String locale,
                                         @Header(value = "sdk") String sdkVersion,
                                         @Header(value = "platform") String platform,
                                         @Header(value = "app-version") String appVersion,
                                         @Header(value = "test-user") String testUser,
                                         @Body String body);

    /**
     * With enqueue, Retrofit on Android delivers the callback on the main thread; execute blocks,
     * so it must not run on the main thread.
     */
    @POST(value = "/sdk/event/track")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> trackEvent(@Header(value = "api-key") String apiKey,
                                     @Header(value = "ref-id") String refID,
                                     @Header(value = "locale") String locale,
                                     @Header(value = "sdk") String sdkVersion,
                                     @Header(value = "platform") String platform,
                                     @Header(value = "app-version") String appVersion,
                                     @Header(value = "test-user") String testUser,
                                     @Body String body);

    /**
     * The returned ResponseBody holds a network resource, so the caller must read it fully or
     * close it to release the connection.
     */
    @POST(value = "/sdk/save-response")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> saveResponse(@Header(value = "api-key") String apiKey,
                                       @Header(value = "ref-id") String refID,
                                       @Header(value = "locale") String locale,
                                       @Header(value = "sdk") String sdkVersion,
                                       @Header(value = "platform") String platform,
                                       @Header(value = "app-version") String appVersion,
                                       @Header(value = "test-user") String testUser,
                                       @Body String body);

    /** An embedded widget's content, by its clientElementId (PlotlineWidget). */
    @POST(value = "/sdk/widget/get")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> getWidget(@Header(value = "api-key") String apiKey,
                                    @Header(value = "ref-id") String refID,
                                    @Header(value = "locale") String locale,
                                    @Header(value = "sdk") String sdkVersion,
                                    @Header(value = "platform") String platform,
                                    @Header(value = "app-version") String appVersion,
                                    @Header(value = "test-user") String testUser,
                                    @Body String body);

    /** A widget's step actions, sent when it shows; the answer's data holds values for its params. */
    @POST(value = "/sdk/widget/actions")
    @Headers(value = "Content-Type: application/json")
    Call<ResponseBody> runWidgetActions(@Header(value = "api-key") String apiKey,
                                           @Header(value = "ref-id") String refID,
                                           @Header(value = "locale") String locale,
                                           @Header(value = "sdk") String sdkVersion,
                                           @Header(value = "platform") String platform,
                                           @Header(value = "app-version") String appVersion,
                                           @Header(value = "test-user") String testUser,
                                           @Body String body);
}
