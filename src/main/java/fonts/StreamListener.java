package fonts;

/** Listens to a StreamSource. */
interface StreamListener {
}
