/*
 * Builds access tokens on the shared Token base, and every constructor marks the type as ACCESS.
 * The shorter constructors work out start and expiry dates and pass them down to the full
 * constructor.
 */
package o;

import java.util.Date;

import unnamed.Token;

public class AccessToken extends Token {

    public AccessToken() {
        type = Type.ACCESS;
    }

    // Valid from now for the given number of milliseconds.
    public AccessToken(final String s, final String s2, final String s3, final long n, final byte[] array) {
        this(s, s2, s3, new Date(), n, array);
    }

    public AccessToken(final String s, final String s2, final String s3, final Date date, final long n, final byte[] array) {
        // The expiry is the start plus n milliseconds, so a start of 1000 ms with n = 500 gives an
        // expiry of 1500 ms.
        this(s, s2, s3, date, new Date(date.getTime() + n), array);
    }

    public AccessToken(final String s, final String s2, final String s3, final Date date, final Date date2, final byte[] array) {
        super(s, s2, s3, date, date2, array, Type.ACCESS);
    }

}
