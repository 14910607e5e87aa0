package so.plotline.insights.Network;

import fonts.ApiCall;
import fonts.Endpoint;
import fonts.HeaderField;
import fonts.RequestHeaders;
import fonts.RequestPayload;
import fonts.TargetUrl;
import fonts.UploadRequest;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Each call returns an ApiCall over a raw OkHttp ResponseBody, so callers parse the reply
 * themselves and must close the body once read, as OkHttp requires. Every method except
 * uploadToUrl takes the same seven headers in the same order: api-key, ref-id, locale, sdk,
 * platform, app-version, test-user. Keep that order so positional call sites line up.
 */
public interface PlotlineApi{

    /**
     * Unlike every other endpoint here, init declares no JSON Content-Type header, even though it
     * also takes its body as a plain String.
     */
    @Endpoint(value = "/sdk/init")
    ApiCall<ResponseBody> initSdk(@HeaderField(value = "api-key") String apiKey,
                                  @HeaderField(value = "ref-id") String refID,
                                  @HeaderField(value = "locale") String locale,
                                  @HeaderField(value = "sdk") String sdkVersion,
                                  @HeaderField(value = "platform") String platform,
                                  @HeaderField(value = "app-version") String appVersion,
                                  @HeaderField(value = "test-user") String testUser,
                                  @RequestPayload String body);

    /**
     * The body arrives as an already serialized string. Nothing in this interface builds or checks
     * its contents.
     */
    @Endpoint(value = "/sdk/attribute/register")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> registerAttribute(@HeaderField(value = "api-key") String apiKey,
                                            @HeaderField(value = "ref-id") String refID,
                                            @HeaderField(value = "locale") String locale,
                                            @HeaderField(value = "sdk") String sdkVersion,
                                            @HeaderField(value = "platform") String platform,
                                            @HeaderField(value = "app-version") String appVersion,
                                            @HeaderField(value = "test-user") String testUser,
                                            @RequestPayload String body);

    /**
     * registerEvent and trackEvent have identical signatures, as do most methods here. Calling the
     * wrong one compiles and silently hits the other path.
     */
    @Endpoint(value = "/sdk/event/register")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> registerEvent(@HeaderField(value = "api-key") String apiKey,
                                        @HeaderField(value = "ref-id") String refID,
                                        @HeaderField(value = "locale") String locale,
                                        @HeaderField(value = "sdk") String sdkVersion,
                                        @HeaderField(value = "platform") String platform,
                                        @HeaderField(value = "app-version") String appVersion,
                                        @HeaderField(value = "test-user") String testUser,
                                        @RequestPayload String body);

    @Endpoint(value = "/sdk/page/register")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> registerPage(@HeaderField(value = "api-key") String apiKey,
                                       @HeaderField(value = "ref-id") String refID,
                                       @HeaderField(value = "locale") String locale,
                                       @HeaderField(value = "sdk") String sdkVersion,
                                       @HeaderField(value = "platform") String platform,
                                       @HeaderField(value = "app-version") String appVersion,
                                       @HeaderField(value = "test-user") String testUser,
                                       @RequestPayload String body);

    /**
     * This is the only call with an eighth header, test-user-token, placed after test-user.
     * Positional callers must fill that extra slot before the body.
     */
    @Endpoint(value = "/sdk/page/get-upload-url")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> getPageUploadUrl(@HeaderField(value = "api-key") String apiKey,
                                           @HeaderField(value = "ref-id") String refID,
                                           @HeaderField(value = "locale") String locale,
                                           @HeaderField(value = "sdk") String sdkVersion,
                                           @HeaderField(value = "platform") String platform,
                                           @HeaderField(value = "app-version") String appVersion,
                                           @HeaderField(value = "test-user") String testUser,
                                           @HeaderField(value = "test-user-token") String requestToken,
                                           @RequestPayload String body);

    /**
     * Takes a full URL instead of a path and declares none of the seven headers, so api-key and
     * the other identifying values do not travel with the upload. The OkHttp RequestBody carries
     * its own media type, which the caller chooses.
     */
    @UploadRequest
    ApiCall<ResponseBody> uploadToUrl(@TargetUrl String url, @RequestPayload RequestBody pageBody);

    @Endpoint(value = "/sdk/campaign/trigger")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> triggerCampaign(@HeaderField(value = "api-key") String apiKey,
                                          @HeaderField(value = "ref-id") String refID,
                                          @HeaderField(value = "locale") String locale,
                                          @HeaderField(value = "sdk") String sdkVersion,
                                          @HeaderField(value = "platform") String platform,
                                          @HeaderField(value = "app-version") String appVersion,
                                          @HeaderField(value = "test-user") String testUser,
                                          @RequestPayload String body);

    @Endpoint(value = "/sdk/flow/save-action")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> saveFlowAction(@HeaderField(value = "api-key") String apiKey,
                                         @HeaderField(value = "ref-id") String refID,
                                         @HeaderField(value = "locale") String locale,
                                         @HeaderField(value = "sdk") String sdkVersion,
                                         @HeaderField(value = "platform") String platform,
                                         @HeaderField(value = "app-version") String appVersion,
                                         @HeaderField(value = "test-user") String testUser,
                                         @RequestPayload String body);

    @Endpoint(value = "/sdk/event/track")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> trackEvent(@HeaderField(value = "api-key") String apiKey,
                                     @HeaderField(value = "ref-id") String refID,
                                     @HeaderField(value = "locale") String locale,
                                     @HeaderField(value = "sdk") String sdkVersion,
                                     @HeaderField(value = "platform") String platform,
                                     @HeaderField(value = "app-version") String appVersion,
                                     @HeaderField(value = "test-user") String testUser,
                                     @RequestPayload String body);

    @Endpoint(value = "/sdk/save-response")
    @RequestHeaders(value = "Content-Type: application/json")
    ApiCall<ResponseBody> saveResponse(@HeaderField(value = "api-key") String apiKey,
                                       @HeaderField(value = "ref-id") String refID,
                                       @HeaderField(value = "locale") String locale,
                                       @HeaderField(value = "sdk") String sdkVersion,
                                       @HeaderField(value = "platform") String platform,
                                       @HeaderField(value = "app-version") String appVersion,
                                       @HeaderField(value = "test-user") String testUser,
                                       @RequestPayload String body);
}
