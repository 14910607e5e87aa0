package o;

/** Decoder that NanosSource hands out (o/NanosSource); it is built with no arguments. */
public class UnsubAckDecoder {
}
