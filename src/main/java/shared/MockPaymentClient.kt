package shared

import fonts.PaymentFeature
import fonts.PaymentGateway
import fonts.PaymentGatewayImpl

/**
 * The automator build's payment client. The automator's mocks (the payloads DMockDeserializer reads) are not in the
 * project and this build is no automator build (fonts.BuildFlags.isAutomatorBuild), so the payment manager never
 * makes it; made, it pays through the SDK as the release client does.
 */
class MockPaymentClient : PaymentGateway by PaymentGatewayImpl(PaymentFeature())
