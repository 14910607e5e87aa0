package fonts;

/** What a StreamSource reads into. */
interface StreamSink {
}
