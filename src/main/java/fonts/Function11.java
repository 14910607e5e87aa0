package fonts;

/**
 * @param <P1>  the first parameter type
 * @param <P2>  the second parameter type
 * @param <P3>  the third parameter type
 * @param <P4>  the fourth parameter type
 * @param <P5>  the fifth parameter type
 * @param <P6>  the sixth parameter type
 * @param <P7>  the seventh parameter type
 * @param <P8>  the eighth parameter type
 * @param <P9>  the ninth parameter type
 * @param <P10> the tenth parameter type
 * @param <P11> the eleventh parameter type
 * @param <R>   the result type
 */
public interface Function11<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends kotlin.Function<R> {
    /**
     * Calls the function with all eleven values.
     *
     * @param p1  the first value
     * @param p2  the second value
     * @param p3  the third value
     * @param p4  the fourth value
     * @param p5  the fifth value
     * @param p6  the sixth value
     * @param p7  the seventh value
     * @param p8  the eighth value
     * @param p9  the ninth value
     * @param p10 the tenth value
     * @param p11 the eleventh value
     * @return the result of the function
     */
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8, P9 p9, P10 p10, P11 p11);
}
